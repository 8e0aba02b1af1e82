/*
 * Measures elapsed time between a date and now in fixed-length units, compares the current time
 * with a formatted date string, and turns a past date into a short relative label in Chinese.
 * getDisplayDate tries the elapsed helpers from years down to minutes and uses the first positive
 * count.
 */
package com.telvalix.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

  private static final long HOUR = 3600000L;
  private static final long DAY = 86400000L;
  /**
   * Months are a flat 30 days and years 365 days; DAY being long keeps the products in long
   * arithmetic.
   */
  private static final long MONTH = 30 * DAY;
  private static final long YEAR = 365 * DAY;

  public static boolean isSameDate(Date d) {
    // Dividing epoch milliseconds by DAY counts days in UTC, so two moments match only within the
    // same UTC day.
    long today = new Date().getTime() / DAY;
    long dateDay = d.getTime() / DAY;
    return today == dateDay;
  }

  public static boolean isSameDate(Date d1, Date d2) {
    long day1 = d1.getTime() / DAY;
    long day2 = d2.getTime() / DAY;
    return day1 == day2;
  }

  /**
   *
   * @param destTime  yyyy-MM-dd HH:mm:ss
   * @return 当前时间与 destTime 的比较结果，解析失败时为 -1
   */

  public static int compareDateTo(String destTime){
    return   compareDateTo(destTime,"yyyy-MM-dd HH:mm:ss");
  }

  public static int compareDateTo(String destTime,String format){
    try {
      // The pattern is parsed in the device's default time zone and locale.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
      // The result is 1 when now is after destTime, -1 when before, and 0 when equal.
      return new Date().compareTo(simpleDateFormat.parse(destTime));
    } catch (ParseException e) {
       // A parse failure returns -1, the same result as a destTime still in the future.
       return -1;
    }
  }
  public static boolean lessThanCurrentTime(String destTime){
    // True when destTime is now or later, or when it cannot be parsed.
    return compareDateTo(destTime) <= 0;
  }

  public static boolean greaterThanCurrentTime(String destTime){
    // True when destTime is now or earlier; an unparseable string gives false.
    return compareDateTo(destTime) >= 0;
  }
  public static long pastYears(Date date) {
    return (new Date().getTime() - date.getTime()) / YEAR;
  }

  public static long pastMonths(Date date) {
    return (new Date().getTime() - date.getTime()) / MONTH;
  }

  public static long pastDays(Date date) {
    return (new Date().getTime() - date.getTime()) / DAY;
  }

  public static long pastHour(Date date) {
    return (new Date().getTime() - date.getTime()) / HOUR;
  }

  public static long pastMinutes(Date date) {
    return (new Date().getTime() - date.getTime()) / 60000L;
  }

  public static long pastSeconds(Date date) {
    return (new Date().getTime() - date.getTime()) / 1000L;
  }

  public static String getDisplayDate(Date d) {
    if (d == null){
      return "";
    }
    // Larger units are checked first. For example, 400 days ago gives "1 年前", 45 days gives "1
    // 月前", and 90 seconds gives "1 分钟前".
    long elapsed = pastYears(d);
    if (elapsed > 0) {
      return String.format(Locale.CHINA, "%d 年前", elapsed);
    }
    elapsed = pastMonths(d);
    if (elapsed > 0) {
      return String.format(Locale.CHINA, "%d 月前", elapsed);
    }
    elapsed = pastDays(d);
    if (elapsed > 0) {
      return String.format(Locale.CHINA, "%d 天前", elapsed);
    }
    elapsed = pastHour(d);
    if (elapsed > 0) {
      return String.format(Locale.CHINA, "%d 小时前", elapsed);
    }
    elapsed = pastMinutes(d);
    if (elapsed > 0) {
      return String.format(Locale.CHINA, "%d 分钟前", elapsed);
    }
    // Reached when less than a minute has passed, or for a future date, whose negative counts
    // never exceed 0.
    return "刚刚";
  }

}
