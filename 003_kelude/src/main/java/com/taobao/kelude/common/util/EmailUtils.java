/*
 * Sends HTML mail through an SMTP server over SSL with username and password authentication, all
 * taken from properties. getSession assembles the JavaMail session; getMimeMessageHelper wraps a
 * new message in a multipart UTF-8 helper that callers fill in. sendMimeMessage or sendEmail then
 * sets the sender from "k2.mail.from" and sends it. The sendSimpleMailMessage overloads do the
 * whole build-and-send in one call. Send failures are logged rather than thrown; sendMimeMessage
 * reports them as false, and sendEmail as a Result carrying false and the error message.
 */
package com.taobao.kelude.common.util;

import com.sun.mail.smtp.SMTPAddressFailedException;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.exception.ExceptionLog;

import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.AuthenticationFailedException;
import javax.mail.Authenticator;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * Email client 客户端
 * 
 */
public class EmailUtils {
    /**
     * Setting this socket factory makes the SMTP connection SSL from the start, and disabling
     * fallback keeps it from retrying over a plain socket.
     */
    private static final String SSL_FACTORY = "javax.net.ssl.SSLSocketFactory";
    
    private final static Logger logger = LoggerFactory.getLogger(EmailUtils.class);

    /**
     * Hands JavaMail the stored credentials whenever the server asks for authentication; the
     * no-argument constructor leaves both null.
     */
    public static class MyAutherticator extends Authenticator {
        private String username;
        private String password;
        
        public MyAutherticator() {
            super();
        }
        
        public MyAutherticator(String user, String pwd) {
            super();
            this.username = user;
            this.password = pwd;
        }
        
        @Override
        public PasswordAuthentication getPasswordAuthentication() {
            return new PasswordAuthentication(username, password);
        }
    }
    
    /**
     * Session.getDefaultInstance returns the JVM-wide default session, so the properties and
     * authenticator of the first call stay in effect for later calls.
     */
    private static Session getSession() {
        Properties props = new Properties();

        String username = PropertyUtils.getProperty("k2.mail.username");
        String password = PropertyUtils.getProperty("k2.mail.password");
        String port = PropertyUtils.getProperty("k2.mail.smtp.port");
        Authenticator auth = new MyAutherticator(username,password);
        
        props.put("mail.smtp.host", PropertyUtils.getProperty("k2.mail.smtp.host"));
        props.setProperty("mail.smtp.socketFactory.class", SSL_FACTORY);
        props.setProperty("mail.smtp.socketFactory.fallback", "false");  
        // The same port serves both the SMTP transport and the SSL socket factory.
        props.setProperty("mail.smtp.port", port);
        props.setProperty("mail.smtp.socketFactory.port", port);
        props.put("mail.smtp.auth", "true"); 
        
        return Session.getDefaultInstance(props, auth);   
    }
    
    protected EmailUtils() {
        super();
    }

   
    /**
     * send simple e-mail message
     * 
     * @param to
     * @param subject
     * @param content
     */
    public static void sendSimpleMailMessage(String[] to, String subject,
            String content) {
        // getSession runs outside the try, so an error while building the session reaches the
        // caller, while later errors are only logged.
        MimeMessage mail = new MimeMessage(getSession());

        try {
            // true makes the message multipart; setText with true below marks the content as HTML.
            MimeMessageHelper helper = new MimeMessageHelper(mail, true, "UTF-8");
            helper.setTo(to);
            String from = PropertyUtils.getProperty("k2.mail.from");
            helper.setFrom(from);
            helper.setSubject(subject);
            helper.setText(content, true);

            Transport.send(mail);
        } catch (Exception e) {
            ExceptionLog.printStackTrace(ExceptionLog.BUS_MESSAGE, e, "");
        }
    }
    
    /**
     * Same as the overload above, except that the caller supplies the sender address instead of
     * "k2.mail.from".
     */
    public static void sendSimpleMailMessage(String[] to,String from, String subject,
            String content) {
        MimeMessage mail = new MimeMessage(getSession());

        try {
            MimeMessageHelper helper = new MimeMessageHelper(mail, true, "UTF-8");
            helper.setTo(to);
            helper.setFrom(from);
            helper.setSubject(subject);
            helper.setText(content, true);

            Transport.send(mail);
        } catch (Exception e) {
            ExceptionLog.printStackTrace(ExceptionLog.BUS_MESSAGE, e, "");
        }
    }
    /**
     * @return MimeMessageHelper
     */
    public static MimeMessageHelper getMimeMessageHelper() {
        // Returns null when the multipart helper cannot be created, so callers must check before
        // filling it in.
        MimeMessage mail = new MimeMessage(getSession());

        try {
            MimeMessageHelper helper = new MimeMessageHelper(mail, true, "UTF-8");
            return helper;
        } catch (MessagingException e) {
            ExceptionLog.printStackTrace(ExceptionLog.BUS_MESSAGE, e, "");
            return null;
        }
    }
    
