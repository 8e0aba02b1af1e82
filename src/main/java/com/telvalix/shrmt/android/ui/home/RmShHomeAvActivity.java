/*
 * Media-video list screen. initView wires the adapter, layout manager and refresh layout.
 * initPresenter sends the first request for startPage, and each refresh or load-more asks again
 * for the current startPage. onContentListArrived ends the loading state and appends the page to
 * the adapter. A tap opens the video details and records the item in history under "video". The
 * adapter also receives the activity's pause and destroy calls.
 */
package com.telvalix.shrmt.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.RmShAvVideoDetailsActivity;
import com.telvalix.shrmt.android.ui.home.adapter.RmShHomeAvAdapter;
import com.telvalix.shrmt.android.ui.home.widget.XHomeTvRecyclerView;

import java.util.List;

/**
 * 描述：视频新闻。Paged list of the media videos; the row players stop with the screen.
 */
public class RmShHomeAvActivity extends RmShBaseHomeActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    XHomeTvRecyclerView mRecyclerView;

    private RmShHomeAvAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_home_av;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("视频新闻");
        mAdapter = new RmShHomeAvAdapter(thisActivity);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));
        mRecyclerView.setAdapter(mAdapter);
        setOnRefreshListener(mSmartRefreshLayout);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // mPresenter exists only after super.initPresenter has run, so this request must follow
        // it.
        mPresenter.requestMediaContentList(startPage);
    }

    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
        mPresenter.requestMediaContentList(startPage);
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        // data is cast to Content, so the adapter must hold only Content items.
        RmShAvVideoDetailsActivity.startRmShAvVideoDetailsActivity(thisActivity, (Content) data);
        HistoryUtils.saveHistory((Content) data, "video");
    }

    @Override
    public void onContentListArrived(List<Content> contentList) {
        // The loading state ends before the rows are appended, on both refresh and load-more.
        finishLoading(mSmartRefreshLayout, mAdapter);
        mAdapter.addListData(contentList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter is paused after the activity's own pause handling has run.
        mAdapter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter.onDestroy();
    }
}
