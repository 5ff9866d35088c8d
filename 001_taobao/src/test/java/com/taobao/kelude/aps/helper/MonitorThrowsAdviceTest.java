/*
 * Checks that MonitorThrowsAdvice, attached through a Spring ProxyFactory, mails a report when a
 * proxied method returning Result throws, and sends nothing for a method with another return type;
 * in both cases the exception still reaches the caller. A GreenMail SMTPS server is started once
 * for the class on a free port, and javax.mail's default Session is replaced by one pointing at
 * it. The class hooks run in that order, and the session is dropped again afterwards so that later
 * code does not get one bound to the stopped server.
 */
package com.taobao.kelude.aps.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.icegreen.greenmail.util.DummySSLSocketFactory;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.util.PropertyUtils;

import java.lang.reflect.Field;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.aop.framework.ProxyFactory;

public class MonitorThrowsAdviceTest {

    /**
     * Only query returns Result, so the two methods separate the mailed case from the silent one.
     */
    public interface FeedbackApi {
        Result<String> query(String id, int page);

        String name();
    }

    static class FailingApi implements FeedbackApi {
        @Override
        public Result<String> query(String id, int page) {
            throw new IllegalStateException("search index down");
        }

        @Override
        public String name() {
            throw new IllegalStateException("no name");
        }
    }

    /**
     * Shared by the class hooks and the test, so it must be static.
     */
    static GreenMail greenMail;

    /**
     * EmailUtils sends through javax.mail's JVM-wide default Session, and GreenMail's receiving side takes that same
     * default Session without an authenticator, which javax.mail refuses while EmailUtils' one (with a login) is held
     * (a real mail server runs in another process). So the default Session is made here, on GreenMail's free SMTPS
     * port and trusting its self-signed certificate, with a login that lets it go once the password has been asked for,
     * before the mail data reaches GreenMail. Host, user, password and from come from config.properties (k2.mail.*).
     */
    static class LoginThenRelease extends Authenticator {
        @Override
        protected PasswordAuthentication getPasswordAuthentication() {
            forgetDefaultSession();
            return new PasswordAuthentication(PropertyUtils.getProperty("k2.mail.username"),
                    PropertyUtils.getProperty("k2.mail.password"));
        }
    }

    @BeforeClass
    public static void startMailServer() {
        // A dynamic port lets the test run beside other mail servers or parallel builds.
        greenMail = new GreenMail(ServerSetupTest.SMTPS.dynamicPort());
        greenMail.start();
        // The GreenMail account matches the configured login, so the SMTP AUTH step succeeds.
        greenMail.setUser(PropertyUtils.getProperty("k2.mail.from"), PropertyUtils.getProperty("k2.mail.username"),
                PropertyUtils.getProperty("k2.mail.password"));
        String port = String.valueOf(greenMail.getSmtps().getPort());
        Properties props = new Properties();
        props.setProperty("mail.smtp.host", PropertyUtils.getProperty("k2.mail.smtp.host"));
        props.setProperty("mail.smtp.port", port);
        props.setProperty("mail.smtp.socketFactory.port", port);
        // GreenMail's certificate is self-signed, and fallback false keeps the client from
        // retrying without SSL.
        props.setProperty("mail.smtp.socketFactory.class", DummySSLSocketFactory.class.getName());
        props.setProperty("mail.smtp.socketFactory.fallback", "false");
        props.setProperty("mail.smtp.auth", "true");
        // Any earlier default session is cleared first, because getDefaultInstance otherwise
        // returns the existing one and ignores these properties.
        forgetDefaultSession();
        Session.getDefaultInstance(props, new LoginThenRelease());
    }

    @AfterClass
    public static void stopMailServer() {
        greenMail.stop();
        // Clears the session that points at the now stopped server.
        forgetDefaultSession();
    }

    /**
     * Clears javax.mail's private static default session by reflection, so the next
     * getDefaultInstance builds a new one; any reflection failure surfaces as
     * IllegalStateException.
     */
    static void forgetDefaultSession() {
        try {
            Field field = Session.class.getDeclaredField("defaultSession");
            field.setAccessible(true);
            field.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void exceptionOfResultMethodIsMailed() throws Exception {
        ProxyFactory factory = new ProxyFactory(new FailingApi());
        factory.addAdvice(new MonitorThrowsAdvice());
        FeedbackApi api = (FeedbackApi) factory.getProxy();

        // name() runs first, so the zero-mail check cannot be spoiled by the mail from query.
        call(api, false);
        assertEquals("no mail for a method not returning Result", 0, greenMail.getReceivedMessages().length);

        call(api, true);
        // Mail is sent asynchronously from the caller's view, so the test waits up to 5 seconds
        // for exactly one message.
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        MimeMessage mail = greenMail.getReceivedMessages()[0];
        assertEquals("duty@localhost", mail.getAllRecipients()[0].toString());
        assertTrue(mail.getSubject(), mail.getSubject().startsWith("舆情异常提醒["));
        String text = text(mail);
        // The body names the method as Method.toString prints it, the arguments as an array, the
        // exception text and a stack frame of the failing class.
        assertTrue(text, text.contains("Method:public abstract " + Result.class.getName() + " " + FeedbackApi.class.getName()
                + ".query(java.lang.String,int)"));
        assertTrue(text, text.contains("parameters:[fb-42, 3]"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: search index down"));
        assertTrue(text, text.contains("at " + FailingApi.class.getName() + ".query("));
    }

    private static void call(FeedbackApi api, boolean query) {
        try {
            if (query) {
                api.query("fb-42", 3);
            } else {
                api.name();
            }
            // fail throws AssertionError, which the catch below does not take, so a call that does
            // not throw fails the test.
            fail("exception expected");
        } catch (IllegalStateException expected) {
            // the advice mails and lets the exception through
        }
    }

    /**
     * Flattens nested multipart content into one string, in part order.
     */
    private static String text(Part part) throws Exception {
        Object content = part.getContent();
        if (!(content instanceof Multipart)) {
            return String.valueOf(content);
        }
        StringBuilder text = new StringBuilder();
        Multipart multipart = (Multipart) content;
        for (int i = 0; i < multipart.getCount(); i++) {
            text.append(text(multipart.getBodyPart(i)));
        }
        return text.toString();
    }
}
