/*
 * Extends the X5 WebView with page title and progress display and with fullscreen custom-view
 * handling, driven by its own chrome client. After construction the caller must call
 * initWebViewSettings, which stores the activity, title view, progress bar, fixed title and a
 * delegate chrome client, applies settings and installs MyWebChromeClient, whose callbacks read
 * those fields. onShowCustomView swaps the web view out of its parent for the supplied view, and
 * quitFullScreen swaps it back, with mCustomView and mCustomViewCallback as the shared fullscreen
 * state. onDestroy stops and destroys the engine.
 */
package com.github.zenreno.jsbridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.zenreno.R;
import com.github.zenreno.utils.X5WebViewUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class X5WebView extends WebView {

    /**
     * Caller-supplied delegate set by initWebViewSettings; file chooser callbacks are forwarded
     * straight to it.
     */
    private WebChromeClient mWebChromeClient;
    private Activity mActivity;
    /**
     * Set to this in initWebViewSettings; the fullscreen swap and onDestroy act through it, so
     * both need that method to have run.
     */
    private X5WebView mX5WebView;
    private TextView mtvTitle;
    private ProgressBar mProgressBar;
    /**
     * Fixed title from the caller; when it is non-empty, page titles are not shown in mtvTitle.
     */
    private String title;
    /**
     * Last page title received, stored whether or not it was displayed.
     */
    private String mTitle;
    private Context mContext;
    /**
     * Non-null only while a fullscreen view is shown; quitFullScreen reads null as nothing to
     * undo.
     */
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    private WebSettings mWebSetting;

    public X5WebView(Context context) {
        super(context);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Every constructor calls this, so mContext is set before showFullScreen reads a colour
     * resource through it.
     */
    private void init(Context context) {
        mContext = context;
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Stores the collaborators that the chrome client callbacks use, then applies settings with ua
     * through X5WebViewUtils. The chrome client is installed last, so no MyWebChromeClient
     * callback can run before these fields are set.
     */
    public void initWebViewSettings(final Activity activity,String ua,TextView tvTitle,ProgressBar progressBar,String title,WebChromeClient webChromeClient) {
        this.mActivity = activity;
        mX5WebView = this;
        this.mWebChromeClient = webChromeClient;
        this.mtvTitle = tvTitle;
        this.mProgressBar = progressBar;
        this.title = title;
        this.setClickable(true);
        X5WebViewUtils.setWebSetting(this,ua);
        this.setWebChromeClient(new MyWebChromeClient());

    }

    /**
     * Reverses showFullScreen: it puts this view back into the parent that held the fullscreen
     * view, lets orientation follow the sensor, clears the fullscreen window flag and then tells
     * the engine the custom view is hidden. It returns at once when no fullscreen view is held, so
     * a second call does nothing.
     */
    public void quitFullScreen() {
        if (null == mCustomView) {
            return;
        }
        //首先拿到全屏视图所在的父布局
        ViewGroup parent = (ViewGroup) mCustomView.getParent();
        //把全屏视图从父布局中移除
        parent.removeView(mCustomView);
        //重新把WebView放入原先的父布局中
        parent.addView(mX5WebView);
        mCustomView = null;
        //屏幕方向恢复为随传感器旋转
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The engine is told only after layout and window are restored, and the callback is then
        // dropped so the next fullscreen session starts empty.
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
    }

    /**
     * 将WebView从父布局中移除，换成全屏视图
     * @param view
     */
    private void showFullScreen(View view,IX5WebChromeClient.CustomViewCallback callback) {

        // The fullscreen view takes the web view's place in the same parent, so quitFullScreen can
        // find that parent again through mCustomView.getParent().
        ViewGroup parent = (ViewGroup) mX5WebView.getParent();
        parent.removeView(mX5WebView);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        parent.addView(view);

        // Both are kept so that quitFullScreen can undo exactly this swap and notify the engine.
        mCustomViewCallback = callback;
        mCustomView = view;
        // Locks portrait and sets the fullscreen window flag for as long as the custom view is
        // shown.
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Returns every descendant of view in depth-first pre-order, each child before its own
     * children; a view that is not a ViewGroup gives an empty list. Example: a group holding A,
     * where A holds B, followed by C, gives [A, B, C]. Each child's accessibility class name is
     * logged along the way.
     */
    public List<View> getAllChildViews(View view) {
        List<View> allchildren = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View viewchild = vp.getChildAt(i);
                Log.i("zenreno","ClassName: "+viewchild.getAccessibilityClassName().toString());
                allchildren.add(viewchild);
                //再次 调用本身（递归）
                allchildren.addAll(getAllChildViews(viewchild));
            }
        }
        return allchildren;
    }

    private class MyWebChromeClient extends WebChromeClient{

        /**
         * Child ids compared in onShowCustomView: any descendant of the fullscreen view with
         * either id is hidden.
         */
        @SuppressLint("ResourceType")
        @IdRes
        int id_59 = 59;
        int id_35 = 35;

        /**
         * Forwards to the delegate and always returns true, which tells the engine the chooser is
         * handled, so the delegate must complete filePathCallback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mWebChromeClient.onShowFileChooser(webView,filePathCallback,fileChooserParams);
            return true;
        }

        /**
         * Older chooser entry point, also forwarded unchanged to the delegate.
         */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mWebChromeClient.openFileChooser(uploadMsg,acceptType,capture);
        }

        /**
         * Shows the page title only when no fixed title was given, and puts empty text in place of
         * a null or empty page title. mTitle is assigned in both cases, but it is normalised only
         * in the first.
         */
        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            super.onReceivedTitle(view, pageTitle);
            if (TextUtils.isEmpty(title)) {
                if (TextUtils.isEmpty(pageTitle)) {
                    pageTitle = "";
                }
                mtvTitle.setText(pageTitle);
            }
            mTitle = pageTitle;
        }

        /**
         * Hides the bar at exactly 100 and otherwise shows it with the new value, so a later load
         * makes it visible again. Example: 40 shows the bar at 40, and 100 hides it.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100){
                mProgressBar.setVisibility(View.GONE); // 加载完成
            }else {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            }
        }

        /**
         * Lets orientation follow the sensor, hides any descendant whose id is id_59 or id_35,
         * then swaps the view in through showFullScreen. That call then locks portrait, so the
         * sensor setting here lasts only until the swap.
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            List<View> allchildren = getAllChildViews(view);
            for (int i = 0; i < allchildren.size(); i++) {
                View childView = allchildren.get(i);
                int id  = childView.getId();
                if (id == id_59 || id == id_35) {
                    childView.setVisibility(View.GONE);
                }
            }
            showFullScreen(view, callback);
        }

        /**
         * quitFullScreen sets sensor orientation and the request after it overrides that, so after
         * leaving fullscreen the activity is in portrait.
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            quitFullScreen();
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Passes every URL and page event to BridgeWebViewClient unchanged.
     */
    private class MyBridgeWebViewClient extends BridgeWebViewClient {

        public MyBridgeWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Stops loading, removes child views and destroys the engine through mX5WebView; the view
     * cannot be used after this.
     */
    public void onDestroy(){
        mX5WebView.stopLoading();
        mX5WebView.removeAllViews();
        mX5WebView.destroy();
    }

    /**
     * Logs the clicked view's id with the index given at construction and does nothing else.
     */
    private class MyClicklistener implements OnClickListener{
        private int index = 0;
        public MyClicklistener(int i)
        {
            this.index = i;
        }
        @Override
        public void onClick(View view) {
            Log.i("zenreno231", "View_id= "+view.getId()+"  index= "+this.index);
        }
    }
}
