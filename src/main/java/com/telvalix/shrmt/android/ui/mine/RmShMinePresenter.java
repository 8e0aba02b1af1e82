/*
 * Runs the server requests behind the "mine" screen and passes their results to the view. Each
 * request method calls FocusApi with the cached access token and the listener field for that
 * request. The listener checks the response and then calls a single view callback. The avatar
 * upload chains three requests: step one gets an upload token and storage name for the file name,
 * step two sends the file saved in mUserHeadFile, and step three submits the uploaded file's
 * record and returns the image URL. Browsing history is the one list read from local storage
 * instead of the network.
 */
package com.telvalix.shrmt.android.ui.mine;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvalix.common.android.api.FocusApi;
import com.telvalix.common.android.api.RequestListener;
import com.telvalix.common.android.api.protocol.AppVersionVo;
import com.telvalix.common.android.api.protocol.CommentVo;
import com.telvalix.common.android.api.protocol.EntityResponse;
import com.telvalix.common.android.api.protocol.FavoriteVo;
import com.telvalix.common.android.api.protocol.MyMessageListVo;
import com.telvalix.common.android.api.protocol.PageVo;
import com.telvalix.common.android.api.protocol.UploadFilesVo;
import com.telvalix.common.android.api.protocol.UserDashboardVo;
import com.telvalix.common.android.api.protocol.UserVo;
import com.telvalix.common.android.base.BasePresenter;
import com.telvalix.common.constant.AppConstants;
import com.telvalix.common.entity.AccountComment;
import com.telvalix.common.entity.Content;
import com.telvalix.common.entity.History;
import com.telvalix.common.entity.MyMessage;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.AppUtils;
import com.telvalix.common.utils.ApplicationHolder;
import com.telvalix.common.utils.CacheUtils;
import com.telvalix.common.utils.CollectionUtils;
import com.telvalix.common.utils.HistoryUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.widget.dialog.DialogBean;
import com.telvalix.common.widget.dialog.DialogManage;
import com.telvalix.common.widget.dialog.FlycoDialogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

class RmShMinePresenter extends BasePresenter<IRmShMineView> {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    RmShMinePresenter(IRmShMineView view) {
        super(view);
    }

    /**
     * This method shows no progress of its own, but userInfoListener hides it on success. Only
     * onSuccess is overridden there, so transport failures get whatever RequestListener does by
     * default.
     */
    public void requestUserInfo() {
        FocusApi.requestUserInfo(CacheUtils.getAccessToken(), userInfoListener);
    }

