/* Stand-in for the Taobao security library (com.taobao.security.util.SecurityUtil): hands on to commons-lang StringEscapeUtils. Written from this project's call sites. */
package com.taobao.security.util;

import org.apache.commons.lang.StringEscapeUtils;

public class SecurityUtil {

    public static String escapeHtml(String input) {
        return StringEscapeUtils.escapeHtml(input);
    }
}
