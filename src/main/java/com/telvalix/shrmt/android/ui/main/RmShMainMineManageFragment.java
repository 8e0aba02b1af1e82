/*
 * Container for tab index 4, the page that onNewIntent selects when STR_KEY_CHANGE_MAIN is 4.
 * initRequest adds a RmShMineFragment child into the frameLayout slot of the shared layout,
 * committing at once. It declares no IAutoRefresh of its own.
 */
package com.telvalix.shrmt.android.ui.main;

import android.os.Bundle;
import android.view.View;

import com.telvalix.common.android.base.BaseFragment;
import com.telvalix.common.utils.LogUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.mine.RmShMineFragment;

public class RmShMainMineManageFragment extends BaseFragment {
    /**
     * 获取实例.
     */
    public static RmShMainMineManageFragment newInstance() {
        Bundle args = new Bundle();
        RmShMainMineManageFragment fragment = new RmShMainMineManageFragment();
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
        // Unlike the affair container, this initRequest does not call super.initRequest before
        // adding the child.
        LogUtils.d("上海杨浦", "我的");
        RmShMineFragment rmShMineFragment = RmShMineFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.frameLayout,rmShMineFragment).commitNowAllowingStateLoss();
    }
}
