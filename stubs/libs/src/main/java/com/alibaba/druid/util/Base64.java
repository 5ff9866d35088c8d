/* Stand-in for the Druid library (com.alibaba.druid.util.Base64): hands on to java.util.Base64. Written from this project's call sites. */
package com.alibaba.druid.util;

public class Base64 {

    public static String byteArrayToBase64(byte[] a) {
        return java.util.Base64.getEncoder().encodeToString(a);
    }
}
