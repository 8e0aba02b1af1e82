/*
 * Hosts an X5 web page in an activity with a title bar, a bottom comment, collect and share bar,
 * and a file chooser for page uploads. initData reads the WebBundleData passed in, or makes an
 * empty one, and initView relies on it, so initData must run first. initView then sets the bars
 * from its flags and builds mX5WebView into mFlAddWebView, loading getUrl(). A page's file request
 * is kept in mUploadMessage or mUploadCallbackAboveL, and selectImage asks for storage permission
 * and opens the document picker. activityResult turns the picked document into a file Uri, hands
 * it to the kept callback and clears that callback. Subclasses supply the collect, share and
 * submit actions through three abstract hooks.
 */
package com.telvalix.common.android.ui.h5.x5;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.zenreno.progress.CoolIndicatorLayout;
import com.github.zenreno.x5.X5WebView;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telvalix.common.R;
import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.config.Config;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.blankj.KeyboardUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.dialog.DialogManage;
import com.telvalix.common.widget.dialog.FlycoDialogUtils;
import com.telvalix.common.widget.listener.SoftKeyBoardListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Abstract because the collect, share and submit hooks are left to subclasses; the layout, status
 * bar, web view and upload handling are shared here.
 */
public abstract class BaseX5WebViewActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_h5_x5_web_view;
    }

    @Override
    public StatusBarType getStatusBarType() {
        return StatusBarType.TRANSPARENT;
    }

    /**
     * 1.启动界面，选择本地文件2.调相机小于5.0
     */
    protected ValueCallback<Uri> mUploadMessage;
    /**
     * 选择本地文件 5.+
     */
    protected ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * 选择图片返回码 4.+
     */
    public static final int RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP = 102;
    /**
     * 选择图片返回码 5.+
     */
    public static final int RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP = 103;
    /**
     * When a result with this request code comes back as RESULT_OK, activityResult reloads the
     * page.
     */
    public static final int REQUEST_CODE = 0x1111;


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_comment_count)
    protected TextView mTvCommentCount;
    @BindView(R.id.btn_click_sc)
    protected ImageButton mBtnClickSc;
    @BindView(R.id.fl_add_web_view)
    protected FrameLayout mFlAddWebView;
    @BindView(R.id.iv_click_title)
    protected ImageView mIvClickTitle;
    @BindView(R.id.fl_right)
    protected LinearLayout mFlRight;
    @BindView(R.id.tv_click_submit)
    protected TextView mTvClickSumit;
    @BindView(R.id.et_click_input_comment)
    protected EditText mEtClickInputComment;
    @BindView(R.id.llyt_bottom_menu)
    protected LinearLayout mllytBottomMenu;
    @BindView(R.id.fl_share)
    FrameLayout mflShare;

    /**
     * Created in initView; back, reload, loadUrl, onDestroy and activityResult all dereference it,
     * so none of them may run before initView.
     */
    protected X5WebView mX5WebView;
    /**
     * A non-empty value here stops onReceivedTitle from replacing the header text with the page's
     * own title.
     */
    protected String mTitle;
    protected WebBundleData mWebBundleData;


    @Override
    public void initData() {
        // getBundleData may give null when nothing was passed; a default WebBundleData is put in
        // its place, so later code never checks mWebBundleData for null.
        mWebBundleData = (WebBundleData) getBundleData();
        if (mWebBundleData != null) {
            mTitle = mWebBundleData.getTitle();
        } else {
            mWebBundleData = new WebBundleData();
            mTitle = "";
        }
        mTvTitle.setText(getValue(mTitle));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only for these two site ids is the share frame removed from the bottom bar.
        if (Config.getSiteId().equals("15") || Config.getSiteId().equals("23")) {
            mflShare.setVisibility(View.GONE);
        }

        // The title flag picks one header: the text title, or the image that reloads the page when
        // tapped (onClickTitel), never both.
        mTvTitle.setVisibility(mWebBundleData.isTitle() ? View.VISIBLE : View.GONE);
        mIvClickTitle.setVisibility(mWebBundleData.isTitle() ? View.GONE : View.VISIBLE);
        mllytBottomMenu.setVisibility(mWebBundleData.isShowBottomMenuType() ? View.VISIBLE : View.GONE);
        setStatusBarThemeMode(true);

        //2.常规初始化
        mX5WebView = X5WebView.with(this)
                .setViewGroup(mFlAddWebView)                                        // @param viewGroup 父布局
                .setWebViewLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))            // @param layoutParams 布局参数
                .setWebChromeClient(mWebChromeClient)                               // Web Chrome端点接口的监听视图界面更改
                .setWebViewClient(mWebViewClient)                                  // 处理各种通知等请求事件的视图客户端
                .setBaseIndicatorView(new CoolIndicatorLayout(this))          // 默认为彩色进度条
                .createX5Web()                                                     // 创建X5
                .loadUrl(getUrl())                                                     // @param url 加载地址
                .build();
        // The listener swaps the right-hand menu and the submit button as the soft keyboard opens
        // and closes.
        SoftKeyBoardListener.setListener(this, mOnSoftKeyBoardChangeListener);
    }

    /**
     * The URL is changed only when it ends exactly in "token=": with token "abc", "page?token="
     * becomes "page?token=abc"; with no token saved it becomes "page?token=logout". A null or
     * empty URL is returned unchanged.
     */
    public String getUrl() {
        //3.获取H5地址，以"token="结尾时拼接token，未登录拼接"logout"
        String strUrl = mWebBundleData.getUrl();
        if (!TextUtils.isEmpty(strUrl) && strUrl.endsWith("token=")) {
            String token = CacheUtils.getAccessToken();
            if (StringUtils.isNotBlank(token)) {
                strUrl = String.format("%s%s", strUrl, token);
            } else {
                strUrl = String.format("%s%s", strUrl, "logout");
            }
        }
        return strUrl;
    }

    /**
     * 软键盘显示/隐藏时切换提交按钮与右侧菜单
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener mOnSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            // Acts only when the menu is showing, so repeated show events change nothing;
            // keyBoardHide works the same way in reverse.
            if (mFlRight.getVisibility() == View.VISIBLE) {
                mFlRight.setVisibility(View.GONE);
                mTvClickSumit.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void keyBoardHide() {
            if (mFlRight.getVisibility() == View.GONE) {
                mFlRight.setVisibility(View.VISIBLE);
                mTvClickSumit.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Web视图客户端：文件选择与设置标题
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        /*For Android 3.0+*/
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // The capture argument is dropped and the request goes on to the two-argument handler
            // below.
            openFileChooser(uploadMsg, acceptType);
        }

        /*For Android 5.0+*/
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // This replaces any callback still waiting. Returning true tells the web view that
            // this code will answer the callback, which activityResult does.
            mUploadCallbackAboveL = filePathCallback;
            selectImage(RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP);
            return true;
        }

        private void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // While an older request is still waiting, a new one is ignored and its callback is
            // never stored.
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = uploadMsg;
            selectImage(RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // The page title is shown only when no title was passed in and the header is in
            // text-title mode; a null page title is shown as "".
            if (TextUtils.isEmpty(mTitle) && mWebBundleData.isTitle()) {
                if (TextUtils.isEmpty(title)) {
                    title = "";
                }
                mTvTitle.setText(title);
            }
        }

    };

    /**
     * Web视图客户端：拦截字体请求
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        /**
         * 远程页面加载本地字体
         * @param view
         * @param url
         * @return
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Matched case-insensitively on the end of the URL, so a font URL with a query string
            // after ".otf" is not caught. The file is served from assets under the name held in
            // the string resource. On IOException, loading falls through to the normal request.
            if (StringUtils.endsWith(url.toLowerCase(), "SourceHanSerifCN-SemiBold.otf".toLowerCase())) {
                try {
                    String fontFileName = getApplicationContext().getResources().getString(R.string.SiYuanSongTiSemiBold);
                    return new WebResourceResponse("application/x-font-ttf", StandardCharsets.UTF_8.name(), getAssets().open(fontFileName));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

    };

    /**
     * 收藏事件回调V层接口
     */
    @OnClick(R.id.btn_click_sc)
    void onClickCollection() {
        onClickCollectionImpl();
    }

    /**
     * 收藏事件回调实现
     */
    protected abstract void onClickCollectionImpl();

    /**
     * 分享事件回调
     */
    @OnClick(R.id.btn_click_share)
    void onClickShare() {
        onClickShareImpl();
    }

    /**
     * 分享事件回调实现
     */
    protected abstract void onClickShareImpl();

    /**
     * 提交事件回调V层接口
     */
    @OnClick(R.id.tv_click_submit)
    void onClickSubmit() {
        // Order: restore the menu, pass the trimmed text (possibly "") to the subclass, clear the
        // field, then hide the keyboard.
        mTvClickSumit.setVisibility(View.GONE);
        mFlRight.setVisibility(View.VISIBLE);
        //提交输入框中的内容
        onClickSubmitImpl(mEtClickInputComment.getText().toString().trim());
        mEtClickInputComment.setText("");
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 提交事件回调实现
     */
    protected abstract void onClickSubmitImpl(String content);

    @OnClick(R.id.iv_click_back)
    void onClickBack() {
        back();
    }

    @OnClick(R.id.iv_click_title)
    void onClickTitel() {
        mX5WebView.reload();
    }

    /**
     * The activity finishes only when mX5WebView.iSgoBack() returns true; otherwise it stays open.
     */
    void back() {
        if (mX5WebView.iSgoBack()) {
            finish();
        }
    }

    /**
     * 加载URL
     * 必须使用主线程
     */
    protected void loadUrl(String url) {
        mX5WebView.loadUrl(url);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is sent to back() and super.onKeyDown is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then the web view is destroyed; this needs initView
        // to have created mX5WebView.
        super.onDestroy();
        mX5WebView.onDestroy();
    }

    /**
     * The code given is used as the request code, so activityResult can tell the legacy request
     * from the newer one. If permission is granted, a single openable document of any MIME type is
     * asked for.
     */
    private void selectImage(int resultCodeImage) {
        AndPermission.with(thisActivity)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //打开系统文档选择器，单选文件
                        Intent chooseIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        chooseIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        chooseIntent.setType("*/*");
                        thisActivity.startActivityForResult(chooseIntent, resultCodeImage);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissionIds) {
                        // The page is answered as if the choice had been cancelled.
                        activityResult(resultCodeImage, Activity.RESULT_CANCELED, null);
                        // The settings dialog appears only when the user has permanently refused.
                        // Only the right-hand button opens the permission settings, and nothing is
                        // done on return.
                        if (AndPermission.hasAlwaysDeniedPermission(thisActivity, permissionIds)) {
                            // 这些权限被用户总是拒绝。
                            DialogManage.showOneTongYongDialog(thisActivity, "请开启相关权限，以便更好的服务", new FlycoDialogUtils.OnBtnClick() {
                                @Override
                                public void onClick(FlycoDialogUtils.EnumBtnType btnType) {
                                    if (FlycoDialogUtils.EnumBtnType.RIGHT == btnType) {
                                        AndPermission.with(thisActivity)
                                                .runtime()
                                                .setting()
                                                .onComeback(new Setting.Action() {
                                                    @Override
                                                    public void onAction() {
                                                    }
                                                })
                                                .start();
                                    }
                                }
                            });
                        }
                    }
                }).start();
    }

    @Override
    public void activityResult(int requestCode, int resultCode, Intent data) {
        super.activityResult(requestCode, resultCode, data);
        // Dispatch is by request code; any code not matched here is left to the base class.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mX5WebView.reload();
        } else if (requestCode == RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP) {
            if (resultCode == Activity.RESULT_OK) {
                // result is null when no path can be found, and the page then gets null, as if the
                // choice had been cancelled.
                Uri result = afterChosePic(data);
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            } else {
                // Both callbacks are answered with null and cleared, so a request of either kind
                // does not stay pending.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        } else if (requestCode == RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri result = afterChosePic(data);
                    // A document with no resolvable path is answered with an empty array, not
                    // null.
                    if (result == null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                        mUploadCallbackAboveL = null;
                        return;
                    }
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                        mUploadCallbackAboveL = null;
                    }
                } catch (Exception e) {
                    // Any failure while resolving answers the page with null and clears the
                    // callback.
                    if (mUploadCallbackAboveL != null) mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                    e.printStackTrace();
                }
            } else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        }
    }

    private Uri afterChosePic(Intent data) {
        if (data == null) {
            return null;
        }
        String imagePath = getRealFilePath(data.getData());
        return imagePath == null ? null : Uri.fromFile(new File(imagePath));
    }

    /**
     * A URI with no scheme or a file URI gives its path; a content document URI goes through the
     * media lookup; any other content URI gives null.
     */
    public String getRealFilePath(final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme) && DocumentsContract.isDocumentUri(thisActivity, uri)) {
            data = getRealPathFromUri_AboveApi19(thisActivity, uri);
        }
        return data;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
        String filePath = null;
        String wholeID = DocumentsContract.getDocumentId(uri);
        // For example, document id "image:42" splits into "image" and "42", and "42" is looked up
        // as a row _ID in the external Files table.
        String[] split = wholeID.split(":");
        // An id without a "<type>:" prefix, such as a download's "42", names no media row.
        if (split.length < 2) return null;
        String id = split[1];
        String[] column = {MediaStore.Files.FileColumns.DATA};
        String sel = MediaStore.Files.FileColumns._ID + "=?";
        Cursor cursor = context.getContentResolver().
                query(MediaStore.Files.getContentUri("external"),
                        column, sel, new String[]{id}, null);
        int columnIndex = cursor.getColumnIndex(column[0]);
        // filePath stays null when no row matches; the cursor is closed in both cases.
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }
}
