/*
 * Static entry points that open the X5 web page activity. The URL-only form and the URL-plus-title
 * form fill a WebBundleData and pass it to the third form. That form hands the bundle to
 * WebX5ViewActivity.startWebViewActivity.
 */
package com.telvalix.shrmt.android.ui.h5;

import android.app.Activity;

import com.telvalix.common.android.ui.h5.WebBundleData;

public class WebViewActivityUtils {
    public final static int RIGHT_BTN_TYPE_ONE = 0x01;
    public final static int RIGHT_BTN_TYPE_TWO = 0x02;
    public final static int REQUEST_CODE = 0x1111;

    /**
     * 启动H5界面, 只需要url链接就可以了
     */
    public static void startWebViewActivity(Activity mActivity, String url) {
        // No title is set, so the page gets only the URL.
        WebBundleData webBundleData = new WebBundleData();
        webBundleData.setUrl(url);
        startWebViewActivity(mActivity, webBundleData);
    }

    public static void startWebViewActivity(Activity mActivity, String url, String title, boolean isShowCollectionBtn) {
        WebBundleData webBundleData = new WebBundleData();
        webBundleData.setUrl(url);
        webBundleData.setTitle(title);
        startWebViewActivity(mActivity, webBundleData);
    }

    public static void startWebViewActivity(Activity mActivity, WebBundleData webBundleData) {
        WebX5ViewActivity.startWebViewActivity(mActivity, webBundleData);
    }
}
