/*
 * Base fragment with the same hook structure as BaseActivity, started from onCreateView instead of
 * onCreate. There the layout is inflated, views are bound, and initData, initView, initPresenter,
 * initPermission and initLiveEventBus run in order. initRequest waits until the view exists and
 * the visibility hint is true, whichever of onCreateView and setUserVisibleHint comes last, and
 * isInitRequestPending limits it to one run. Toasts and the auto-closing loading dialog work as in
 * BaseActivity, but bundle data travels in the fragment arguments instead of an intent.
 */
package com.telvalix.common.android.base;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.umeng.socialize.UMShareAPI;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.utils.blankj.ToastUtils;
import com.telvalix.common.utils.blankj.Utils;
import com.telvalix.common.utils.rxjava.RxjavaUtis;

import io.reactivex.disposables.Disposable;

import java.util.Date;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment implements IBaseView {
    /**
     * Static, so every fragment instance shares it; it holds the simple class name of whichever
     * fragment last ran onCreateView.
     */
    public static String TAG;
    /**
     * Assigned in onCreateView from getActivity(), so it is null until the view is created.
     */
    public AppCompatActivity mActivity;

    //ProgressDialog
    private QMUITipDialog mLoadingDialog;
    private Disposable mDisposable;

    /**
     * Set true at the end of onCreateView, so setUserVisibleHint starts the request only once the
     * view exists.
     */
    public boolean isVisibleToUsers;    //判断Fragment是否处于可见状态
    /**
     * Starts true and is cleared after the first initRequest, so requests start from
     * setUserVisibleHint or onCreateView at most once.
     */
    public boolean isInitRequestPending = true;   //只初始化请求一次

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A request needs both the visibility hint and a created view. A hint that arrives before
        // onCreateView starts the request there.
        if (isVisibleToUser && isVisibleToUsers && isInitRequestPending){
            isInitRequestPending = false;
            initRequest();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // root stays null when getLayoutId returns 0, and that null is what initView receives.
        View root = null;
        if (getLayoutId() != 0) {
            root = inflater.inflate(getLayoutId(), container, false);
        }

        TAG = getClass().getSimpleName();
        // TAG and mActivity are set before the hooks run, so subclasses can use them inside
        // initData and initView.
        mActivity = (AppCompatActivity) getActivity();
        ButterKnife.bind(this, root);
        initData();
        initView(root, savedInstanceState);
        initPresenter();
        initPermission();
        initLiveEventBus();
        isVisibleToUsers = true;
        // The hint is true by default, so a fragment that is never given one loads here too.
        if (getUserVisibleHint() && isInitRequestPending) {
            isInitRequestPending = false;
            initRequest();
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go first to the share SDK, using the host activity as its context, and then to
        // the subclass hook with the same arguments.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        activityResult(requestCode, resultCode, data);
    }

    /**
     * 反序列化获取Bundle
     * @param <T>
     * @return
     */
    public <T extends BaseBundleData> T getBundleData(){
        Bundle bundle = getArguments();
        if(bundle == null) return null;
        // getSerializable returns null for a missing key, so the result is null both without
        // arguments and without the entry; the unchecked cast fails only where the caller assigns
        // the result.
        Object object = bundle.getSerializable("BASE_BUNDLE_DATA");
        return  (T)object; //类型自己判断
    }

    /**
     * 序列化Bundle
     * @param baseBundleData
     */
    public static void setBundleData(BaseFragment baseFragment,BaseBundleData baseBundleData){
        // A null fragment is ignored; the new Bundle replaces any arguments already set and keeps
        // only this entry, so, like any setArguments call, it belongs before the fragment is
        // added.
        if(baseFragment == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("BASE_BUNDLE_DATA",baseBundleData);
        baseFragment.setArguments(bundle);
    }

    public abstract int getLayoutId();

    public void initData() {
    }

    public abstract void initView(View view, Bundle savedInstanceState);

    protected void initPresenter() {
    }

    public void initPermission() {
    }

    public void initLiveEventBus(){
    }

    public void initRequest(){
    }

    public void activityResult(int requestCode, int resultCode, Intent intent) {
    }

    /**
     * 设置状态栏主题模式
     * @param isBlack   true:Light mode，false:dark mode
     */
    public void setStatusBarThemeMode(boolean isBlack){
        if (isBlack) {
            // Works on getActivity(), so call it only while the fragment is attached.
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        }
    }

    public String isNull(String str) {
        return StringUtils.null2Length0(str);
    }

    public boolean isEmpty(String str){
        return StringUtils.isEmpty(str);
    }

    /**
     * 获取Drawable
     * @param resId drawable resId
     * @return
     */
    public Drawable getDrawables(@DrawableRes int resId){
        // Resolves through the context from Utils.getApp() instead of the host activity, so it
        // does not need the fragment to be attached.
        return ContextCompat.getDrawable(Utils.getApp(),resId);
    }

    /**
     * 获取Color
     * @param resId  Color resId
     * @return
     */
    public int getColors(@ColorRes int resId){
        return ContextCompat.getColor(Utils.getApp(),resId);
    }

    @Override
    public void showLongToast(String toastInfo) {
        // isNull passes the text through StringUtils.null2Length0 before it reaches ToastUtils.
        ToastUtils.showLong(isNull(toastInfo));
    }

    @Override
    public void showShortToast(String toastInfo) {
        ToastUtils.showShort(isNull(toastInfo));
    }

    @Override
    public void showProgress(String message) {
        // Same sequence as BaseActivity.showProgress, but the dialog is built on getActivity(), so
        // the fragment must be attached.
        hideProgress();
        if (mDisposable != null) mDisposable.dispose();
        mLoadingDialog = new QMUITipDialog.Builder(getActivity()).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(message).create();
        mLoadingDialog.show();
        // Auto-closes after RxjavaUtis.timer's 5000 delay and clears the disposable, so a later
        // call starts with no timer.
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
        // Cancels and then dismisses an open dialog, and always drops the reference.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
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
        // Turns both null and empty strings into "".
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public String dateToString(Date date, int index) {
        return null;
    }
}
