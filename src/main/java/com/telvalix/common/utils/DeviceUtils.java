/*
 * Reads the screen width and height in pixels from the DisplayMetrics of the context's resources,
 * taking fresh values on each call.
 */
package com.telvalix.common.utils;

import android.content.Context;

public class DeviceUtils {
    /**
     * 屏幕宽度，单位像素
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度，单位像素
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
