/*
 * Phone-and-code login screen. The send-code tap checks the number and asks the presenter for a
 * code, and the presenter's answer stores the code key. The login tap checks both fields, hides
 * the keyboard, and sends the number, the code and the stored key. A successful login closes the
 * screen.
 */
package com.telvalix.shrmt.android.ui.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.utils.blankj.KeyboardUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.shrmt.R;

/**
 * 描述：手机号 + 验证码登录
 */
public class RmShLoginActivity extends BaseActivity implements IRmShLoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_code)
    EditText mEtCode;

    private RmShLoginPresenter mPresenter;
    /**
     * The key of the last code sent; the login sends it back with the code.
     */
    private String mCheckCodeKeyId;

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_login;
    }

    @Override
    public StatusBarType getStatusBarType() {
        return StatusBarType.TRANSPARENT;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("登录");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RmShLoginPresenter(this);
    }

    @OnClick(R.id.iv_click_back)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_click_code)
    void clickSendCode() {
        // The input is trimmed, so a number made only of spaces counts as empty.
        String mobile = mEtMobile.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号");
            return;
        }
        mPresenter.requestVerificationCode(mobile);
    }

    @OnClick(R.id.btn_click_login)
    void clickLogin() {
        String mobile = mEtMobile.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            showShortToast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            showShortToast("请输入验证码");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // mCheckCodeKeyId is null until onVerificationCodeSent has run, and it is passed as it
        // stands.
        mPresenter.requestLogin(mobile, code, mCheckCodeKeyId);
    }

    @Override
    public void onVerificationCodeSent(String checkCodeKeyId) {
        // A later send replaces the key, so the login always carries the newest code's key.
        mCheckCodeKeyId = checkCodeKeyId;
    }

    @Override
    public void onLoginSuccess() {
        // Closing is all that is left here: the presenter has already cached the user and posted
        // the login event.
        finish();
    }
}
