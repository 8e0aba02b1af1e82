/*
 * Asks the server for the list of published app versions and looks for an Android entry whose
 * version is newer than the installed version name. newInstance lazily creates one shared
 * instance. requestVersionUpdate sends the request, and a single listener handles the response.
 */
package com.telvalix.shrmt.android.ui.model;

import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.AppVersionVo;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.base.BaseModel;
import com.telvalix.common.utils.AppUtils;
import com.telvalix.common.utils.ApplicationHolder;
import com.telvalix.common.utils.CollectionUtils;

import java.util.List;

import okhttp3.Response;

/**
 * 更新软件版本
 */
public class VersionUpdateModel extends BaseModel {
    private static VersionUpdateModel sVersionUpdateModel;

    private VersionUpdateModel() {

    }

    public static VersionUpdateModel newInstance() {
        if (sVersionUpdateModel == null) {
            synchronized (VersionUpdateModel.class) {
                if (sVersionUpdateModel == null) {
                    sVersionUpdateModel = new VersionUpdateModel();
                }
            }
        }

        return sVersionUpdateModel;
    }

    private final RequestListener<EntityResponse<List<AppVersionVo>>> requestListener = new RequestListener<EntityResponse<List<AppVersionVo>>>() {
        @Override
        public void beforeRequest() {
            sVersionUpdateModel = null;
        }

        @Override
        public void onSuccess(Response response, EntityResponse<List<AppVersionVo>> listEntityResponse) {
            // A failed response, a null response, or an empty or null list ends handling here with
            // no further work.
            if (listEntityResponse != null && listEntityResponse.isSuccess()) {
                List<AppVersionVo> result = listEntityResponse.getData();
                if (CollectionUtils.isEmpty(result)) return;

                // The installed version name is read through the application context, so this
                // check works without an activity.
                String currentVersion = AppUtils.getCurrentVersionName(ApplicationHolder.getApplication());
                AppVersionVo newerVersion = null;

                // The loop stops at the first entry in server order that passes both checks. If
                // entries A and B both pass, A is chosen and B is never looked at.
                for (AppVersionVo appVersionVo : result) {
                    if (AppUtils.isAndroid(appVersionVo.getOsType())
                        && AppUtils.compareVersion(appVersionVo.getVersion(), currentVersion) > 0) {
                        newerVersion = appVersionVo;
                        break;
                    }
                }
                // Only an entry that is not marked force goes on to the warning check.
                if (newerVersion != null && !newerVersion.isForce()) {
                    if (newerVersion.isWarning()) {

                    }
                }
            }
        }
    };

    /**
     * 请求服务器版本信息
     */
    public void requestVersionUpdate() {
        // The response is handled asynchronously in requestListener.
        FocusApi.requestAppVersion(requestListener);
    }
}
