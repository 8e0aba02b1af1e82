package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share's UMShareAPI: tells whether a platform's app is installed, and takes
 * back the answer of a platform app that a ShareAction handed a share to.
 */
public class UMShareAPI {
    static final int REQUEST_SHARE = 0x5A17;
    private static final UMShareAPI sInstance = new UMShareAPI();
    private SHARE_MEDIA mPendingPlatform;
    private UMShareListener mPendingListener;

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    void waitForResult(SHARE_MEDIA platform, UMShareListener listener) {
        mPendingPlatform = platform;
        mPendingListener = listener;
    }

    /**
     * The platform app came back: RESULT_OK is a result, anything else a cancel.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || mPendingListener == null) {
            return;
        }
        UMShareListener listener = mPendingListener;
        mPendingListener = null;
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(mPendingPlatform);
        } else {
            listener.onCancel(mPendingPlatform);
        }
    }
}
