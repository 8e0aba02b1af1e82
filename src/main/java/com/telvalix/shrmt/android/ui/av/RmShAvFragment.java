/*
 * Shows the video section as tabs backed by a ViewPager, one per channel. Channels cached under
 * AV_CHANNELS are shown as soon as the view is built. initPresenter then fetches the current list.
 * When the fetched list differs from the cached one, it replaces it, is written back to the cache,
 * and the tabs are rebuilt; an identical list leaves the tabs alone.
 */
package com.telvalix.shrmt.android.ui.av;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.base.BaseRefreshFragment;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.widget.AvTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * AV
 */
public class RmShAvFragment extends BaseRefreshFragment implements IRmShAvView {
    /**
     * Cache key shared by the read in initView and the write in onChannelListArrived.
     */
    private static final String CACHE_CHANNEL_LIST = "AV_CHANNELS";

    @BindView(R.id.stTabLayout)
    AvTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    protected List<Channel> mChannelList;
    protected RmShAvPresenter mPresenter;

    public static RmShAvFragment newInstance() {
        return new RmShAvFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_fragment_av;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Tabs are built from the cache before any network result, so a previous launch's channels
        // appear immediately. With an empty or missing cache, no tabs are added until the fetch
        // returns.
        mChannelList = CacheUtils.getObject(CACHE_CHANNEL_LIST, new TypeToken<List<Channel>>() {
        }.getType());
        if (CollectionUtils.isNotEmpty(mChannelList)) mTabLayout.addTabLayout(this, mChannelList, mViewPager);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RmShAvPresenter(this);
        mPresenter.requestChannelList();
    }

    /**
     * This screen has no paging of its own; each channel's content fragment handles refresh.
     */
    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {

    }

    @Override
    public void onChannelListArrived(@NonNull List<Channel> channelList) {
        // Channels match when both id and name are equal. A comparison of 0 means the fetched list
        // equals the cached one, so the tabs are not rebuilt.
        int comparison = CollectionUtils.compareList(mChannelList, channelList, (o1, o2) -> {
            int result = StringUtils.compare(o1.getId(), o2.getId());
            if (result == 0) {
                result = StringUtils.compare(o1.getName(), o2.getName());
            }
            return result;
        });
        if (comparison == 0) return;

        // A fresh copy is cached and handed to the tabs, so later changes to the presenter's list
        // cannot alter them.
        mChannelList = new ArrayList<>();
        mChannelList.addAll(channelList);
        CacheUtils.putObject(CACHE_CHANNEL_LIST, mChannelList);
        mTabLayout.addTabLayout(this, mChannelList, mViewPager);
    }
}
