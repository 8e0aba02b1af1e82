/*
 * Drives the running app under Robolectric through the mine tab: logging in with the code
 * AppHost.SERVER issued, the entries that need a login, editing user info and the avatar, the
 * settings screen, and the favorites, comments, messages, feedback and history lists. Every test
 * starts from the main screen AppHost.main gives. It then moves to tab 4 (the mine tab) or opens
 * an article or video first. Screens change only after the server answers, so the tests wait with
 * AppHost.waitUntil. The private helpers at the end find views, tap after a short idle, read texts
 * and consume the intents that were started.
 */
package com.telvalix.shrmt.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.RmShAvVideoDetailsActivity;
import com.telvalix.shrmt.android.ui.login.RmShLoginActivity;
import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineCommentActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineFavoritesActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineFeedbackActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineHistoryActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineMessageActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineSettingActivity;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Mine tab, login, user info, settings, the mine lists and feedback. */
public class MineTest extends AppTest {

    /** Mine tab -> login with the code the server sent -> nickname and counters. */
    @Test
    public void loginFromMineTabShowsNicknameAndCounters() {
        MainActivity main = mine();
        assertEquals("未登录", text(main, R.id.tv_user_name));
        // Still logged out, so tapping the avatar leads to the login screen, not to user info as
        // in userInfoSavesEditsAndAlbumAvatar, which logs in first.
        click(main, R.id.iv_user_icon);
        Activity login = AppHost.next(3000);
        type(login, R.id.et_mobile, "13900000411");
        click(login, R.id.tv_click_code);
        // The code is read back from the server, which keeps the last code per mobile; the wait
        // covers the time the request takes.
        AppHost.waitUntil(() -> AppHost.SERVER.lastCode("13900000411") != null, 5000);
        type(login, R.id.et_code, AppHost.SERVER.lastCode("13900000411"));
        click(login, R.id.btn_click_login);
        // A successful login finishes the login screen; main is not recreated, so resume replays
        // pause and resume as on a real return to it.
        AppHost.waitUntil(login::isFinishing, 5000);
        resume(main);
        // The favorites counter turning 0 shows the user data has arrived; the name expected is 用户
        // plus the mobile's last four digits, 0411.
        AppHost.waitUntil(() -> text(main, R.id.tv_sc).equals("0"), 5000);
        assertEquals("用户0411", text(main, R.id.tv_user_name));
        assertEquals("3", text(main, R.id.tv_msg));
    }

    /** Blank mobile or code, and a refused code, keep the login screen with a message. */
    @Test
    public void blankFieldsAndRefusedCodeAreShownAndDoNotLogIn() {
        MainActivity main = mine();
        click(main, R.id.iv_user_icon);
        Activity login = AppHost.next(3000);
        // With the mobile empty, requesting a code only toasts; with a mobile but no code, login
        // toasts as well; both toasts are read at once, without waiting.
        click(login, R.id.tv_click_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, "13900000412");
        click(login, R.id.btn_click_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_click_code);
        AppHost.waitUntil(() -> AppHost.SERVER.lastCode("13900000412") != null, 5000);
        // Picks a code that cannot be the one sent: if the server sent 000000 the test types
        // 111111, otherwise 000000.
        type(login, R.id.et_code, "000000".equals(AppHost.SERVER.lastCode("13900000412")) ? "111111" : "000000");
        click(login, R.id.btn_click_login);
        toast("验证码错误");
        // A refused code must neither finish the login screen nor store a login.
        assertFalse(login.isFinishing() || CacheUtils.isLogin());
    }

    /** Account entries open login when logged out and their screens when logged in. */
    @Test
    public void entriesOpenTheirScreenOrLogin() {
        MainActivity main = mine();
        // ids and screens are parallel arrays, index for index; the first four entries need a
        // login and the last two, history and settings, open even when logged out.
        int[] ids = {R.id.llyt_click_msg, R.id.llyt_click_sc, R.id.llyt_click_pl, R.id.llyt_click_fk,
                R.id.llyt_click_jl, R.id.iv_click_setup};
        Class<?>[] screens = {RmShMineMessageActivity.class, RmShMineFavoritesActivity.class,
                RmShMineCommentActivity.class, RmShMineFeedbackActivity.class, RmShMineHistoryActivity.class,
                RmShMineSettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            // started() consumes each intent, so each click is checked against its own start: i =
            // 0 expects RmShLoginActivity before login, i = 4 expects RmShMineHistoryActivity.
            assertEquals((i < 4 ? RmShLoginActivity.class : screens[i]).getName(), started().getComponent().getClassName());
        }
        // Once logged in, all six entries open their own screen.
        AppHost.login("13900000413");
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
    }

