/*
 * Parses date strings in four accepted layouts and formats dates as yyyy-MM-dd HH:mm:ss. It also
 * turns a past moment into a short relative phrase measured against the system clock. Parsing and
 * formatting are delegated to Apache Commons Lang; the relative phrase is computed here from
 * millisecond differences using the MINUTE, HOUR and DAY constants.
 */
package com.taobao.kelude.aps.utils;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 日期工具
 */
public class DateUtils {

    private static final String  DATE_TIME_PATTERN    = "yyyy-MM-dd HH:mm:ss";

    /** 整数形式的日期, 如 20150101 */
    private static final String  INTEGER_DATE_PATTERN = "yyyyMMdd";

    /**
     * formatDate tries these layouts in this order and parses strictly: for example, 2015-01-01
     * 08:30 fails the first layout and is accepted by the second.
     */
    private static final String[] PARSE_PATTERNS      = new String[] { DATE_TIME_PATTERN, "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", INTEGER_DATE_PATTERN };

    private static final long    MINUTE               = 60 * 1000L;
    private static final long    HOUR                 = 60 * MINUTE;
    private static final long    DAY                  = 24 * HOUR;

    /**
     * 解析 yyyy-MM-dd HH:mm:ss / yyyy-MM-dd HH:mm / yyyy-MM-dd / yyyyMMdd 格式的日期
     */
    public static Date formatDate(String dateStr) throws ParseException {
        // A null dateStr throws NullPointerException from trim, and a string that matches none of
        // the layouts throws ParseException.
        return org.apache.commons.lang.time.DateUtils.parseDateStrictly(dateStr.trim(), PARSE_PATTERNS);
    }

    public static Date addMinutes(Date date, int amount) {
        return org.apache.commons.lang.time.DateUtils.addMinutes(date, amount);
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss, null 时返回 null
     */
    public static String dateTimeToString(Date date) {
        return date == null ? null : DateFormatUtils.format(date, DATE_TIME_PATTERN);
    }

    /**
     * 相对当前时间的大致描述: 刚刚、N分钟前、N小时前、N天前, 超过 30 天或在未来时为 yyyy-MM-dd HH:mm:ss
     */
    public static String aboutTimeFormat(Date date) {
        if (date == null) {
            return null;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A future date (negative diff) or anything 30 days old or more gets the absolute
        // timestamp instead of a relative phrase.
        if (diff < 0 || diff >= 30 * DAY) {
            return dateTimeToString(date);
        }
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division truncates, so a diff of 90 seconds gives 90000 / 60000 = 1, that is
            // 1分钟前, while 90 minutes reaches the next branch as 1小时前.
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return diff / DAY + "天前";
    }

    /**
     * 解析整数形式的日期 (yyyyMMdd), 无法解析时返回 null
     */
    public static Date integerTimeToDate(String value) {
        if (value == null) {
            return null;
        }
        try {
            return org.apache.commons.lang.time.DateUtils.parseDateStrictly(value.trim(),
                    new String[] { INTEGER_DATE_PATTERN });
        } catch (ParseException e) {
            // Unlike formatDate, an unparseable value is swallowed and reported as null.
            return null;
        }
    }

}
