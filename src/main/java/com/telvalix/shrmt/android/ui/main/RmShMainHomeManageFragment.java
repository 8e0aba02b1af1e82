/*
 * Container for tab index 0. Unlike the other containers, it adds its YpHomeFragment child in
 * initView instead of initRequest, placing it in the frameLayout slot of the shared container
 * layout. autoRefresh passes its child fragment manager to the static IAutoRefresh helper for
 * double-tap refresh.
 */
package com.telvalix.shrmt.android.ui.main;

import android.os.Bundle;
import android.view.View;

import com.telvalix.common.android.base.BaseFragment;
import com.telvalix.common.utils.LogUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.home.YpHomeFragment;

/**
 * 首页⾸栏二级入口承载管理器Fragment.
 *
 */
public class RmShMainHomeManageFragment extends BaseFragment implements IAutoRefresh {
    /**
     * 获取实例.
     */
    public static RmShMainHomeManageFragment newInstance() {
        Bundle args = new Bundle();
        RmShMainHomeManageFragment fragment = new RmShMainHomeManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        YpHomeFragment ypHomeFragment = YpHomeFragment.newInstance();
        // Committed at once, so the child is attached before initView returns and before the log
        // line runs.
        getChildFragmentManager().beginTransaction().add(R.id.frameLayout,ypHomeFragment).commitNowAllowingStateLoss();
        LogUtils.d("上海杨浦", "首页");
    }

    @Override
    public void autoRefresh() {
        IAutoRefresh.autoRefresh(getChildFragmentManager());
    }


    @Override
    public int getLayoutId() {
        return R.layout.yp_fragment_main_manage;
    }
}
