/*
 * Fragment form of the article web page, built on BaseX5WebViewFragment, with favorite and comment
 * actions through WebViewPresenter. The presenter is created without a token check, but the
 * favorite state is still fetched only when a token exists, because the presenter checks for one.
 * The comment count is not loaded. Without a token, the click handlers just return and open no
 * login screen.
 */
package com.telvalix.shrmt.android.ui.h5;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvalix.common.android.base.BaseBundleData;
import com.telvalix.common.android.ui.h5.x5.BaseX5WebViewFragment;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.shrmt.R;

/**
 * 基于X5 WebView的文章详情片段，支持收藏和评论
 */
public class WebX5ViewFragment extends BaseX5WebViewFragment implements IWebView {
    private WebViewPresenter mWebViewPresenter;

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        mIvClickTitle.setImageResource(R.drawable.yp_icon_title);

    }

    @Override
    protected void initPresenter() {
        mWebViewPresenter = new WebViewPresenter(this);
        mWebViewPresenter.requestIsCollectionArticle(mWebBundleData.getId(), mWebBundleData.getType());
    }

    /**
     * 构造数据并发起收藏/取消收藏的请求
     */
    @Override
    protected void onClickCollectionImpl() {
        if (isLoggedOut()) {
            return;
        }
        // Same tag rule as the activity: "1" asks to favorite and "2" to cancel, with the fixed
        // type "2".
        mWebViewPresenter.requestCollectionCancelArticle(
                mWebBundleData.getId(),
                (String) mBtnClickSc.getTag(), "2");
    }

    @Override
    protected void onClickShareImpl() {

    }


    /**
     * 构造数据并发起评论的请求
     */
    @Override
    protected void onClickSubmitImpl(String value) {
        if (isLoggedOut()) {
            return;
        }
        mWebViewPresenter.requestAddComments(mWebBundleData.getId(),
                mWebBundleData.getType(), value);
    }

    @Override
    public void onCollectionSuccess() {
        String sc = (String) mBtnClickSc.getTag();
        showLongToast("1".equals(sc) ? "收藏成功" : "取消收藏");
        // Tag "1" gives the success toast, icon common_icon_sc_selection and tag "2". Any other
        // tag gives the cancel toast, icon common_icon_sc_unchecked and tag "1".
        int scResourId = "1".equals(sc) ? R.drawable.common_icon_sc_selection : R.drawable.common_icon_sc_unchecked;
        String scType = "1".equals(sc) ? "2" : "1";
        mBtnClickSc.setImageResource(scResourId);
        mBtnClickSc.setTag(scType);
    }

    @Override
    public void onCollectionSuccess(boolean favorite) {
        // The tag follows the server flag: favorited gives "2", otherwise "1".
        String scType = favorite ? "2" : "1";
        int scResourId = favorite ? R.drawable.common_icon_sc_1 : R.drawable.common_icon_sc_2;
        mBtnClickSc.setImageResource(scResourId);
        mBtnClickSc.setTag(scType);
    }


    private boolean isLoggedOut() {
        if (TextUtils.isEmpty(CacheUtils.getAccessToken())) {
            return true;
        }
        return false;
    }

    /**
     * Opens WebX5ViewActivity, not this fragment, with the given bundle.
     */
    public static void startWebViewActivity(Activity activity, BaseBundleData baseBundleData) {
        ActivityUtils.startActivity(activity, WebX5ViewActivity.class, baseBundleData);
    }

}
