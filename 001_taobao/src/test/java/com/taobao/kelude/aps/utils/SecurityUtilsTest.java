/*
 * Checks that SecurityUtils builds a digest token from a user key, a millisecond time and an app
 * id, and that checkAuth accepts a SecurityBean, time and token only when all of them agree and
 * the time is recent. The user helper fills a bean, and assertRefused checks the failure flag, a
 * false result and the exact message.
 */
package com.taobao.kelude.aps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.aps.security.model.SecurityBean;
import com.taobao.kelude.common.Result;

import org.junit.Test;

public class SecurityUtilsTest {

    @Test
    public void tokenOfKeyTimeAndAppPassesAuth() {
        String token = SecurityUtils.buildToken("skey", 1700000000000L, 7);
        // md5("skey" + "1700000000000" + "aps" + "7")
        assertEquals("38dc915251dce678687026d2850b958d", token);
        // A token built from the current time passes, while the fixed 1700000000000 time only pins
        // the literal digest, because checkAuth refuses that old time as expired.
        long now = System.currentTimeMillis();
        assertTrue(SecurityUtils.checkAuth(user(7, "skey"), now, SecurityUtils.buildToken("skey", now, 7)).isSuccess());
    }

    @Test
    public void wrongMissingOrOldTokenIsRefused() {
        long now = System.currentTimeMillis();
        String token = SecurityUtils.buildToken("skey", now, 7);
        // Each refusal changes one input. A time one millisecond later or another app id no longer
        // matches the digest. A blank key, a null time or a null bean gives the parameter message.
        // The old fixed time gives the expiry message even with its correct token.
        assertRefused(SecurityUtils.checkAuth(user(7, "skey"), now + 1, token), "no permission!");
        assertRefused(SecurityUtils.checkAuth(user(8, "skey"), now, token), "no permission!");
        assertRefused(SecurityUtils.checkAuth(user(7, " "), now, token), "no parameter or parameter error!");
        assertRefused(SecurityUtils.checkAuth(user(7, "skey"), null, token), "no parameter or parameter error!");
        assertRefused(SecurityUtils.checkAuth(null, now, token), "no parameter or parameter error!");
        assertRefused(SecurityUtils.checkAuth(user(7, "skey"), 1700000000000L, "38dc915251dce678687026d2850b958d"), "token expired!");
    }

    private static SecurityBean user(Integer appId, String skey) {
        SecurityBean user = new SecurityBean();
        user.setAppId(appId);
        user.setUserSkey(skey);
        return user;
    }

    private static void assertRefused(Result<Boolean> result, String message) {
        assertFalse(result.isSuccess());
        assertFalse(result.getResult());
        assertEquals(message, result.getMessage());
    }
}
