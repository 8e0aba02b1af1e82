/*
 * Tab strip that builds a tabbed pager of service shortcut lists from assets. addTabView reads the
 * channel list synchronously as a JSON list of WebShortcut. For each channel it adds a tab titled
 * with that channel and a vertical RecyclerView whose ClassifyAdapter loads the channel's url as
 * another assets JSON file on a new thread. The pages and titles go into a pager adapter over that
 * fixed list of views, and the strip is then linked to the pager. Every page adapter shares
 * mOnItemClickListener, which opens a tapped shortcut's url in the web view activity.
 */
package com.telvalix.shrmt.android.ui.service.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.telvalix.common.android.base.BaseRecyclerAdapter;
import com.telvalix.common.entity.WebShortcut;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.FileUtils;
import com.telvalix.common.utils.UIHelper;
import com.telvalix.common.utils.rxjava.RxjavaUtis;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ServiceTabLayout extends QMUITabSegment {

    public ServiceTabLayout(Context context) {
        super(context);
    }

    public ServiceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The channel file is read on the caller's thread; if it is empty, Gson returns null and the
     * loop below throws.
     */
    public void addTabView(ViewPager viewPager) {
        // 初始化tabLayout的title
        setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.color_text_main));
        setDefaultSelectedColor(ContextCompat.getColor(getContext(), R.color.color_bg_006FD6));
        String classify = getResources().getString(R.string.assets_service_channel);
        String content = FileUtils.readAssetsFile(getContext(), classify,"UTF-8");
        List<WebShortcut> webShortcuts=new Gson().fromJson(content, new TypeToken<List<WebShortcut>>() {}.getType());
        ArrayList<View> viewList = new ArrayList<>();
        for (WebShortcut channel : webShortcuts) {
            addTab(new Tab(channel.getTitle()));
            RecyclerView view = new RecyclerView(getContext());
            view.setLayoutManager(new LinearLayoutManager(getContext()));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Here the channel's url is an assets file path handed to readAssetsFile, so each page
            // loads its own list.
            ClassifyAdapter classifyAdapter = new ClassifyAdapter(getContext(), channel.getUrl());
            // The listener is a field initialiser, so it is already set by the time this method
            // can be called.
            classifyAdapter.setOnItemClickListener(mOnItemClickListener);
            view.setAdapter(classifyAdapter);
            viewList.add(view);
        }
        // Titles keep the same order as the pages, so index i gives both tab i's title and page i.
        List<String> titleList = CollectionUtils.mapList(webShortcuts, WebShortcut::getTitle);
        TabLayoutPagerAdapter tabLayoutPagerAdapter = new TabLayoutPagerAdapter(viewList, titleList);
        // Keeps every page attached, so each page's list loads once and is not rebuilt on a swipe.
        viewPager.setOffscreenPageLimit(viewList.size());
        viewPager.setAdapter(tabLayoutPagerAdapter);
        // Links the tabs to the pager, so tapping a tab changes the page and swiping changes the
        // selected tab.
        setupWithViewPager(viewPager);
    }

    /**
     * Pager adapter over prebuilt views: instantiateItem attaches the stored view and returns it
     * as the page key, destroyItem detaches it, and isViewFromObject matches the two by identity.
     */
    private class TabLayoutPagerAdapter extends PagerAdapter {
        private List<View> viewList;
        private List<String> titleList;

        TabLayoutPagerAdapter(ArrayList<View> _viewList, List<String> _titleList) {
            this.viewList = _viewList;
            this.titleList = _titleList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // A missing title list or an index past its end gives an empty title instead of
            // throwing.
            if(titleList == null || position >=titleList.size()) return "";
            return titleList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(viewList.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    // Opens the clicked shortcut's url in the web view
    public BaseRecyclerAdapter.OnItemClickListener<WebShortcut> mOnItemClickListener = (parentView, position, shortcut) -> WebViewActivityUtils.startWebViewActivity(ActivityUtils.findActivity(this.getContext()), shortcut.getUrl());


    /**
     * List adapter for one tab page; the assets path arrives per channel, and the list is parsed
     * on a new thread and then swapped in.
     */
    public class ClassifyAdapter extends BaseRecyclerAdapter<WebShortcut> {
        /**
         * Handle to this page's one-off load, disposed once its list has been applied.
         */
        private Disposable mDisposable;

        public ClassifyAdapter(Context context, String url) {
            super(context);
            // Loads the shortcuts from the given assets file off the main thread
            mDisposable = RxjavaUtis.newThread(emitter -> {
                String content = FileUtils.readAssetsFile(context, url,"UTF-8");
                List<WebShortcut> list = new Gson().fromJson(content, new TypeToken<List<WebShortcut>>() {}.getType());
                emitter.onNext(list);
            }, listData -> {
                // Replaces the whole list and redraws every row in one step.
                mListData = listData;
                ClassifyAdapter.this.notifyDataSetChanged();
                // Only one list is emitted, so the subscription is ended after handling it.
                mDisposable.dispose();
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.rmsh_item_service_2;
        }

        @Override
        public void bindViewHolder(BaseRecyclerHolder holder, int position) {
            // Title and content both pass through getValue, and the icon is resolved from the
            // shortcut's image id.
            WebShortcut shortcut = mListData.get(position);
            ((TextView) (holder.getView(R.id.tv_value1))).setText(getValue(shortcut.getTitle()));
            ((TextView) (holder.getView(R.id.tv_value2))).setText(getValue(shortcut.getContent()));
            ((ImageView) (holder.getView(R.id.iv_icon))).setImageResource(UIHelper.getDrawableId(context, shortcut.getResourceImageId()));
        }
    }
}
