/*
 * Hosts the app's five bottom tabs. initViewPager builds one container fragment per tab and hands
 * them to a ViewPager that the QMUI tab bar follows. The position in mFragmentList is also the tab
 * index, so onNewIntent, setCurrentItem and doubleClickRefresh all address pages by that number.
 * Reselecting the visible tab goes through doubleClickRefresh, which asks isRefresh whether the
 * previous tap fell within 2000 ms and, if so, calls autoRefresh on containers that implement
 * IAutoRefresh. The back key uses a similar 2000 ms window on exitTime, so a second press is
 * needed before the app exits.
 */
package com.telvalix.shrmt.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.adapter.TabFragmentPagerAdapter;
import com.telvalix.shrmt.android.ui.main.widget.BottomMenutTabLayout;
import com.telvalix.shrmt.android.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.bottomMenutTab)
    BottomMenutTabLayout mBottomMenutTab;


    /**
     * These fields are read only while filling mFragmentList; after initViewPager, pages are
     * looked up through the list.
     */
    private RmShMainHomeManageFragment mRmShMainHomeManageFragment;
    private RmShMainAffairManageFragment mRmShMainAffairManageFragment;
    private RmShMainStManageFragment mRmShMainStManageFragment;
    private RmShMainServiceManageFragment mRmShMainServiceManageFragment;
    private RmShMainMineManageFragment mRmShMainMineManageFragment;

    /**
     * The order fixes each page's tab index: 0 home, 1 affair, 2 St, 3 service, 4 mine.
     */
    private List<Fragment> mFragmentList;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * falls outside the 2000 ms window.
     */
    private long exitTime;
    /**
     * Start of the current double-tap window used by isRefresh; it is moved only when a tap lands
     * outside the window.
     */
    private long refreshTime;

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public StatusBarType getStatusBarType() {
        return StatusBarType.TRANSPARENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rmsh_activity_main;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initViewPager();
    }

    @Override
    protected void initPresenter() {

    }

    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        mRmShMainHomeManageFragment = RmShMainHomeManageFragment.newInstance();
        mRmShMainAffairManageFragment = RmShMainAffairManageFragment.newInstance();
        mRmShMainStManageFragment = RmShMainStManageFragment.newInstance();
        mRmShMainServiceManageFragment = new RmShMainServiceManageFragment();
        mRmShMainMineManageFragment = RmShMainMineManageFragment.newInstance();
        mFragmentList.add(mRmShMainHomeManageFragment);
        mFragmentList.add(mRmShMainAffairManageFragment);
        mFragmentList.add(mRmShMainStManageFragment);
        mFragmentList.add(mRmShMainServiceManageFragment);
        mFragmentList.add(mRmShMainMineManageFragment);
        // A limit of 5 with five pages keeps every page attached while swiping, so each container
        // keeps the child fragment it has already added.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList));
        mBottomMenutTab.setupWithViewPager(mViewPager, false, false);
        // A tap on the tab already shown reselects it; two within 2000 ms refresh its page.
        mBottomMenutTab.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
                doubleClickRefresh(index);
            }
        });
        // Opens on the home page, index 0.
        mViewPager.setCurrentItem(0);
    }


    @Override
    public boolean getStatusBarThemeMode() {
        return false;
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);
    }


    /**
     * 双击刷新相应页面
     */
    private void doubleClickRefresh(int position) {
        try {
            int index = mViewPager.getCurrentItem();
            // isRefresh runs before the index test, so every reselect opens or consumes the 2000
            // ms window, even when the position does not match the page shown.
            if (!isRefresh() || index != position) {
                return;
            }
            // Only containers implementing IAutoRefresh react; the service and mine containers
            // declare no IAutoRefresh of their own.
            Fragment fragment = mFragmentList.get(position);
            if (fragment instanceof IAutoRefresh) {
                ((IAutoRefresh) fragment).autoRefresh();
            }
        } catch (Exception e) {
            // Any failure, such as a position outside the five-page list, is only logged, so a tap
            // cannot crash the activity.
            e.printStackTrace();
        }
    }

    /**
     * 设置当前选中的bottom
     */
    public void setCurrentItem(int index) {
        // Skips the pager call when the requested page is already shown.
        if (index == mViewPager.getCurrentItem()) {
            return;
        }
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra defaults to 0, which, like any value other than 4, lands on the
            // affair tab at index 1; only 4 selects the mine tab.
            int value = intent.getIntExtra("STR_KEY_CHANGE_MAIN", 0);
            if (value == 4) {
                setCurrentItem(4);
            } else {
                changeItem();
            }
        }
    }

    void changeItem() {
        setCurrentItem(1);
    }


    /**
     * 用户跳到搜索页面
     */
    public void startSearchActivity(){
        ActivityUtils.startActivity(this, SearchActivity.class);
    }

    /**
     * 拦截back键，双击退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at time T shows the toast and stores T; a press at T+1500
            // exits, and one at T+2500 shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // After finish, the whole process is killed instead of being left in the
                // background.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Every back press is consumed, so the default back handling never runs on this
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 双击刷新
     */
    public boolean isRefresh() {
        // Trace: a tap at T returns false and stores T; T+1500 returns true without storing, so
        // T+1800 is also true; T+2500 returns false and starts a new window.
        if ((System.currentTimeMillis() - refreshTime) > 2000) {
            refreshTime = System.currentTimeMillis();
            return false;
        }
        return true;
    }

}
