/*
 * Wraps commons-lang SerializationUtils for Java serialization; unserialize answers null bytes
 * with null before they reach the library.
 */
package com.taobao.kelude.common.util;

import java.io.Serializable;

import org.apache.commons.lang.SerializationUtils;

/**
 * java对象序列化工具类
 */
public class SerializeUtils {

    public static byte[] serialize(Serializable object) {
        return SerializationUtils.serialize(object);
    }

    /**
     * 反序列化，bytes为null时返回null
     */
    public static Object unserialize(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return SerializationUtils.deserialize(bytes);
    }
}
