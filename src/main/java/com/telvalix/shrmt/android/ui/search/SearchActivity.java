/*
 * Runs keyword searches through the home presenter. initView sets up the result list and adds one
 * view per stored keyword. clickSearch checks the text, moves it to the front of the stored
 * keywords, hides the keyword row and starts again from the first page. Refresh or load-more
 * repeats the search for the current keyword and page. Results are appended in
 * onContentListArrived. A tap on a result with a URL opens it in the web view and records it in
 * history.
 */
package com.telvalix.shrmt.android.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.common.utils.blankj.KeyboardUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;
import com.telvalix.shrmt.android.ui.home.RmShBaseHomeActivity;
import com.telvalix.shrmt.android.ui.home.adapter.RmShHomeContentAdapter;

import java.util.List;

/**
 * 描述：搜索。Past keywords are listed until a search runs; tapping one searches it again.
 */
public class SearchActivity extends RmShBaseHomeActivity {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.llyt_keywords)
    LinearLayout mLlytKeywords;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private RmShHomeContentAdapter mAdapter;
    /**
     * Keyword of the last search that ran. Refresh and load-more reuse it, so editing the field
     * changes nothing until search is tapped.
     */
    private String mKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new RmShHomeContentAdapter(thisActivity);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(thisActivity));
        mRecyclerView.setAdapter(mAdapter);
        setOnRefreshListener(mSmartRefreshLayout);

        // The keyword views are built once here, so keywords saved during this screen appear only
        // when it is opened again.
        for (String keyword : CacheUtils.getSearchKeywords()) {
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.rmsh_item_search_keyword, mLlytKeywords, false);
            textView.setText(keyword);
            // The lambda puts the keyword in the field and calls clickSearch, which reads the
            // field, so a tapped keyword goes through the same check and history update.
            textView.setOnClickListener(v -> {
                mEtSearch.setText(keyword);
                clickSearch();
            });
            mLlytKeywords.addView(textView);
        }
    }

    @OnClick(R.id.tv_click_search)
    void clickSearch() {
        String keyword = mEtSearch.getText().toString().trim();
        if (StringUtils.isBlank(keyword)) {
            showShortToast("请输入搜索内容");
            return;
        }
        // The newest keyword goes first and appears once.
        List<String> keywords = CacheUtils.getSearchKeywords();
        // Example: stored [a, b, c], search b: remove gives [a, c], then inserting at 0 gives [b,
        // a, c].
        keywords.remove(keyword);
        keywords.add(0, keyword);
        CacheUtils.putSearchKeywords(keywords);

        KeyboardUtils.hideSoftInput(this);
        mLlytKeywords.setVisibility(View.GONE);
        mKeyword = keyword;
        // Resetting to START_PAGE and clearing the adapter makes the new results replace the old
        // ones instead of following them.
        startPage = START_PAGE;
        mAdapter.clearList();
        mAdapter.notifyDataSetChanged();
        mPresenter.requestSearch(mKeyword, startPage);
    }

    @Override
    protected void onRefreshLoadMore(RefreshLayout refreshLayout, boolean isRefresh) {
        // Before any search has run, mKeyword is null, so a pull sends no request.
        if (StringUtils.isNotBlank(mKeyword)) {
            mPresenter.requestSearch(mKeyword, startPage);
        }
    }

    @Override
    protected void onItemClick(View view, int position, Object data) {
        Content content = (Content) data;
        // A result without a URL does nothing on tap and is not added to history.
        if (StringUtils.isBlank(content.getUrl())) {
            return;
        }
        WebViewActivityUtils.startWebViewActivity(thisActivity, WebBundleData.create(content, "2"));
        HistoryUtils.saveHistory(content, "content");
    }

    @Override
    public void onContentListArrived(List<Content> contentList) {
        finishLoading(mSmartRefreshLayout, mAdapter);
        mAdapter.addListData(contentList);
    }
}
