/*
 * Holds one OS type constant and a helper that opens a link outside the app.
 */
package com.telvalix.common.constant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppConstants {

    /**
     * 安卓系统类型，用于开机图和版本信息
     */
    public static final String OS_TYPE_ANDROID = "1";

    /**
     * 用系统浏览器打开链接
     */
    public static void openBrowser(Activity activity, String url) {
        // Uri.parse does not check the text, so a url that no activity handles makes startActivity
        // throw ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
