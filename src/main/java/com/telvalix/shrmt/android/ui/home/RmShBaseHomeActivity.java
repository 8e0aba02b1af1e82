/*
 * Base for second-level home pages: each builds a RmShHomePresenter that reports back to itself,
 * asks for a transparent status bar and closes on the back button.
 */
package com.telvalix.shrmt.android.ui.home;

import butterknife.OnClick;

import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.android.base.BaseRefreshActivity;
import com.telvalix.shrmt.R;

/**
 * 描述：首页，二级页面的基类
 */
public abstract class RmShBaseHomeActivity extends BaseRefreshActivity implements IRmShHomeView {

    @Override
    protected void initPresenter() {
        mPresenter = new RmShHomePresenter(this);
    }

    /**
     * Set by initPresenter; null before it runs.
     */
    protected RmShHomePresenter mPresenter;

    @Override
    public BaseActivity.StatusBarType getStatusBarType() {
        return BaseActivity.StatusBarType.TRANSPARENT;
    }

    @OnClick(R.id.iv_click_back)
    void clickBack() {
        finish();
    }
}
