/*
 * Robolectric tests that drive the app's web page screen against the server at AppHost.SERVER.
 * Each test reaches that screen in one of three ways: tapping a home list row, tapping a banner
 * page, or passing a url to WebViewActivityUtils.startWebViewActivity. It then checks what the
 * shadows record: the WebView's loaded url, its reload and goBack counts, the latest toast or
 * dialog, and the intents that were started. The helpers follow one pattern: act with click, which
 * also waits 100 ms, then poll with AppHost.waitUntil. The login state lives in the CacheUtils
 * access token, so where a test calls AppHost.login decides which url or reply the page gets.
 */
package com.telvalix.shrmt.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvalix.common.utils.CacheUtils;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.h5.WebViewActivityUtils;
import com.telvalix.shrmt.android.ui.home.widget.RmShHomeBanner;
import com.telvalix.shrmt.android.ui.login.RmShLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The article page, the url token rule, and the home banner click. */
public class WebPageTest extends AppTest {

    /** A news row opens its page; collect and comment ask for a login first, then act. */
    @Test
    public void articleFromHomeCollectsCommentsReloadsAndGoesBack() {
        Activity main = AppHost.main();
        // The first row of the first shown list opens the article tj01, so the url check pins
        // which bean the row handed over.
        Activity web = openFirstRow(main);
        assertTrue(shadowOf(webView(web)).getLastLoadedUrl().endsWith("/pages/tj01.html"));
        // While logged out, collect does not act: it starts the login screen, and
        // getNextStartedActivity consumes that intent here.
        click(web.findViewById(R.id.btn_click_sc));
        assertEquals(RmShLoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        AppHost.login("13900050001");
        TextView count = web.findViewById(R.id.tv_comment_count);
        // Both conditions must hold before collect is clicked: a count other than "0" and a
        // non-null tag on the button. The count read on the next line is the baseline for the +1
        // check after reopening.
        AppHost.waitUntil(() -> !"0".equals(count.getText().toString()) && web.findViewById(R.id.btn_click_sc).getTag() != null, 5000);
        // The count text must be a plain integer, or parseInt throws and the test fails.
        int comments = Integer.parseInt(count.getText().toString());
        click(web.findViewById(R.id.btn_click_sc));
        AppHost.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        ((EditText) web.findViewById(R.id.et_click_input_comment)).setText("好文章");
        click(web.findViewById(R.id.tv_click_submit));
        AppHost.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        click(web.findViewById(R.id.iv_click_title));
        // A tap on the title reloads the WebView exactly once.
        assertEquals(1, shadowOf(webView(web)).getReloadInvocations());
        click(web.findViewById(R.id.iv_click_back));
        // With no history in the page, back finishes the activity; urlTokenRuleTitleAndFileChooser
        // covers the case with history.
        assertTrue(web.isFinishing());

        // The same first row is reopened, so the server's state from the steps above shows up
        // here.
        Activity again = openFirstRow(main);
        TextView count2 = again.findViewById(R.id.tv_comment_count);
        // The comment posted above must raise the count by one, for example from 3 to 4.
        AppHost.waitUntil(() -> String.valueOf(comments + 1).equals(count2.getText().toString()), 5000);
        ImageButton sc = again.findViewById(R.id.btn_click_sc);
        // Drawable sc_2 marks the article as collected after the reopen; the click below must
        // switch it back to sc_1.
        AppHost.waitUntil(() -> shadowOf(sc.getDrawable()).getCreatedFromResId() == R.drawable.common_icon_sc_2, 5000);
        click(sc);
        AppHost.waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(R.drawable.common_icon_sc_1, shadowOf(sc.getDrawable()).getCreatedFromResId());

        // a session that the server no longer knows: the collect is refused, and its loading closes
        CacheUtils.putAccessToken("lapsed");
        // The token is now one the server refuses, so this collect fails. The wait passes only
        // once the latest dialog, the loading one, is no longer showing.
        click(sc);
        AppHost.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 3000);
    }

