/*
 * Maps each home request onto one FocusApi call and routes the answers through three listeners:
 * banners, channels, and one content listener. The content listener is shared by the news, WeChat,
 * media video and search requests, so a view receiving a content list gets no sign of which
 * request produced it. Each listener ignores null or unsuccessful bodies without calling the view.
 * Each converts the value objects into entities with CollectionUtils.mapList before handing them
 * over.
 */
package com.telvalix.shrmt.android.ui.home;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.ChannelVo;
import com.telvalix.common.android.api.protocol.ContentVo;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.base.BasePresenter;
import com.telvalix.common.entity.Banner;
import com.telvalix.common.entity.Channel;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Home requests through FocusApi. Channel and content lists (news, WeChat, media video, search)
 * reach the view only when a successful response carries data; the banner list is passed on even
 * when empty, so the banner can hide.
 */
public class RmShHomePresenter extends BasePresenter<IRmShHomeView> {
    public RmShHomePresenter(IRmShHomeView iBaseView) {
        super(iBaseView);
    }

    /**
     * Banners are the contents of the banner channel type, asked for without a channel id.
     */
    public void requestBannerList() {
        // Only page 1 is asked for, so banners are never paged.
        FocusApi.requestContentList(null, FocusApi.CHANNEL_TYPE_BANNER, null, 1, -1, requestBannerListListener);
    }

    public void requestChannelList() {
        FocusApi.requestChannelList(FocusApi.CHANNEL_TYPE_NORMAL, requestChannelListListener);
    }

    public void requestContentList(String channelId, int startPage) {
        // Only the channel id and the page are set; the other filters are passed as null.
        FocusApi.requestContentList(channelId, null, null, startPage, -1, requestContentListListener);
    }

    public void requestWeChatContentList(int startPage) {
        FocusApi.requestWeChatContentList(FocusApi.CONTENT_TYPE_WECHAT_JZ, null, startPage, -1, requestContentListListener);
    }

    public void requestMediaContentList(int startPage) {
        FocusApi.requestMediaContentList(FocusApi.MEDIA_TYPE_VIDEO, null, startPage, -1, requestContentListListener);
    }

    public void requestSearch(String keyword, int startPage) {
        FocusApi.requestSearch(keyword, startPage, -1, requestContentListListener);
    }

    /**
     * The listeners are final fields built once per presenter, so repeated requests reuse the same
     * instances.
     */
    private final RequestListener<EntityResponse<List<ContentVo>>> requestBannerListListener = new RequestListener<EntityResponse<List<ContentVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ContentVo>> responseBody) {
            // A null body or a failed flag ends here, so the view receives no banner call on
            // failure.
            if (responseBody == null || !responseBody.isSuccess()) return;

            List<ContentVo> data = responseBody.getData();
            // Null or empty data becomes a new empty list, so a successful answer always gives the
            // view a non-null list.
            getView().onBannerListArrived(CollectionUtils.isEmpty(data) ? new ArrayList<>() : CollectionUtils.mapList(data, Banner::create));
        }
    };
    private final RequestListener<EntityResponse<List<ChannelVo>>> requestChannelListListener = new RequestListener<EntityResponse<List<ChannelVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ChannelVo>> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            // Null or empty channel data produces no call to the view at all.
            if (CollectionUtils.isNotEmpty(responseBody.getData())) {
                getView().onChannelListArrived(CollectionUtils.mapList(responseBody.getData(), Channel::create));
            }
        }
    };
    private final RequestListener<EntityResponse<List<ContentVo>>> requestContentListListener = new RequestListener<EntityResponse<List<ContentVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ContentVo>> responseBody) {
            if (responseBody == null || !responseBody.isSuccess()) return;

            // Unlike the channel listener, this calls the view for every successful body and
            // passes whatever mapList returns for the data.
            getView().onContentListArrived(CollectionUtils.mapList(responseBody.getData(), Content::create));
        }
    };
}