    /**
     * On a good response the UserVo is turned into a User and stored in the cache before the view
     * is told to refresh. A cached user read in onUserInfoRefreshed is therefore already the new
     * one.
     */
    private RequestListener<EntityResponse<UserVo>> userInfoListener = new RequestListener<EntityResponse<UserVo>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<UserVo> entity) {
            getView().hideProgress();
            if (entity == null || !entity.isSuccess() || entity.getData() == null) {
                // The null check comes first so getMsg is never called on a null entity. When
                // there is no response or the msg is blank, a fixed fallback text is shown
                // instead.
                String message = entity == null || StringUtils.isBlank(entity.getMsg()) ? "无法获取用户信息" : entity.getMsg();
                getView().showLongToast(message);
                return;
            }
            User user = User.create(entity.getData());
            System.out.println("============1 " + user.getName());
            System.out.println("============2 " + user.getNickname());
            CacheUtils.putUser(user);
            getView().onUserInfoRefreshed();
        }
    };

    void requestDashboard() {
        FocusApi.requestUserDashboard(CacheUtils.getAccessToken(), requestDashboardListener);
    }

    private RequestListener<EntityResponse<UserDashboardVo>> requestDashboardListener = new RequestListener<EntityResponse<UserDashboardVo>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<UserDashboardVo> entity) {
            // A bad response is dropped silently, so the view keeps whatever counts it last
            // showed.
            if (entity == null || !entity.isSuccess() || entity.getData() == null) {
                return;
            }
            UserDashboardVo dashboard = entity.getData();
            // Each count is parsed with 0 passed as the default, so the view always receives three
            // ints in the order messages, favorites, comments.
            getView().onDashboardArrived(StringUtils.parseInteger(dashboard.getMessageCount(), 0),
                    StringUtils.parseInteger(dashboard.getCollectCount(), 0),
                    StringUtils.parseInteger(dashboard.getCommentCount(), 0));
        }
    };

    void requestAppVersion() {
        FocusApi.requestAppVersion(requestAppVersionListener);
    }

    /**
     * This is the only listener here that pairs showProgress/hideProgress with failure messages,
     * because the check is started from a user click.
     */
    private RequestListener<EntityResponse<List<AppVersionVo>>> requestAppVersionListener =
            new RequestListener<EntityResponse<List<AppVersionVo>>>() {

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
                public void onSuccess(Response response, EntityResponse<List<AppVersionVo>> entity) {
                    // No response, a failed response or an empty list all count as already up to
                    // date.
                    if (entity == null || !entity.isSuccess() || CollectionUtils.isEmpty(entity.getData())) {
                        getView().showMessage("当前版本是最新版。");
                        return;
                    }
                    String currentVersion = AppUtils.getCurrentVersionName(ApplicationHolder.getApplication());

                    // 获取最新版本
                    List<AppVersionVo> appVersionVos = entity.getData();
                    AppVersionVo newVersion = null;
                    // Entries are scanned in the order the server sent them. Non-Android entries
                    // are skipped, and the first entry that compareVersion ranks above the
                    // installed version wins. The list order, not the highest number, decides
                    // which version is offered.
                    for (AppVersionVo vo : appVersionVos) {
                        if (!AppUtils.isAndroid(vo.getOsType())) {
                            continue;
                        }
                        if (AppUtils.compareVersion(vo.getVersion(), currentVersion) > 0) {
                            newVersion = vo;
                            break;
                        }
                    }
                    if (newVersion == null) {
                        getView().showMessage("当前版本已是最新版。");
                        return;
                    }
                    DialogBean dialogBean = new DialogBean();
                    dialogBean.setContent(newVersion.getDisplayInfo());
                    // A forced update hides the cancel button, so the user can only confirm.
                    dialogBean.setHideCancel(newVersion.isForce());

                    // The URL is copied into a local variable so the click callback can capture
                    // it.
                    String downloadUrl = newVersion.getDownloadUrl();
                    DialogManage.showTongYongDialog(getActivity(), dialogBean, new FlycoDialogUtils.OnBtnClick() {
                        @Override
                        public void onClick(FlycoDialogUtils.EnumBtnType type) {
                            // Both CENTRE and RIGHT open the download page, since the centre
                            // button may be the only one shown. Any other button does nothing
                            // here.
                            if (FlycoDialogUtils.EnumBtnType.CENTRE == type ||
                                    FlycoDialogUtils.EnumBtnType.RIGHT == type) {
                                AppConstants.openBrowser(getActivity(), downloadUrl);
                            }
                        }
                    });
                }
            };


    void requestMyMessageList() {
        FocusApi.requestUserMessageList(CacheUtils.getAccessToken(), requestMyMessageListListener);
    }

    private RequestListener<EntityResponse<MyMessageListVo>> requestMyMessageListListener = new RequestListener<EntityResponse<MyMessageListVo>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<MyMessageListVo> entity) {
            if (entity == null || !entity.isSuccess() || entity.getData() == null) {
                return;
            }
            // Each server message is mapped through MyMessage.create. The view receives the mapped
            // list in the same order.
            List<MyMessage> myMessageList = CollectionUtils.mapList(entity.getData().getMessageList(), myMsg -> MyMessage.create(myMsg));
            getView().onMyMessageArrived(myMessageList);
        }
    };

    void requestMyCommentList(int pageNum) {
        // The page size is fixed at 10. pageNum is passed through unchecked, and paging rules are
        // up to the server.
        FocusApi.requestUserCommentList(CacheUtils.getAccessToken(), pageNum, 10, requestMyCommentListListener);
    }

    private RequestListener<EntityResponse<PageVo<CommentVo>>> requestMyCommentListListener = new RequestListener<EntityResponse<PageVo<CommentVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<PageVo<CommentVo>> entity) {
            if (entity == null || !entity.isSuccess() || entity.getData() == null) {
                return;
            }
            // Records of the returned page are mapped one to one into AccountComment.
            List<AccountComment> commentList = CollectionUtils.mapList(entity.getData().getRecords(), comment -> AccountComment.create(comment));
            getView().onMyCommentArrived(commentList);
        }
    };

    void requestMyFavoriteList(int pageNum) {
        FocusApi.requestUserFavoriteList(CacheUtils.getAccessToken(), pageNum, 10, requestMyFavoriteListListener);
    }

    private RequestListener<EntityResponse<PageVo<FavoriteVo>>> requestMyFavoriteListListener = new RequestListener<EntityResponse<PageVo<FavoriteVo>>>() {
        @Override
        public void onSuccess(Response response, EntityResponse<PageVo<FavoriteVo>> entity) {
            if (entity == null || !entity.isSuccess() || entity.getData() == null) {
                return;
            }
            // Favorites are turned into Content objects, with contentId becoming the id. The
            // favorite's createDate is stored in the tags field.
            List<Content> favoriteList = CollectionUtils.mapList(entity.getData().getRecords(), favorite -> {
                Content content = new Content();
                content.setId(favorite.getContentId());
                content.setTitle(favorite.getTitle());
                content.setTitleImageUrl(favorite.getTitleImageUrl());
                content.setUrl(favorite.getUrl());
                content.setTags(favorite.getCreateDate());
                return content;
            });
            getView().onMyFavoriteArrived(favoriteList);
        }
    };

    public void requestHistoryList(int pageNum) {
        // The Handler is built on the calling thread, so this must run on a thread with a Looper.
        // The 10 ms post makes the local read reach the view asynchronously, like the network
        // lists, with page size 10.
        new Handler().postDelayed(() -> {
            List<History> historyList = HistoryUtils.readHistoryList(pageNum, 10);
            getView().onHistoryArrived(historyList);
        }, 10);
    }

    public void requestUserFeedback(String content) {
        // Blank input is rejected before any request is made, so no progress is shown.
        if (StringUtils.isBlank(content)) {
            getView().showMessage("请输入爆料内容");
            return;
        }
        FocusApi.requestUserFeedback(CacheUtils.getAccessToken(), content, requestUserFeedbackListener);
    }

    private RequestListener<EntityResponse<Object>> requestUserFeedbackListener = new RequestListener<EntityResponse<Object>>() {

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
        public void onSuccess(Response response, EntityResponse<Object> entity) {
            if (entity == null || !entity.isSuccess()) {
                // The server's msg is shown when present; otherwise a fixed failure text is used.
                String message = entity == null || StringUtils.isBlank(entity.getMsg()) ? "请求失败！" : entity.getMsg();
                getView().showMessage(message);
                return;
            }
            // The toast comes before onFeedbackFinish, so it is already queued if the view closes
            // itself in that callback.
            getView().showLongToast("提交成功!");
            getView().onFeedbackFinish();
        }
    };

    public void requestModifyUserInformation(String nickname, String gender, String avatarUrl, String birthday) {
        // No local checks are made; all four values are sent as given, null included.
        FocusApi.requestModifyUserInformation(CacheUtils.getAccessToken(), nickname, gender, avatarUrl, birthday, requestModifyUserInformationListener);
    }

    private RequestListener<EntityResponse<Object>> requestModifyUserInformationListener = new RequestListener<EntityResponse<Object>>() {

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
        public void onSuccess(Response response, EntityResponse<Object> entity) {
            if (entity == null || !entity.isSuccess()) {
                // Unlike feedback, a fixed message is shown here and any server msg is ignored.
                getView().showMessage("请求失败！");
                return;
            }
            getView().showLongToast("提交成功!");
            getView().onModifyUserInformationSuccess();

        }
    };

    public void requestUploadResourcesOne(File file) {
        // The file is kept for step two, which needs the actual bytes. Step one only sends the
        // name.
        mUserHeadFile = file;
        // The name is the last "/"-separated segment of the absolute path, e.g.
        // ".../cache/head.jpg" gives "head.jpg".
        String[] pathSegments = file.getAbsolutePath().split("/");
        String name = pathSegments[pathSegments.length - 1];
        FocusApi.requestUploadResourcesOne(CacheUtils.getAccessToken(), name, requestUploadResourcesOneListener);
    }

    /**
     * Written by requestUploadResourcesOne and read by step one's onSuccess. If a second upload
     * starts before step one answers, the newer file is used.
     */
    private File mUserHeadFile;
    private RequestListener requestUploadResourcesOneListener = new RequestListener<EntityResponse<List<UploadFilesVo>>>() {

        @Override
        public void beforeRequest() {
            getView().showProgress("正在上传...");
        }

        // Left empty so the "uploading" progress stays up across steps. It is hidden in step
        // three's onFinish, or where a step fails and the chain stops.
        @Override
        public void onFinish() {
        }

        @Override
        public void onFailure(Request request, Exception e) {

            // Since onFinish is empty in this step, every failure path has to hide the progress
            // itself.
            getView().hideProgress();
            getView().showMessage("上传失败");
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {

            getView().hideProgress();
            getView().showMessage("上传失败");
        }


        @Override
        public void onSuccess(Response response, EntityResponse<List<UploadFilesVo>> entity) {
            if (entity == null || !entity.isSuccess()) {
                getView().hideProgress();
                getView().showMessage("上传失败！");
                return;
            }
            // The try covers a null data list or an empty one, where get(0) throws. Either case
            // ends the chain with progress hidden and a failure message.
            try {
                // Only the first upload slot returned is used.
                UploadFilesVo uploadVo = entity.getData().get(0);
                String[] pathSegments = mUserHeadFile.getAbsolutePath().split("/");
                String name = pathSegments[pathSegments.length - 1];
                FocusApi.requestUploadResourcesTwo(uploadVo.getUploadToken(),
                        uploadVo.getStorageName(),
                        mUserHeadFile,
                        name,
                        requestUploadResourcesTwoListener);
            } catch (Exception e) {
                getView().hideProgress();
                getView().showMessage("上传失败！");
            }

        }
    };

    /**
     * beforeRequest and onFinish are left empty so the progress shown in step one stays up.
     */
    private RequestListener requestUploadResourcesTwoListener = new RequestListener<EntityResponse<UploadFilesVo>>() {

        @Override
        public void beforeRequest() {
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onFailure(Request request, Exception e) {

            getView().hideProgress();
            getView().showMessage("上传失败");
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {

            getView().hideProgress();
            getView().showMessage("上传失败");
        }

        @Override
        public void onSuccess(Response response, EntityResponse<UploadFilesVo> entity) {
            // For this step, success means getCode() is exactly 200; isSuccess is not consulted.
            if (entity == null || entity.getCode() != 200) {
                getView().hideProgress();
                getView().showMessage("上传失败！");
                return;
            }
            // The single returned record is wrapped in a list so Gson writes a JSON array, e.g.
            // "[{...}]", for step three.
            List<UploadFilesVo> uploadFilesVos = new ArrayList<>();
            uploadFilesVos.add(entity.getData());
            Gson gson = new Gson();
            String json = gson.toJson(uploadFilesVos);
            FocusApi.requestUploadResourcesThree(CacheUtils.getAccessToken(), json, requestUploadResourcesThreeListener);

        }
    };

    private RequestListener requestUploadResourcesThreeListener = new RequestListener<EntityResponse<Map<String, String>>>() {

        @Override
        public void beforeRequest() {
        }

        @Override
        public void onFinish() {
            // This is the step that hides the "uploading" progress opened in step one, whatever
            // the outcome of the request.
            getView().hideProgress();
        }

        @Override
        public void onFailure(Request request, Exception e) {

            getView().showMessage("上传失败");
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {

            getView().showMessage("上传失败");
        }

        @Override
        public void onSuccess(Response response, EntityResponse<Map<String, String>> entity) {
            if (entity == null || !entity.isSuccess()) {
                getView().showMessage("上传失败！");
                return;
            }

            // The image URL is the value of the last entry iterated. With one entry that is simply
            // its value; with several, the map's iteration order decides.
            Map<String, String> map = entity.getData();
            String imgUrl = null;
            if (map != null && map.size() > 0) {

                for (Map.Entry<String, String> entry : map.entrySet()) {
                    imgUrl = entry.getValue();
                }
            }
            // A null or empty URL shows a failure toast, and onUploadImgUrlSuccess is not called.
            if (!TextUtils.isEmpty(imgUrl)) {
                getView().onUploadImgUrlSuccess(imgUrl);
                getView().showLongToast("上传头像成功!");
            } else {
                getView().showLongToast("上传失败!");
            }

        }
    };

}
