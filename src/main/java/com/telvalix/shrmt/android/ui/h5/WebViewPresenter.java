/*
 * Sends the article page's favorite, comment and comment-count requests through FocusApi and
 * reports results to an IWebView. Each request has its own listener field. Every listener ignores
 * null or unsuccessful responses, so the view hears only of successes. Progress is shown and
 * hidden only around the favorite toggle and the comment post.
 */
package com.telvalix.shrmt.android.ui.h5;

import android.text.TextUtils;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.CheckFavoriteVo;
import com.telvalix.common.android.api.protocol.ContentVo;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.base.BasePresenter;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.CollectionUtils;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 文章详情的收藏处理
 */
public class WebViewPresenter extends BasePresenter<IWebView> {

    public WebViewPresenter(IWebView iWebView) {
        super(iWebView);

    }

    /* 收藏/取消收藏 */
    private final RequestListener<EntityResponse> requestCollectionCancelArticle = new RequestListener<EntityResponse>() {

        // Hides the progress that requestCollectionCancelArticle showed before sending.
        @Override
        public void onFinish() {
            getView().hideProgress();
        }

        @Override
        public void onSuccess(Response response, EntityResponse entityResponse) {
            if (entityResponse == null || !entityResponse.isSuccess()) {
                return;
            }

            // The response carries no favorite state. The view toggles its button from the tag it
            // sent.
            getView().onCollectionSuccess();
        }
    };

    /* 判断是否收藏，据此设置收藏按钮状态 */
    private final RequestListener<EntityResponse<CheckFavoriteVo>> requestIsCollectionArticle = new RequestListener<EntityResponse<CheckFavoriteVo>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<CheckFavoriteVo> entityResponse) {
            if (entityResponse == null || !entityResponse.isSuccess() || entityResponse.getData() == null) {
                return;
            }

            CheckFavoriteVo data = entityResponse.getData();
            // A null favorite flag counts as not favorited.
            getView().onCollectionSuccess(data.getFavorite() != null && data.getFavorite());
        }
    };

    /* 新增评论 */
    private final RequestListener<EntityResponse> requestAddCommentsListListener = new RequestListener<EntityResponse>() {
        @Override
        public void beforeRequest() {
            // Progress appears here, and onFailure, onError and onFinish each hide it, so every
            // ending callback clears it.
            getView().showProgress();
        }

        @Override
        public void onFailure(Request request, Exception e) {
            getView().hideProgress();
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            getView().hideProgress();
        }

        @Override
        public void onFinish() {
            getView().hideProgress();
        }

        @Override
        public void onSuccess(Response response, EntityResponse entityResponse) {
            if (entityResponse == null || !entityResponse.isSuccess()) {
                return;
            }

            getView().showMessage("发布成功");

        }
    };

    /* 文章详情的评论数量 */
    private final RequestListener<EntityResponse<List<ContentVo>>> contentDashboardListener = new RequestListener<EntityResponse<List<ContentVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ContentVo>> entityResponse) {
            if (entityResponse == null || !entityResponse.isSuccess() || entityResponse.getData() == null) {
                return;
            }

            // Only the first ContentVo is used. An empty list leaves the view unchanged.
            if (CollectionUtils.isNotEmpty(entityResponse.getData())) {
                getView().onContentDashboardArrived(Content.create(entityResponse.getData().get(0)));
            }

        }
    };


    /**
     * Progress is shown before sending, and the listener hides it when the request ends.
     */
    void requestCollectionCancelArticle(String id, String accessType, String type) {
        getView().showProgress();
        // accessType and type go to FocusApi exactly as given. The web view callers pass the
        // button tag and "2".
        FocusApi.requestCollectionCancelArticle(CacheUtils.getAccessToken(), id, accessType, type, requestCollectionCancelArticle);
    }

    void requestIsCollectionArticle(String id, String type) {
        // With no token, nothing is sent and the view gets no callback.
        if (TextUtils.isEmpty(CacheUtils.getAccessToken())) {
            return;
        }
        FocusApi.requestIsCollectionArticle(CacheUtils.getAccessToken(), id, type, requestIsCollectionArticle);
    }

    void requestAddComments(String contentId, String type, String content) {
        // Empty text is stopped here with a long toast, before any request or progress.
        if (TextUtils.isEmpty(content)) {
            getView().showLongToast("请输入你要说的内容!");
            return;
        }
        FocusApi.requestAddComments(CacheUtils.getAccessToken(), contentId, type, content, requestAddCommentsListListener);
    }

    void requestContentDashboard(String trackId) {
        // Sent without the access token. The activity passes the article id as trackId.
        FocusApi.requestContentDashboard(trackId, contentDashboardListener);
    }
}
