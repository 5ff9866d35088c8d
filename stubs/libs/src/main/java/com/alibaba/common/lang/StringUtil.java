/* Stand-in for the Alibaba common-lang library (com.alibaba.common.lang.StringUtil): hands on to commons-lang StringUtils. Written from this project's call sites. */
package com.alibaba.common.lang;

import org.apache.commons.lang.StringUtils;

public class StringUtil {

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }

    public static String trimToNull(String str) {
        return StringUtils.trimToNull(str);
    }
}
