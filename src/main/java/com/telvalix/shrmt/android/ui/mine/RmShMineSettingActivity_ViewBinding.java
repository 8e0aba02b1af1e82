/*
 * Binds the settings activity's views and click handlers. The constructor looks up each view in
 * source, assigns the activity's fields and attaches debouncing click listeners that call the
 * activity's handlers. unbind undoes all of it in reverse. The one-argument constructor uses the
 * window's decor view as source, and tv_clear_cache serves as both a field and a click target.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.common.widget.switchbutton.SwitchButton;
import com.telvalix.shrmt.R;

public class RmShMineSettingActivity_ViewBinding extends RmShBaseMineActivity_ViewBinding {
  private RmShMineSettingActivity target;

  private View mTvClearCacheView;

  private View backView;

  private View versionView;

  private View signOutView;

  @UiThread
  public RmShMineSettingActivity_ViewBinding(RmShMineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShMineSettingActivity_ViewBinding(final RmShMineSettingActivity target, View source) {
    // The base class binds its views first; unbind calls super last, reversing that order.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSbPush = Utils.findRequiredViewAsType(source, R.id.sb_push, "field 'mSbPush'", SwitchButton.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // findRequiredView throws when the id is missing. The description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'mTvClearCache' and method 'onClearCacheClick'");
    target.mTvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    // The clickable views are kept in fields so unbind can remove their listeners after the
    // activity's fields are cleared.
    mTvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCacheClick(p0);
      }
    });
    target.mFlSignOut = Utils.findRequiredViewAsType(source, R.id.fl_sign_out, "field 'mFlSignOut'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_click_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_click_version, "method 'onVersionClick'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVersionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_sign_out, "method 'onSignOutClick'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RmShMineSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mSbPush = null;
    target.mTvVersion = null;
    target.mTvClearCache = null;
    target.mFlSignOut = null;

    // Removing the listeners lets the views drop their reference to the activity.
    mTvClearCacheView.setOnClickListener(null);
    mTvClearCacheView = null;
    backView.setOnClickListener(null);
    backView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;

    super.unbind();
  }
}
