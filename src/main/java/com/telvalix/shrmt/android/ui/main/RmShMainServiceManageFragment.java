/*
 * Container for tab index 3. initRequest places a RmShServiceFragment child into the frameLayout
 * slot of the shared container layout and commits at once. MainActivity creates it with the
 * constructor instead of newInstance, so that instance gets no arguments Bundle.
 */
package com.telvalix.shrmt.android.ui.main;

import android.os.Bundle;
import android.view.View;

import com.telvalix.common.android.base.BaseFragment;
import com.telvalix.common.utils.LogUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.service.RmShServiceFragment;

public class RmShMainServiceManageFragment extends BaseFragment {

    /**
     * 获取实例.
     */
    public static RmShMainServiceManageFragment newInstance() {
        Bundle args = new Bundle();
        RmShMainServiceManageFragment fragment = new RmShMainServiceManageFragment();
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
        // super.initRequest is not called here, just as in the mine and St containers.
        LogUtils.d("上海杨浦", "服务");
        RmShServiceFragment rmShServiceFragment = RmShServiceFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.frameLayout,rmShServiceFragment).commitNowAllowingStateLoss();
    }
}
