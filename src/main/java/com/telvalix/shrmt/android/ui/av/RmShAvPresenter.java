/*
 * Bridges the video screens to FocusApi. Each request method calls the API with one of the
 * listener fields, and each listener forwards only successful responses to the matching
 * IRmShAvView callback. Failed or null responses are dropped silently. Actions that change state
 * first pass checkLogin, then show progress; their listeners hide progress in onFinish. Reads of
 * channels, content, comments and read counts need no login.
 */
package com.telvalix.shrmt.android.ui.av;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.ChannelVo;
import com.telvalix.common.android.api.protocol.CheckFavoriteVo;
import com.telvalix.common.android.api.protocol.CommentVo;
import com.telvalix.common.android.api.protocol.ContentVo;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.base.BasePresenter;
import com.telvalix.common.entity.AccountComment;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.ActivityUtils;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.shrmt.android.ui.login.RmShLoginActivity;

import java.util.List;

import okhttp3.Response;

public class RmShAvPresenter extends BasePresenter<IRmShAvView> {
    public RmShAvPresenter(IRmShAvView iBaseView) {
        super(iBaseView);
    }

    public void requestChannelList() {
        // Only video channels are requested; the result reaches onChannelListArrived.
        FocusApi.requestChannelList(FocusApi.CHANNEL_TYPE_VIDEO, requestChannelListListener);
    }

    public void requestContentList(String channelId, int startPage) {
        // The listener wraps each ContentVo with Content.create before passing the page to the
        // view.
        FocusApi.requestContentList(channelId, FocusApi.CHANNEL_TYPE_VIDEO, null, startPage, -1, requestContentListListener);
    }

    public void requestCommentsLike(@NonNull String commentId, @NonNull String operationType, @NonNull String type) {
        // checkLogin returns true when there is no token, after it has already opened the login
        // screen. The request is then abandoned, and no progress is shown.
        if (checkLogin()) return;
        // Progress shown here is hidden by requestCommentsLikeListener.onFinish after the request
        // ends.
        getView().showProgress();

        // Uses the same like endpoint as article likes. Only the listener differs, so the view
        // receives onCommentLikeSuccess instead of onLikeSuccess.
        FocusApi.requestLikeCancelArticle(CacheUtils.getAccessToken(), commentId, operationType, type, requestCommentsLikeListener);
    }

    void requestLikeCancelArticle(@NonNull String contentId, @NonNull String operationType, @NonNull String type) {
        if (checkLogin()) return;
        getView().showProgress();

        FocusApi.requestLikeCancelArticle(CacheUtils.getAccessToken(), contentId, operationType, type, requestPraiseListListener);
    }

    void requestCollectionCancelArticle(@NonNull String contentId, @NonNull String operationType, @NonNull String type) {
        if (checkLogin()) return;
        getView().showProgress();

        FocusApi.requestCollectionCancelArticle(CacheUtils.getAccessToken(), contentId, operationType, type, requestCollectionCancelArticle);
    }

    void requestIsCollectionArticle(@NonNull String contentId, @NonNull String type) {
        // Without a token, the favorite check is simply skipped. Unlike the actions, it does not
        // send the user to log in.
        if (TextUtils.isEmpty(CacheUtils.getAccessToken())) return;

        FocusApi.requestIsCollectionArticle(CacheUtils.getAccessToken(), contentId, type, requestIsCollectionArticle);
    }

    void requestCommentsDetails(int startPage, @NonNull String contentId, @NonNull String type) {
        // The token may be empty here, because comments are fetched without a login check.
        FocusApi.requestCommentsDetails(CacheUtils.getAccessToken(), startPage, contentId, type, requestCommentsDetailsListListener);
    }

    void requestAddComments(@NonNull String contentId, @NonNull String type, @NonNull String content) {
        if (checkLogin()) return;
        getView().showProgress();

        // Progress was already shown before this check, so the empty-content path must hide it
        // itself. Otherwise the indicator would stay up, since no request and no onFinish follow.
        if (TextUtils.isEmpty(content)) {
            getView().hideProgress();
            getView().showLongToast("请输入你要说的内容!");
            return;
        }

        FocusApi.requestAddComments(CacheUtils.getAccessToken(), contentId, type, content, requestAddCommentsListListener);
    }

    void requestAddReadCount(String contentId) {
        FocusApi.requestAddReadContent(contentId, addReadCountListener);
    }

    void requestContentDashboard(String id) {
        // Only the first returned item is used; see contentDashboardListener.
        FocusApi.requestContentDashboard(id, contentDashboardListener);

    }

