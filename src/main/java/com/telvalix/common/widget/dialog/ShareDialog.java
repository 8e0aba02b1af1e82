/*
 * Shows a bottom grid sheet of share targets and carries out the chosen one through the social
 * share library. showShareDialog first requires both the SHARE_MEDIA.WEIXIN and SHARE_MEDIA.QQ
 * clients to be installed, then builds the sheet. A tap dismisses the sheet and does one of two
 * things: it copies the bean's URL to the clipboard, or it writes the chosen SHARE_MEDIA into the
 * ShareBean and calls share. share asks for storage permission and, once it is granted, builds a
 * video or web media object from the bean and sends it with mUMShareListener as the callback.
 */
package com.telvalix.common.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.example.umeng.baen.ShareBean;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.sina.weibo.sdk.utils.LogUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.telvalix.common.R;
import com.telvalix.common.utils.AppUtils;
import com.telvalix.common.utils.blankj.StringUtils;
import com.telvalix.common.utils.blankj.ToastUtils;
import com.telvalix.common.utils.permit.AndPermissionAction;
import com.telvalix.common.utils.permit.AndPermissionUtils;

import java.util.List;

/**
 * Keeps no per-share state, since each call passes the Activity and ShareBean through, so one
 * instance can show the sheet any number of times.
 */
public class ShareDialog {
    private static final String TAG = "ShareDialog";

    /**
     * The constructor is private, so this factory is the only way to get an instance, and each
     * call returns a new object.
     */
    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    private ShareDialog() {
    }


    /**
     * 显示分享类型选择Dialog
     *
     * @param activity   要分享平台的Activity
     * @param shareBean  分享内容
     */
    public void showShareDialog(Activity activity, ShareBean shareBean) {
        // The checks stop at the first missing client, so with neither installed only the first
        // toast appears; the sheet opens only when both are present.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showLong("微信应用程序没有安装!");
            return;
        }

        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            ToastUtils.showLong("QQ应用程序没有安装!");
            return;
        }

        // The third addItem argument is the integer tag the click listener switches on, so
        // changing a tag here needs the matching case below.
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(activity)
                .addItem(R.drawable.common_icon_share_wx, "分享到微信", 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.common_icon_share_friends, "分享到朋友圈", 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.common_icon_share_qq, "QQ", 3, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.drawable.common_icon_copy_link, "复制链接", 4, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE);


        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView) {
                // The sheet is dismissed before acting, so it closes even when only the link is
                // copied.
                dialog.dismiss();
                SHARE_MEDIA shareMedia = null;
                switch ((Integer) itemView.getTag()) {
                    case 0:
                        LogUtil.i("友盟分享", "微信");
                        shareMedia = SHARE_MEDIA.WEIXIN;
                        break;
                    case 1:
                        LogUtil.i("友盟分享", "朋友圈");
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    case 2:
                        LogUtil.i("友盟分享", "微博");
                        shareMedia = SHARE_MEDIA.SINA;
                        break;
                    case 3:
                        LogUtil.i("友盟分享", "qq");
                        shareMedia = SHARE_MEDIA.QQ;
                        break;
                    case 4:
                        LogUtil.i(" 复制链接", "qq");
                        // A null or blank URL copies an empty string; otherwise surrounding
                        // whitespace is trimmed, so "  abc  " is copied as "abc".
                        String actionUrl = "";
                        if (StringUtils.isNotBlank(shareBean.getUrl())) {
                            actionUrl = shareBean.getUrl().trim();
                        }
                        copyLink(activity, actionUrl);
                        // Returns here so that copying a link never reaches share.
                        return;
                    default:
                        break;
                }
                // The platform travels inside the bean because share reads it later, inside the
                // permission callback.
                shareBean.setShareMedia(shareMedia);
                //分享
                share(activity, shareBean);
            }
        });

        builder.build().show();
    }


    /**
     * Callback given to every ShareAction; each stage only logs and has no effect on the UI.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.i(TAG, "onStart" + platform.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i(TAG, "onResult" + platform.getName());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error is logged only when a Throwable is supplied, and the platform name is not
            // part of that message.
            if (t != null) {
                LogUtil.i(TAG, "onError" + t.getMessage() + t.getLocalizedMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i(TAG, "onCancel" + platform.getName());
        }
    };

    /**
     * 分享
     */
    private void share(Activity activity, ShareBean shareBean) {
        // Media is built and sent only in onGranted; onDenied is empty, so a refused permission
        // ends the share without any message.
        AndPermissionUtils.storage(activity, new AndPermissionAction() {
            @Override
            public void onGranted(List<String> data) {
                ShareAction shareAction = new ShareAction(activity);
                // The description falls back to the app name when the bean content is null or
                // blank.
                String actionDesc = "";
                if (StringUtils.isNotBlank(shareBean.getContent())) {
                    actionDesc = shareBean.getContent();
                } else {
                    actionDesc = AppUtils.getAppName(activity);
                }
                // A Video bean is shared from getVideoUrl as a UMVideo, and every other share type
                // is shared from getUrl as a UMWeb page; both get the same title and description.
                if (shareBean.getShareType() == ShareBean.SHARE_TYPE.Video) {
                    UMVideo uMVideo = new UMVideo(shareBean.getVideoUrl());
                    uMVideo.setTitle(shareBean.getTitle());
                    // A drawable id of 0 means no thumbnail is attached.
                    if (shareBean.getDrawableId() != 0) {
                        uMVideo.setThumb(new UMImage(activity, shareBean.getDrawableId()));
                    }
                    uMVideo.setDescription(actionDesc);
                    shareAction.withMedia(uMVideo);
                } else {
                    UMWeb uMWeb = new UMWeb(shareBean.getUrl());
                    uMWeb.setTitle(shareBean.getTitle());
                    uMWeb.setDescription(actionDesc);
                    if (shareBean.getDrawableId() != 0) {
                        uMWeb.setThumb(new UMImage(activity, shareBean.getDrawableId()));
                    }
                    shareAction.withMedia(uMWeb);
                }
                // Uses the SHARE_MEDIA stored by the click listener, so the bean must carry it
                // before share() is called.
                shareAction.setPlatform(shareBean.getShareMedia())
                        .setCallback(mUMShareListener);
                shareAction.share();
            }

            @Override
            public void onDenied(List<String> data) {
            }
        });
    }


    /**
     * 复制连接
     */

    private void copyLink(Activity activity, String shareLink) {
        // The clip label is null and only the plain-text link is placed as the primary clip; the
        // success toast appears for whatever string is passed, including an empty one.
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        //clipData数据
        ClipData clipData = ClipData.newPlainText(null, shareLink);
        cmb.setPrimaryClip(clipData);
        ToastUtils.showLong("复制链接成功!");
    }

}
