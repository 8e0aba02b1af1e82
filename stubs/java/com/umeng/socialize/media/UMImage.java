package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng share's UMImage: an image from a drawable resource, used as a thumbnail.
 * The stand-in shares text only, so the image is not kept.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
