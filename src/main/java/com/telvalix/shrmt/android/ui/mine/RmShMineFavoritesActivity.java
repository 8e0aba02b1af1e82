/*
 * Shows the user's favorited content as a paged list. initPresenter creates the presenter through
 * the base class and requests the page held in startPage. A pull to refresh or load more calls
 * onRefreshLoadMore, which empties the adapter on a refresh and then requests startPage again.
 * Pages arrive through onMyFavoriteArrived, which calls finishLoading and appends the items.
 * Tapping a row opens that item's URL in a web view when the URL is not empty.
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
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.EmptyRecyclerView;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;

import java.util.List;

/**
 * 描述：我的收藏
 */
public class RmShMineFavoritesActivity extends RmShBaseMineActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_click_right)
    TextView tvClickRight;
    @BindView(R.id.rl_tips)
    RelativeLayout mRlTips;
    /**
     * The list, its empty-state view mRlTips and the refresh layout are wired together in
     * initView.
     */
    @BindView(R.id.recyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_mine_favorite;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mTvTitle.setText("我的收藏");

        // The adapter is shared with onRefreshLoadMore and onMyFavoriteArrived, which clear it and
        // append to it.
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
        // The first page is requested as soon as the presenter exists.
        mPresenter.requestMyFavoriteList(startPage);
    }

    private RecyclerViewAdapter mAdapter;


    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
        // Clearing only on a refresh means a load more keeps the earlier items and adds the next
        // page below them.
        if (isRefresh) {
            mAdapter.clearList();
        }
        mPresenter.requestMyFavoriteList(startPage);
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        Content content = (Content) data;
        // Items whose URL is empty do not open anything.
        if(StringUtils.isNotEmpty(content.getUrl())){
            WebViewActivityUtils.startWebViewActivity(this, content.getUrl());
        }
    }

    private class RecyclerViewAdapter extends BaseRecyclerAdapter<Content> {

        private RecyclerViewAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.rmsh_item_mine_sc;
        }

        @Override
        public void bindViewHolder(BaseRecyclerHolder viewHolder, int position) {
            Content content = mListData.get(position);
            TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
            // The item's title goes into tv_content.
            tvContent.setText(content.getTitle());
            // The date view shows the tags, and is emptied when they are blank, as rows are reused.
            TextView tvDate = (TextView) viewHolder.getView(R.id.tv_date);
            tvDate.setText(StringUtils.isNotBlank(content.getTags()) ? content.getTags() : "");
        }
    }

    @Override
    public void onMyFavoriteArrived(List<Content> list) {
        // finishLoading runs before the empty check, so loading ends on both the empty path and
        // the data path.
        finishLoading(mSmartRefreshLayout, mAdapter);
        if (CollectionUtils.isEmpty(list)) {
            // When no items arrive, startPage is decremented so the same page is asked for again
            // next time. For example, a startPage of 4 becomes 3.
            startPage--;
            return;
        }
        mAdapter.addListData(list);
    }
}
