/*
 * Keeps one static Application reference. getApplication and getContext return the same object,
 * and both give null until setApplication has run.
 */
package com.telvalix.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application, set once in Application.onCreate.
 */
public class ApplicationHolder {
    private static Application sApplication;

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }
}
