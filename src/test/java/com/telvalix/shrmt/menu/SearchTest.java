/*
 * Searches from the home tab's search button against the stub server. A keyword lists matching
 * titles, pages on to a second load, opens an article into history and is offered again when the
 * search screen reopens. A blank keyword is refused with a toast, leaving the result list empty.
 * open clicks the button on main and builds the started search screen through AppHost.next.
 */
package com.telvalix.shrmt.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebX5ViewActivity;
import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineHistoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Search from the home tab's search button. */
public class SearchTest extends AppTest {

    @Test
    public void keywordListsMatchesPagesOpensArticleAndIsOfferedNextTime() {
        MainActivity main = AppHost.main();
        Activity search = open(main);
        ((EditText) search.findViewById(R.id.et_search)).setText("杨浦");
        // The click goes through ButterKnife's debounced listener to clickSearch, which AppTest
        // reopens before each test.
        search.findViewById(R.id.tv_click_search).performClick();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Rows arriving means the first page of results has loaded.
        AppHost.waitUntil(() -> list.getChildCount() > 0, 5000);
        assertTrue(AppHost.texts(search).contains("杨浦滨江智能制造产业园正式开园"));
        // 18 titles of the stub server's data hold the keyword: two pages of 10
        ((SmartRefreshLayout) search.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // 18 = 10 + 8 after the second page.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 18, 5000);

        String title = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        list.getChildAt(0).performClick();
        assertTrue(AppHost.next(3000) instanceof WebX5ViewActivity);
        // The opened result is recorded, so a fresh history screen lists its title.
        assertTrue(AppHost.texts(AppHost.start(new Intent(main, RmShMineHistoryActivity.class))).contains(title));
        // A newly opened search screen shows "杨浦" among its visible texts, the keyword searched
        // before.
        assertTrue(AppHost.texts(open(main)).contains("杨浦"));
    }

    @Test
    public void blankKeywordIsRefused() {
        Activity search = open(AppHost.main());
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        search.findViewById(R.id.tv_click_search).performClick();
        // Three spaces are expected to be refused just like an empty field.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The keyword list stays shown and the result adapter stays empty, so no search ran.
        assertTrue(search.findViewById(R.id.llyt_keywords).isShown());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static Activity open(MainActivity main) {
        // Each call starts a new search screen from main.
        main.findViewById(R.id.iv_click_search).performClick();
        return AppHost.next(3000);
    }
}
