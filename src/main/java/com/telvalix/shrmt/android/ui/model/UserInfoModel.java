/*
 * Fetches the current user's profile from the server with the cached access token. When the
 * response succeeds and carries data, it stores that data as the cached User and posts an
 * UPDATE_USER_SUCCESS event through LiveEventBus so that open screens can reload. newInstance
 * lazily creates one shared instance, and every request goes through the same listener.
 */
package com.telvalix.shrmt.android.ui.model;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.api.protocol.UserVo;
import com.telvalix.common.android.base.BaseModel;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.utils.eventbus.LiveEventBusData;
import com.telvalix.common.utils.eventbus.LiveEventBusUtils;

import okhttp3.Response;

public class UserInfoModel extends BaseModel {
    private static UserInfoModel sUserInfoModel;

    private UserInfoModel() {

    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static UserInfoModel newInstance() {
        if (sUserInfoModel == null) {
            synchronized (VersionUpdateModel.class) {
                if (sUserInfoModel == null) {
                    sUserInfoModel = new UserInfoModel();
                }
            }
        }

        return sUserInfoModel;
    }

    private RequestListener<EntityResponse<UserVo>> userInfoListener = new RequestListener<EntityResponse<UserVo>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<UserVo> entityResponse) {
            // Failed responses, null data and null responses leave the cache untouched and post no
            // event.
            if (entityResponse != null && entityResponse.isSuccess() && entityResponse.getData() != null) {
                CacheUtils.putUser(User.create(entityResponse.getData()));

                LiveEventBusUtils.postLiveEventBus(
                    "UPDATE_USER_SUCCESS",
                    new LiveEventBusData.Builder().build());
            } else {
                if (entityResponse != null && StringUtils.isNotBlank(entityResponse.getMsg())) {

                }
            }
        }
    };

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        // Nothing is returned here; the result arrives later through userInfoListener.
        FocusApi.requestUserInfo(CacheUtils.getAccessToken(), userInfoListener);
    }
}
