/*
 * Drives the affairs (tab 1), audio-video (tab 2) and services (tab 3) bottom tabs and the video
 * details screen from the main screen, against AppHost.SERVER. Tests tap a bottom tab, then reach
 * nested views through page, which asks the pager's adapter for the tab's fragment view. The AV
 * tab nests a second ViewPager of channel pages, reached through openChannel and videos. Opened
 * web pages are checked by the WebBundleData extra of the intent started, against URLs read from
 * the app's asset JSON files. Actions on the details screen are checked by the toast that tap
 * returns.
 */
package com.telvalix.shrmt.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.WebShortcut;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.FileUtils;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.RmShAvVideoDetailsActivity;
import com.telvalix.shrmt.android.ui.login.RmShLoginActivity;
import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineHistoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Affairs, audio-video, video details and services: each from the app's start. */
public class TabsTest extends AppTest {

    @Test
    public void affairTabOpensPagesAndPagesItsList() {
        MainActivity main = AppHost.main();
        tapTab(main, 1);
        View affair = page(main, 1);
        RecyclerView content = affair.findViewById(R.id.rv_content);
        // The first page of the affair list has ten rows.
        AppHost.waitUntil(() -> content.getChildCount() == 10, 5000);
        ((RecyclerView) affair.findViewById(R.id.rv_popular)).getChildAt(2).performClick();
        // Row 2 of the popular grid must open the URL at index 2 of its asset list; shortcut row 1
        // and the open button (index 0) are checked the same way.
        assertEquals(assetUrl(main.getString(R.string.assets_affair_popular), 2), startedPage().getUrl());
        ((RecyclerView) affair.findViewById(R.id.rv_web_shortcut)).getChildAt(1).performClick();
        assertEquals(assetUrl(main.getString(R.string.assets_affair_shortcut), 1), startedPage().getUrl());
        affair.findViewById(R.id.iv_click_affair_open).performClick();
        assertEquals(assetUrl(main.getString(R.string.assets_affair_open), 0), startedPage().getUrl());

        // The first article's title travels in the page data, and opening it records the article
        // in history, which is checked at the end.
        String title = text(content.getChildAt(0), R.id.tv_title);
        content.getChildAt(0).performClick();
        WebBundleData article = startedPage();
        assertEquals(title, article.getTitle());
        assertTrue(article.getUrl(), article.getUrl().startsWith(AppHost.SERVER.url() + "/pages/"));

        SmartRefreshLayout refresh = affair.findViewById(R.id.smartRefreshLayout);
        refresh.autoLoadMore();
        // Load more adds rows beyond ten; the wait also covers the refresh state returning to None
        // before autoRefresh, which brings the list back to ten.
        AppHost.waitUntil(() -> content.getChildCount() > 10 && refresh.getState() == RefreshState.None, 5000);
        refresh.autoRefresh();
        AppHost.waitUntil(() -> content.getChildCount() == 10, 5000);
        assertTrue(history().contains(title));
    }

    @Test
    public void avTabListsVideosPerChannelAndOpensDetails() {
        MainActivity main = AppHost.main();
        tapTab(main, 2);
        RecyclerView first = videos(main, 0);
        // Channel titles come from the server, and each video title starts with its channel's
        // name; the second channel's titles start with 纪实.
        assertEquals(Arrays.asList("新闻视频", "纪实", "生活"), channelTabs(main));
        assertTrue(text(first.getChildAt(0), R.id.tv_title).startsWith("新闻视频"));
        RecyclerView second = openChannel(main, 1);
        String title = text(second.getChildAt(0), R.id.tv_title);
        assertTrue(title, title.startsWith("纪实"));

        // The row's player is started with its start button; switching to tab 3 must leave it no
        // longer playing.
        GSYBaseVideoPlayer player = second.getChildAt(0).findViewById(R.id.avListVideo);
        player.findViewById(R.id.start).performClick();
        AppHost.waitUntil(() -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, 3000);
        tapTab(main, 3);
        assertNotEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        tapTab(main, 2);
        // Back on tab 2 the same row opens the details screen, which shows the title and adds it
        // to history.
        second.getChildAt(0).performClick();
        Activity details = AppHost.next(3000);
        assertTrue(details instanceof RmShAvVideoDetailsActivity);
        assertTrue(AppHost.texts(details).contains(title));
        assertTrue(history().contains(title));
    }

