/*
 * Shows one channel's content items as a pull-to-refresh list, with a banner that is filled only
 * on the first channel page. newInstance stores the channel and its page position in the
 * arguments, and the code reads them back through mBundleData. Every content request uses that
 * channel's id and startPage. Requests start in initPresenter and are repeated by initRequest,
 * requestContentList or a refresh gesture, with replies arriving in onContentListArrived and
 * onBannerListArrived. Tapping an item with a non-blank URL opens it as a web page and records it
 * in history.
 */
package com.telvalix.shrmt.android.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.Banner;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;
import com.telvalix.shrmt.android.ui.home.adapter.RmShHomeContentAdapter;
import com.telvalix.shrmt.android.ui.home.widget.RmShHomeBanner;
import com.telvalix.shrmt.android.ui.main.IAutoRefresh;

import java.util.List;

public class YpHomeContentFragment extends RmShBaseHomeFragment implements IAutoRefresh {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.homeBanner)
    RmShHomeBanner mRmShHomeBanner;

    private RmShHomeContentAdapter mAdapter;

    public static YpHomeContentFragment newInstance(@NonNull Channel channel, int position) {
        YpHomeContentFragment contentFragment = new YpHomeContentFragment();
        Bundle bundle = new Bundle();
        RmShBaseHomeFragment.BundleData bundleData = new RmShBaseHomeFragment.BundleData(channel, position);
        bundle.putSerializable("BASE_BUNDLE_DATA", bundleData);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        mAdapter = new RmShHomeContentAdapter(getActivity());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        setOnRefreshListener(mSmartRefreshLayout);
    }

    @Override
    protected void onRefreshLoadMore(@NonNull RefreshLayout refreshLayout, boolean isRefresh) {
        requestContentList();
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        // The cast expects every item from this adapter to be a Content. An item with a blank URL
        // is ignored, so nothing opens and nothing is saved to history.
        Content content = (Content) data;
        if (StringUtils.isBlank(content.getUrl())) {
            return;
        }
        WebViewActivityUtils.startWebViewActivity(mActivity, WebBundleData.create(content, "2"));
        HistoryUtils.saveHistory(content, "content");
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Content and banners are requested together. The banner reply is only used on page
        // position 0, as onBannerListArrived shows.
        mPresenter.requestContentList(mBundleData.getChannel().getId(), startPage);
        mPresenter.requestBannerList();
    }

    @Override
    public void initRequest() {
        // Repeats the same two requests as initPresenter after the base class's own initRequest
        // has run.
        super.initRequest();
        mPresenter.requestContentList(mBundleData.getChannel().getId(), startPage);
        mPresenter.requestBannerList();
    }

    /**
     * 重新刷新内容列表数据
     */
    public void requestContentList() {
        // A call made before mPresenter exists, for example from YpHomeFragment before this page
        // is set up, is skipped.
        if (mPresenter != null) {
            mPresenter.requestContentList(mBundleData.getChannel().getId(), startPage);
        }
    }

    @Override
    public void onContentListArrived(List<Content> contentList) {
        // This method only appends items and never clears the adapter itself.
        finishLoading(mSmartRefreshLayout, mAdapter);
        mAdapter.addListData(contentList);
    }

    @Override
    public void autoRefresh() {
        // Passes the bound list and refresh layout to the base helper, so it must not run before
        // initView has bound them.
        autoRefresh(mRecyclerView, mSmartRefreshLayout);
    }

    @Override
    public void onBannerListArrived(List<Banner> bannerList) {
        // Only the page at position 0 shows the banner. On any other page the reply is dropped and
        // the banner keeps whatever visibility the layout gives it.
        if (mBundleData.getPosition() == 0) {
            mRmShHomeBanner.showBanner(bannerList);
            // An empty list hides the banner with GONE so it takes no space above the list.
            mRmShHomeBanner.setVisibility(CollectionUtils.isEmpty(bannerList) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_fragment_home_channel_content;
    }
}
