/*
 * Builds a channel tab bar and its pages in one call. addTabLayout adds one custom-text tab and
 * one RmShAvContentFragment for each Channel. It then removes earlier content fragments from the
 * host fragment's child manager, gives the ViewPager a new adapter and links this tab segment to
 * that pager.
 */
package com.telvalix.shrmt.android.ui.av.widget;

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
import com.telvalix.shrmt.android.ui.av.RmShAvContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 音视频频道标签栏，每个频道对应一个内容页
 */
public class AvTabLayout extends QMUITabSegment {

    public AvTabLayout(Context context) {
        super(context);
    }

    public AvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public AvTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addTabLayout(Fragment fragment, List<Channel> channels, ViewPager viewPager) {
        setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.color_text_main));
        setDefaultSelectedColor(ContextCompat.getColor(getContext(), R.color.color_bg_006FD6));
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // More than four channels switch the bar to scrollable mode, with 20dp side padding and
        // 20dp between items. Four or fewer share the width in fixed mode. For example, 5 channels
        // scroll and 4 fill the bar.
        if (channels.size() > 4) {
            int padding = DensityUtil.dp2px(20);
            setPadding(padding, 0, padding, 0);
            setItemSpaceInScrollMode(padding);
            setMode(MODE_SCROLLABLE);
        } else {
            setMode(MODE_FIXED);
        }

        for (Channel channel : channels) {
            // The tab's own text is empty. The title shows in the custom XTextView at size 16 with
            // the SiYuanSongTiBold typeface.
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab("");
            XTextView xTextView = new XTextView(getContext());
            xTextView.setTextSize(16);
            xTextView.setTypeface(getContext().getString(R.string.SiYuanSongTiBold));
            xTextView.setText(channel.getName());

            tab.addCustomView(xTextView);
            addTab(tab);
            // fragments and titles are filled in the same order as the tabs, so index i in each
            // list belongs to the same channel.
            fragments.add(com.telvalix.shrmt.android.ui.av.RmShAvContentFragment.newInstance(channel));
            titles.add(channel.getName());
        }

        // Removes every RmShAvContentFragment held by the host fragment's child manager, where the
        // pager put them, before the new adapter is set. A null manager skips this step.
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        if (null != fragmentManager) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> itemFragments = fragmentManager.getFragments();
            for (Fragment itemFragment : itemFragments) {
                if (itemFragment instanceof RmShAvContentFragment) {
                    transaction.remove(itemFragment);
                }
            }
            transaction.commit();
        }

        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(fragment.getChildFragmentManager(), fragments, titles);
        // The limit equals the page count, so every channel page stays created while the user
        // switches tabs. With 6 channels the limit is 6.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(tabFragmentPagerAdapter);
        // This is called last, so the tab segment binds to a pager that already holds the new
        // adapter.
        setupWithViewPager(viewPager);
    }

}
