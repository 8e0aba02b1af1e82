/*
 * Shows the user's own comments as a paged list. initPresenter creates the presenter through the
 * base class and requests the page held in startPage. A pull to refresh or load more calls
 * onRefreshLoadMore, which empties the adapter on a refresh and then requests startPage again.
 * Results come back through onMyCommentArrived, which calls finishLoading and appends the rows.
 * Tapping a row opens that comment's URL in a web view when the comment has one.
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
import com.telvalix.common.entity.AccountComment;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.EmptyRecyclerView;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;

import java.util.List;

/**
 * 描述：我的评论
 */
public class RmShMineCommentActivity extends RmShBaseMineActivity {


    /**
     * Title, empty-state view, refresh layout and list are all filled in by the matching view
     * binding.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    @BindView(R.id.smartRefreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    protected EmptyRecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_mine_message;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("我的评论");

        // The same adapter is used by onRefreshLoadMore for clearing and by onMyCommentArrived for
        // appending.
        mAdapter = new RecyclerViewAdapter(this);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setEmptyView(mRlTips);
        mRecyclerView.setAdapter(mAdapter);
        setOnRefreshListener(mSmartRefreshLayout);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The first page is requested as soon as the presenter exists, using the current
        // startPage.
        mPresenter.requestMyCommentList(startPage);
    }

    protected RecyclerViewAdapter mAdapter;

    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
        // Rows are cleared only on a refresh. On load more, the rows already shown stay and the
        // new page is added after them.
        if (isRefresh) {
            mAdapter.clearList();
        }
        mPresenter.requestMyCommentList(startPage);
    }


    @Override
    protected void onItemClick(View view, int position, Object data) {
        //跳转到WebView
        AccountComment comment = (AccountComment) data;
        // A null item, or one whose URL is empty, is ignored on tap.
        if(comment!=null && StringUtils.isNotEmpty(comment.getUrl())){
            WebViewActivityUtils.startWebViewActivity(this,comment.getUrl());
        }
    }


    private class RecyclerViewAdapter extends BaseRecyclerAdapter<AccountComment> {

        private RecyclerViewAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.rmsh_item_mine_comment;
        }

        @Override
        public void bindViewHolder(BaseRecyclerHolder viewHolder, int position) {
            // Each row shows the comment's timestamp string in tv_date and its text in tv_content.
            AccountComment myComment = mListData.get(position);
            TextView tvDate = (TextView) viewHolder.getView(R.id.tv_date);
            tvDate.setText(myComment.getTimestamp());
            TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
            tvContent.setText(myComment.getContent());
        }
    }

    @Override
    public void onMyCommentArrived(List<AccountComment> list) {
        // finishLoading is called before the empty check, so it runs whether or not the page
        // brought rows.
        finishLoading(mSmartRefreshLayout, mAdapter);
        if (CollectionUtils.isEmpty(list)) {
            // When no rows arrive, startPage steps back by one so the next request asks for the
            // same page again. For example, a startPage of 3 becomes 2.
            startPage--;
            return;
        }
        mAdapter.addListData(list);
    }
}
