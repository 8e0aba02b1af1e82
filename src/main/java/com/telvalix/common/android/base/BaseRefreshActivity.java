/*
 * Extends BaseActivity with paging for pull-to-refresh lists. setOnRefreshListener wires the two
 * listeners to a SmartRefreshLayout. A refresh resets startPage to START_PAGE, a load-more
 * advances it, and both then call onRefreshLoadMore so the subclass can request that page. When
 * data arrives, finishLoading clears the adapter on the first page and stops both indicators. A
 * timer started on each pull stops them anyway after a fixed delay.
 */
package com.telvalix.common.android.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvalix.common.utils.rxjava.RxjavaUtis;

import io.reactivex.disposables.Disposable;

/**
 * RecyclerView刷新Activity基类
 */

public abstract class BaseRefreshActivity extends BaseActivity {

    /**
     * Page for the next request: 1 after a refresh, then one more with each load-more, so two
     * load-mores after a refresh give 3.
     */
    protected int startPage = 1; //起始页
    public static final int START_PAGE = 1; //起始页

    protected void setOnRefreshListener(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        smartRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    public void autoRefresh(RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        if (recyclerView != null) recyclerView.scrollToPosition(0); //RecyclerView滑动至顶部
        if (smartRefreshLayout != null) smartRefreshLayout.autoRefresh();
    }

    public void autoRefresh(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
            // The timer stops the indicator even if no result ever reaches finishLoading.
            finishLoadingDelayMillis(smartRefreshLayout);
        }
    }

    public void finishLoading(SmartRefreshLayout smartRefreshLayout, BaseRecyclerAdapter baseRecyclerAdapter) {
        // On the first page the old rows are cleared, so call this before adding the new page with
        // addListData; otherwise the new rows are cleared as well.
        if (startPage == START_PAGE && baseRecyclerAdapter != null) {  //刷新更新适配器数据
            baseRecyclerAdapter.clearList();
        }

        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void finishLoadingDelayMillis(SmartRefreshLayout smartRefreshLayout) {
        // Only one timer runs: a new pull disposes the pending one and restarts the 1000 delay.
        if (mDisposable != null) mDisposable.dispose();
        mDisposable = RxjavaUtis.timer(1000, value -> {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (mDisposable != null) {
                mDisposable.dispose();
                mDisposable = null;
            }
        });
    }

    /**
     * Separate from BaseActivity's private mDisposable, so it never touches the loading dialog
     * timer.
     */
    private Disposable mDisposable;
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            finishLoadingDelayMillis((SmartRefreshLayout) refreshLayout);
            // The timer starts before the page is reset and the subclass request begins.
            startPage = START_PAGE;
            onRefreshLoadMore(refreshLayout, true);
        }
    };

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            finishLoadingDelayMillis((SmartRefreshLayout) refreshLayout);
            // Incremented before the request, so onRefreshLoadMore already reads the page to load.
            startPage++;
            onRefreshLoadMore(refreshLayout, false);
        }
    };

    //加载数据
    protected abstract void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh);

    //Item点击事件
    protected abstract void onItemClick(View view, int position, Object o);

    protected BaseRecyclerAdapter.OnItemClickListener mOnItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, Object o) {
            ((BaseRefreshActivity) thisActivity).onItemClick(view,position,o);
        }
    };
}