    /** A url ending in "token=" gets the token, or "logout"; an untitled page takes the page's title; back goes back in the page first; the chooser hands back the file. */
    @Test
    public void urlTokenRuleTitleAndFileChooser() throws Exception {
        String base = AppHost.SERVER.url() + "/pages/tj02.html?token=";
        // When logged out, a url ending in "token=" is loaded with "logout" appended.
        assertEquals(base + "logout", loadedUrl(openUrl(base)));
        // Anything after "token=" (here "x") leaves the url as it was.
        assertEquals(base + "x", loadedUrl(openUrl(base + "x")));
        AppHost.login("13900050002");
        Activity web = openUrl(base);
        // After login, the cached access token is appended instead.
        assertEquals(base + CacheUtils.getAccessToken(), loadedUrl(web));
        // A non-empty token proves that the check above did not pass merely because nothing was
        // appended.
        assertFalse(CacheUtils.getAccessToken().isEmpty());

        WebView page = webView(web);
        // Simulates the page reporting its title; the screen must then show that text.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "页面标题");
        assertTrue(AppHost.texts(web).contains("页面标题"));
        shadowOf(page).setCanGoBack(true); // a link was followed inside the page
        click(web.findViewById(R.id.iv_click_back));
        // When the WebView can go back, back calls goBack once and leaves the activity open.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());

        // Storage permissions are granted first, and the chooser is then expected to start an
        // ACTION_OPEN_DOCUMENT intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // A one-element array lets the callback lambda store the result, since locals it captures
        // must be effectively final.
        Uri[][] chosen = new Uri[1][];
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen[0] = uris, null);
        Intent chooser = nextStarted(web);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        // An OK result carrying a file uri is handed back as an array whose first entry is that
        // uri.
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(Uri.fromFile(file), chosen[0][0]);
    }

    /** The page's file input is answered when the choice is cancelled or names no file, and takes the next request. */
    @Test
    public void fileChooserAnswersCancelAndUnresolvedPicks() {
        Activity web = openUrl(AppHost.SERVER.url() + "/pages/tj02.html");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The screen also holds a com.tencent.smtt.sdk WebView; its chrome client's single-value
        // openFileChooser is what gets tested here.
        com.tencent.smtt.sdk.WebChromeClient chrome = find(web.getWindow().getDecorView(), com.tencent.smtt.sdk.WebView.class).getWebChromeClient();
        // A downloads-provider document uri. In this setup it resolves to no file, so the
        // single-value callback gets null and the array callback gets an empty array.
        Intent download = new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/42"));
        java.util.List<Object> answers = new java.util.ArrayList<>();

        chrome.openFileChooser(answers::add, "", "");
        shadowOf(web).receiveResult(nextStarted(web), Activity.RESULT_CANCELED, null);
        // A cancelled choice still answers the callback once.
        assertEquals(1, answers.size());
        // The second request is accepted only because the first was answered; answers then gains
        // its second entry.
        chrome.openFileChooser(answers::add, "", "");
        shadowOf(web).receiveResult(nextStarted(web), Activity.RESULT_OK, download);
        assertEquals(2, answers.size());
        assertEquals(null, answers.get(1));

        WebView page = webView(web);
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, answers::add, null);
        shadowOf(web).receiveResult(nextStarted(web), Activity.RESULT_OK, download);
        // The array form answers the same unresolved pick with an empty Uri[] rather than null.
        assertEquals(0, ((Uri[]) answers.get(2)).length);
    }

    /** A banner click hands back the bean of the page clicked, so each page opens its own article. */
    @Test
    public void bannerClickOpensThePageClicked() {
        Activity main = AppHost.main();
        RmShHomeBanner banner = main.findViewById(R.id.homeBanner);
        AppHost.waitUntil(banner::isShown, 8000);
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < 2; i++) {
            // Advances one page at a time with no animation, and each pass checks the page now
            // shown.
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            AppHost.waitUntil(() -> true, 100);
            View shown = null;
            // The pager keeps neighbouring pages as children, so the page shown is the one whose
            // left edge equals the pager's scrollX.
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) shown = pager.getChildAt(c);
            }
            String title = ((TextView) shown.findViewById(R.id.tv_title)).getText().toString();
            shown.performClick();
            String url = loadedUrl(AppHost.next(5000));
            // Each title maps to its article id; any title other than the first two expects bn03.
            // Over the two passes, a click that always handed back the same bean would fail.
            String id = title.equals("杨浦欢迎您") ? "bn01" : title.equals("夏日文旅消费季启幕") ? "bn02" : "bn03";
            assertTrue(title + " opened " + url, url.endsWith("/pages/" + id + ".html"));
        }
    }

    /** The share sheet needs WeChat and QQ; copy link copies the url; a platform gets the link. */
    @Test
    public void shareSheetChecksAppsCopiesLinkAndShares() {
        String url = AppHost.SERVER.url() + "/pages/tj03.html";
        Activity web = openUrl(url);
        click(web.findViewById(R.id.btn_click_share));
        // Without WeChat installed, share only shows this toast.
        assertEquals("微信应用程序没有安装!", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mm");
        click(web.findViewById(R.id.btn_click_share));
        // With WeChat but no QQ, the QQ check stops the share the same way.
        assertEquals("QQ应用程序没有安装!", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        // With both packages installed, the share sheet opens.
        click(web.findViewById(R.id.btn_click_share));
        click(sheetItem("复制链接"));
        assertEquals("复制链接成功!", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) web.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copy link puts exactly the page url on the clipboard.
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        click(web.findViewById(R.id.btn_click_share));
        click(sheetItem("分享到朋友圈"));
        // Sharing to moments starts an ACTION_SEND intent aimed at the WeChat package, with the
        // url in its text.
        Intent sent = nextStarted(web);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(url));
        // a page without a description is shared with the app's name
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(web.getString(R.string.app_name)));
    }

    /** The change password screen opens; the WeChat callback closes; the Weibo page and the job service start. */
    @Test
    public void changePasswordAndCallbacksOpen() {
        Activity pwd = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), com.telvalix.shrmt.android.ui.mine.RmShChangePasswordActivity.class));
        assertTrue(AppHost.texts(pwd).contains("密码修改"));
        // Submitting with the fields left empty keeps the screen open.
        click(pwd.findViewById(R.id.tv_click_change));
        assertFalse(pwd.isFinishing());
        // The WeChat callback activity finishes during its own setup.
        assertTrue(Robolectric.buildActivity(com.example.umeng.wxapi.WXEntryActivity.class).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(com.example.umeng.weibo.WBShareActivity.class).setup().get().isFinishing());
        // onStartJob returns false, so the job reports no work still running.
        assertFalse(Robolectric.buildService(com.telvalix.shrmt.android.push.JpushService.class).create().get().onStartJob(null));
    }

    /**
     * Waits up to 8000 ms for a shown RecyclerView that has children; the array carries the match
     * out of the lambda. It then clicks the first child and returns the activity that opens within
     * 5000 ms.
     */
    private static Activity openFirstRow(Activity main) {
        RecyclerView[] list = new RecyclerView[1];
        AppHost.waitUntil(() -> (list[0] = find(main.getWindow().getDecorView(), RecyclerView.class)) != null && list[0].getChildCount() > 0, 8000);
        click(list[0].getChildAt(0));
        return AppHost.next(5000);
    }

    private static Activity openUrl(String url) {
        // The start call is given a bare Robolectric activity as its context; the web screen it
        // opens is fetched through AppHost.next.
        WebViewActivityUtils.startWebViewActivity(Robolectric.buildActivity(Activity.class).setup().get(), url);
        return AppHost.next(5000);
    }

    private static WebView webView(Activity web) {
        // Returns the first shown android.webkit.WebView in depth-first order, or null if there is
        // none.
        return find(web.getWindow().getDecorView(), WebView.class);
    }

    private static String loadedUrl(Activity web) {
        return shadowOf(webView(web)).getLastLoadedUrl();
    }

    private static Intent nextStarted(Activity activity) {
        // Peek leaves the intent in place so the wait can poll; getNextStartedActivity then
        // consumes it, so the next call sees the following intent.
        AppHost.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registers the package with the shadow package manager so that the share sheet's
        // installed-app checks find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The sheet item (icon over label) whose label is the text. */
    private static View sheetItem(String text) {
        TextView label = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text);
        // The clickable item is taken to be the label's direct parent.
        return (View) label.getParent();
    }

    /** Clicks, then lets the main looper run (ButterKnife lets one click through per frame). */
    private static void click(View view) {
        // performClick returns true only when a click listener handled the click, so a view with
        // no listener fails here.
        assertTrue(view.performClick());
        AppHost.waitUntil(() -> true, 100);
    }

    private static <V extends View> V find(View v, Class<V> cls) {
        return find(v, cls, null);
    }

    private static <V extends View> V find(View v, Class<V> cls, String text) {
        // Only shown views match, so hidden views and children of hidden parents are skipped. A
        // non-null text casts the view to TextView, so it only suits TextView types.
        if (cls.isInstance(v) && v.isShown() && (text == null || text.equals(((TextView) v).getText().toString()))) return cls.cast(v);
        // Searches depth-first in child order and returns the first match, so among several
        // matches the earliest one wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
