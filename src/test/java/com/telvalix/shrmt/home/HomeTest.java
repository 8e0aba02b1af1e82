/*
 * Drives the main screen's home tab against the stub server. It covers the bottom tab's double-tap
 * reload, back handling and new intents, then the channel lists with their row types, paging,
 * banner and article opening, and finally the channel panel. Two pager ids differ only in case:
 * R.id.viewpager holds the bottom tabs, while R.id.viewPager holds the channel pages that
 * channelPage reads through its FragmentStatePagerAdapter. Rows arrive from network work posted to
 * the main looper, so every check waits through AppHost.waitUntil. Item counts rest on the stub
 * server's data; for example, the first channel has 13 contents, loaded as pages of 10.
 */
package com.telvalix.shrmt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebX5ViewActivity;
import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

/** Main screen (beyond StartTest), home news, home channel panel. */
public class HomeTest extends AppTest {

    /**
     * Listed in pager order: the panel's fourth cell, "文娱", is index 3, the position the pager
     * switches to.
     */
    private static final String[] CHANNELS = {"推荐", "要闻", "专题", "文娱", "教育", "公益", "健康"};

    @Test
    public void doubleTapOnHomeTabRefreshesItsList() {
        MainActivity main = AppHost.main();
        // Called first so the first page of rows is there before paging.
        RecyclerView list = list(main, 0);
        // the first channel has 13 contents: a page of 10, then 3 more
        refresh(main).autoLoadMore();
        // 13 = 10 + 3, so the second page has been appended.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 13, 5000);
        // the footer closes before a tap can refresh (the kernel ignores autoRefresh until then)
        AppHost.waitUntil(() -> refresh(main).getState() == RefreshState.None, 5000);
        // Takes the first child of the first child of the bottom tab layout as the home tab's
        // clickable view, which ties the test to that layout's nesting.
        View homeTab = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomMenutTab)).getChildAt(0)).getChildAt(0);
        // Two clicks in a row count as a double tap. The count falling back to 10 shows the list
        // was reloaded from its first page.
        homeTab.performClick();
        homeTab.performClick();
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 10, 5000);
    }

    @Test
    public void backTwiceExitsAndNewIntentSwitchesTab() {
        MainActivity main = AppHost.main();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The extra selects the pager position it carries; 4 is the fifth tab.
        newIntent(main, new Intent().putExtra("STR_KEY_CHANGE_MAIN", 4));
        assertEquals(4, pager.getCurrentItem());
        // Without the extra, the test expects position 1, not 0.
        newIntent(main, new Intent());
        assertEquals(1, pager.getCurrentItem());

        // Only key-down events are sent. The first press shows the toast and keeps the screen, and
        // the second finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeListsEachChannelPagesAndOpensArticlesAndBanner() {
        MainActivity main = AppHost.main();
        RecyclerView list = list(main, 0);
        assertTrue(AppHost.texts(main).containsAll(Arrays.asList(CHANNELS)));
        // one row of each of the five types: text, small image, large image, three images, video
        assertEquals("杨浦滨江智能制造产业园正式开园", title(row(list, 0)));
        assertNull(row(list, 0).findViewById(R.id.iv_xiaotu));
        assertNotNull(row(list, 1).findViewById(R.id.iv_xiaotu));
        assertNotNull(row(list, 2).findViewById(R.id.iv_da_tu));
        assertNotNull(row(list, 3).findViewById(R.id.iv_duotu_3));
        assertNull(row(list, 4).findViewById(R.id.tv_time));
        assertEquals("杨浦新开放十座城市口袋公园", title(row(list, 4)));
        // Scrolls back to the top so the banner above the rows can be laid out and shown.
        list.scrollToPosition(0);
        // the banner shows on the first channel only
        View banner = channelPage(main, 0).findViewById(R.id.homeBanner);
        AppHost.waitUntil(banner::isShown, 5000);
        // Channel 3's page loads its own list. list waits for that list's first rows.
        RecyclerView other = list(main, 3);
        assertEquals("沪剧经典剧目周末上演", title(other.getChildAt(0)));
        // The banner is GONE on channel 3, not merely scrolled away.
        assertEquals(View.GONE, channelPage(main, 3).findViewById(R.id.homeBanner).getVisibility());

        refresh(main).autoLoadMore();
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 13, 5000);

        // a tap while the rows are being replaced has no row, and opens nothing
        list.getAdapter().notifyDataSetChanged();
        // After notifyDataSetChanged, rows have no adapter position until the next layout, so this
        // click finds no content to open.
        list.getChildAt(0).performClick();
        // peek does not consume the queue, so AppHost.next later still sees only what the second
        // click starts.
        assertNull(org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity());
        // The condition is always true, so this runs the looper once for 20 ms, letting the list
        // lay out again. The 100 ms is only the time limit.
        AppHost.waitUntil(() -> true, 100);
        list.getChildAt(0).performClick();
        Activity article = AppHost.next(3000);
        assertTrue(article instanceof WebX5ViewActivity);
        // The article URL is the stub server's base followed by the content's page path.
        assertEquals(AppHost.SERVER.url() + "/pages/tj01.html", page(article).getUrl());
        // A history screen started fresh lists the opened article's title, so opening an article
        // records it.
        assertTrue(AppHost.texts(AppHost.start(new Intent(main, RmShMineHistoryActivity.class)))
                .contains("杨浦滨江智能制造产业园正式开园"));

        // a tap on the shown banner page opens that banner's page
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        // A banner's child order need not match its on-screen order, so the shown page is the
        // child whose left edge is nearest the pager's scroll offset. For example, with scrollX
        // 720 and children at lefts 0, 720 and 1440, the middle one is chosen.
        View shown = pages.getChildAt(0);
        for (int i = 1; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (Math.abs(page.getLeft() - pages.getScrollX()) < Math.abs(shown.getLeft() - pages.getScrollX())) shown = page;
        }
        String bannerTitle = title(shown);
        shown.performClick();
        // The web screen's bundle carries the banner's title and a URL under /pages/bn on the stub
        // server.
        WebBundleData opened = page(AppHost.next(3000));
        assertEquals(bannerTitle, opened.getTitle());
        assertTrue(opened.getUrl().startsWith(AppHost.SERVER.url() + "/pages/bn"));
    }

    @Test
    public void channelPanelSwitchesChannelAndCloses() {
        MainActivity main = AppHost.main();
        // Called only for its waiting: the channel tabs and first rows exist before the panel
        // opens.
        list(main, 0);
        ViewPager pager = main.findViewById(R.id.viewPager);
        View panel = main.findViewById(R.id.fl_channel);
        main.findViewById(R.id.iv_click_channel).performClick();
        // The grid is checked for null before its count, then waited on until all seven channel
        // cells are laid out.
        AppHost.waitUntil(() -> panel.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) panel.findViewById(R.id.recyclerView)).getChildCount() == CHANNELS.length, 5000);
        RecyclerView grid = panel.findViewById(R.id.recyclerView);
        // While the panel is open, the channel pager is not shown.
        assertFalse(pager.isShown());
        assertEquals("文娱", ((TextView) grid.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
        // Choosing a cell closes the panel, moves the pager to that index and shows the channel
        // tabs again.
        grid.getChildAt(3).performClick();
        assertFalse(panel.isShown());
        assertEquals(3, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tabLayout).isShown());

        main.findViewById(R.id.iv_click_channel).performClick();
        AppHost.waitUntil(panel::isShown, 1000); // lets ButterKnife's click debounce pass, as a frame would
        // Closing without a choice leaves the pager on channel 3.
        panel.findViewById(R.id.iv_click_close).performClick();
        assertFalse(panel.isShown());
        assertEquals(3, pager.getCurrentItem());
    }

    /** The view of the home channel page at the position. */
    private static View channelPage(MainActivity main, int position) {
        // The page view comes from the adapter's fragment for that position, and list waits until
        // it holds rows.
        ViewPager pager = main.findViewById(R.id.viewPager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** Waits for the channel tabs and the channel's first rows; its list. */
    private static RecyclerView list(MainActivity main, int position) {
        // The channel pager gets its adapter only once the channel tabs have loaded.
        AppHost.waitUntil(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter() != null, 5000);
        RecyclerView list = channelPage(main, position).findViewById(R.id.recyclerView);
        // Any child row means the first page of data has arrived.
        AppHost.waitUntil(() -> list.getChildCount() > 0, 5000);
        return list;
    }

    private static SmartRefreshLayout refresh(MainActivity main) {
        // Always channel 0's refresh layout: these tests page only the first channel.
        return channelPage(main, 0).findViewById(R.id.smartRefreshLayout);
    }

    /** Scrolls the row into view; its view. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll. The holder exists after the next layout pass,
        // which the looper run in waitUntil provides.
        list.scrollToPosition(position);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static WebBundleData page(Activity web) {
        // The web screen's intent extra holds the page it opens, with its URL and title.
        return (WebBundleData) web.getIntent().getSerializableExtra("BASE_BUNDLE_DATA");
    }

    /** As the system hands a new intent to the running singleTask main screen. */
    private static void newIntent(MainActivity main, Intent intent) {
        // Called by reflection because onNewIntent is protected. This skips the system's
        // launch-mode routing and hands the intent over directly.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, intent));
    }
}
