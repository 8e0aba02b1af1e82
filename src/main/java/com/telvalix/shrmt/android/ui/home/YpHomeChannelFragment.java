/*
 * Shows the channel list in a four-column grid inside the home screen's channel panel and passes
 * the user's choice back to the parent YpHomeFragment. The presenter is asked for the list once in
 * initPresenter, and the parent can call requestChannelList later to reload it. Each reply
 * replaces the grid's contents. Tapping a channel sends its grid position to the parent's
 * setCurrentItem, while the close button sends -1 so the parent only hides the panel.
 */
package com.telvalix.shrmt.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalix.common.entity.Channel;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.home.adapter.RmShHomeChannelAdapter;

import java.util.List;

public class YpHomeChannelFragment extends RmShBaseHomeFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RmShHomeChannelAdapter mAdapter;

    public static YpHomeChannelFragment newInstance() {
        return new YpHomeChannelFragment();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mAdapter = new RmShHomeChannelAdapter(getActivity());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(mAdapter);
        // The grid position is handed on as the parent's pager page index, so tapping the third
        // channel passes 2 and shows page 2.
        mAdapter.setOnItemClickListener(((view, position, data) -> {
            if (getParentFragment() instanceof YpHomeFragment) {
                YpHomeFragment fragment = (YpHomeFragment) getParentFragment();
                fragment.setCurrentItem(position);
            }
        }));
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter.requestChannelList();
    }

    /**
     * 重新刷新频道列表数据
     */
    public void requestChannelList() {
        // A call made while mPresenter is still null is skipped rather than failing.
        if (mPresenter != null) {
            mPresenter.requestChannelList();
        }
    }

    @Override
    public void onChannelListArrived(List<Channel> channelList) {
        // Clearing first makes each reply replace the grid instead of appending a second copy of
        // the channels.
        mAdapter.clearList();
        mAdapter.addListData(channelList);
    }

    @OnClick(R.id.iv_click_close)
    void clickClose() {
        // Passing -1 makes setCurrentItem toggle the panel closed and return before touching the
        // pager.
        YpHomeFragment fragment = (YpHomeFragment) getParentFragment();
        if (fragment != null) {
            fragment.setCurrentItem(-1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_fragment_home_channel;
    }
}
