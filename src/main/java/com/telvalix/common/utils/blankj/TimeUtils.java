/*
 * Formats a Date through the caller's DateFormat, which decides the pattern, locale and time zone.
 */
package com.telvalix.common.utils.blankj;

import java.text.DateFormat;
import java.util.Date;

public class TimeUtils {
    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
