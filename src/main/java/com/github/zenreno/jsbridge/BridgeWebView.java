/*
 * Adds no behaviour of its own: both constructors pass straight to the X5 WebView, so only its
 * type sets it apart.
 */
package com.github.zenreno.jsbridge;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 web view that a BridgeWebViewClient serves.
 */
public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
