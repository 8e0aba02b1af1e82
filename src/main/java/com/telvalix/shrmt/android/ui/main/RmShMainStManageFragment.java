/*
 * Container for tab index 2. initRequest adds a RmShAvFragment child into the frameLayout slot,
 * and autoRefresh forwards double-tap refresh through the static IAutoRefresh helper.
 * setUserVisibleHint posts a PAUSE_VIDEO_KEY event over LiveEventBus whenever the page is reported
 * hidden, so listeners on that key can stop playback.
 */
package com.telvalix.shrmt.android.ui.main;

import android.os.Bundle;
import android.view.View;

import com.telvalix.common.android.base.BaseFragment;
import com.telvalix.common.utils.LogUtils;
import com.telvalix.common.utils.eventbus.LiveEventBusData;
import com.telvalix.common.utils.eventbus.LiveEventBusUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.RmShAvFragment;

/**
 * 视听主app入口场景
 */
public class RmShMainStManageFragment extends BaseFragment implements IAutoRefresh {
    /**
     * 获取实例.
     */
    public static RmShMainStManageFragment newInstance() {
        Bundle args = new Bundle();
        RmShMainStManageFragment fragment = new RmShMainStManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_fragment_main_manage;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void initRequest() {
        RmShAvFragment rmShAvfragment = RmShAvFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.frameLayout,rmShAvfragment).commitNowAllowingStateLoss();
        LogUtils.d("上海杨浦", "视听");
    }

    @Override
    public void autoRefresh() {
        IAutoRefresh.autoRefresh(getChildFragmentManager());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hidden case posts; becoming visible posts nothing, so playback is not resumed
        // from here. The event payload is built with no fields set.
        if (!isVisibleToUser) {
            // 页面不可见时暂停视频
            LiveEventBusUtils.postLiveEventBus("PAUSE_VIDEO_KEY", new LiveEventBusData.Builder().build());
        }
    }
}
