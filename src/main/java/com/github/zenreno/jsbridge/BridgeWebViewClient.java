package com.github.zenreno.jsbridge;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web view client bound to the BridgeWebView it serves.
 */
public class BridgeWebViewClient extends WebViewClient {
    protected BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
