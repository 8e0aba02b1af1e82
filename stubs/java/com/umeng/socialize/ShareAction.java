package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

/**
 * Stand-in for Umeng share's ShareAction. There is no share SDK: share() hands the title,
 * description and link as text to the platform's installed app (ACTION_SEND), reports onStart,
 * then onError when that app is missing or refuses, else waits for the app's answer in
 * UMShareAPI.onActivityResult (onResult or onCancel).
 */
public class ShareAction {
    private final Activity mActivity;
    private BaseMediaObject mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        UMShareAPI api = UMShareAPI.get(mActivity);
        if (!api.isInstall(mActivity, mPlatform)) {
            if (mListener != null) {
                mListener.onError(mPlatform, new Throwable(mPlatform.getName() + " app is not installed"));
            }
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{mMedia.getTitle(), mMedia.getDescription(), mMedia.toUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(mPlatform.getPackageName())
                .putExtra(Intent.EXTRA_SUBJECT, mMedia.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            mActivity.startActivityForResult(intent, UMShareAPI.REQUEST_SHARE);
            api.waitForResult(mPlatform, mListener);
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
        }
    }
}
