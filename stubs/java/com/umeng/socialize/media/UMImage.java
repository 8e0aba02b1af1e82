package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's UMImage: an image from a drawable resource, used as a thumbnail.
 * The stand-in shares text only, so the thumbnail is carried but not sent.
 */
public class UMImage {
    private final Context mContext;
    private final int mResId;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }
}
