/*
 * Base screen that runs a fixed startup sequence for subclasses. onCreate inflates the layout from
 * getLayoutId, binds views with ButterKnife, and then calls the initData, initStatusBar, initView,
 * initPresenter, initLiveEventBus and initRequest hooks in that order. Results from started
 * activities go first to the share SDK and then to the activityResult hook. It implements
 * IBaseView with toasts and a single loading dialog, whose auto-close timer is kept in
 * mDisposable. It passes typed data between screens under one fixed extra key through
 * setBundleData and getBundleData.
 */
package com.telvalix.common.android.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.UMShareAPI;
import com.telvalix.common.R;
import com.telvalix.common.utils.blankj.ToastUtils;
import com.telvalix.common.utils.rxjava.RxjavaUtis;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    //TAG
    protected String TAG = getClass().getSimpleName();
    /**
     * Set to this in onCreate, so it is null until then; BaseRefreshActivity forwards item clicks
     * through it.
     */
    protected Activity thisActivity;

    //ProgressDialog
    private QMUITipDialog mLoadingDialog;
    /**
     * Timer that auto-closes mLoadingDialog; at most one is kept, and both showProgress and
     * onDestroy dispose it.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        thisActivity = this;
        // A subclass that returns 0 gets no content view, and none of the init hooks below run,
        // including initView and initRequest.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            // initData runs before initView, so values read here, for example from getBundleData,
            // are ready when views are filled; initRequest runs last, so requests start after the
            // presenter and views are set up.
            initData();

            initStatusBar();
            initView(savedInstanceState);
            initPresenter();
            initLiveEventBus();
            initRequest();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees the result first so it can finish its own flows; the subclass hook
        // then gets the same arguments.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        activityResult(requestCode, resultCode, data);
    }

    /**
     * 反序列化获取Bundle
     */
    public <T extends BaseBundleData> T getBundleData() {
        Intent intent = getIntent();
        if (intent == null) return null;

        // Returns null when there is no intent or no extra under the key; the cast to T is
        // unchecked, so a wrong type fails with ClassCastException where the caller assigns the
        // result, not here.
        Serializable object = intent.getSerializableExtra("BASE_BUNDLE_DATA");
        if (object == null) return null;

        return (T) object;
    }

    /**
     * 序列化Bundle
     *
     * @param intent
     * @param baseBundleData
     */
    public static void setBundleData(Intent intent, BaseBundleData baseBundleData) {
        // Uses the same key that getBundleData reads, so call it on the intent before starting the
        // target activity.
        intent.putExtra("BASE_BUNDLE_DATA", baseBundleData);
    }

    public enum StatusBarType {
        DEFAULT, TRANSPARENT, OPAQUE, TRANSLUCENT
    }

    public abstract int getLayoutId();

    protected void initRequest() {
    }

    ;

    public StatusBarType getStatusBarType() {
        return StatusBarType.DEFAULT;
    }

    public int getStatusBarColor() {
        return Color.WHITE;
    }

    public boolean getStatusBarThemeMode() {
        return true;
    }

    public void initStatusBar() {
        // DEFAULT matches no case and leaves the status bar as it is, and getStatusBarColor is
        // used only for OPAQUE; the light or dark icon mode below is applied for every type.
        switch (getStatusBarType()) {
            case TRANSPARENT:
                QMUIStatusBarHelper.translucent(this, ContextCompat.getColor(this, R.color.color_bg_transparent));
                break;
            case OPAQUE:
                QMUIStatusBarHelper.translucent(this, getStatusBarColor());
                break;
            case TRANSLUCENT:
                QMUIStatusBarHelper.translucent(this);
                break;
        }
        setStatusBarThemeMode(getStatusBarThemeMode());
    }

    /**
     * 设置状态栏主题模式
     *
     * @param isBlack true:Light mode，false:dark mode
     */
    public void setStatusBarThemeMode(boolean isBlack) {
        if (isBlack) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    protected void initData() {
    }

    public abstract void initView(Bundle savedInstanceState);

    protected void initPresenter() {
    }

    protected void initLiveEventBus() {
    }

    public void activityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void startActivityCall(String phoneNumber) {
        //检查有没有拨号权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) return;
    }

    public void startActivitySMS(String phoneNum) {
    }

    //调用系统发送邮件
    public void startActivityMailbox(String address) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("mailto:" + address));
        startActivity(intent);
    }

    /**
     * 获取Drawable
     *
     * @param resId drawable resId
     * @return
     */
    public Drawable getDrawables(@DrawableRes int resId) {
        return ContextCompat.getDrawable(this, resId);
    }

    /**
     * 获取Color
     *
     * @param resId Color resId
     * @return
     */
    public int getColors(@ColorRes int resId) {
        return ContextCompat.getColor(this, resId);
    }

    @Override
    public void showLongToast(String toastInfo) {
        // A null message is turned into an empty string before it reaches ToastUtils.
        ToastUtils.showLong(toastInfo == null ? "" : toastInfo);
    }

    @Override
    public void showShortToast(String toastInfo) {
        ToastUtils.showShort(toastInfo == null ? "" : toastInfo);
    }

    @Override
    public void showProgress(String message) {
        // Closing the previous dialog and disposing its timer first means repeated calls never
        // stack dialogs, and an older timer cannot close the new dialog early.
        hideProgress();
        if (mDisposable != null) mDisposable.dispose();
        mLoadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message).create();
        mLoadingDialog.show();
        // The dialog closes itself after RxjavaUtis.timer's 5000 delay even if hideProgress is
        // never called; the callback also drops the disposable, so the next showProgress finds
        // none.
        mDisposable = RxjavaUtis.timer(5000, value -> {
            hideProgress();
            if (mDisposable != null) {
                mDisposable.dispose();
                mDisposable = null;
            }
        });
    }

    @Override
    public void showProgress() {
        showProgress("正在加载...");
    }

    @Override
    public void hideProgress() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // Cancels and then dismisses an open dialog; the reference is cleared in every case,
            // so the next call starts with no dialog.
            mLoadingDialog.cancel();
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-open loading dialog and its timer when the activity is destroyed.
        hideProgress();
        if (mDisposable != null) mDisposable.dispose();
    }

    @Override
    public void showErrorMessage(String message) {
        showLongToast(message);
    }

    @Override
    public void showMessage(String message) {
        showLongToast(message);
    }

    public String getValue(String s) {
        // Maps both null and empty strings to "" for display.
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public String dateToString(Date date, int index) {
        return null;
    }

    public void installApp(File file) {
    }

    public void glide(File file, ImageView imageView){
    }
}
