/*
 * Requests boot-image sets when the presenter is created and reduces each set to the one image
 * whose size best fits the screen. onCreate starts FocusApi.requestBootImages with
 * requestListener. onSuccess skips failed responses and empty sets, scores every image with a
 * given width and height against the device screen, and keeps the lowest score per set. The
 * resulting URLs, in set order, go to onDataArrived if a view is still attached.
 */
package com.telvalix.shrmt.android.ui.main;

import android.arch.lifecycle.Lifecycle;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.api.protocol.ImageSetVo;
import com.telvalix.common.android.api.protocol.ImageVo;
import com.telvalix.common.android.base.BasePresenter;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.DeviceUtils;
import com.telvalix.common.utils.blankj.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class YpShSplashPresenter extends BasePresenter<IRmShSplashView> {
    public YpShSplashPresenter(IRmShSplashView view, Lifecycle lifecycle) {
        super(view, lifecycle);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FocusApi.requestBootImages(requestListener);
    }

    /**
     * Only onSuccess is overridden; after a null or unsuccessful response the view is never
     * called.
     */
    private RequestListener<EntityResponse<List<ImageSetVo>>> requestListener = new RequestListener<EntityResponse<List<ImageSetVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ImageSetVo>> imageSetVoEntityResponse) {
            if (imageSetVoEntityResponse == null || !imageSetVoEntityResponse.isSuccess()) {
                return;
            }
            List<String> imageUrls = new ArrayList<>();
            for (ImageSetVo imageSetVo : imageSetVoEntityResponse.getData()) {
                if (CollectionUtils.isEmpty(imageSetVo.getImageList())) {
                    continue;
                }
                // 选出尺寸与屏幕最接近的图片，宽度偏差权重加倍
                int deviation = Integer.MAX_VALUE;
                String imageUrl = "";
                int screenWidth = DeviceUtils.getScreenWidth(getActivity());
                int screenHeight = DeviceUtils.getScreenHeight(getActivity());
                for (ImageVo imageVo : imageSetVo.getImageList()) {
                    if (StringUtils.isBlank(imageVo.getWidth()) || StringUtils.isBlank(imageVo.getHeight())) {
                        continue;
                    }
                    // A non-numeric size parses to 0, so that image is still scored, as if it had
                    // zero width or height.
                    int width = StringUtils.parseInteger(imageVo.getWidth(), 0);
                    int height = StringUtils.parseInteger(imageVo.getHeight(), 0);
                    int diffX = screenWidth - width;
                    int diffY = screenHeight - height;
                    // Example on a 1080 x 1920 screen: a 1080 x 1800 image scores 0 + 14400 =
                    // 14400, and a 1000 x 1920 image scores 6400 x 2 + 0 = 12800, so the second
                    // one wins. Because the test is strict, a tie keeps the earlier image.
                    int score = diffX * diffX * 2 + diffY * diffY;
                    if (score < deviation) {
                        imageUrl = imageVo.getUrl();
                        deviation = score;
                    }
                }
                // If every image in a set lacks a width or height, imageUrl stays empty and the
                // set adds nothing.
                if (StringUtils.isNotBlank(imageUrl)) {
                    imageUrls.add(imageUrl);
                }
            }
            if (getView() != null) {
                getView().onDataArrived(imageUrls);
            }
        }
    };
}
