/*
 * Looks up the title and both input fields as required views. It attaches debounced click
 * listeners that forward the back, send-code and login taps to the activity's methods. unbind
 * nulls the fields, removes the three listeners and drops the target.
 */
package com.telvalix.shrmt.android.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalix.shrmt.R;

/**
 * 登录
 */
public class RmShLoginActivity_ViewBinding implements Unbinder {
  private RmShLoginActivity target;

  /**
   * Each clicked view is kept in a field so unbind can remove its listener.
   */
  private View ivClickBack;

  private View tvClickCode;

  private View btnClickLogin;

  @UiThread
  public RmShLoginActivity_ViewBinding(RmShLoginActivity target) {
    // The activity form searches the whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RmShLoginActivity_ViewBinding(final RmShLoginActivity target, View source) {
    this.target = target;

    // One local is reused for each clicked view, and the field copies keep the views for unbind.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_click_back, "method 'clickBack'");
    ivClickBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_code, "method 'clickSendCode'");
    tvClickCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_click_login, "method 'clickLogin'");
    btnClickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RmShLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a second unbind throws at the check instead of
    // calling setOnClickListener on null fields.
    this.target = null;

    target.mTvTitle = null;
    target.mEtMobile = null;
    target.mEtCode = null;

    ivClickBack.setOnClickListener(null);
    ivClickBack = null;
    tvClickCode.setOnClickListener(null);
    tvClickCode = null;
    btnClickLogin.setOnClickListener(null);
    btnClickLogin = null;
  }
}
