package com.telvalix.common.android.ui.h5;

import android.app.Activity;
import android.view.ViewGroup;

import com.github.zenreno.progress.CoolIndicatorLayout;
import com.github.zenreno.x5.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * @类名： X5WebManage
 * @功能： 创建X5 WebView并加入父布局
 */

public class X5WebManage {

    /**
     * @param activity
     * @param viewGroup 父布局
     * @param layoutParams 布局参数
     * @param url
     * @return
     */
    public static X5WebView addWebView(Activity activity, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams, String url) {
        return addWebView(activity, viewGroup, layoutParams, url,null,null);
    }

    /**
     * @param activity
     * @param viewGroup
     * @param layoutParams
     * @param url
     * @param webViewClient
     * @return
     */
    public static X5WebView addWebView(Activity activity, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams,
                                       String url, WebViewClient webViewClient) {
        return addWebView(activity, viewGroup, layoutParams, url, null, webViewClient);
    }

    /**
     * @param activity
     * @param viewGroup
     * @param layoutParams
     * @param url
     * @param webChromeClient
     * @return
     */
    public static X5WebView addWebView(Activity activity, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams,
                                       String url, WebChromeClient webChromeClient) {
        return addWebView(activity, viewGroup, layoutParams, url, webChromeClient, null);
    }

    /**
     * @param activity
     * @param viewGroup
     * @param layoutParams
     * @param url
     * @param webChromeClient
     * @param webViewClient
     * @return
     */
    public static X5WebView addWebView(Activity activity, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams,
                                       String url, WebChromeClient webChromeClient, WebViewClient webViewClient) {
        return X5WebView.with(activity)
                .setViewGroup(viewGroup)                                          // @param viewGroup 父布局
                .setWebViewLayoutParams(layoutParams)                            // @param layoutParams 布局参数
                .setBaseIndicatorView(new CoolIndicatorLayout(activity))          // 默认为彩色进度条
                .setWebChromeClient(webChromeClient)                              // Web Chrome端点接口的监听视图界面更改
                .setWebViewClient(webViewClient)                                  // 处理各种通知等请求事件的视图客户端
                .createX5Web()                                                     // 创建X5
                .loadUrl(url)                                                     // @param url 加载地址
                .build();
    }


}
