/*
 * Wires RmShMineFragment's annotated fields and click handlers to the views under a root, and
 * tears that wiring down in unbind. The constructor looks up each required id, casts it into the
 * fragment's fields, and attaches a debouncing listener that forwards to the matching handler.
 * Each clickable view is also kept in a private field so unbind can detach its listener later.
 * unbind may run only once: it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;

public class RmShMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null value marks the binding as cleared.
   */
  private RmShMineFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener, including views the
   * fragment has no field for.
   */
  private View viewUserIcon;
  private View viewSetup;
  private View viewMessage;
  private View viewComment;
  private View viewFavorites;
  private View viewHistory;
  private View viewFeedback;

  @UiThread
  public RmShMineFragment_ViewBinding(final RmShMineFragment target, View source) {
    this.target = target;

    View view;
    // The icon is both a field and a click target, so one lookup feeds both the cast and the
    // listener. A missing id fails with this description, which names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon' and method 'onUserIconClick'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'mIvUserIcon'", ImageView.class);
    viewUserIcon = view;
    // A debouncing listener ignores a click that follows too closely on another, so a fast double
    // tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserIconClick(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMessageCount'", TextView.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'mTvCollectCount'", TextView.class);
    target.mTvCommendCount = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'mTvCommendCount'", TextView.class);
    target.mTvHistoryCount = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'mTvHistoryCount'", TextView.class);
    // Views that are bound only for clicks have no fragment field, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_click_setup, "method 'onSettingClick'");
    viewSetup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_click_msg, "method 'onMessageClick'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_click_pl, "method 'onCommentClick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_click_sc, "method 'onFavoritesClick'");
    viewFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoritesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_click_jl, "method 'onHistoryClick'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_click_fk, "method 'onFeedbackClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RmShMineFragment target = this.target;
    // Stops a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be released even if the fragment object
    // outlives it.
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mTvMessageCount = null;
    target.mTvCollectCount = null;
    target.mTvCommendCount = null;
    target.mTvHistoryCount = null;

    // Listeners are removed before the views are dropped, because each anonymous listener holds
    // the target fragment.
    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewSetup.setOnClickListener(null);
    viewSetup = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
