package com.telvalix.shrmt.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.google.gson.Gson;
import com.telvalix.common.android.api.protocol.ChannelVo;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.AppUtils;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.main.IRmShSplashView;
import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.main.YpShSplashPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rules under the start, the AV channel cache, the version check and the login state. */
public class RulesTest extends AppTest {

    /** A screen for the splash presenter that keeps what it is handed. */
    public static class SplashHost extends BaseActivity implements IRmShSplashView {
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

        @Override
        public void onDataArrived(List<String> imageVoList) {
            urls = imageVoList;
        }
    }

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
        ChannelVo stale = new Gson().fromJson("{id:'old',name:'旧频道'}", ChannelVo.class);
        CacheUtils.putObject("AV_CHANNELS", Collections.singletonList(Channel.create(stale)));
        MainActivity main = AppHost.main();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        Fragment avTab = main.getSupportFragmentManager().getFragments().get(2);
        AppHost.waitUntil(() -> {
            ViewPager channels = avTab.getView().findViewById(R.id.viewPager);
            return channels != null && channels.getAdapter() != null && channels.getAdapter().getCount() == 3;
        }, 5000);
        ViewPager channels = avTab.getView().findViewById(R.id.viewPager);
        assertEquals("新闻视频", channels.getAdapter().getPageTitle(0).toString());
    }

    @Test
    public void versionsCompareByNumberPartByPart() {
        assertTrue(AppUtils.compareVersion("1.10.0", "1.9.9") > 0);
        assertEquals(0, AppUtils.compareVersion("1.2", "1.2.0"));
        assertTrue(AppUtils.compareVersion("1.0.0", "1.1.0") < 0);
        assertTrue(AppUtils.compareVersion("", "1.0.0") < 0);
    }

    @Test
    public void loginNeedsTokenAndUserAndKeywordsAreKept() {
        assertFalse(CacheUtils.isLogin());
        CacheUtils.putAccessToken("token");
        assertFalse(CacheUtils.isLogin());
        CacheUtils.putUser(new User());
        assertTrue(CacheUtils.isLogin());
        CacheUtils.logout();
        assertFalse(CacheUtils.isLogin());

        List<String> keywords = CacheUtils.getSearchKeywords();
        assertTrue(keywords.isEmpty());
        keywords.add("杨浦");
        CacheUtils.putSearchKeywords(keywords);
        assertEquals(Arrays.asList("杨浦"), CacheUtils.getSearchKeywords());
    }
}
