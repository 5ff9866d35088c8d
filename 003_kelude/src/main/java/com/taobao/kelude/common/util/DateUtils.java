/*
 * Formats dates with a new SimpleDateFormat on every call, so no formatter is shared between
 * threads, and delegates minute arithmetic to commons-lang.
 */
package com.taobao.kelude.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String formatToDateTime(Date date) {
        return format(PATTERN_DATE_TIME, date);
    }

    public static String format(String pattern, Date date) {
        // A null date yields null rather than an exception.
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date addMinutes(Date date, int amount) {
        return org.apache.commons.lang.time.DateUtils.addMinutes(date, amount);
    }
}
