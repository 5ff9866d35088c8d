/*
 * Reads bean properties through commons-beanutils PropertyUtils; a null bean counts as having no
 * property, and any read failure is rethrown as IllegalArgumentException with its cause.
 */
package com.taobao.kelude.common.util;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Bean属性工具类
 */
public class BeanUtils {

    /**
     * bean是否有可读的属性
     */
    public static boolean hasProperty(Object bean, String property) {
        return bean != null && PropertyUtils.isReadable(bean, property);
    }

    /**
     * 读取bean的属性值（不做类型转换）
     */
    public static Object getProperty(Object bean, String property) {
        try {
            return PropertyUtils.getProperty(bean, property);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read property " + property + " of " + bean, e);
        }
    }
}
