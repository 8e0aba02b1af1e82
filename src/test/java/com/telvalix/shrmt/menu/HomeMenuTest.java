/*
 * Covers the scan screen and the entries of the home tab's top-right popup menu against the stub
 * server. The scan test registers a camera and builds the scan activity from the intent main
 * started. It then hands a result straight to QRCodeView's delegate by reflection and checks that
 * the camera is released and opened again across stop and restart. The menu helper opens the
 * popup, finds an entry by its text and clicks that entry's parent; AppHost.next then builds
 * whichever screen it started. The list counts rest on the stub server's data.
 */
package com.telvalix.shrmt.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.av.RmShAvVideoDetailsActivity;
import com.telvalix.shrmt.android.ui.home.YpHomeScanActivity;
import com.telvalix.shrmt.android.ui.main.MainActivity;
import com.telvalix.shrmt.android.ui.mine.RmShMineHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Scan and the home tab's top-right menu. */
public class HomeMenuTest extends AppTest {

    @Test
    public void scanOpensAndShowsEachResult() throws Exception {
        // Camera 0 is registered before the app starts, so the scan screen has a camera to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // a back camera
        MainActivity main = AppHost.main();
        main.findViewById(R.id.btn_click_scan).performClick();
        // The intent is taken from main instead of through AppHost.next, because the test needs
        // the controller for the later lifecycle steps.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(YpHomeScanActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<YpHomeScanActivity> controller = Robolectric.buildActivity(YpHomeScanActivity.class, intent).setup();
        View zbar = controller.get().findViewById(R.id.zbarview);
        // The ZBarView stand-in decodes no frame: the result goes to the view's delegate as its decoder's would.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(zbar)).onScanQRCodeSuccess("https://example.com/qr");
        // The scanned text is shown unchanged as a toast.
        assertEquals("https://example.com/qr", ShadowToast.getTextOfLatestToast());

        // the camera is let go while the screen is hidden, and taken again on return
        Field camera = QRCodeView.class.getDeclaredField("mCamera");
        camera.setAccessible(true);
        // The first camera is kept in a local, so its release can still be checked after the field
        // is read again.
        Camera open = (Camera) camera.get(zbar);
        // Pause and stop are the hidden state.
        controller.pause().stop();
        assertTrue(shadowOf(open).isReleased());
        controller.restart().resume();
        // The field is read again after resume, and that camera must be open.
        assertFalse(shadowOf((Camera) camera.get(zbar)).isReleased());
    }

    @Test
    public void videoNewsListsVideosAndOpensDetails() {
        MainActivity main = AppHost.main();
        // The entry is matched by its visible label.
        Activity av = menu(main, "视频新闻");
        RecyclerView list = av.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> list.getChildCount() > 0, 5000);
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        // Video titles in the stub data begin with "媒体视频".
        assertTrue(title.startsWith("媒体视频"));
        list.getChildAt(0).performClick();
        Activity details = AppHost.next(3000);
        assertTrue(details instanceof RmShAvVideoDetailsActivity);
        // The details screen shows the tapped title, and the history screen lists it too.
        assertTrue(AppHost.texts(details).contains(title));
        assertTrue(AppHost.texts(AppHost.start(new Intent(main, RmShMineHistoryActivity.class))).contains(title));
    }

    @Test
    public void newspaperAndWeChatMatrixOpenTheirPages() {
        MainActivity main = AppHost.main();
        // The newspaper entry opens the URL from the app's string resource.
        assertEquals(main.getString(R.string.home_newspaper_url), page(menu(main, "数字报")).getUrl());

        Activity weChat = menu(main, "微信矩阵");
        RecyclerView list = weChat.findViewById(R.id.recyclerView);
        AppHost.waitUntil(() -> list.getChildCount() > 0, 5000);
        // 12 contents of the WeChat type in the stub server's data: two pages of 10
        ((SmartRefreshLayout) weChat.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // 12 = 10 + 2 after the second page.
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 12, 5000);
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        list.getChildAt(0).performClick();
        // A WeChat entry opens a page titled like its row.
        assertEquals(title, page(AppHost.next(3000)).getTitle());
    }

    /** Opens the top-right menu and taps the item with the text. */
    private static Activity menu(MainActivity main, String item) {
        main.findViewById(R.id.btn_click_right).performClick();
        // The menu is a PopupWindow, and the latest one shown is the one just opened.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the label, ignoring case. The first
        // match is taken.
        content.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Returns whatever screen the entry started, built and resumed by AppHost.next.
        return AppHost.next(3000);
    }

    private static WebBundleData page(Activity web) {
        return (WebBundleData) web.getIntent().getSerializableExtra("BASE_BUNDLE_DATA");
    }
}
