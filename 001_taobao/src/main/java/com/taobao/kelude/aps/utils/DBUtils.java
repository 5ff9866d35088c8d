/*
 * Builds sharded table names as the base name, an underscore and the number left-padded with zeros
 * to four digits.
 */
package com.taobao.kelude.aps.utils;

/**
 * @Title: DBUtils.java
 * @Description: 分库分表相关的工具方法
 */
public final class DBUtils {

    private DBUtils() {
    }

    /**
     * getTableName(获取分库分表名称)
     * 
     * @param name
     *            基础表名称
     * @param number
     *            编号
     * @return 具体表名称
     */
    public static String getTableName(String name, int number) {
        int maxLen = 4;
        String index = String.valueOf(number);
        // Example: ("fb", 7) gives padding 3, producing "fb_0007". For 12345 the padding is
        // negative, so the loop adds nothing, giving "fb_12345".
        int padding = maxLen - index.length();
        StringBuilder result = new StringBuilder(name);
        result.append('_');
        for (int i = 0; i < padding; i++) {
            result.append('0');
        }
        result.append(index);
        return result.toString();
    }
}
