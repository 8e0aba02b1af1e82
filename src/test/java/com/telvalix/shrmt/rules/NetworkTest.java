package com.telvalix.shrmt.rules;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;

import com.telvalix.common.android.api.ApiUrl;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The network layer under the presenters: a list the server answers, an HTTP error and a refusal
 * with the server's message, each as the screen shows it.
 */
public class NetworkTest extends AppTest {

    @Test
    public void answersErrorsAndRefusalsReachTheScreen() {
        // a refusal (isSuccess false) shows the server's message: here an expired token
        CacheUtils.putAccessToken("expired");
        CacheUtils.putUser(new User());
        MainActivity main = AppHost.main();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(4);
        AppHost.waitUntil(() -> ShadowToast.showedToast("请先登录"), 5000);

        main.findViewById(R.id.iv_click_setup).performClick();
        Activity settings = AppHost.next(5000);

        // the version list: the first Android entry newer than the app is offered
        settings.findViewById(R.id.llyt_click_version).performClick();
        AppHost.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("1.1.0"));
        dialog.dismiss();

        // an HTTP error: the presenter's own message
        String versionUrl = ApiUrl.URL_APP_VERSION;
        ApiUrl.URL_APP_VERSION = ApiUrl.URL_PREFIX + "system/missing";
        try {
            settings.findViewById(R.id.llyt_click_version).performClick();
            AppHost.waitUntil(() -> ShadowToast.showedToast("请求失败"), 5000);
        } finally {
            ApiUrl.URL_APP_VERSION = versionUrl;
        }
    }
}