    /**
     * send simple e-mail message
     * 
     * @param helper
     * @return result
     */
    public static boolean sendMimeMessage(MimeMessageHelper helper) {
        // With a null helper nothing is sent and true is still returned; only a thrown exception
        // gives false.
        if (null != helper) {
            try {
                //from
                String from = PropertyUtils.getProperty("k2.mail.from");
                helper.setFrom(from);
                Transport.send(helper.getMimeMessage());
            } catch (Exception e) {
                ExceptionLog.printStackTrace(ExceptionLog.BUS_MESSAGE, e, "");
                return false;
            }
        }
        
        return true;
    }

    /**
     * send simple e-mail message
     * 
     * @param helper
     * @return result
     */
    public static Result<Boolean> sendEmail(MimeMessageHelper helper) {
        // With a null helper, res is returned without setResult being called.
        Result<Boolean> res = new Result<Boolean>();

        if (null != helper) {
            try {
                //from
                String from = PropertyUtils.getProperty("k2.mail.from");
                helper.setFrom(from);
                Transport.send(helper.getMimeMessage());
                res.setResult(true);
            } catch(SMTPAddressFailedException e){
                res.setResult(false);
                res.addFailureMessage(e.getMessage());
                logger.warn("smtp address exception",e);
            } catch(SendFailedException e){
                res.setResult(false);
                res.addFailureMessage(e.getMessage());
                logger.warn("smtp exception",e);
            } catch(AuthenticationFailedException e){
                res.setResult(false);
                res.addFailureMessage(e.getMessage());
                logger.warn("authentication exception",e);
            }
            catch (Exception e) {
                 res.setResult(false);
                 res.addFailureMessage(e.getMessage());
                 ExceptionLog.printStackTrace(ExceptionLog.BUS_MESSAGE, e, "");
            }
        }

        return res;
    }
    
    /**    
     * send simple e-mail message     
     *     
     * @param helper
     * @param personal
     * @return result     
     */    
    public static Result<Boolean> sendEmail(MimeMessageHelper helper,String personal) {        
    	Result<Boolean> res = new Result<Boolean>();
        if (null != helper) {            
        	try {                
        		//from                
        		String from = PropertyUtils.getProperty("k2.mail.from");
                // The second argument becomes the sender's display name shown next to the address.
                helper.setFrom(from,personal);        
                Transport.send(helper.getMimeMessage());        
                res.setResult(true);
    	    } catch(SMTPAddressFailedException e){
                res.setResult(false);
                res.addFailureMessage(e.getMessage());
                logger.warn("smtp address exception",e);
            } catch(SendFailedException e){
                res.setResult(false);
                res.addFailureMessage(e.getMessage());
                logger.warn("smtp exception",e);
            } catch(AuthenticationFailedException e){
                res.setResult(false);
                res.addFailureMessage(e.getMessage());
                logger.warn("authentication exception",e);
            }
            catch (Exception e) {     
                 res.setResult(false);
                 res.addFailureMessage(e.getMessage());
                 ExceptionLog.printStackTrace(ExceptionLog.BUS_MESSAGE, e, "");     
            }        
        }        
        return res;    
        }
    
    /**
     * The address must pass both the pattern and InternetAddress.validate; failing either gives
     * false.
     */
    public static Boolean isValidEmail(String email) {
        Boolean result = true;

        String check = "^[a-z0-9A-Z]([-|\\._]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        boolean isMatched = matcher.matches();
        if (isMatched) {
            try {
                InternetAddress address = new InternetAddress(email);
                address.validate();
            } catch (AddressException e) {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }
    
    public static void main(String arg[]) throws MessagingException{
    	MimeMessageHelper h = EmailUtils.getMimeMessageHelper();
    	System.out.println(h==null);
    	h.setTo("recipient@mail.example");
    	h.setReplyTo("reply@mail.example");
    	h.setText("dd");
    	h.setSubject("dds");
    	EmailUtils.sendMimeMessage(h);
    }
}
