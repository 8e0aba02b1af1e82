/*
 * Starts the app from its launcher against the stub server and checks the splash's three outcomes.
 * Waiting it out reaches the main screen with five tabs, and the boot image's close button skips
 * straight to the main screen. Leaving the splash early starts no activity at all. The splash's
 * timers fire only because AppHost.waitUntil runs the main looper in 20 ms steps, which also moves
 * Robolectric's clock.
 */
package com.telvalix.shrmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.main.YpSplashActivity;
import com.telvalix.shrmt.android.ui.main.widget.BottomMenutTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The launcher's splash shows the boot image, then the main screen with its five tabs. */
public class StartTest extends AppTest {

    @Test
    public void splashLeadsToMainWithFiveTabs() {
        // AppHost.main waits up to 15 s for the splash to start the next activity and casts it, so
        // a splash that starts another screen fails here.
        MainActivity main = AppHost.main();
        BottomMenutTabLayout tabs = main.findViewById(R.id.bottomMenutTab);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The adapter count, not the labels, proves there are five pages.
        assertEquals(5, pager.getAdapter().getCount());
        List<String> texts = AppHost.texts(main);
        // texts collects only visible TextViews, so a hidden tab label counts as missing.
        for (String tab : new String[]{"首页", "政务", "视听", "服务", "我的"}) {
            assertTrue(tab, texts.contains(tab));
        }
        assertTrue(tabs.isShown());
    }

    @Test
    public void bootImageShowsAfterThreeSecondsAndCloseSkipsIt() {
        Activity splash = AppHost.launch();
        View close = splash.findViewById(R.id.btn_click_close);
        // The close button stays hidden until the boot image shows. Waiting up to 10 s lets the
        // splash's delay pass on the looper clock.
        AppHost.waitUntil(close::isShown, 10000);
        assertTrue(splash.findViewById(R.id.iv_splash).isShown());
        close.performClick();
        // The close click must start the main screen within one second.
        assertTrue(AppHost.next(1000) instanceof MainActivity);
    }

    /** Leaving the splash before its three seconds are up: nothing follows. */
    @Test
    public void splashLeftEarlyStartsNothing() {
        // Built by hand instead of through AppHost.launch, because the controller is needed to
        // pause, stop and destroy the splash.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<YpSplashActivity> splash = Robolectric.buildActivity(YpSplashActivity.class, launch).setup();
        splash.get().onBackPressed();
        // The splash is taken through the end of its life before the wait, so the check covers
        // work it scheduled earlier.
        splash.pause().stop().destroy();
        // The condition is only time: four seconds of wall time, longer than the splash delay,
        // while the looper keeps running.
        long end = System.currentTimeMillis() + 4000;
        AppHost.waitUntil(() -> System.currentTimeMillis() > end, 6000);
        // neither the boot image nor the main screen comes
        assertEquals(View.GONE, splash.get().findViewById(R.id.btn_click_close).getVisibility());
        // Null means no activity was started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
