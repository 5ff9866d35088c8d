/*
 * Forwards blank, numeric, trim and join helpers to commons-lang, and adds check4Bytes to detect
 * characters beyond the Basic Multilingual Plane.
 */
package com.taobao.kelude.common.util;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isBlank(String str) {
        return org.apache.commons.lang.StringUtils.isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return org.apache.commons.lang.StringUtils.isNotBlank(str);
    }

    public static boolean isNumeric(String str) {
        return org.apache.commons.lang.StringUtils.isNumeric(str);
    }

    public static String trim(String str) {
        return org.apache.commons.lang.StringUtils.trim(str);
    }

    public static String join(Object[] array, String separator) {
        return org.apache.commons.lang.StringUtils.join(array, separator);
    }

    /**
     * 是否含有4字节（UTF-8编码下）的字符，如emoji表情，这类字符无法存入utf8编码的数据库字段
     *
     * @param str
     * @return 含有则返回true
     */
    public static boolean check4Bytes(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Code points above U+FFFF are stored in UTF-16 as a surrogate pair and take four
            // bytes in UTF-8, so any surrogate char, even an unpaired one, gives true; an emoji is
            // two such chars.
            if (Character.isSurrogate(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
