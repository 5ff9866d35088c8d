/*
 * Holds small reflection and conversion helpers: collecting the declared fields of a class
 * hierarchy, creating an instance through its no-argument constructor, and parsing string arrays
 * into primitive numeric arrays. The methods are independent and keep no state apart from the
 * logger used when instantiation fails.
 */
package com.taobao.kelude.aps.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 反射工具
 */
public class ReflectUtils {

    private static final Logger logger = LoggerFactory.getLogger(ReflectUtils.class);

    /**
     * 类及其所有父类 (不含 Object) 声明的字段, 父类字段在前
     */
    public static List<Field> getDeepFields(Class<?> targetClass) {
        List<Field> fields = new ArrayList<Field>();
        // Walks up the superclasses and stops before Object, or at null, which getSuperclass
        // returns for interfaces and primitive types.
        for (Class<?> clazz = targetClass; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            // Inserting at index 0 puts each superclass's fields ahead of the subclass's: if B
            // extends A, A declares a and B declares b, the result is [a, b]. Static and private
            // fields are included because getDeclaredFields returns them.
            fields.addAll(0, Arrays.asList(clazz.getDeclaredFields()));
        }
        return fields;
    }

    /**
     * 以无参构造函数创建实例, 失败时返回 null
     */
    public static <T> T newInstance(Class<T> clazz) {
        try {
            // Any failure, such as a missing or inaccessible no-argument constructor, is logged
            // and turned into null, so callers must check the result.
            return clazz.newInstance();
        } catch (Exception e) {
            logger.error("Fail to instance " + clazz, e);
            return null;
        }
    }

    public static long[] convertLongArray(String[] values) {
        long[] result = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each entry is trimmed first, so " 12 " becomes 12. A null or non-numeric entry
            // throws instead of being skipped, and the same holds in the float and double
            // versions.
            result[i] = Long.parseLong(values[i].trim());
        }
        return result;
    }

    public static float[] convertFloatArray(String[] values) {
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = Float.parseFloat(values[i].trim());
        }
        return result;
    }

    public static double[] convertDoubleArray(String[] values) {
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = Double.parseDouble(values[i].trim());
        }
        return result;
    }

}