    @Test
    public void avChannelsShowFromCacheBeforeTheServerAnswers() {
        MainActivity first = AppHost.main();
        tapTab(first, 2);
        // The first main screen loads the channels and fills the cache; the second reads them from
        // it before any answer.
        videos(first, 0);
        MainActivity again = AppHost.main();
        tapTab(again, 2);
        // the main looper has not run since the tap, so no answer has come: the tabs are the cache's
        assertEquals(Arrays.asList("新闻视频", "纪实", "生活"), channelTabs(again));

        // a cache that the server's list has outgrown: the tabs are rebuilt, and the old pages go
        List<Channel> cached = CacheUtils.getObject("AV_CHANNELS", new TypeToken<List<Channel>>() {}.getType());
        // Keeps only the first two cached channels: the tab first shows two, then the server's
        // three replace them, and the fragment manager of the channel pages holds three.
        CacheUtils.putObject("AV_CHANNELS", new ArrayList<>(cached.subList(0, 2)));
        MainActivity third = AppHost.main();
        tapTab(third, 2);
        assertEquals(2, channelTabs(third).size());
        ViewPager pager = page(third, 2).findViewById(R.id.viewPager);
        videos(third, 0);
        // The fragment manager of the channel pages, reached through the first page's fragment.
        FragmentManager pages = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getFragmentManager();
        AppHost.waitUntil(() -> channelTabs(third).size() == 3 && pages.getFragments().size() == 3, 5000);
    }

    @Test
    public void videoDetailsCountPlaysAndKeepLikesCollectsAndComments() {
        MainActivity main = AppHost.main();
        tapTab(main, 2);
        // good is the likes of channel 0's first video as the list shows them; the details of that
        // same video are opened next.
        int good = Integer.parseInt(text(openChannel(main, 0).getChildAt(0), R.id.tv_good));
        Activity details = openVideo(main, 0, 0);
        RecyclerView comments = details.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> comments.getChildCount() > 0, 5000);
        // Counts are parsed from their labels, e.g. 12 from 播放量:12.
        int plays = number(details, R.id.tv_play_cnt);
        int count = number(details, R.id.tv_comment_cnt);

        details.findViewById(R.id.btn_click_like).performClick();
        // Liking while logged out starts the login screen instead.
        assertEquals(RmShLoginActivity.class.getName(), started().getComponent().getClassName());
        AppHost.login("13900003301");
        details.findViewById(R.id.start).performClick();
        // Starting playback adds one play, shown once the count comes back.
        AppHost.waitUntil(() -> number(details, R.id.tv_play_cnt) == plays + 1, 5000);

        // Each like toggle is checked on the details screen by its toast and on the list by
        // pulling it again: good + 1 after the like, good after the undo.
        assertEquals("点赞成功", tap(details.findViewById(R.id.btn_click_like)));
        assertEquals(good + 1, likesAfterPull(main));
        assertEquals("点赞取消", tap(details.findViewById(R.id.btn_click_like)));
        assertEquals(good, likesAfterPull(main));
        assertEquals("收藏成功", tap(details.findViewById(R.id.btn_click_sc)));
        // A blank comment is refused with a toast; a comment with text is published.
        assertEquals("请输入你要说的内容!", tap(details.findViewById(R.id.tv_click_publish)));
        ((EditText) details.findViewById(R.id.et_comment)).setText("T3 看过了");
        assertEquals("发布成功", tap(details.findViewById(R.id.tv_click_publish)));
        // The first comment row is the new one, and liking it adds one to its count at once.
        int likes = Integer.parseInt(text(comments.getChildAt(0), R.id.tv_good));
        assertEquals("点赞成功", tap(comments.getChildAt(0).findViewById(R.id.tv_good)));
        assertEquals(String.valueOf(likes + 1), text(comments.getChildAt(0), R.id.tv_good));

