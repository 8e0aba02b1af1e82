/*
 * Starts every activity declared in the app's manifest, one after another, and checks that each
 * BaseActivity either finished itself or has a layout in its content view. A token and a user make
 * CacheUtils.isLogin true. One video content is built, and the screens that read bundle data are
 * given it.
 */
package com.telvalix.shrmt.rules;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.telvalix.common.android.api.protocol.ContentVo;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.shrmt.AppHost;
import com.telvalix.shrmt.AppTest;
import com.telvalix.shrmt.android.ui.av.RmShAvVideoDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Every screen of the manifest opens with its layout and the views its code binds. */
public class ScreensTest extends AppTest {

    @Test
    public void everyScreenOpens() throws Exception {
        CacheUtils.putAccessToken("token");
        CacheUtils.putUser(new User());
        // The url points at the server's av01 page; the web screens load that same URL.
        Content content = Content.create(new Gson().fromJson("{id:'av01',title:'视频',url:'" + AppHost.SERVER.url()
                + "/pages/av01.html',releaseDate:'2024-05-01 09:00:00',readCount:1,commentCount:0,goodCount:0}", ContentVo.class));
        Activity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                com.telvalix.shrmt.android.ui.main.MainActivity.class));

        ActivityInfo[] activities = main.getPackageManager()
                .getPackageInfo(main.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            if (info.name.startsWith("com.yanzhenjie")) continue; // the library's own screen
            // setClassName with the app's context builds an explicit intent for the listed class
            // name.
            Intent intent = new Intent().setClassName(main, info.name);
            if (info.name.equals(RmShAvVideoDetailsActivity.class.getName())) {
                RmShAvVideoDetailsActivity.BundleData data = new RmShAvVideoDetailsActivity.BundleData();
                data.setContent(content);
                BaseActivity.setBundleData(intent, data);
            } else if (info.name.endsWith(".WebX5ViewActivity")) {
                WebBundleData data = new WebBundleData();
                data.setUrl(content.getUrl());
                BaseActivity.setBundleData(intent, data);
            }
            Activity activity = AppHost.start(intent);
            // Other activities are only started. A BaseActivity passes if it finished itself or
            // has at least one child under android.R.id.content, and the class name is the failure
            // message.
            if (activity instanceof BaseActivity) {
                ViewGroup view = activity.findViewById(android.R.id.content);
                assertTrue(info.name, activity.isFinishing() || view.getChildCount() > 0);
            }
        }
    }
}
