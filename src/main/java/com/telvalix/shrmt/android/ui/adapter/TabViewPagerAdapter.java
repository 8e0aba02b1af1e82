/*
 * Pages a list of SmartRefreshLayout views in a ViewPager, titled from a parallel array. Each view
 * is added to the container when its page is instantiated and removed when it is destroyed, and
 * the view itself serves as the page key, compared by identity in isViewFromObject.
 */
package com.telvalix.shrmt.android.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter extends PagerAdapter {

    private List<SmartRefreshLayout> listView;

    private String[] arrayTitle;

    public TabViewPagerAdapter(ArrayList<SmartRefreshLayout> listView, String[] titlesArr) {
        this.listView = listView;
        this.arrayTitle = titlesArr;
    }

    @Override
    public int getCount() {
        return listView.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // arrayTitle must have at least as many entries as listView, or this index throws.
        return arrayTitle[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view instantiateItem added, so the same view can be added again when
        // the page returns.
        container.removeView(listView.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(listView.get(position));
        // Returning the view makes it the page key, which isViewFromObject matches with ==.
        return listView.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