    /**
     * Listeners are final fields, so each request type reuses one instance across calls.
     */
    private final RequestListener<EntityResponse<List<ChannelVo>>> requestChannelListListener = new RequestListener<EntityResponse<List<ChannelVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ChannelVo>> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            // An empty channel list is not forwarded, so the view keeps whatever channels it
            // already shows.
            if (CollectionUtils.isNotEmpty(responseBody.getData())) {
                getView().onChannelListArrived(CollectionUtils.mapList(responseBody.getData(), Channel::create));
            }
        }
    };
    private final RequestListener<EntityResponse<List<ContentVo>>> requestContentListListener = new RequestListener<EntityResponse<List<ContentVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ContentVo>> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            // An empty page reaches the view too, so its loading ends.
            getView().onContentListArrived(CollectionUtils.mapList(responseBody.getData(), Content::create));
        }
    };
    private final RequestListener<EntityResponse> requestCommentsLikeListener = new RequestListener<EntityResponse>() {
        @Override
        public void onFinish() {
            // onFinish runs whatever the outcome, so progress is hidden even when onSuccess
            // returns early.
            getView().hideProgress();
        }

        @Override
        public void onSuccess(Response response, EntityResponse responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            getView().onCommentLikeSuccess();
        }
    };
    /**
     * The response is typed with ChannelVo, but only the success flag is read.
     */
    private final RequestListener<EntityResponse<ChannelVo>> requestPraiseListListener = new RequestListener<EntityResponse<ChannelVo>>() {
        @Override
        public void onFinish() {
            getView().hideProgress();
        }

        @Override
        public void onSuccess(Response response, EntityResponse<ChannelVo> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            getView().onLikeSuccess();
        }
    };
    private final RequestListener<EntityResponse> requestCollectionCancelArticle = new RequestListener<EntityResponse>() {
        @Override
        public void onFinish() {
            getView().hideProgress();
        }

        @Override
        public void onSuccess(Response response, EntityResponse responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            getView().onCollectionSuccess();

        }
    };
    private final RequestListener<EntityResponse<CheckFavoriteVo>> requestIsCollectionArticle = new RequestListener<EntityResponse<CheckFavoriteVo>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<CheckFavoriteVo> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;
            if (responseBody.getData() == null) return;

            CheckFavoriteVo data = responseBody.getData();
            // A missing favorite flag counts as not favorited.
            getView().onCollectionSuccess(data.getFavorite() != null && data.getFavorite());
        }
    };
    private final RequestListener<EntityResponse<CommentVo>> requestCommentsDetailsListListener = new RequestListener<EntityResponse<CommentVo>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<CommentVo> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            CommentVo data = responseBody.getData();
            if (data != null) {
                // Records are an untyped list. Each one is mapped through AccountComment.create,
                // and an empty list reaches the view too, so its loading ends.
                List records = data.getRecords();
                getView().onCommentListArrived(CollectionUtils.mapList(records, AccountComment::create));
            }
        }
    };
    private final RequestListener<EntityResponse> requestAddCommentsListListener = new RequestListener<EntityResponse>() {
        @Override
        public void onFinish() {
            getView().hideProgress();
        }

        @Override
        public void onSuccess(Response response, EntityResponse responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            // Success is reported only as a message. No view callback is invoked, so the comment
            // list is not refreshed from here.
            getView().showMessage("发布成功");
        }
    };
    private final RequestListener<EntityResponse<Object>> addReadCountListener = new RequestListener<EntityResponse<Object>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<Object> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            getView().onAddReadCountSuccess();
        }
    };
    private final RequestListener<EntityResponse<List<ContentVo>>> contentDashboardListener = new RequestListener<EntityResponse<List<ContentVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ContentVo>> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            // A null or empty list delivers nothing. Otherwise only element 0 becomes the
            // dashboard content.
            if (responseBody.getData() == null) return;

            if (CollectionUtils.isNotEmpty(responseBody.getData())) {
                getView().onContentDashboardArrived(Content.create(responseBody.getData().get(0)));
            }
        }
    };
    /**
     * Returns true when the user is not logged in, and has then started the login activity.
     * Callers return on true.
     */
    public boolean checkLogin() {
        if (TextUtils.isEmpty(CacheUtils.getAccessToken())) {
            ActivityUtils.startActivity(getActivity(), RmShLoginActivity.class);
            return true;
        } else {
            return false;
        }
    }
}
