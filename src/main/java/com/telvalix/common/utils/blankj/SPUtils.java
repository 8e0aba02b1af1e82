package com.telvalix.common.utils.blankj;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences access, on the file "spUtils" of the app given to Utils.init.
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * The app's context caches the preferences, so this is cheap and always uses the current app.
     */
    public static SPUtils getInstance() {
        return new SPUtils(Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * The stored string, or "" when the key is absent.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }
}
