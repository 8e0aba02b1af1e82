/*
 * Sends the two login requests through FocusApi, each with its own listener that shows progress
 * before the request and hides it when it finishes. Transport failures and error responses both
 * show the same generic failure message. An unsuccessful body shows the server's message, or a
 * fallback when that message is blank or the body is null. A successful code answer passes its key
 * to the view. A successful login caches the token and the user, posts LOGIN_SUCCESS and then
 * tells the view.
 */
package com.telvalix.shrmt.android.ui.login;

import android.provider.Settings;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.api.protocol.UserVo;
import com.telvalix.common.android.base.BasePresenter;
import com.telvalix.common.config.Config;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.utils.eventbus.LiveEventBusData;
import com.telvalix.common.utils.eventbus.LiveEventBusUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述：验证码登录。The send-code answer carries the key of the code, which the login sends back;
 * the login answer carries the user and the token.
 */
class RmShLoginPresenter extends BasePresenter<IRmShLoginView> {

    RmShLoginPresenter(IRmShLoginView view) {
        super(view);
    }

    void requestVerificationCode(String mobile) {
        FocusApi.requestVerificationCode(mobile, verificationCodeListener);
    }

    void requestLogin(String mobile, String checkCode, String checkCodeKeyId) {
        // The device's ANDROID_ID is read through the presenter's activity and sent together with
        // the site id from Config.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        FocusApi.requestVerificationCodeLogin(mobile, checkCode, checkCodeKeyId, deviceId, Config.getSiteId(), loginListener);
    }

    /**
     * The send-code answer's data is a String, the key that the login call sends back later.
     */
    private final RequestListener<EntityResponse<String>> verificationCodeListener = new RequestListener<EntityResponse<String>>() {
        @Override
        public void beforeRequest() {
            getView().showProgress();
        }

        @Override
        public void onFinish() {
            getView().hideProgress();
        }

        @Override
        public void onFailure(Request request, Exception e) {
            getView().showMessage("请求失败");
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            getView().showMessage("请求失败");
        }

        @Override
        public void onSuccess(Response response, EntityResponse<String> entity) {
            if (entity == null || !entity.isSuccess()) {
                // When entity is null, the first test picks the fallback before getMsg is reached,
                // so no null call happens.
                getView().showMessage(entity == null || StringUtils.isBlank(entity.getMsg()) ? "验证码发送失败" : entity.getMsg());
                return;
            }
            getView().showMessage("验证码已发送");
            getView().onVerificationCodeSent(entity.getData());
        }
    };

    private final RequestListener<EntityResponse<UserVo>> loginListener = new RequestListener<EntityResponse<UserVo>>() {
        @Override
        public void beforeRequest() {
            getView().showProgress("正在登录...");
        }

        @Override
        public void onFinish() {
            getView().hideProgress();
        }

        @Override
        public void onFailure(Request request, Exception e) {
            getView().showMessage("请求失败");
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            getView().showMessage("请求失败");
        }

        @Override
        public void onSuccess(Response response, EntityResponse<UserVo> entity) {
            // A successful answer without user data is treated as a failure, because the token and
            // user below are read from it.
            if (entity == null || !entity.isSuccess() || entity.getData() == null) {
                getView().showMessage(entity == null || StringUtils.isBlank(entity.getMsg()) ? "登录失败" : entity.getMsg());
                return;
            }
            // Token and user are cached before the event, so its observers find the user logged in.
            CacheUtils.putAccessToken(entity.getData().getToken());
            CacheUtils.putUser(User.create(entity.getData()));
            // The event carries an empty data object, so observers learn only that a login
            // happened.
            LiveEventBusUtils.postLiveEventBus("LOGIN_SUCCESS", new LiveEventBusData.Builder().build());
            getView().onLoginSuccess();
        }
    };
}
