/*
 * Checks that personal data inside free text is masked and that mail addresses and mobile numbers
 * are recognised.
 */
package com.taobao.kelude.aps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataSecurityUtilsTest {

    @Test
    public void masksPhoneMailAndIdInPutOrder() {
        // The phone keeps 3 + 4 digits around 4 stars, the mail keeps 3 local characters and stars
        // its last domain label, and the 18-character ID keeps its first and last characters.
        assertEquals("电话138****5678，邮箱zha*@example.*，身份证1****************4",
                DataSecurityUtils.getMaskData("电话13812345678，邮箱zhangsan@example.com，身份证110101199003071234"));
        // The passport keeps its first two and last characters, and the military ID keeps its
        // first and last digits.
        assertEquals("护照G1******5，军官证南字第1****8号",
                DataSecurityUtils.getMaskData("护照G12345675，军官证南字第123458号"));
        assertEquals("护照D*", DataSecurityUtils.getMaskData("护照D5"));
        // Empty input gives null, not "".
        assertNull(DataSecurityUtils.getMaskData(""));
    }

    @Test
    public void checksMailAndMobileNumber() {
        assertTrue(DataSecurityUtils.isEmail("li_lei.2008@mail.example.com"));
        assertFalse(DataSecurityUtils.isEmail("li lei@mail"));
        assertTrue(DataSecurityUtils.isMobileNum("13812345678"));
        // Ten digits are too few; a mobile number needs 11.
        assertFalse(DataSecurityUtils.isMobileNum("1381234567"));
        assertFalse(DataSecurityUtils.isMobileNum(null));
    }
}
