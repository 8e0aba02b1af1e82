/*
 * Shows the user's messages in a pull-to-refresh list and opens a message's URL in the web view
 * screen when tapped. Each onResume and each pull asks the presenter for the full message list,
 * and onMyMessageArrived stops the indicators and swaps in the new rows. The presenter,
 * mOnItemClickListener and finishLoading come from the base class.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.MyMessage;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.EmptyRecyclerView;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;

import java.util.List;

public class RmShMineMessageActivity extends RmShBaseMineActivity implements IRmShMineView {
    @BindView(R.id.tv_title)     TextView mTvTitle;
    @BindView(R.id.rl_tips)      RelativeLayout mRlTips;
    @BindView(R.id.smartRefreshLayout) protected SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView) protected EmptyRecyclerView mRecyclerView;

    protected RecyclerViewAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_mine_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("消息中心");

        mAdapter = new RecyclerViewAdapter(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(mRlTips);
        mRecyclerView.setAdapter(mAdapter);
        setOnRefreshListener(mSmartRefreshLayout);
    }

    @Override
    protected void initPresenter() {
        // Unlike the history screen, no request is made here; loading waits for onResume.
        super.initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, including the first time it is shown, so the list
        // is fetched again after coming back from a message page.
        mPresenter.requestMyMessageList();
    }

    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
        // Refresh and load-more are treated alike. Both fetch the whole list with no page
        // argument, and the reply replaces what is shown.
        mPresenter.requestMyMessageList();
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        MyMessage msg = (MyMessage) data;
        // A tap on a message with a blank URL does nothing.
        if (StringUtils.isNotBlank(msg.getUrl())) {
            // Only the URL is set on the bundle, whereas the history screen builds its bundle from
            // a content object.
            WebBundleData webBundleData = new WebBundleData();
            webBundleData.setUrl(msg.getUrl());
            WebViewActivityUtils.startWebViewActivity(this, webBundleData);
        }
    }

    @Override
    public void onMyMessageArrived(List<MyMessage> listMessage) {
        // Each reply replaces the list rather than appending to it, so repeated loads never
        // duplicate rows. The indicators are ended without the page-based clear.
        finishLoading(mSmartRefreshLayout, null);
        mAdapter.clearList();
        mAdapter.addListData(listMessage);
    }

    /**
     * Each row shows the message's creation date string as it is given, without formatting, and
     * then the message text.
     */
    private class RecyclerViewAdapter extends BaseRecyclerAdapter<MyMessage> {
        private RecyclerViewAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.rmsh_item_mine_msg;
        }

        @Override
        public void bindViewHolder(BaseRecyclerAdapter<MyMessage>.BaseRecyclerHolder holder, int position) {
            MyMessage myMessage = mListData.get(position);
            TextView date = (TextView) holder.getView(R.id.tv_date);
            date.setText(myMessage.getCreateDate());

            TextView content = (TextView) holder.getView(R.id.tv_content);
            content.setText(myMessage.getContent());
        }
    }
}
