package com.github.zenreno.x5;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.zenreno.progress.CoolIndicatorLayout;
import com.github.zenreno.utils.X5WebViewUtils;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Builds an X5 WebView with a progress indicator on top, adds it to a parent view and loads a
 * page: with(activity), the setters, createX5Web(), loadUrl(url), build(). The built object then
 * loads, reloads, goes back and is destroyed with its page.
 */
public class X5WebView {
    private final Activity mActivity;
    private ViewGroup mViewGroup;
    private ViewGroup.LayoutParams mLayoutParams;
    private WebChromeClient mWebChromeClient;
    private WebViewClient mWebViewClient;
    private CoolIndicatorLayout mIndicator;
    private WebView mWebView;

    private X5WebView(Activity activity) {
        mActivity = activity;
    }

    public static X5WebView with(Activity activity) {
        return new X5WebView(activity);
    }

    /** @param viewGroup parent the web view is added to */
    public X5WebView setViewGroup(ViewGroup viewGroup) {
        mViewGroup = viewGroup;
        return this;
    }

    public X5WebView setWebViewLayoutParams(ViewGroup.LayoutParams layoutParams) {
        mLayoutParams = layoutParams;
        return this;
    }

    /** @param webChromeClient may be null */
    public X5WebView setWebChromeClient(WebChromeClient webChromeClient) {
        mWebChromeClient = webChromeClient;
        return this;
    }

    /** @param webViewClient may be null; links then still open inside the web view */
    public X5WebView setWebViewClient(WebViewClient webViewClient) {
        mWebViewClient = webViewClient;
        return this;
    }

    public X5WebView setBaseIndicatorView(CoolIndicatorLayout indicator) {
        mIndicator = indicator;
        return this;
    }

    /**
     * Creates the web view with the settings and clients given so far and adds it, with the
     * indicator over its top edge, to the parent view.
     */
    public X5WebView createX5Web() {
        mWebView = new WebView(mActivity);
        X5WebViewUtils.setWebSetting(mWebView, null);
        mWebView.setWebViewClient(mWebViewClient != null ? mWebViewClient : new WebViewClient());
        mWebView.setWebChromeClient(new IndicatorChromeClient(mWebChromeClient != null ? mWebChromeClient : new WebChromeClient()));

        FrameLayout container = new FrameLayout(mActivity);
        container.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        int height = (int) (3 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        container.addView(mIndicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        mViewGroup.addView(container, mLayoutParams);
        return this;
    }

    /** Must run on the main thread. */
    public X5WebView loadUrl(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public X5WebView build() {
        return this;
    }

    public void reload() {
        mWebView.reload();
    }

    /**
     * Goes back one page if there is one.
     *
     * @return true when there was no page to go back to, so the caller may close
     */
    public boolean iSgoBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        mWebView.stopLoading();
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    /**
     * Drives the indicator from the load progress and passes the calls the app handles on to the
     * caller's client.
     */
    private class IndicatorChromeClient extends WebChromeClient {
        private final WebChromeClient mDelegate;

        IndicatorChromeClient(WebChromeClient delegate) {
            mDelegate = delegate;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                mIndicator.hide();
            } else {
                mIndicator.show();
                mIndicator.setProgress(newProgress);
            }
            mDelegate.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            mDelegate.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return mDelegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mDelegate.openFileChooser(uploadMsg, acceptType, capture);
        }
    }
}
