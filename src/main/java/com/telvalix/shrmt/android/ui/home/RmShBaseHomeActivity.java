package com.telvalix.shrmt.android.ui.home;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.android.base.BaseRefreshActivity;
import com.telvalix.shrmt.R;

/**
 * 描述：首页，二级页面的基类
 */
public abstract class RmShBaseHomeActivity extends BaseRefreshActivity implements IRmShHomeView {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {

    }

    @Override
    protected void onItemClick(View view, int position, Object data) {

    }

    /**
     * Subclasses that call super first can issue their first request through mPresenter right
     * after this.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new RmShHomePresenter(this);
    }

    protected RmShHomePresenter mPresenter;

    @Override
    public BaseActivity.StatusBarType getStatusBarType() {
        return BaseActivity.StatusBarType.TRANSPARENT;
    }

    /**
     * Every subclass layout must contain iv_click_back, because the binding looks it up as
     * required.
     */
    @OnClick(R.id.iv_click_back)
    void clickBack() {
        finish();
    }
}
