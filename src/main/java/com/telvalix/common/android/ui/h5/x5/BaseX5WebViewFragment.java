/*
 * Shows an H5 page in an X5WebView inside a fragment, with a title bar and a comment bar;
 * subclasses supply the share, submit and collect actions through the three abstract Impl methods.
 * initData fills mWebBundleData, then initView builds the web view and loads getUrl(), which also
 * writes the title text. When the page asks for a file, the chrome client stores its callback in
 * one of two fields and selectImage opens the system document picker. The result returns through
 * activityResult, which turns the picked content Uri into a file path, answers the stored callback
 * and clears it. The web view client serves one font file from the app's assets instead of loading
 * it over the network.
 */
package com.telvalix.common.android.ui.h5.x5;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.telvalix.common.android.base.BaseFragment;
import com.telvalix.common.android.ui.h5.WebBundleData;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.blankj.KeyboardUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.dialog.DialogManage;
import com.telvalix.common.widget.dialog.FlycoDialogUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public abstract class BaseX5WebViewFragment extends BaseFragment {

    /**
     * Passed as request codes to startActivityForResult, one for each kind of chooser callback;
     * activityResult compares against them to choose which stored callback to answer.
     */
    public static final int RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP = 102;
    public static final int RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP = 103;
    /**
     * A result with this request code and RESULT_OK reloads the page and stops; any other result
     * code with it falls through and matches neither picker branch.
     */
    public static final int REQUEST_CODE = 4369;

    //5.0版本以下
    protected ValueCallback<Uri> mUploadMessage;
    //5.0以上
    protected ValueCallback<Uri[]> mUploadCallbackAboveL;

    @BindView(R.id.tv_comment_count)
    protected TextView mTvCommentCount;

    @BindView(R.id.btn_click_sc)
    protected ImageButton mBtnClickSc;

    @BindView(R.id.tv_title)
    protected TextView mtvTitle;

    @BindView(R.id.fl_add_web_view)
    protected FrameLayout mFlAddWebView;

    @BindView(R.id.iv_click_title)
    protected ImageView mIvClickTitle;

    @BindView(R.id.fl_right)
    protected FrameLayout mFlRight;
    @BindView(R.id.tv_click_submit)
    protected TextView mTvClickSumit;
    @BindView(R.id.et_click_input_comment)
    protected EditText mEtClickInputComment;

    /**
     * Title taken from the bundle data; while it is empty, onReceivedTitle shows the page's own
     * title instead.
     */
    protected String mTitle;

    protected X5WebView mX5WebView;
    /**
     * Never null after initData, which substitutes an empty WebBundleData, so getUrl can read it
     * without a check.
     */
    protected WebBundleData mWebBundleData;


    @Override
    public int getLayoutId() {
        return R.layout.common_activity_h5_x5_web_view;
    }

    @Override
    public void initData() {
        mWebBundleData = (WebBundleData) getBundleData();

        if (mWebBundleData != null) {
            this.mTitle = mWebBundleData.getTitle();
        } else {
            mWebBundleData = new WebBundleData();
            this.mTitle = "";
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        setStatusBarThemeMode(true);
        // Both clients are fields initialized when the fragment is constructed, so they exist when
        // the builder receives them; getUrl runs here and writes mtvTitle, so the bound views must
        // be ready before initView.
        mX5WebView = X5WebView.with(mActivity)
                .setViewGroup(mFlAddWebView)
                .setWebViewLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))

                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)

                .setBaseIndicatorView(new CoolIndicatorLayout(mActivity))

                .createX5Web()

                .loadUrl(getUrl())
                .build();
    }

    /**
     * Returns the bundle URL, completing it when it ends with "token=": with a stored access token
     * "abc", "p?token=" becomes "p?token=abc", and with a blank token it becomes "p?token=logout".
     * Any other URL, including null or empty, comes back unchanged; the title text is set as a
     * side effect.
     */
    public String getUrl() {
        String url = mWebBundleData.getUrl();
        String title = mWebBundleData.getTitle();

        mtvTitle.setText(getValue(title));

        if (!TextUtils.isEmpty(url)) {
            if (url.endsWith("token=")) {
                String accessToken = CacheUtils.getAccessToken();
                if (StringUtils.isNotBlank(accessToken)) {
                    url = String.format("%s%s", url, accessToken);
                } else {
                    url = String.format("%s%s", url, "logout");
                }
            }
        }
        return url;
    }

    @OnClick(R.id.btn_click_sc)
    void onClickCollection() {
        onClickCollectionImpl();
    }

    @OnClick(R.id.btn_click_share)
    void onClickShare() {
        onClickShareImpl();
    }

    @OnClick(R.id.et_click_input_comment)
    void onClickInputCommnet() {
        // Tapping the input swaps the right-hand panel for the submit button; a tap while they are
        // already swapped changes nothing.
        if (mFlRight.getVisibility() == View.VISIBLE) {
            mFlRight.setVisibility(View.GONE);
            mTvClickSumit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_click_submit)
    void onClickSubmit() {
        // Restores the panel and hides the keyboard before passing the trimmed input, which may be
        // empty, to the subclass.
        mTvClickSumit.setVisibility(View.GONE);
        mFlRight.setVisibility(View.VISIBLE);

        KeyboardUtils.hideSoftInput(mActivity);
        onClickSubmitImpl(mEtClickInputComment.getText().toString().trim());

    }

    @OnClick(R.id.iv_click_back)
    void onClickBack() {
        back();
    }

    @OnClick(R.id.iv_click_title)
    void onClickTitel() {
        mX5WebView.reload();
    }

    /**
     * 支持Fragment返回
     */
    void back() {
        if (mX5WebView.iSgoBack()) {
            //关闭界面
            mActivity.finish();
        }
    }

    protected void loadUrl(String url) {
        mX5WebView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mX5WebView.onDestroy();
    }

    /**
     * Chrome 处理类
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        //扩展浏览器上传文件
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // The three-argument variant ignores capture and delegates to the two-argument one.
            openFileChooser(uploadMsg, acceptType);
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Returning true tells the web view that the chooser is handled here and the callback
            // will be answered later from activityResult.
            mUploadCallbackAboveL = filePathCallback;
            selectImage(RESULT_CODE_PICK_FROM_ALBUM_ABOVE_LOLLILOP);
            return true;
        }

        private void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // While an older-API callback is still pending, a new request is ignored and its
            // callback is not stored.
            if (mUploadMessage != null) return;
            mUploadMessage = uploadMsg;
            selectImage(RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);

            // Fills the title only when the bundle supplied none; a null or empty page title is
            // shown as an empty string.
            if (TextUtils.isEmpty(mTitle)) {
                title = (TextUtils.isEmpty(title) ? "" : title);
                mtvTitle.setText(title);
            }
        }

    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Lowercases both sides, so the font file name matches at the end of the URL in any
            // letter case.
            if (StringUtils.endsWith(url.toLowerCase(), "SourceHanSerifCN-SemiBold.otf".toLowerCase())) {
                try {
                    // The asset name comes from a string resource; if opening it throws, the
                    // request falls through to default loading below.
                    String fontFileName = mActivity.getResources().getString(R.string.SiYuanSongTiSemiBold);
                    return new WebResourceResponse("application/x-font-ttf", StandardCharsets.UTF_8.name(), mActivity.getAssets().open(fontFileName));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return super.shouldInterceptRequest(view, url);
        }
    };

    //---打开系统相册
    private void selectImage(int resultCode) {

        // Requests the storage permission group at runtime before opening the picker; resultCode
        // is reused as the request code so activityResult knows which callback is waiting.
        AndPermission.with(mActivity)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("*/*");

                        mActivity.startActivityForResult(intent, resultCode);
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // The page is answered as if the choice had been cancelled.
                activityResult(resultCode, AppCompatActivity.RESULT_CANCELED, null);

                // A dialog appears only when the permission has been denied permanently; its right
                // button opens the app's permission settings, and returning from there does
                // nothing further.
                if (AndPermission.hasAlwaysDeniedPermission(mActivity, permissions)) {

                    DialogManage
                            .showOneTongYongDialog(mActivity, "请开启相关权限，以便更好的服务", new FlycoDialogUtils.OnBtnClick() {
                                @Override
                                public void onClick(FlycoDialogUtils.EnumBtnType btnType) {
                                    if (FlycoDialogUtils.EnumBtnType.RIGHT == btnType) {
                                        AndPermission.with(mActivity)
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

        if (requestCode == REQUEST_CODE) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                mX5WebView.reload();
                return;
            }
        }

        // On RESULT_OK the resolved Uri, which may be null, goes to mUploadMessage; each callback
        // is set to null right after it is answered, so it is never answered twice.
        if (requestCode == RESULT_CODE_PICK_FROM_ALBUM_BELLOW_LOLLILOP) {

            if (resultCode == AppCompatActivity.RESULT_OK) {
                Uri uri = afterChosePic(data);

                if (mUploadMessage != null) {

                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                }
            } else {
                // 取消操作，取消之前的path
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
            // A pick that cannot be resolved to a file path is answered with an empty array rather
            // than null, and any exception while resolving is answered with null.
            if (resultCode == AppCompatActivity.RESULT_OK) {
                try {
                    Uri uri = afterChosePic(data);

                    if (uri == null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                        mUploadCallbackAboveL = null;
                    } else {
                        if (mUploadCallbackAboveL != null) {//>5.0

                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                            mUploadCallbackAboveL = null;
                        }
                    }
                } catch (Exception e) {
                    if (mUploadCallbackAboveL != null) mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                    e.printStackTrace();
                }
            } else {
                // 取消操作，取消之前的path
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                if (mUploadCallbackAboveL != null) {//>5.0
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

        String path = getRealFilePath(data.getData());

        // 无法解析出文件路径时不返回文件
        return path == null ? null : Uri.fromFile(new File(path));

    }

    @SuppressWarnings("deprecation")
    public String getRealFilePath(final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme) && DocumentsContract.isDocumentUri(mActivity, uri)) {

            data = getRealPathFromUri_AboveApi19(mActivity, uri);
        }

        return data;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
        String filePath = null;

        // The document id has the form "<type>:<id>", so "image:42" splits into ["image", "42"]
        // and "42" is matched against the files table _ID column, which holds every media type.
        String wholeID = DocumentsContract.getDocumentId(uri);

        // 使用':'分割
        String[] split = wholeID.split(":");
        // An id without a "<type>:" prefix, such as a download's "42", names no media row.
        if (split.length < 2) return null;
        String id = split[1];

        String[] projection = {MediaStore.Files.FileColumns.DATA};
        String selection = MediaStore.Files.FileColumns._ID + "=?";
        String[] selectionArgs = {id};

        // Only the files table on external storage is queried, and only the first matching row's
        // DATA column is read; with no matching row the method returns null.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
        int columnIndex = cursor.getColumnIndex(projection[0]);

        if (cursor.moveToFirst()) filePath = cursor.getString(columnIndex);

        cursor.close();

        return filePath;
    }

    /**
     * Called when the share button is clicked.
     */
    protected abstract void onClickShareImpl();

    /**
     * Receives the comment text trimmed of surrounding whitespace, possibly empty; the comment bar
     * has already been reset when it runs.
     */
    protected abstract void onClickSubmitImpl(String content);

    /**
     * Called when the btn_click_sc button is clicked.
     */
    protected abstract void onClickCollectionImpl();


}
