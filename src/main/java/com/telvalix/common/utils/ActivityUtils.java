/*
 * Launches activities from either a Fragment or an Activity, with or without a request code and
 * extra data. Every launch overload builds its Intent through the one private helper, which
 * attaches optional BaseBundleData via BaseActivity.setBundleData. The Fragment overloads take
 * their context from the fragment's host activity. Separately, findActivity walks a chain of
 * ContextWrapper base contexts until it reaches an Activity.
 */
package com.telvalix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.telvalix.common.android.base.BaseActivity;
import com.telvalix.common.android.base.BaseBundleData;

public class ActivityUtils {
  public static void startActivity(Fragment fragment, Class<?> cls) {
    // The fragment's host activity supplies the context for the Intent, while the launch itself
    // goes through the fragment.
    fragment.startActivity(getIntent(fragment.getActivity(), cls, null));
  }

  public static void startActivity(Fragment fragment, Class<?> cls, BaseBundleData data) {
    fragment.startActivity(getIntent(fragment.getActivity(), cls, data));
  }

  public static void startActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
    fragment.startActivityForResult(getIntent(fragment.getActivity(), cls, null), requestCode);
  }

  public static void startActivityForResult(
      Fragment fragment, Class<?> cls, BaseBundleData data, int requestCode) {
    fragment.startActivityForResult(getIntent(fragment.getActivity(), cls, data), requestCode);
  }

  /**
   * A null activity makes this overload do nothing instead of starting anything.
   */
  public static void startActivity(@Nullable Activity activity, Class<?> cls) {
    if (activity != null) {
      activity.startActivity(getIntent(activity, cls, null));
    }
  }

  public static void startActivity(Activity activity, Class<?> cls, BaseBundleData data) {
    activity.startActivity(getIntent(activity, cls, data));
  }

  public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
    activity.startActivityForResult(getIntent(activity, cls, null), requestCode);
  }

  public static void startActivityForResult(
      Activity activity, Class<?> cls, BaseBundleData data, int requestCode) {
    activity.startActivityForResult(getIntent(activity, cls, data), requestCode);
  }

  @NonNull
  private static Intent getIntent(
      @Nullable Activity activity, Class<?> cls, BaseBundleData data) {
    Intent intent = new Intent(activity, cls);
    // Without data the Intent names only the target class and carries no bundle extras.
    if (data != null) {
      BaseActivity.setBundleData(intent, data);
    }
    return intent;
  }

  @Nullable
  public static Activity findActivity(Context context) {
    // Unwraps one wrapper per call. For example, a wrapper around an Activity returns that
    // Activity after one step, while a null context or a chain ending in a plain Context yields
    // null.
    if (context instanceof Activity) {
      return (Activity) context;
    } else if (context instanceof ContextWrapper) {
      ContextWrapper contextWrapper = (ContextWrapper) context;
      Context baseContext = contextWrapper.getBaseContext();
      return findActivity(baseContext);
    }
    return null;
  }
}
