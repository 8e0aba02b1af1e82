/*
 * Hosts the home screen: a channel tab bar over a pager of per-channel pages, a collapsible
 * channel panel, and buttons for search, scan and a popup menu. It creates its own
 * RmShHomePresenter and asks for banners and channels. When channels arrive, it builds the tabs
 * and pager and asks the first page to load. onBtnChannel toggles between the pager and the
 * channel panel. It adds YpHomeChannelFragment as a child on the first opening and reloads it
 * after that. The child calls setCurrentItem with the picked position, which closes the panel and
 * switches the page.
 */
package com.telvalix.shrmt.android.ui.home;

import android.animation.ObjectAnimator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalix.common.entity.Channel;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.adapter.TabFragmentPagerAdapter;
import com.telvalix.shrmt.android.ui.home.widget.RmShHomeChannelTabLayout;
import com.telvalix.shrmt.android.ui.home.widget.RmShHomeQMUIPopup;
import com.telvalix.shrmt.android.ui.search.SearchActivity;

import java.util.List;

public class YpHomeFragment extends RmShBaseHomeFragment {

    @BindView(R.id.rl_tab)
    RelativeLayout mRlTab;

    @BindView(R.id.tabLayout)
    RmShHomeChannelTabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.fl_channel)
    FrameLayout mFlChannel;

    @BindView(R.id.iv_click_channel)
    ImageButton mIvClickChannel;

    @BindView(R.id.btn_click_right)
    ImageButton mBtnClickRight;

    private RmShHomeQMUIPopup mRmShHomeQMUIPopup;

    protected YpHomeContentFragment mContentFragment;
    protected YpHomeChannelFragment mChannelFragment;
    /**
     * Set in initPresenter, which here does not call the superclass version.
     */
    protected RmShHomePresenter mPresenter;

    public static YpHomeFragment newInstance() {
        return new YpHomeFragment();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RmShHomePresenter(this);
        mPresenter.requestBannerList();
        mPresenter.requestChannelList();
    }

    @OnClick(R.id.iv_click_search)
    void onClickSearch() {
        ActivityUtils.startActivity(this, SearchActivity.class);
    }

    @OnClick(R.id.btn_click_scan)
    void onClickScan() {
        ActivityUtils.startActivity(getActivity(), YpHomeScanActivity.class);
    }

    @OnClick(R.id.iv_click_channel)
    void onClickChannel() {
        onBtnChannel();
    }

    @OnClick(R.id.btn_click_right)
    void onClickRight() {
        // The popup is built on the first tap and reused for every later one.
        if (mRmShHomeQMUIPopup == null) {
            mRmShHomeQMUIPopup = RmShHomeQMUIPopup.newInstance(mActivity);
        }
        mRmShHomeQMUIPopup.showPopup(mBtnClickRight);
    }

    /**
     * 点击频道管理
     */
    public void onBtnChannel() {
        // The panel's visibility is the toggle state: VISIBLE closes it and restores the pager and
        // tab row, GONE opens it. A panel left INVISIBLE matches neither branch, so nothing would
        // change.
        if (mFlChannel.getVisibility() == View.VISIBLE) {
            mFlChannel.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mRlTab.setVisibility(View.VISIBLE);
            mIvClickChannel.setImageResource(R.drawable.yp_icon_home_channel);
            // The icon swaps back and turns from 90 to 0 degrees, the reverse of the opening
            // animation below.
            ObjectAnimator.ofFloat(mIvClickChannel, "rotation", 90, 0).start();
        } else if (mFlChannel.getVisibility() == View.GONE) {
            mFlChannel.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
            mRlTab.setVisibility(View.GONE);
            mIvClickChannel.setImageResource(R.drawable.yp_icon_home_close_channel);
            ObjectAnimator.ofFloat(mIvClickChannel, "rotation", 0, 90).start();
            // The child fragment is added to fl_channel only once. Later openings ask it to reload
            // its list instead of adding another copy.
            if (mChannelFragment == null) {
                mChannelFragment = YpHomeChannelFragment.newInstance();
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.fl_channel, mChannelFragment);
                ft.commit();
            } else {
                mChannelFragment.requestChannelList();
            }
        }
    }

    public void setCurrentItem(int position) {
        // Callers in the channel panel run this while the panel is open, so this toggle closes it.
        // With -1 it stops there and the current page stays.
        onBtnChannel();
        if (position == -1) {
            return;
        }
        // Passing false switches pages without the scroll animation, and the chosen page is then
        // asked to reload its content.
        mViewPager.setCurrentItem(position, false);
        setChannelContentFragment(position);
    }

    /**
     * 设置频道的内容
     *
     * @param position 当前位置
     */
    private void setChannelContentFragment(int position) {
        // The adapter is null until the tabs have been built, and in that case no page is asked to
        // load.
        TabFragmentPagerAdapter adapter = (TabFragmentPagerAdapter) mViewPager.getAdapter();
        if (adapter != null) {
            // The cast expects every pager page to be a YpHomeContentFragment. The fetched page is
            // remembered in mContentFragment.
            mContentFragment = (YpHomeContentFragment) adapter.getItem(position);
            mContentFragment.requestContentList();
        }
    }

    @Override
    public void onChannelListArrived(List<Channel> channelList) {
        // Tabs and pages are built from the list first, so page 0 exists when it is asked to load
        // its content.
        mTabLayout.addTabLayout(this, channelList, mViewPager);
        setChannelContentFragment(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yp_fragment_home;
    }
}
