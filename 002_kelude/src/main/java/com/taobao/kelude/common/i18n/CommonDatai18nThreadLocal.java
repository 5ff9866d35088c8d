/*
 * Keeps one Locale per thread in a static ThreadLocal: set stores it, getLocale returns it or
 * null, and unSet removes it so a reused thread does not keep it.
 */
package com.taobao.kelude.common.i18n;

import java.util.Locale;

/**
 * 国际化触发器,存放当前请求的语言类型
 */
public class CommonDatai18nThreadLocal {

    private static final ThreadLocal<Locale> locale   = new ThreadLocal<Locale>();

    /**
     * 设置国际化语言类型至缓存
     * @param loc
     */
    public static void set(Locale loc) {
        locale.set(loc);
    }
    
    /**
     * 请求结束后清除缓存中的语言类型
     */
    public static void unSet() {
        locale.remove();
    }

    /**
     * 从缓存获取语言类型
     * @return
     */
    public static Locale getLocale() {
        return locale.get();
    }
}
