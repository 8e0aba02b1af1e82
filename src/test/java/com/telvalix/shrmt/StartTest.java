package com.telvalix.shrmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.main.widget.BottomMenutTabLayout;

import org.junit.Test;

import java.util.List;

/** J1, J2: the launcher's splash shows the boot image, then the main screen with its five tabs. */
public class StartTest extends AppTest {

    @Test
    public void splashLeadsToMainWithFiveTabs() {
        MainActivity main = AppHost.main();
        BottomMenutTabLayout tabs = main.findViewById(R.id.bottomMenutTab);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        List<String> texts = AppHost.texts(main);
        for (String tab : new String[]{"首页", "政务", "视听", "服务", "我的"}) {
            assertTrue(tab, texts.contains(tab));
        }
        assertTrue(tabs.isShown());
    }

    @Test
    public void bootImageShowsAfterThreeSecondsAndCloseSkipsIt() {
        Activity splash = AppHost.launch();
        View close = splash.findViewById(R.id.btn_click_close);
        AppHost.waitUntil(close::isShown, 10000);
        assertTrue(splash.findViewById(R.id.iv_splash).isShown());
        close.performClick();
        assertTrue(AppHost.next(1000) instanceof MainActivity);
    }
}
