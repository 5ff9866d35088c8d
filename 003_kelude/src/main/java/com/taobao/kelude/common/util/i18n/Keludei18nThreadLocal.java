/*
 * Holds a locale and an application context for each thread, so code deeper in the same request
 * can read them without passing parameters; set fills both values and unSet clears both.
 */
package com.taobao.kelude.common.util.i18n;

import java.util.Locale;

import org.springframework.context.ApplicationContext;

/**
 * 类Keludei18nThreadLocal.java的实现描述：Keludei18n ThreadLocal
 * 
 */
public class Keludei18nThreadLocal {
    private static final ThreadLocal<Locale>             userLocale = new ThreadLocal<Locale>();
    private static final ThreadLocal<ApplicationContext> appContext = new ThreadLocal<ApplicationContext>();

    public static void set(Locale locale, ApplicationContext messageSource) {
        userLocale.set(locale);
        appContext.set(messageSource);
    }

    /**
     * Without this call, a pooled thread keeps the previous user's locale and context for its next
     * task.
     */
    public static void unSet() {
        userLocale.remove();
        appContext.remove();
    }

    public static Locale getLocale() {
        return userLocale.get();
    }

    public static ApplicationContext getAppContext() {
        return appContext.get();
    }
}
