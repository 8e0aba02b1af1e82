package com.github.zenreno.utils;

import android.text.TextUtils;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Settings every web page of the app needs.
 */
public class X5WebViewUtils {

    /**
     * Turns on JavaScript and DOM storage and fits the page to the screen width.
     *
     * @param ua appended to the default user agent; null or empty keeps the default
     */
    public static void setWebSetting(WebView webView, String ua) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (!TextUtils.isEmpty(ua)) {
            settings.setUserAgentString(settings.getUserAgentString() + " " + ua);
        }
    }
}
