/*
 * Checks rules beneath the screens: the splash presenter's choice of boot images for the screen
 * size, the replacement of a stale cached AV channel list, history paging and de-duplication,
 * numeric version comparison, and the two-part login state. Each test sets up cache or history
 * directly through CacheUtils and HistoryUtils, then reads the outcome from a screen or a static
 * utility.
 */
package com.telvalix.shrmt.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.common.android.api.protocol.ChannelVo;
import com.telvalix.common.android.api.protocol.ContentVo;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.AppUtils;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.main.IRmShSplashView;
import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.main.YpShSplashPresenter;
import com.telvalix.shrmt.android.ui.mine.RmShMineHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The rules under the start, the AV channel cache, the history, the version check and the login state. */
public class RulesTest extends AppTest {

    /** A screen for the splash presenter that keeps what it is handed. */
    public static class SplashHost extends BaseActivity implements IRmShSplashView {
        /**
         * Null until the presenter hands over its list; the splash test polls this field.
         */
        List<String> urls;

        @Override
        public int getLayoutId() {
            return R.layout.rmsh_activity_main_splash;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        @Override
        protected void initPresenter() {
            // as the splash screen makes it: the boot images are asked for once the screen is created
            new YpShSplashPresenter(this, getLifecycle());
        }

        /**
         * Keeps the list as handed over, without copying or checking it.
         */
        @Override
        public void onDataArrived(List<String> imageVoList) {
            urls = imageVoList;
        }
    }

    /**
     * xxhdpi is three pixels per dp, so 360 dp x 3 = 1080 and 780 dp x 3 = 2340; the first set's
     * nearest image is 1080x1920, and the second set has an exact 1080x2340.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void splashTakesTheBootImageNearestTheScreen() {
        // 1080 x 2340 px: of each set the image nearest in size, width counting double
        SplashHost host = Robolectric.buildActivity(SplashHost.class).setup().get();
        AppHost.waitUntil(() -> host.urls != null, 5000);
        assertEquals(2, host.urls.size());
        assertTrue(host.urls.get(0), host.urls.get(0).endsWith("/images/boot1_1080x1920.png"));
        assertTrue(host.urls.get(1), host.urls.get(1).endsWith("/images/boot2_1080x2340.png"));
    }

    @Test
    public void avTabReplacesStaleCachedChannels() {
        // Gson's lenient reading accepts the unquoted names and single quotes; the cache holds one
        // channel with id old, which must give way to the server's three channels, the first
        // titled 新闻视频.
        ChannelVo stale = new Gson().fromJson("{id:'old',name:'旧频道'}", ChannelVo.class);
        CacheUtils.putObject("AV_CHANNELS", Collections.singletonList(Channel.create(stale)));
        MainActivity main = AppHost.main();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The AV tab's fragment; its view holds a nested ViewPager of channels, polled until its
        // adapter has three pages.
        Fragment avTab = main.getSupportFragmentManager().getFragments().get(2);
        AppHost.waitUntil(() -> {
            ViewPager channels = avTab.getView().findViewById(R.id.viewPager);
            return channels != null && channels.getAdapter() != null && channels.getAdapter().getCount() == 3;
        }, 5000);
        ViewPager channels = avTab.getView().findViewById(R.id.viewPager);
        assertEquals("新闻视频", channels.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void historyComesInPagesOfTenNewestFirst() {
        // Twelve entries h1 to h12, then h1 again: the list must end with 12 rows, not 13, and h1
        // above h12. The first page shows 10, and load more adds the last 2.
        for (int i = 1; i <= 12; i++) {
            HistoryUtils.saveHistory(Content.create(new Gson().fromJson(
                    "{id:'h" + i + "',title:'浏览" + i + "',url:'/pages/h.html'}", ContentVo.class)), "content");
        }
        HistoryUtils.saveHistory(Content.create(new Gson().fromJson("{id:'h1',title:'浏览1'}", ContentVo.class)), "content");
        Activity history = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), RmShMineHistoryActivity.class));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 10, 5000);
        ((SmartRefreshLayout) history.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 12, 5000);
        // seen again, an entry moves to the top instead of standing twice
        List<String> titles = AppHost.texts(history);
        assertTrue(titles.indexOf("浏览1") < titles.indexOf("浏览12"));
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
        // Parts compare as numbers, so 1.10.0 is newer than 1.9.9 although it sorts first as text;
        // 1.2 equals 1.2.0, so a missing part counts like 0; an empty version is older than 1.0.0.
        assertTrue(AppUtils.compareVersion("1.10.0", "1.9.9") > 0);
        assertEquals(0, AppUtils.compareVersion("1.2", "1.2.0"));
        assertTrue(AppUtils.compareVersion("1.0.0", "1.1.0") < 0);
        assertTrue(AppUtils.compareVersion("", "1.0.0") < 0);
    }

    @Test
    public void loginNeedsTokenAndUser() {
        // isLogin needs both an access token and a user; the token alone is not enough, and logout
        // clears the state.
        assertFalse(CacheUtils.isLogin());
        CacheUtils.putAccessToken("token");
        assertFalse(CacheUtils.isLogin());
        CacheUtils.putUser(new User());
        assertTrue(CacheUtils.isLogin());
        CacheUtils.logout();
        assertFalse(CacheUtils.isLogin());
    }
}
