/*
 * Looks up localized text by key in the locale/aonemessage resource bundles. It uses the Locale
 * stored for the current thread in CommonDatai18nThreadLocal, or the JVM default when none is
 * stored. A key absent from the bundle yields the caller's default message instead of an
 * exception. The varargs overload also fills placeholders through MessageFormat when arguments are
 * passed.
 */
package com.taobao.kelude.common.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommonLocaleMessageUtils {
    
    private static Logger logger = LoggerFactory.getLogger(CommonLocaleMessageUtils.class);
    
    /** 存放多语言文件的前缀 */
    private final static String RESOURCE_LOCATION = "locale/aonemessage";

    /**
     * <p>Description: 获取多语言中文字</P>
     * @param code 多语言文件中key值
     * @param defaultMessage
     * @param args
     * @return String 翻译后的文字
     */
    public static String getMessage(String code, String defaultMessage, Object... args) {
        Locale loc = CommonDatai18nThreadLocal.getLocale();
        if (loc == null) {
            loc = Locale.getDefault();
        }
        // Only a missing key is caught below; if getBundle finds no bundle at all for this base
        // name, its MissingResourceException reaches the caller.
        ResourceBundle resBundle = ResourceBundle.getBundle(RESOURCE_LOCATION,
                loc, new UTF8Control());
        String message;
        try {
            message = resBundle.getString(code);
        } catch (MissingResourceException e) {
            message = null;
        }
        logger.debug("### CommonLocaleMessageUtils##"+message);
        if (message == null) {
            return defaultMessage;
        } else {
            // With no arguments the text is returned as stored, with no MessageFormat pass; with
            // arguments, text Hello {0} and argument Ann become Hello Ann.
            if (args == null || args.length < 1) {
                return message;
            }
            return MessageFormat.format(message, args);
        }
    }
    
    /**
     * <p>Description: 获取多语言中文字</P>
     * @param code 多语言文件中key值
     * @param defaultMessage
     * @return String 翻译后的文字
     */
    public static String getMessage(String code, String defaultMessage) {
        Locale loc = CommonDatai18nThreadLocal.getLocale();
        if (loc == null) {
            loc = Locale.getDefault();
        }
        ResourceBundle resBundle = ResourceBundle.getBundle(RESOURCE_LOCATION,
                loc, new UTF8Control());
        String message;
        try {
            message = resBundle.getString(code);
        } catch (MissingResourceException e) {
            message = null;
        }
        logger.debug("### CommonLocaleMessageUtils##"+message);
        if (message == null) {
            return defaultMessage;
        } 
        return message;
    }
}
