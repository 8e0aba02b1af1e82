package com.telvalix.common.utils.blankj;

import android.app.Application;

/**
 * Holds the Application for the other blankj utilities; init it in Application.onCreate.
 */
public class Utils {
    private static Application sApplication;

    public static void init(Application app) {
        sApplication = app;
    }

    public static Application getApp() {
        return sApplication;
    }
}
