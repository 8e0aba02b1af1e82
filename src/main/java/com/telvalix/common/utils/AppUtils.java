/*
 * Reads the running app's version name and label from the package manager, and compares dotted
 * version strings part by part.
 */
package com.telvalix.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telvalix.common.constant.AppConstants;
import com.telvalix.common.utils.blankj.StringUtils;

public class AppUtils {
  public static boolean isAndroid(String osType) {
    return StringUtils.equals(osType, AppConstants.OS_TYPE_ANDROID);
  }

  // 获取当前应用的版本号
  public static String getCurrentVersionName(Context context) {
    // Stays empty if the package lookup fails, so callers get "" rather than null.
    String versionName = "";
    try {
      // ---get the package info---
      PackageManager pm = context.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      versionName = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  // 对比版本号
  public static int compareVersion(String version1, String version2) {
    // A blank second version always ranks lower, even when the first is blank too, so two blank
    // inputs return 1.
    if (StringUtils.isBlank(version2)) {
      return 1;
    } else if (StringUtils.isBlank(version1)) {
      return -1;
    }
    String[] v1 = version1.split("\\.");
    String[] v2 = version2.split("\\.");
    int diff = 0;

    // Loops to the longer length, with missing parts counted as 0. For example, "1.2" vs "1.2.0"
    // gives 0, and "1.2" vs "1.10" gives 2 - 10 = -8. The result is that difference, not just its
    // sign.
    for (int i = 0; i < v1.length || i < v2.length; i++) {
      int n1 = 0;
      int n2 = 0;
      if (i < v1.length) {
        // Parts that fail to parse are read with 0 passed as the fallback.
        n1 = StringUtils.parseInteger(v1[i], 0);
      }
      if (i < v2.length) {
        n2 = StringUtils.parseInteger(v2[i], 0);
      }
      if (n1 != n2) {
        diff = n1 - n2;
        break;
      }
    }
    return diff;
  }

  /**
   * The method is synchronized on the class, and any exception during lookup makes it return null.
   */
  public static synchronized String getAppName(Context context) {
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo =
          packageManager.getPackageInfo(context.getPackageName(), 0);
      // The label is read through the package manager, so a string resource label resolves too.
      return packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