    /** Nickname, gender, birthday and an album avatar are saved and come back on the mine tab. */
    @Test
    public void userInfoSavesEditsAndAlbumAvatar() throws Exception {
        MainActivity main = mine();
        AppHost.login("13900000414");
        click(main, R.id.iv_user_icon);
        Activity info = AppHost.next(3000);
        type(info, R.id.et_user_name, "小杨");
        click(info, R.id.rb_user_female);
        click(info, R.id.llyt_click_user_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the saved birthday reads
        // 1990-05-09 below.
        picker.updateDate(1990, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Item 1 is the album; the intent it starts is answered through receiveResult with the Uri
        // of a PNG that really exists, as an album would answer.
        Intent album = pick(info, 1);
        Uri pic = Uri.fromFile(png(new File(info.getCacheDir(), "album.png")));
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(pic));
        toast("上传头像成功!");
        click(info, R.id.tv_click_save);
        // After save, the mine tab shows the new name once the update has gone through.
        AppHost.waitUntil(() -> "小杨".equals(text(main, R.id.tv_user_name)), 5000);
        click(main, R.id.iv_user_icon);
        Activity again = AppHost.next(3000);
        // The reopened screen shows the saved values as hints, not as entered text.
        assertEquals("小杨", ((EditText) again.findViewById(R.id.et_user_name)).getHint().toString());
        assertEquals("1990-05-09", ((TextView) again.findViewById(R.id.tv_user_birthday)).getHint().toString());
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_user_female)).isChecked());
        // The avatar URL now points under the server's /files/ path, where the uploaded album
        // image was stored.
        assertTrue(CacheUtils.getUser().getAvatarUrl().startsWith(AppHost.SERVER.url() + "/files/"));
    }

    /** A camera photo becomes the avatar; fields left untouched keep their values. */
    @Test
    public void cameraPhotoChangesOnlyTheAvatar() throws Exception {
        MainActivity main = mine();
        AppHost.login("13900000415");
        click(main, R.id.iv_user_icon);
        Activity info = AppHost.next(3000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Item 0 is the camera, with CAMERA granted to the application just above; the intent
        // carries EXTRA_OUTPUT, the Uri the photo is to be written to.
        Intent camera = pick(info, 0);
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(info.getCacheDir(), out.getLastPathSegment())); // the camera app writes the photo there
        // The result has no data intent, so only the file written at the output Uri carries the
        // photo.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        toast("上传头像成功!");
        click(info, R.id.tv_click_save);
        AppHost.waitUntil(() -> CacheUtils.getUser().getAvatarUrl().startsWith(AppHost.SERVER.url() + "/files/"), 5000);
        resume(main);
        // Only the avatar was changed, so the name stays 用户 plus the mobile's last four digits.
        assertEquals("用户0415", text(main, R.id.tv_user_name));
    }

    /** Push switch kept, update offered and opened, cache cleared, sign out. */
    @Test
    public void settingsKeepPushOfferUpdateClearCacheAndSignOut() throws Exception {
        MainActivity main = mine();
        AppHost.login("13900000416");
        // A real 100 x 100 PNG in the cache dir gives the cache size something to show in KB.
        png(new File(main.getCacheDir(), "big.png"));
        click(main, R.id.iv_click_setup);
        Activity settings = AppHost.next(3000);
        // The switch state before one tap; after reopening settings it must be the opposite, which
        // shows the change was stored.
        boolean push = CacheUtils.getPushSwitcher();
        click(settings, R.id.sb_push);
        assertTrue(text(settings, R.id.tv_clear_cache).endsWith("KB"));
        click(settings, R.id.tv_clear_cache);
        // Once cleared, the label reads 0K, not 0KB.
        assertEquals("0K", text(settings, R.id.tv_clear_cache));
        click(settings, R.id.llyt_click_version);
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        // The offer is for 1.1.0; accepting it starts an activity whose data is the server's page
        // for that version.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("1.1.0 版本更新"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AppHost.SERVER.url() + "/pages/app-1.1.0.html", started().getDataString());
        settings.finish();
        click(main, R.id.iv_click_setup);
        settings = AppHost.next(3000);
        assertEquals(!push, ((CompoundButton) settings.findViewById(R.id.sb_push)).isChecked());
        // Sign out finishes settings and clears the login, so the resumed tab shows 未登录 and an
        // empty favorites counter.
        click(settings, R.id.tv_click_sign_out);
        assertTrue(settings.isFinishing());
        resume(main);
        assertEquals("未登录", text(main, R.id.tv_user_name));
        assertEquals("", text(main, R.id.tv_sc));
    }

    /** An article collected on its page is listed under 收藏 and a tap opens it; ten a page. */
    @Test
    public void collectedArticleIsListedInFavoritesAndOpens() throws Exception {
        MainActivity main = AppHost.main();
        AppHost.login("13900000421");
        // The first home row is the article served as /pages/tj01.html; the test waits until the
        // collect button has a tag before tapping it.
        Activity web = open(list(main), 0);
        AppHost.waitUntil(() -> web.findViewById(R.id.btn_click_sc).getTag() != null, 5000);
        click(web, R.id.btn_click_sc);
        toast("收藏成功");
        web.finish();
        click(mine(main), R.id.llyt_click_sc);
        Activity favorites = AppHost.next(3000);
        RecyclerView list = list(favorites);
        // Only that one article is collected so far, so favorites has one row and it opens tj01.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("杨浦滨江智能制造产业园正式开园", text(list.getChildAt(0), R.id.tv_content));
        assertTrue(loadedUrl(open(list, 0)).endsWith("/pages/tj01.html"));

        // tj02 to tj11 are collected through the server's API, as from another phone
        // (String.format gives tj02 for i = 2); with tj01 that is 11, so a refresh shows a first
        // page of ten and load more brings the eleventh.
        for (int i = 2; i <= 11; i++) collect(String.format("tj%02d", i));
        SmartRefreshLayout refresh = favorites.findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        // The wait also covers the refresh state returning to None before load more is asked for.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None, 5000);
        refresh.autoLoadMore();
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 11, 5000);
    }

    /** Messages and my comments (one written on an article page) open their pages; feedback refuses blank. */
    @Test
    public void messagesCommentsAndFeedback() {
        MainActivity main = AppHost.main();
        AppHost.login("13900000423");
        Activity web = open(list(main), 0);
        AppHost.waitUntil(() -> web.findViewById(R.id.btn_click_sc).getTag() != null, 5000);
        type(web, R.id.et_click_input_comment, "滨江很美");
        click(web, R.id.tv_click_submit);
        toast("发布成功");
        web.finish();
        click(mine(main), R.id.llyt_click_pl);
        RecyclerView comments = list(AppHost.next(3000));
        // The new comment is the first row of the comment list and opens the article it was
        // written on.
        assertEquals("滨江很美", text(comments.getChildAt(0), R.id.tv_content));
        assertTrue(loadedUrl(open(comments, 0)).endsWith("/pages/tj01.html"));
        click(main, R.id.llyt_click_msg);
        RecyclerView messages = list(AppHost.next(3000));
        assertEquals("欢迎使用融媒客户端", text(messages.getChildAt(0), R.id.tv_content));
        assertTrue(loadedUrl(open(messages, 0)).endsWith("/pages/msg-welcome.html"));
        click(main, R.id.llyt_click_fk);
        Activity feedback = AppHost.next(3000);
        // Text of spaces only counts as blank, and the refusal toast is read at once.
        type(feedback, R.id.et_content, "  ");
        click(feedback, R.id.tv_click_submit);
        assertEquals("请输入爆料内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "控江路路灯不亮");
        // Real text is sent; the feedback screen closes after the success toast.
        click(feedback, R.id.tv_click_submit);
        toast("提交成功!");
        assertTrue(feedback.isFinishing());
    }

    /** An opened article and video are in the history and its counter; taps open them; 清空 empties both. */
    @Test
    public void historyListsOpensAndClears() {
        MainActivity main = AppHost.main();
        // Opening the first home article and the first video of tab 2 makes two history entries,
        // so the mine tab's counter shows 2 after resume.
        open(list(main), 0).finish();
        ViewPager tabs = main.findViewById(R.id.viewpager);
        tabs.setCurrentItem(2);
        open(list(((FragmentStatePagerAdapter) tabs.getAdapter()).getItem(2).getView()), 0).finish();
        resume(mine(main));
        assertEquals("2", text(main, R.id.tv_jl));
        click(main, R.id.llyt_click_jl);
        Activity history = AppHost.next(3000);
        RecyclerView list = list(history);
        // The video was opened last, so it is the first row; the details screen it opens must show
        // the same title.
        String video = text(list.getChildAt(0), R.id.tv_content);
        Activity details = open(list, 0);
        assertTrue(details instanceof RmShAvVideoDetailsActivity && AppHost.texts(details).contains(video));
        assertEquals("杨浦滨江智能制造产业园正式开园", text(list.getChildAt(1), R.id.tv_content));
        assertTrue(loadedUrl(open(list, 1)).endsWith("/pages/tj01.html"));
        // tv_click_right is the 清空 action: the empty-state tips show, the list has no items, and
        // the counter drops to 0.
        click(history, R.id.tv_click_right);
        AppHost.waitUntil(() -> history.findViewById(R.id.rl_tips).isShown(), 5000);
        assertEquals(0, list.getAdapter().getItemCount());
        resume(main);
        assertEquals("0", text(main, R.id.tv_jl));
    }

    private static MainActivity mine() {
        return mine(AppHost.main());
    }

    /** Shows the 我的 tab. */
    private static MainActivity mine(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(4);
        return main;
    }

    /** Taps the avatar row, then the sheet's item (0 camera, 1 album): the intent started for a result. */
    private static Intent pick(Activity info, int item) {
        click(info, R.id.llyt_click_user_picture);
        // The sheet is the latest dialog; the first ListView under its decor view holds its items.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Position and id are both the item index, and no row view is passed.
        list.performItemClick(null, item, item);
        // Waits for the screen to start an activity for a result, then consumes that intent.
        AppHost.waitUntil(() -> shadowOf(info).peekNextStartedActivityForResult() != null, 3000);
        return shadowOf(info).getNextStartedActivityForResult().intent;
    }

    private static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /** The first list under the view, once it has rows. */
    private static RecyclerView list(View view) {
        RecyclerView[] list = new RecyclerView[1];
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals; the wait ends once a RecyclerView exists with at least one laid-out child,
        // at most 8000 ms.
        AppHost.waitUntil(() -> (list[0] = find(view, RecyclerView.class)) != null && list[0].getChildCount() > 0, 8000);
        return list[0];
    }

    /** Taps the row: the screen it opens. */
    private static Activity open(RecyclerView list, int row) {
        // Idles briefly before the tap, as click does; row is a child index, so only rows already
        // laid out can be opened.
        AppHost.waitUntil(() -> true, 100);
        list.getChildAt(row).performClick();
        return AppHost.next(3000);
    }

    private static String loadedUrl(Activity web) {
        // Reads the last URL the shadow WebView of the first WebView found was asked to load.
        return shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /** Collects the content on the stub server as the logged-in user, as from another phone. */
    private static void collect(String id) throws Exception {
        // setDoOutput makes the request a POST; the token header is the one stored at login, so
        // the collect counts for the same user.
        HttpURLConnection http = (HttpURLConnection) new URL(AppHost.SERVER.url() + "/media-basic-port/api/article/editKeepArticle").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("token", CacheUtils.getAccessToken());
        http.getOutputStream().write(("operationType=1&contentId=" + id).getBytes());
        // The server answers JSON, and code 200 means the collect was accepted.
        assertTrue(new String(http.getInputStream().readAllBytes()).contains("\"code\":200"));
    }

    private static File png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect; the stream is closed by
            // try-with-resources before the file is returned.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static <T extends View> T find(View view, Class<T> cls) {
        // Depth-first and pre-order: the view itself first, then each child subtree in order; the
        // first match wins and null means none; the loop condition stops at once for a view that
        // is not a ViewGroup.
        if (cls.isInstance(view)) return cls.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** The activity comes back to the front, as when the screen it started closes. */
    private static void resume(Activity activity) {
        // Pause and then resume through Instrumentation, so reloads done on resume run without
        // recreating the activity; the short idle lets them start.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.waitUntil(() -> true, 100);
    }

    /** Idles first: ButterKnife drops a click that follows another before the looper runs. */
    private static void click(Activity activity, int id) {
        AppHost.waitUntil(() -> true, 100);
        // A NullPointerException follows when id is not in the activity's layout.
        activity.findViewById(id).performClick();
    }

    private static Intent started() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so repeated calls see each start
        // once; after 3000 ms without a start the result stays null.
        AppHost.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 3000);
        return next[0];
    }

    private static void toast(String text) {
        // Only the latest toast is compared, so a later toast hides an earlier match.
        AppHost.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 8000);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        // The id must name a TextView or a subclass of it, such as EditText; anything else fails
        // the cast.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
