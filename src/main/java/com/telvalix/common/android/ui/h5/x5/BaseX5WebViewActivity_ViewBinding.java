/*
 * Fills the activity's annotated view fields from a root view and attaches click listeners that
 * forward five views' clicks to the activity's handlers. The constructor does all the lookups and
 * wiring, and unbind reverses them once. Each clickable view is also kept in its own field so
 * unbind can detach its listener.
 */
package com.telvalix.common.android.ui.h5.x5;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.common.R;

/**
 * One binding serves one activity instance; after unbind it cannot be used again.
 */
public class BaseX5WebViewActivity_ViewBinding implements Unbinder {
  private BaseX5WebViewActivity target;

  /**
   * These are held only so unbind can remove their listeners; the share and back buttons have no
   * field in the activity.
   */
  private View clickCollectionView;
  private View clickTitleView;
  private View clickBackView;
  private View clickShareView;
  private View clickSubmitView;

  @UiThread
  public BaseX5WebViewActivity_ViewBinding(BaseX5WebViewActivity target) {
    // The window's decor view is the default root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseX5WebViewActivity_ViewBinding(final BaseX5WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the root or the view has the wrong
    // type, so every id here must exist in the layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_click_sc, "field 'mBtnClickSc' and method 'onClickCollection'");
    target.mBtnClickSc = Utils.castView(view, R.id.btn_click_sc, "field 'mBtnClickSc'", ImageButton.class);
    clickCollectionView = view;
    // The debouncing listener drops rapid repeat taps instead of calling the handler for each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    target.mFlAddWebView = Utils.findRequiredViewAsType(source, R.id.fl_add_web_view, "field 'mFlAddWebView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_click_title, "field 'mIvClickTitle' and method 'onClickTitel'");
    target.mIvClickTitle = Utils.castView(view, R.id.iv_click_title, "field 'mIvClickTitle'", ImageView.class);
    clickTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitel();
      }
    });
    target.mFlRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'mFlRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_click_submit, "field 'mTvClickSumit' and method 'onClickSubmit'");
    target.mTvClickSumit = Utils.castView(view, R.id.tv_click_submit, "field 'mTvClickSumit'", TextView.class);
    clickSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.mEtClickInputComment = Utils.findRequiredViewAsType(source, R.id.et_click_input_comment, "field 'mEtClickInputComment'", EditText.class);
    target.mllytBottomMenu = Utils.findRequiredViewAsType(source, R.id.llyt_bottom_menu, "field 'mllytBottomMenu'", LinearLayout.class);
    target.mflShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'mflShare'", FrameLayout.class);
    // Only the click handler is bound here; the activity keeps no reference to this button.
    view = Utils.findRequiredView(source, R.id.btn_click_share, "method 'onClickShare'");
    clickShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_click_back, "method 'onClickBack'");
    clickBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseX5WebViewActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCommentCount = null;
    target.mBtnClickSc = null;
    target.mFlAddWebView = null;
    target.mIvClickTitle = null;
    target.mFlRight = null;
    target.mTvClickSumit = null;
    target.mEtClickInputComment = null;
    target.mllytBottomMenu = null;
    target.mflShare = null;

    // Listeners are removed so the views no longer hold handlers that refer to the activity.
    clickCollectionView.setOnClickListener(null);
    clickCollectionView = null;
    clickTitleView.setOnClickListener(null);
    clickTitleView = null;
    clickSubmitView.setOnClickListener(null);
    clickSubmitView = null;
    clickShareView.setOnClickListener(null);
    clickShareView = null;
    clickBackView.setOnClickListener(null);
    clickBackView = null;
  }
}
