/*
 * Loads properties files from the classpath on first use and caches each one under the name it was
 * requested by in a static map. Later reads of that name do no I/O, and nothing here clears the
 * cache. Files are decoded as UTF-8. pojoToMap is a separate wrapper around beanutils describe.
 */
package com.taobao.kelude.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 读取classpath下的配置文件（默认 /config.properties）
 */
public class PropertyUtils {

    private static final Logger logger = LoggerFactory.getLogger(PropertyUtils.class);

    public static final String DEFAULT_FILE = "/config.properties";

    /** 文件名 -> 已加载的配置 */
    private static final Map<String, Properties> FILES = new ConcurrentHashMap<String, Properties>();

    /**
     * 从默认配置文件读取配置项
     */
    public static String getProperty(String key) {
        return getProperty(key, DEFAULT_FILE);
    }

    /**
     * 从classpath下的指定文件读取配置项，文件或配置项不存在时返回null
     */
    public static String getProperty(String key, String file) {
        Properties properties = FILES.get(file);
        // Two threads that miss at the same time may both load the file; the later put replaces
        // the earlier one.
        if (properties == null) {
            properties = load(file);
            // A missing or unreadable file is cached too, as empty Properties, so it is not
            // retried and every key reads null.
            FILES.put(file, properties);
        }
        return properties.getProperty(key);
    }

    /**
     * 将pojo的可读属性转为map（属性名 -> 属性值）
     */
    public static Map<String, Object> pojoToMap(Object pojo) {
        try {
            // describe lists every readable property, including "class" from getClass.
            return org.apache.commons.beanutils.PropertyUtils.describe(pojo);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot describe " + pojo, e);
        }
    }

    private static Properties load(String file) {
        Properties properties = new Properties();
        // "config.properties" and "/config.properties" read the same resource but are cached under
        // separate keys.
        String path = file.startsWith("/") ? file : "/" + file;
        InputStream in = PropertyUtils.class.getResourceAsStream(path);
        if (in == null) {
            logger.warn("properties file not found in classpath: " + path);
            return properties;
        }
        try {
            // The Reader is used so values are decoded as UTF-8, not the ISO-8859-1 that
            // Properties applies to a raw stream.
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            // Whatever loaded before the failure is kept and returned.
            logger.error("fail to load properties file " + path, e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return properties;
    }
}