        // Both packages are registered with the shadow package manager before the share dialog
        // opens; the dialog's view tagged 4 is then tapped, and the clipboard must hold a link to
        // a server page.
        for (String app : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(main.getPackageManager()).installPackage(info);
        }
        details.findViewById(R.id.bnt_click_share).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(4).performClick();
        String link = ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith(AppHost.SERVER.url() + "/pages/"));

        // opened again, the screen shows what the server now holds
        details.findViewById(R.id.btn_click_back).performClick();
        // Reopened: the new comment is first and the liked one second, the comment count is one
        // more, the added play is kept, and the video is still collected, so the collect button
        // now undoes it.
        Activity again = openVideo(main, 0, 0);
        RecyclerView list = again.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> list.getChildCount() > 1 && number(again, R.id.tv_comment_cnt) == count + 1, 5000);
        assertEquals("T3 看过了", text(list.getChildAt(0), R.id.tv_content));
        assertEquals(String.valueOf(likes + 1), text(list.getChildAt(1), R.id.tv_good));
        assertEquals(plays + 1, number(again, R.id.tv_play_cnt));
        assertEquals("取消收藏", tap(again.findViewById(R.id.btn_click_sc)));

        // a session that the server no longer knows: the collect is refused, and its loading closes
        CacheUtils.putAccessToken("lapsed");
        again.findViewById(R.id.btn_click_sc).performClick();
        // The wait ends when the latest dialog is no longer showing, at most 3000 ms.
        AppHost.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000);
    }

    @Test
    public void videoCommentsComeInPagesOfTen() {
        MainActivity main = AppHost.main();
        AppHost.login("13900003302");
        tapTab(main, 2);
        Activity details = openVideo(main, 2, 1);
        // Eleven comments on channel 2's second video; reopened, the first page shows ten, and
        // load more brings the list to the count on the label, which is over ten.
        for (int i = 0; i < 11; i++) {
            ((EditText) details.findViewById(R.id.et_comment)).setText("第" + i + "条");
            assertEquals("发布成功", tap(details.findViewById(R.id.tv_click_publish)));
        }
        details.findViewById(R.id.btn_click_back).performClick();
        Activity again = openVideo(main, 2, 1);
        RecyclerView list = again.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 10, 5000);
        int total = number(again, R.id.tv_comment_cnt);
        assertTrue(total > 10);
        ((SmartRefreshLayout) again.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == total, 5000);
    }

    @Test
    public void servicesTabShowsWeatherAndOpensPages() {
        MainActivity main = AppHost.main();
        tapTab(main, 3);
        View services = page(main, 3);
        // Waits until the temperature has text; then the three weather labels must match the
        // server's values.
        AppHost.waitUntil(() -> text(services, R.id.tv_weather_temperature).length() > 0, 5000);
        // the stub's weather for the app's city
        assertEquals(Arrays.asList("27", "多云", "东南风 ≤3级"), Arrays.asList(text(services, R.id.tv_weather_temperature),
                text(services, R.id.tv_weather_type), text(services, R.id.tv_weather_wind)));
        RecyclerView hot = services.findViewById(R.id.rl_fw_1);
        AppHost.waitUntil(() -> hot.getChildCount() > 1, 5000);
        hot.getChildAt(1).performClick();
        // Row 1 of the hot services opens the URL at index 1 of the hot asset list.
        assertEquals(assetUrl(main.getString(R.string.assets_service_shortcut_hot), 1), startedPage().getUrl());

        // The second service tab (child 1 of the strip's first child) is tapped, and the pager's
        // child at the current item index is read as its list.
        ViewGroup tabs = services.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ViewPager pager = services.findViewById(R.id.viewPager);
        RecyclerView list = (RecyclerView) pager.getChildAt(pager.getCurrentItem());
        AppHost.waitUntil(() -> list.getChildCount() > 0, 5000);
        list.getChildAt(0).performClick();
        String listAsset = assetUrl(main.getString(R.string.assets_service_channel), 1);
        // Nested lookup: the URL at index 1 of the service channel asset is itself an asset path,
        // and the first row must open index 0 of that second list.
        assertEquals(assetUrl(listAsset, 0), startedPage().getUrl());
    }

    private static void tapTab(MainActivity main, int index) {
        // The bottom tab view's first child holds the tab items, and index picks one of them.
        ViewGroup tabs = main.findViewById(R.id.bottomMenutTab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
    }

    /** The view of the bottom tab's page. */
    private static View page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // getView is null until the fragment has created its view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static List<String> channelTabs(MainActivity main) {
        List<String> out = new ArrayList<>();
        // AppHost.texts fills out with the texts under the channel tab strip.
        AppHost.texts(page(main, 2).findViewById(R.id.stTabLayout), out);
        return out;
    }

    /** The video list of the AV tab's channel, once it shows videos. */
    private static RecyclerView videos(MainActivity main, int channel) {
        ViewPager pager = page(main, 2).findViewById(R.id.viewPager);
        // Waits for the channel pager's adapter and the channel fragment's view, then for more
        // than one video row.
        AppHost.waitUntil(() -> pager.getAdapter() != null
                && ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(channel).getView() != null, 5000);
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(channel).getView().findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> list.getChildCount() > 1, 5000);
        return list;
    }

    /** Pulls the first channel's list down again: the likes of its first video. */
    private static int likesAfterPull(MainActivity main) {
        RecyclerView list = videos(main, 0);
        // The list sits directly in the refresh layout; the first wait lets a refresh under way
        // end before a new one, the second waits for this one.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        AppHost.waitUntil(() -> refresh.getState() == RefreshState.None, 5000);
        refresh.autoRefresh();
        AppHost.waitUntil(() -> refresh.getState() == RefreshState.None, 5000);
        return Integer.parseInt(text(list.getChildAt(0), R.id.tv_good));
    }

    private static RecyclerView openChannel(MainActivity main, int channel) {
        // The strip's first child holds the channel tabs; the wait ends once the tab at channel
        // exists.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) page(main, 2).findViewById(R.id.stTabLayout)).getChildAt(0);
        AppHost.waitUntil(() -> tabs.getChildCount() > channel, 5000);
        tabs.getChildAt(channel).performClick();
        return videos(main, channel);
    }

    private static Activity openVideo(MainActivity main, int channel, int row) {
        openChannel(main, channel).getChildAt(row).performClick();
        // The details screen the tap starts, waited for up to 5000 ms.
        return AppHost.next(5000);
    }

    /** The texts of the history screen (the mine tests open it from the mine tab). */
    private static List<String> history() {
        // Each call starts a new history screen and returns all the texts on it.
        return AppHost.texts(AppHost.start(new Intent(RuntimeEnvironment.getApplication(), RmShMineHistoryActivity.class)));
    }

    private static Intent started() {
        // Consumes the next started intent without waiting, and returns null if none has started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static WebBundleData startedPage() {
        // The page data is the serialized extra BASE_BUNDLE_DATA of the started intent.
        return (WebBundleData) started().getSerializableExtra("BASE_BUNDLE_DATA");
    }

    private static String assetUrl(String asset, int index) {
        // The asset is a JSON array of WebShortcut; an index past its end throws
        // ArrayIndexOutOfBoundsException.
        String json = FileUtils.readAssetsFile(RuntimeEnvironment.getApplication(), asset, "UTF-8");
        return new Gson().fromJson(json, WebShortcut[].class)[index].getUrl();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The first number in the view's text, e.g. 12 of "播放量:12". */
    private static int number(Activity activity, int id) {
        // The pattern spans the whole text, so 播放量:12 becomes 12; text with no digit is not
        // matched, stays as it is, and parseInt throws NumberFormatException.
        return Integer.parseInt(text(activity.getWindow().getDecorView(), id).replaceAll("\\D*(\\d+).*", "$1"));
    }

    /** Taps the view and returns the toast that follows. */
    private static String tap(View view) {
        // Reset first, so a toast from an earlier tap is not taken for this one's; then the latest
        // toast is returned once one shows, within 5000 ms.
        ShadowToast.reset();
        view.performClick();
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }
}
