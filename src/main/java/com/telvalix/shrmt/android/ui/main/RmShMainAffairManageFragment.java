/*
 * Container for tab index 1. Its shared container layout has a frameLayout slot; initRequest adds
 * a YpAffairFragment child there. autoRefresh forwards MainActivity's double-tap refresh to the
 * static IAutoRefresh helper, together with this fragment's child fragment manager.
 */
package com.telvalix.shrmt.android.ui.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.telvalix.common.android.base.BaseFragment;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.affair.YpAffairFragment;

public class RmShMainAffairManageFragment extends BaseFragment implements IAutoRefresh {
    /**
     * 获取实例.
     */
    public static RmShMainAffairManageFragment newInstance() {
        Bundle args = new Bundle();
        RmShMainAffairManageFragment fragment = new RmShMainAffairManageFragment();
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
        // This is the only container in this package that keeps the base class's initRequest work
        // before adding its child.
        super.initRequest();
        Log.d("上海杨浦", "政务");
        YpAffairFragment ypAffairFragment = YpAffairFragment.newInstance();
        // commitNowAllowingStateLoss attaches the child immediately, even after state has been
        // saved, so the child exists by the time initRequest returns.
        getChildFragmentManager().beginTransaction().add(R.id.frameLayout,ypAffairFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void autoRefresh() {
        IAutoRefresh.autoRefresh(getChildFragmentManager());
    }
}
