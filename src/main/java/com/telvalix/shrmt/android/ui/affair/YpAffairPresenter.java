/*
 * Fetches affair content pages for a YpAffairView: requestContentList forwards the category and
 * page to FocusApi with a shared listener, and on success the listener turns each ContentVo into a
 * Content and passes the whole list to the view. Only onSuccess is overridden here, so no other
 * outcome is handled in this class.
 */
package com.telvalix.shrmt.android.ui.affair;

import android.support.annotation.NonNull;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.ContentVo;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.base.BasePresenter;
import com.telvalix.common.entity.Content;
import com.telvalix.common.utils.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

public class YpAffairPresenter extends BasePresenter<YpAffairView> {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:dd", Locale.getDefault());

    public YpAffairPresenter(@NonNull YpAffairView view) {
        super(view);
    }


    public void requestContentList(String categoryId, int page) {
        // One listener instance serves every call, so each response reaches the view in the order
        // it arrives.
        FocusApi.requestAffairContentList(categoryId, page, -1, requestListener);
    }


    private final RequestListener<EntityResponse<List<ContentVo>>> requestListener = new RequestListener<EntityResponse<List<ContentVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<List<ContentVo>> entityResponse) {
            // An empty page reaches the view too, so its loading ends. Each ContentVo becomes a
            // Content via Content.create.
            getView().onContentListArrived(CollectionUtils.mapList(entityResponse.getData(), Content::create));
        }
    };

}
