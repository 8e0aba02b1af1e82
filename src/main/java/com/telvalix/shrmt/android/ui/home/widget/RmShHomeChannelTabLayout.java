/*
 * Builds the channel tab strip and its ViewPager from a list of Channel entities. For each channel
 * it adds a tab with a custom XTextView label and creates a YpHomeContentFragment, collecting
 * fragments and titles in the same order. YpHomeContentFragment instances already held by the host
 * fragment's child FragmentManager are removed first. The ViewPager then gets a new adapter, and
 * the tab segment is bound to it.
 */
package com.telvalix.shrmt.android.ui.home.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.widget.XTextView;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.adapter.TabFragmentPagerAdapter;
import com.telvalix.shrmt.android.ui.home.YpHomeContentFragment;

import java.util.ArrayList;
import java.util.List;

public class RmShHomeChannelTabLayout extends QMUITabSegment {
    public RmShHomeChannelTabLayout(Context context) {
        super(context);
    }

    public RmShHomeChannelTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RmShHomeChannelTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTabLayout(Fragment fragment, List<Channel> channels, ViewPager viewPager) {
        setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.color_text_main));
        setDefaultSelectedColor(ContextCompat.getColor(getContext(), R.color.color_bg_006FD6));
        // One 20 dp value sets both the left and bottom padding and the spacing between tabs in
        // scroll mode.
        int margin = DensityUtil.dp2px(20);
        setPadding(margin, 0, 0, margin);
        setItemSpaceInScrollMode(margin);
        int index = 0;
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (Channel item : channels) {
            Tab tab = new Tab("");
            XTextView textView = new XTextView(getContext());
            textView.setTextSize(16);
            textView.setTypeface(getContext().getString(R.string.SiYuanSongTiBold));
            textView.setText(item.getName());
            tab.addCustomView(textView);
            addTab(tab);
            // The index counts from 0 in list order, so tab i, fragment i and title i all describe
            // the same channel.
            fragments.add(YpHomeContentFragment.newInstance(item, index));
            titles.add(item.getName());
            index++;
        }
        // 移除之前残留的频道内容页
        FragmentManager fm = fragment.getChildFragmentManager();
        if (fm != null) {
            // All removals are batched into one transaction; commitAllowingStateLoss lets it
            // commit even after the host's state has been saved.
            FragmentTransaction transaction = fm.beginTransaction();
            List<Fragment> fragmentList = fm.getFragments();
            for (Fragment f : fragmentList) {
                if (f instanceof YpHomeContentFragment) {
                    transaction.remove(f);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(fragment.getChildFragmentManager(), fragments, titles);
        // The offscreen limit equals the channel count, so every channel page stays alive once
        // created instead of being destroyed when swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(tabFragmentPagerAdapter);
        setupWithViewPager(viewPager);
    }
}
