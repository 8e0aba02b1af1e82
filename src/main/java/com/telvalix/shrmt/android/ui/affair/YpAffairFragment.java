/*
 * Shows the affair screen: a four-column grid of popular shortcuts, a horizontal row of web
 * shortcuts and a refreshable vertical list of content items. initView builds the three adapters
 * and routes their clicks to web page launches; initPresenter then creates YpAffairPresenter and
 * requests the first content page. Refresh and load-more go back through the presenter, whose
 * results come to onContentListArrived. A click on the iv_click_affair_open view reads a JSON
 * shortcut list from assets and opens the first entry's URL.
 */
package com.telvalix.shrmt.android.ui.affair;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telvalix.common.android.base.BaseRefreshFragment;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.WebShortcut;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.FileUtils;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.common.widget.XNestedScrollView;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.main.IAutoRefresh;
import com.telvalix.shrmt.android.ui.affair.adapter.YpAffairContentAdapter;
import com.telvalix.shrmt.android.ui.affair.adapter.YpAffairPopularAdapter;
import com.telvalix.shrmt.android.ui.affair.adapter.YpAffairShortcutAdapter;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class YpAffairFragment extends BaseRefreshFragment implements YpAffairView, IAutoRefresh {

    /**
     * These view fields are filled by YpAffairFragment_ViewBinding from the inflated layout and
     * set back to null when it unbinds.
     */
    @BindView(R.id.llyt_title_bar)
    LinearLayout mllytTitleBar;
    @BindView(R.id.iv_parallax)
    ImageView mivParallax;
    @BindView(R.id.scrollView)
    XNestedScrollView mXNestedScrollView;
    @BindView(R.id.rv_popular)
    RecyclerView mRvPopular;
    @BindView(R.id.rv_web_shortcut)
    RecyclerView mRvWebShortcut;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Popular列表 Adapter
     */
    protected YpAffairPopularAdapter mPopularAdapter;

    /**
     * Shortcut列表 Adapter
     */
    protected YpAffairShortcutAdapter mShortcutAdapter;

    /**
     * Content列表 Adapter
     */
    protected YpAffairContentAdapter mContentAdapter;


    protected YpAffairPresenter mPresenter;


    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.getDefault());

    public static YpAffairFragment newInstance() {
        return new YpAffairFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_fragment_affair;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        
        //属性设置 Popular
        mPopularAdapter = new YpAffairPopularAdapter(getContext());
        // Click listeners are set before the adapters are attached to their lists, so every item
        // shown already responds to clicks.
        mPopularAdapter.setOnItemClickListener(this::onPopularItemClick);
    
        //属性设置 Shortcut
        mShortcutAdapter = new YpAffairShortcutAdapter(getContext());
        mShortcutAdapter.setOnItemClickListener(this::onWebShortcutItemClick);
    
        //属性设置 Content
        mContentAdapter = new YpAffairContentAdapter(getContext());
        mContentAdapter.setOnItemClickListener(this::onContentItemClick);
        
        //布局管理、适配器设置 Popular
        mRvPopular.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The popular list is a grid of four items per row.
        mRvPopular.setAdapter(mPopularAdapter);

        //布局管理、适配器设置 Shortcut
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation keeps the web shortcuts in a single sideways-scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvWebShortcut.setLayoutManager(linearLayoutManager);
        mRvWebShortcut.setAdapter(mShortcutAdapter);

        //布局管理、适配器设置 Content
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setAdapter(mContentAdapter);
    
        // Hands the title bar and parallax image to the scroll view's scroll listener.
        mXNestedScrollView.setOnScrollChangeListener(mllytTitleBar, mivParallax);
    
        // Connects the SmartRefreshLayout to the base class refresh handling; onRefreshLoadMore
        // below is the override that issues the request.
        setOnRefreshListener(mSmartRefreshLayout);
    }

    @Override
    protected void initPresenter() {
        // The presenter exists only from here on; the first request passes a null category and the
        // base class startPage.
        mPresenter = new YpAffairPresenter(this);
        mPresenter.requestContentList(null, startPage);
    }


    @OnClick(R.id.iv_click_affair_open)
    protected void onOpenClick() {
        // The asset file name comes from a string resource.
        String actualFileName = getContext().getString(R.string.assets_affair_open);
        String shortcutJsonStr;
        try {
            shortcutJsonStr = FileUtils.readAssetsFile(getContext(), actualFileName, "UTF-8");
            // The TypeToken keeps the generic List<WebShortcut> type, so Gson builds WebShortcut
            // elements instead of plain maps.
            Type type = new TypeToken<List<WebShortcut>>() {}.getType();
            List<WebShortcut> shortcuts = new Gson().fromJson(shortcutJsonStr, type);
            // Only the first shortcut is opened; a null or empty list opens nothing.
            if (CollectionUtils.isNotEmpty(shortcuts)) {
                startWebViewActivity(shortcuts.get(0).getUrl());
            }
        } catch (Exception e) {
            // A missing asset or malformed JSON only logs a warning, and the click then does
            // nothing.
            Log.w(TAG, "check your json file: " + actualFileName);
        }
    }
    
    
    private void onPopularItemClick(View itemView, int position, Object object) {
        // The cast expects the popular adapter to hand back WebShortcut items; any other type
        // throws ClassCastException.
        startWebViewActivity(((WebShortcut)object).getUrl());
    }
    
    protected void onWebShortcutItemClick(View itemView, int position, Object object) {
        startWebViewActivity(((WebShortcut) object).getUrl());
    }
    
    
    protected void onContentItemClick(@NonNull View itemView, int position, @NonNull Object object) {
        Content content = (Content) object;
        //保存数据,添加至历史
        HistoryUtils.saveHistory(((Content) object), "content");
        // History is saved before launching, and the page opens from a WebBundleData built from
        // the clicked Content.
        WebViewActivityUtils.startWebViewActivity(
                mActivity,
                WebBundleData.create(content, "2"));
    }
    
    /**
     * Shortcut clicks pass only a URL here, whereas content clicks pass a full WebBundleData.
     */
    private void startWebViewActivity(String url) {
        WebViewActivityUtils.startWebViewActivity(mActivity, url);
    }
    
    @Override
    protected void onRefreshLoadMore(@NonNull RefreshLayout refreshLayout, boolean isRefresh) {
        // Refresh and load-more issue the same request; which page comes back depends on startPage
        // as kept by the base class.
        mPresenter.requestContentList(null, startPage);
    }
    
    @Override
    public void onContentListArrived(List<Content> contentList) {
        // The refresh or load state is ended first, then the new items, if any, are added.
        finishLoading(mSmartRefreshLayout, mContentAdapter);
        mContentAdapter.addListData(contentList);
    }

    @Override
    public void autoRefresh() {
        // Delegates to the base class with the content list and refresh layout, for hosts that
        // trigger a refresh through IAutoRefresh.
        autoRefresh(mRvContent, mSmartRefreshLayout);
    }
}
