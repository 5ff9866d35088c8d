/*
 * Sends mail through EmailUtils to an in-process GreenMail SMTPS server and checks what arrives.
 * It also checks the failure result for a rejected login and the address check. Class setup starts
 * the server on a free port with TLS and rewrites the cached mail port in PropertyUtils. Each
 * message is built through mail(), which resets javax.mail's default session around the helper.
 */
package com.taobao.kelude.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.taobao.kelude.common.Result;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mail.javamail.MimeMessageHelper;

public class EmailUtilsTest {

    private static GreenMail greenMail;

    @BeforeClass
    public static void startMailServer() throws Exception {
        // a certificate for 127.0.0.1 that the server presents and the client trusts, as a deployment would set up
        String keystore = new File(EmailUtilsTest.class.getResource("/mail/smtps.p12").toURI()).getPath();
        // These must be set before GreenMail starts and before the client opens its TLS
        // connection. The same PKCS12 file serves as the server key store and the client trust
        // store.
        System.setProperty("greenmail.tls.keystore.file", keystore);
        System.setProperty("javax.net.ssl.trustStore", keystore);
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // dynamicPort picks a free port, so the real port is known only after start and is read
        // from getSmtps().
        greenMail = new GreenMail(ServerSetupTest.SMTPS.createCopy("127.0.0.1").dynamicPort());
        greenMail.start();

        // point k2.mail.smtp.port of the loaded config.properties at the free port
        PropertyUtils.getProperty("k2.mail.smtp.port");
        Field files = PropertyUtils.class.getDeclaredField("FILES");
        files.setAccessible(true);
        @SuppressWarnings("unchecked")
        Properties config = ((Map<String, Properties>) files.get(null)).get(PropertyUtils.DEFAULT_FILE);
        config.setProperty("k2.mail.smtp.port", String.valueOf(greenMail.getSmtps().getPort()));
    }

    @AfterClass
    public static void stopMailServer() {
        greenMail.stop();
        for (String key : new String[] { "greenmail.tls.keystore.file", "javax.net.ssl.trustStore",
                "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType" }) {
            // These are JVM-wide, so clearing them keeps later test classes in the same JVM from
            // inheriting this trust store.
            System.clearProperty(key);
        }
    }

    /**
     * EmailUtils and GreenMail's receiving side both take javax.mail's JVM-wide default Session, with different
     * authenticators (a real mail server runs in another process): forget it before each side takes it.
     */
    private static MimeMessageHelper mail(String subject) throws Exception {
        Field defaultSession = Session.class.getDeclaredField("defaultSession");
        defaultSession.setAccessible(true);
        // Cleared before getMimeMessageHelper so EmailUtils builds its own session, and cleared
        // again after so the receiving side does not reuse that one.
        defaultSession.set(null, null);
        MimeMessageHelper helper = EmailUtils.getMimeMessageHelper();
        defaultSession.set(null, null);
        helper.setTo("dev@localhost");
        helper.setSubject(subject);
        helper.setText("<p>build <b>done</b></p>", true);
        return helper;
    }

    @Test
    public void sendsHtmlMailOverSmtpsWithLogin() throws Exception {
        // Sets the address, login and password GreenMail accepts. The failure test keeps the
        // address and login and changes only the password.
        greenMail.setUser("kelude@localhost", "kelude", "kelude");

        Result<Boolean> result = EmailUtils.sendEmail(mail("构建完成"), "Kelude");

        assertTrue(result.getMessage(), result.isSuccess());
        assertTrue(result.getResult());
        MimeMessage[] received = greenMail.getReceivedMessages();
        assertEquals(1, received.length);
        assertEquals("构建完成", received[0].getSubject());
        assertEquals(new InternetAddress("kelude@localhost", "Kelude"), received[0].getFrom()[0]);
        String body = GreenMailUtil.getBody(received[0]);
        // setText with true makes the part text/html, so the raw body shows that type beside the
        // markup.
        assertTrue(body, body.contains("text/html") && body.contains("<p>build <b>done</b></p>"));
    }

    @Test
    public void wrongPasswordGivesFailedResultWithTheReason() throws Exception {
        greenMail.setUser("kelude@localhost", "kelude", "another");

        Result<Boolean> result = EmailUtils.sendEmail(mail("never sent"));

        assertFalse(result.isSuccess());
        assertFalse(result.getResult());
        // 535 is the SMTP reply code for failed authentication, carried into the result message.
        assertTrue(result.getMessage(), result.getMessage().contains("535"));
    }

    @Test
    public void isValidEmail() {
        assertTrue(EmailUtils.isValidEmail("dev.user_1@mail.example.com"));
        // Rejected: a domain without a dot, a doubled dot in the local part, and a space.
        assertFalse(EmailUtils.isValidEmail("dev.user@localhost"));
        assertFalse(EmailUtils.isValidEmail("dev..user@mail.example"));
        assertFalse(EmailUtils.isValidEmail("dev user@mail.example"));
    }
}
