/*
 * Settings screen that shows the push switch state, the app version, the current cache size, and a
 * sign-out row only when a token is cached. Clicks reach the handlers through the ButterKnife
 * binding below. The version check is delegated to mPresenter's requestAppVersion.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalix.common.android.base.IBaseView;
import com.telvalix.common.utils.AppUtils;
import com.telvalix.common.utils.ApplicationHolder;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.CleanDataUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.switchbutton.SwitchButton;
import com.telvalix.shrmt.R;

public class RmShMineSettingActivity extends RmShBaseMineActivity implements IBaseView {

    @BindView(R.id.tv_title)
    protected TextView tvTitle;
    @BindView(R.id.sb_push)
    protected SwitchButton mSbPush;
    @BindView(R.id.tv_version)
    protected TextView mTvVersion;
    @BindView(R.id.tv_clear_cache)
    protected TextView mTvClearCache;
    @BindView(R.id.fl_sign_out)
    FrameLayout mFlSignOut;


    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("系统设置");
        mSbPush.setChecked(CacheUtils.getPushSwitcher());
        mTvVersion.setText(String.format("V%s", AppUtils.getCurrentVersionName(thisActivity)));
        mTvClearCache.setText(CleanDataUtils.getTotalCacheSize(ApplicationHolder.getContext()));
        // A blank cached token means nobody is signed in, so the sign-out row is hidden.
        mFlSignOut.setVisibility(StringUtils.isBlank(CacheUtils.getAccessToken()) ? View.GONE : View.VISIBLE);

        // A click listener is used, so the new state is saved after each tap rather than on every
        // programmatic setChecked.
        mSbPush.setOnClickListener(view -> CacheUtils.putPushSwitcher(mSbPush.isChecked()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_mine_settings;
    }


    @OnClick(R.id.iv_click_back)
    void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.llyt_click_version)
    void onVersionClick(View view) {
        mPresenter.requestAppVersion();
    }

    @OnClick(R.id.tv_clear_cache)
    void onClearCacheClick(View view) {
        CleanDataUtils.clearAllCache(ApplicationHolder.getContext());
        // The size is read again after clearing, so the label shows whatever remains.
        mTvClearCache.setText(CleanDataUtils.getTotalCacheSize(ApplicationHolder.getContext()));
    }

    @OnClick(R.id.tv_click_sign_out)
    void onSignOutClick(View view) {
        // Logs out without confirmation, then closes the screen.
        CacheUtils.logout();
        finish();
    }
}
