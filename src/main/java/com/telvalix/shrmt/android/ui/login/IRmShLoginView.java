/*
 * Callbacks the login presenter uses to return the code key and to report a finished login.
 */
package com.telvalix.shrmt.android.ui.login;

import com.telvalix.common.android.base.IBaseView;

/**
 * 描述：登录视图
 */
public interface IRmShLoginView extends IBaseView {

    void onVerificationCodeSent(String checkCodeKeyId);

    void onLoginSuccess();
}
