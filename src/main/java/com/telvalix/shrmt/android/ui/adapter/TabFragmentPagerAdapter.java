/*
 * Pages a caller-supplied list of fragments in a ViewPager, with optional tab titles. It keeps
 * references to the caller's lists rather than copies, never destroys pages, and reports every
 * page as changed so notifyDataSetChanged rebuilds them all.
 */
package com.telvalix.shrmt.android.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.telvalix.common.utils.CollectionUtils;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> listFragment;

    private List<String> listTitle;

    /**
     * Without titles listTitle stays null, and getPageTitle falls back to the base class.
     */
    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> listFragment, List<String> listTitle) {
        super(fm);
        this.listFragment = listFragment;
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie within listFragment; since the caller's list is kept, changes to it
        // take effect after notifyDataSetChanged.
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    /**
     * 不销毁 Fragment
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * 返回 POSITION_NONE，数据刷新时重建所有页面
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as gone, so after notifyDataSetChanged the pager
        // asks getItem again for each position.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when the list is non-empty, and then it must cover every position,
        // e.g. three fragments with two titles throws at position 2.
        if(CollectionUtils.isEmpty(listTitle)) {
            return super.getPageTitle(position);
        }
        return listTitle.get(position);
    }
}
