/*
 * Resolves message codes to localized text in two ways. Overloads that take a request read the
 * locale and context through Spring's RequestContextUtils, and the others read them from
 * Keludei18nThreadLocal. The single-code overloads first try a code written as a ${word}
 * placeholder through CommonLocaleMessageUtils, then fall back to the context's message lookup.
 * When no context is available, each overload returns its default message or the code itself.
 */
package com.taobao.kelude.common.util.i18n;

import com.taobao.kelude.common.i18n.CommonLocaleMessageUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.support.RequestContextUtils;

public final class LocaleMessageUtils {
    private final static Logger  logger              = LoggerFactory.getLogger(LocaleMessageUtils.class);
    /**
     * Matches only a whole string of the form ${word}: "${title}" yields group "title", while
     * "a${title}" or "${a-b}" does not match.
     */
    private final static Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(\\w*)\\}");

    /**
     * A call with a single String after the code resolves to the default-message overload below,
     * not to this varargs one.
     */
    public static String getMessage(HttpServletRequest request, String code, Object... args) {
        return getMessage(request, code, args, "");
    }

    public static String getMessage(HttpServletRequest request, String code) {
        return getMessage(request, code, null, "");
    }

    public static String getMessage(HttpServletRequest request, String code, String defaultMessage) {
        return getMessage(request, code, null, defaultMessage);
    }

    public static String getMessage(HttpServletRequest request, String code, Object[] args,
                                    String defaultMessage) {
        WebApplicationContext webApplicationContext = RequestContextUtils
            .getWebApplicationContext(request);
        Locale locale = RequestContextUtils.getLocale(request);
        if (webApplicationContext == null) {
            return defaultMessage;
        }
        return webApplicationContext.getMessage(code, args, defaultMessage, locale);
    }

    /**
     * Unlike the two overloads below, this one does not check the locale, so a null locale is
     * passed to the context as is.
     */
    public static String getMessage(String code, Object[] args, String defaultMessage) {
        Locale locale = Keludei18nThreadLocal.getLocale();
        ApplicationContext ctx = Keludei18nThreadLocal.getAppContext();
        if (ctx == null) {
            return defaultMessage;
        }
        return ctx.getMessage(code, args, defaultMessage, locale);
    }

    public static String getMessage(String code, String defaultMessage) {
        Locale locale = Keludei18nThreadLocal.getLocale();
        ApplicationContext ctx = Keludei18nThreadLocal.getAppContext();
        if (ctx == null || locale == null) {
            logger.info("### ctx OR locale is null");
            return defaultMessage;
        }
        String translatedStr = translate(code);
        // translate returns the code unchanged when it is not a placeholder, which sends the
        // lookup to the context; otherwise the placeholder's result is used.
        return code.equals(translatedStr) ? ctx.getMessage(code, null, defaultMessage, locale) : translatedStr;
    }

    public static String getMessage(String code) {
        Locale locale = Keludei18nThreadLocal.getLocale();
        ApplicationContext ctx = Keludei18nThreadLocal.getAppContext();
        if (ctx == null || locale == null) {
            logger.info("### ctx OR locale is null");
            return code;
        }
        String translatedStr = translate(code);
        return code.equals(translatedStr) ? ctx.getMessage(code, null, locale) : translatedStr;
    }

    /**
     * Returns "" for null, the resource id looked up through CommonLocaleMessageUtils for a full
     * ${word} match, and the input unchanged otherwise.
     */
    private static String translate(String untranslated) {
        if (untranslated == null) {
            return "";
        }
        Matcher matchResult = PLACEHOLDER_PATTERN.matcher(untranslated);
        if (matchResult.matches()) {
            String RES_ID = matchResult.group(1);
            String translated = CommonLocaleMessageUtils.getMessage(RES_ID, RES_ID, null);
            return translated;
        }
        return untranslated;
    }
}
