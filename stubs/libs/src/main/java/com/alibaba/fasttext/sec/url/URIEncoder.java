/* Stand-in for the fasttext security library (com.alibaba.fasttext.sec.url.URIEncoder): encodes like JavaScript encodeURI. Written from this project's call sites. */
package com.alibaba.fasttext.sec.url;

import java.nio.charset.StandardCharsets;

public class URIEncoder {

    /** Characters encodeURI leaves as they are: letters, digits and - _ . ! ~ * ' ( ) ; / ? : @ & = + $ , # */
    private static final String KEPT = "-_.!~*'();/?:@&=+$,#";

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Percent-encodes (UTF-8) every character of the URI except letters, digits and the reserved and
     * unreserved marks; null stays null.
     */
    public static String encodeURI(String uri) {
        if (uri == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(uri.length());
        int i = 0;
        while (i < uri.length()) {
            int codePoint = uri.codePointAt(i);
            int length = Character.charCount(codePoint);
            if (codePoint < 128 && (Character.isLetterOrDigit(codePoint) || KEPT.indexOf(codePoint) >= 0)) {
                builder.append((char) codePoint);
            } else {
                byte[] bytes = uri.substring(i, i + length).getBytes(StandardCharsets.UTF_8);
                for (byte b : bytes) {
                    builder.append('%').append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
                }
            }
            i += length;
        }
        return builder.toString();
    }
}
