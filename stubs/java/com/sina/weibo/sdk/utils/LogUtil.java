package com.sina.weibo.sdk.utils;

import android.util.Log;

/**
 * Stand-in for the Weibo SDK's LogUtil: logs only after enableLog().
 */
public class LogUtil {
    private static boolean sEnable;

    public static void enableLog() {
        sEnable = true;
    }

    public static void i(String tag, String msg) {
        if (sEnable) {
            Log.i(tag, msg);
        }
    }
}
