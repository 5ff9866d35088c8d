/*
 * Thin wrappers over Apache Commons Lang StringUtils for concatenation, emptiness checks and
 * joining collections. One hand-written suffix test also reports where the suffix starts instead
 * of returning a boolean.
 */
package com.taobao.kelude.aps.utils;

import java.util.Collection;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 依次拼接各参数的字符串形式, null 视为空串
     */
    public static String bufferString(Object... args) {
        // The varargs array is joined with no separator, so bufferString("a", null, 3) yields
        // "a3".
        return org.apache.commons.lang.StringUtils.join(args);
    }

    public static boolean isEmpty(String str) {
        return org.apache.commons.lang.StringUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return org.apache.commons.lang.StringUtils.isNotEmpty(str);
    }

    public static boolean isBlank(String str) {
        return org.apache.commons.lang.StringUtils.isBlank(str);
    }

    public static String join(Collection<?> values, String separator) {
        return org.apache.commons.lang.StringUtils.join(values, separator);
    }

    /**
     * 以 separator 拼接集合各元素
     */
    public static String toCollectionString(Collection<?> values, char separator) {
        // Uses the char-separator overload; join above takes a String separator.
        return org.apache.commons.lang.StringUtils.join(values, separator);
    }

    /**
     * buffer 以 suffix 结尾时返回 suffix 在 buffer 中的起始位置, 否则返回 -1
     */
    public static int endsWith(CharSequence buffer, String suffix) {
        // Example: buffer "report.txt" and suffix ".txt" give index 10 - 4 = 6, the tail matches,
        // and 6 is returned. A suffix longer than the buffer makes index negative and yields -1,
        // and an empty suffix returns buffer.length().
        int index = buffer.length() - suffix.length();
        if (index >= 0 && buffer.subSequence(index, buffer.length()).toString().equals(suffix)) {
            return index;
        }
        return -1;
    }

}
