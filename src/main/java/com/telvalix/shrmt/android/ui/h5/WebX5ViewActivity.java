/*
 * Article web page activity that adds favorite, comment and share actions to BaseX5WebViewActivity
 * through WebViewPresenter. The presenter is created only when an access token exists, and again
 * on each LOGIN_SUCCESS event, which also refetches the favorite state and comment count. The
 * favorite button's tag holds "1" or "2". It is sent with each toggle and flipped when the server
 * confirms.
 */
package com.telvalix.shrmt.android.ui.h5;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.example.umeng.baen.ShareBean;
import com.telvalix.common.android.base.BaseBundleData;
import com.telvalix.common.android.ui.h5.x5.BaseX5WebViewActivity;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.eventbus.LiveEventBusData;
import com.telvalix.common.utils.eventbus.LiveEventBusUtils;
import com.telvalix.common.widget.dialog.ShareDialog;
import com.telvalix.shrmt.R;
import com.telvalix.shrmt.android.ui.login.RmShLoginActivity;

/**
 * 基于X5 WebView的文章详情页，支持收藏、评论和分享
 */
public class WebX5ViewActivity extends BaseX5WebViewActivity implements IWebView {
    /**
     * Null until initPresenter runs with a token stored.
     */
    private WebViewPresenter mWebViewPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mIvClickTitle.setImageResource(R.drawable.yp_icon_title);

    }

    @Override
    protected void initLiveEventBus() {
        super.initLiveEventBus();
        // A login made from this page re-runs initPresenter. A fresh presenter then loads the
        // favorite state and comment count that were skipped while logged out.
        LiveEventBusUtils.registerLiveEventBus("LOGIN_SUCCESS", new Observer<LiveEventBusData>() {
            @Override
            public void onChanged(@Nullable LiveEventBusData liveEventBusData) {
                initPresenter();
            }
        });
    }

    @Override
    protected void initPresenter() {
        if (!TextUtils.isEmpty(CacheUtils.getAccessToken())) {
            mWebViewPresenter = new WebViewPresenter(this);
            mWebViewPresenter.requestIsCollectionArticle(mWebBundleData.getId(), mWebBundleData.getType());
            // 获取文章详情评论数量
            mWebViewPresenter.requestContentDashboard(mWebBundleData.getId());
        }
    }

    /**
     * 构造数据并发起收藏/取消收藏的请求
     */
    @Override
    protected void onClickCollectionImpl() {
        if (isLoggedOut()) {
            return;
        }
        // The tag says which way to toggle: "1" when the article is not favorited and "2" when it
        // is, as set by onCollectionSuccess(boolean).
        mWebViewPresenter.requestCollectionCancelArticle(
                mWebBundleData.getId(),
                (String) mBtnClickSc.getTag(), "2");
    }

    /**
     * 分享处理
     */
    @Override
    protected void onClickShareImpl() {
        ShareBean shareBean = new ShareBean();
        shareBean.setDrawableId(R.mipmap.rmsh_icon_share);
        shareBean.setUrl(mWebBundleData.getUrl());
        shareBean.setContent(mWebBundleData.getDescription());
        shareBean.setTitle(mWebBundleData.getTitle());
        ShareDialog.newInstance().showShareDialog(this, shareBean);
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
        // This reads the tag that was sent, so the tag must not change between the click and the
        // reply. Tag "1" gives the success toast, icon common_icon_sc_2 and new tag "2". Tag "2",
        // or any other value, gives the cancel toast, icon common_icon_sc_1 and tag "1".
        String sc = (String) mBtnClickSc.getTag();
        showLongToast("1".equals(sc) ? "收藏成功" : "取消收藏");
        int scResourId = "1".equals(sc) ? R.drawable.common_icon_sc_2 : R.drawable.common_icon_sc_1;
        String scType = "1".equals(sc) ? "2" : "1";
        mBtnClickSc.setImageResource(scResourId);
        mBtnClickSc.setTag(scType);
    }

    @Override
    public void onCollectionSuccess(boolean favorite) {
        // Sets the button from server state without a toast. Favorited maps to tag "2", otherwise
        // "1".
        String scType = favorite ? "2" : "1";
        int scResourId = favorite ? R.drawable.common_icon_sc_2 : R.drawable.common_icon_sc_1;
        mBtnClickSc.setImageResource(scResourId);
        mBtnClickSc.setTag(scType);
    }

    @Override
    public void onContentDashboardArrived(Content detailsData) {
        int commentCount = detailsData.getCommentCount();
        // Counts above 99 are capped in the text: 100 shows "99+", while 99 shows "99".
        String commentCountText = commentCount > 99 ? String.format("99+") : String.valueOf(commentCount);
        mTvCommentCount.setText(commentCountText);
    }

    private boolean isLoggedOut() {
        if (TextUtils.isEmpty(CacheUtils.getAccessToken())) {
            // Opens the login screen and returns true, so the calling action stops.
            ActivityUtils.startActivity(this, RmShLoginActivity.class);
            return true;
        }
        return false;
    }

    public static void startWebViewActivity(Activity activity, BaseBundleData baseBundleData) {
        ActivityUtils.startActivity(activity, WebX5ViewActivity.class, baseBundleData);
    }

}
