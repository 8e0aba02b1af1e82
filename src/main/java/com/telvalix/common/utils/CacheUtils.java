/*
 * Persists login state, the user, search keywords and a push switch as strings through the SPUtils
 * singleton. Objects go in as Gson JSON, booleans as "1" or "0", and a null value is cleared by
 * storing an empty string. Reads reverse this: a blank or malformed stored value comes back as
 * null. The typed getters and putters all build on the generic string, boolean and object helpers
 * at the end.
 */
package com.telvalix.common.utils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.telvalix.common.entity.User;
import com.telvalix.common.utils.blankj.SPUtils;
import com.telvalix.common.utils.blankj.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CacheUtils {
  private static final String YES = "1";
  private static final String NO = "0";
  private static final String KEY_SOMETHING = "something";
  private static final String KEY_ACCESS_TOKEN = "accessToken";
  private static final String KEY_USER = "user";
  private static final String KEY_PUSH_SWITCHER = "pushSwitcher";
  private static final String KEY_SEARCH_KEYWORDS = "searchKeywords";

  public static boolean isLogin() {
    // Login requires both a non-blank token and a stored user that still decodes as JSON.
    return StringUtils.isNotBlank(getAccessToken()) && getUser() != null;
  }

  public static void logout() {
    // Both values become empty strings, so afterwards the token reads blank and getUser returns
    // null.
    CacheUtils.putAccessToken(null);
    CacheUtils.putUser(null);
  }

  public static String getAccessToken() {
    return getString(KEY_ACCESS_TOKEN);
  }

  public static void putAccessToken(String newAccessToken) {
    CacheUtils.putString(KEY_ACCESS_TOKEN, newAccessToken);
  }

  public static User getUser() {
    // The anonymous TypeToken subclass captures the full type for Gson, which matters for generic
    // types such as the keyword list.
    Type type = new TypeToken<User>() {
    }.getType();
    return getObject(KEY_USER, type);
  }

  public static void putUser(User user) {
    CacheUtils.putObject(KEY_USER, user);
  }

  @NonNull
  public static List<String> getSearchKeywords() {
    Type type = new TypeToken<List<String>>() {
    }.getType();
    List<String> searchKeywords = getObject(KEY_SEARCH_KEYWORDS, type);
    // An empty new list replaces a missing or unreadable value, so callers never receive null.
    return searchKeywords != null ? searchKeywords : new ArrayList<>();
  }

  public static void putSearchKeywords(List<String> searchKeywords) {
    CacheUtils.putObject(KEY_SEARCH_KEYWORDS, searchKeywords);
  }

  public static boolean getPushSwitcher() {
    return getBoolean(KEY_PUSH_SWITCHER);
  }

  public static void putPushSwitcher(Boolean pushSwitcher) {
    CacheUtils.putBoolean(KEY_PUSH_SWITCHER, pushSwitcher);
  }

  /**
   * *************************** 下面是框架函数
   */

  public static String getString(String key) {
    return SPUtils.getInstance().getString(key);
  }

  public static void putString(String key, String value) {
    // Storing "" instead of null lets the blank checks in the readers treat the key as unset.
    if (value == null) {
      value = "";
    }
    SPUtils.getInstance().put(key, value);
  }

  public static boolean getBoolean(String key) {
    String cache = SPUtils.getInstance().getString(key);
    // Only the exact text "0" reads as false. Anything else, an empty string included, reads as
    // true, so the push switch counts as on until false or null is stored.
    return !NO.equals(cache);
  }

  public static void putBoolean(String key, Boolean value) {
    // Both null and false are stored as "0".
    SPUtils.getInstance().put(key, value != null && value ? YES : NO);
  }

  public static Integer getInteger(String key) {
    String value = CacheUtils.getString(key);
    // A blank value gives null, as does non-numeric text. For example, "12" gives 12 and "abc"
    // gives null.
    if (StringUtils.isBlank(value)) {
      return null;
    }
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public static void putInteger(String key, Integer value) {
    SPUtils.getInstance().put(key, value == null ? null : String.valueOf(value));
  }

  public static <T> T getObject(String key, Type type) {
    String json = CacheUtils.getString(key);
    if (StringUtils.isBlank(json)) {
      return null;
    }
    T object = null;
    try {
      // Malformed JSON is caught below and returns null instead of throwing.
      object = new Gson().fromJson(json, type);
    } catch (JsonSyntaxException e) {
      object = null;
    }
    return object;
  }

  public static <T> void putObject(String key, T value) {
    String json = null;
    if (value != null) {
      json = new Gson().toJson(value);
    } else {
      // Storing an empty string makes getObject later see a blank value and return null.
      json = "";
    }
    CacheUtils.putString(key, json);
  }
}
