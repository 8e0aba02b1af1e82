/*
 * Lists content items under a fixed title with pull-to-refresh, using the same adapter and item
 * handling as the channel content pages. The presenter is asked for the list in initPresenter and
 * again on every refresh or load-more gesture, each time with the current startPage. Each reply is
 * appended to the adapter after the loading indicator is finished. Tapping an item with a
 * non-blank URL opens it as a web page and saves it to history.
 */
package com.telvalix.shrmt.android.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;
import com.telvalix.shrmt.android.ui.home.adapter.RmShHomeContentAdapter;

import java.util.List;

public class YpHomeWeChatContentActivity extends RmShBaseHomeActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RmShHomeContentAdapter mAdapter;

    @Override
    public BaseActivity.StatusBarType getStatusBarType() {
        return BaseActivity.StatusBarType.TRANSPARENT;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("微信矩阵");
        mAdapter = new RmShHomeContentAdapter(thisActivity);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));
        mRecyclerView.setAdapter(mAdapter);
        setOnRefreshListener(mSmartRefreshLayout);
    }

    @Override
    protected void initPresenter() {
        // super.initPresenter must run first, because mPresenter is used on the next line.
        super.initPresenter();
        mPresenter.requestWeChatContentList(startPage);
    }

    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
        // isRefresh is not read here, so both gestures send the same request, and the page fetched
        // depends only on startPage.
        mPresenter.requestWeChatContentList(startPage);
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        Content content = (Content) data;
        // An item without a URL has nothing to open, so it is neither opened nor saved to history.
        if (StringUtils.isBlank(content.getUrl())) {
            return;
        }
        WebViewActivityUtils.startWebViewActivity(thisActivity, WebBundleData.create(content, "2"));
        HistoryUtils.saveHistory(content, "content");
    }

    @Override
    public void onContentListArrived(List<Content> contentList) {
        finishLoading(mSmartRefreshLayout, mAdapter);
        // Replies are only appended, and nothing in this method clears earlier items.
        mAdapter.addListData(contentList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_activity_home_wechat_content;
    }
}
