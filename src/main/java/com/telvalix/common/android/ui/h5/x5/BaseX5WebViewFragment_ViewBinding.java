/*
 * Connects a BaseX5WebViewFragment to its inflated layout: the constructor looks up each view by
 * ID, stores it in the matching fragment field and attaches click listeners that call the
 * fragment's handler methods. unbind reverses this and may run only once, because it clears target
 * and a second call finds it null and throws. Each view field keeps a clicked view only so that
 * unbind can remove its listener.
 */
package com.telvalix.common.android.ui.h5.x5;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.common.R;

public class BaseX5WebViewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BaseX5WebViewFragment target;

  private View view2131427394;

  private View view2131427527;

  private View view2131427692;

  private View view2131427444;

  private View view2131427395;

  private View view2131427526;

  @UiThread
  public BaseX5WebViewFragment_ViewBinding(final BaseX5WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_click_sc, "field 'mBtnClickSc' and method 'onClickCollection'");
    target.mBtnClickSc = Utils.castView(view, R.id.btn_click_sc, "field 'mBtnClickSc'", ImageButton.class);
    view2131427394 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
    target.mFlAddWebView = Utils.findRequiredViewAsType(source, R.id.fl_add_web_view, "field 'mFlAddWebView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_click_title, "field 'mIvClickTitle' and method 'onClickTitel'");
    target.mIvClickTitle = Utils.castView(view, R.id.iv_click_title, "field 'mIvClickTitle'", ImageView.class);
    view2131427527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitel();
      }
    });
    target.mFlRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'mFlRight'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_click_submit, "field 'mTvClickSumit' and method 'onClickSubmit'");
    target.mTvClickSumit = Utils.castView(view, R.id.tv_click_submit, "field 'mTvClickSumit'", TextView.class);
    view2131427692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_click_input_comment, "field 'mEtClickInputComment' and method 'onClickInputCommnet'");
    target.mEtClickInputComment = Utils.castView(view, R.id.et_click_input_comment, "field 'mEtClickInputComment'", EditText.class);
    view2131427444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputCommnet();
      }
    });
    // The share and back buttons have no field in the fragment; only their listeners are bound,
    // and the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_click_share, "method 'onClickShare'");
    view2131427395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_click_back, "method 'onClickBack'");
    view2131427526 = view;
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
    BaseX5WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so the fragment no longer holds the views; removing the
    // listeners below also drops the views' references back to the fragment.
    target.mTvCommentCount = null;
    target.mBtnClickSc = null;
    target.mtvTitle = null;
    target.mFlAddWebView = null;
    target.mIvClickTitle = null;
    target.mFlRight = null;
    target.mTvClickSumit = null;
    target.mEtClickInputComment = null;

    view2131427394.setOnClickListener(null);
    view2131427394 = null;
    view2131427527.setOnClickListener(null);
    view2131427527 = null;
    view2131427692.setOnClickListener(null);
    view2131427692 = null;
    view2131427444.setOnClickListener(null);
    view2131427444 = null;
    view2131427395.setOnClickListener(null);
    view2131427395 = null;
    view2131427526.setOnClickListener(null);
    view2131427526 = null;
  }
}
