/*
 * Password change screen. It binds a title and three password fields, sets the title text and the
 * status bar theme mode when the view is set up, and on a click of tv_click_change reads the old
 * password and both entries of the new one.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalix.shrmt.R;

public class RmShChangePasswordActivity extends RmShBaseMineActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password_1)
    EditText mEtNewPassword1;
    @BindView(R.id.et_new_password_2)
    EditText mEtNewPassword2;

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_change_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mTvTitle.setText("密码修改");
        setStatusBarThemeMode(true);
    }

    @OnClick(R.id.tv_click_change)
    void clickChangePassword() {

        // Each value is trimmed, so an entry of " abc " is read as "abc".
        String oldPwd = mEtOldPassword.getText().toString().trim();
        String newpwd1 = mEtNewPassword1.getText().toString().trim();
        String newpwd2 = mEtNewPassword2.getText().toString().trim();
    }

}
