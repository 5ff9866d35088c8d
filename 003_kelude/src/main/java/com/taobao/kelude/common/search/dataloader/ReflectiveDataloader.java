/*
 * Maps between flat search documents and typed objects by reflection, for the class stored through
 * setDataType. The list form of parseFrom builds one new instance per document: it turns each
 * lower_underscore key into a lowerCamel bean property and converts the string value to that
 * property's type before calling the setter. The single-object form does the reverse: it reads
 * every declared field and writes non-null values back as strings under lower_underscore keys.
 * setDataType must be called before either direction runs. Subclasses supply the lookup, id and
 * type-name methods and can use the put and array helpers to shape documents.
 */
package com.taobao.kelude.common.search.dataloader;

import com.google.common.base.CaseFormat;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

public abstract class ReflectiveDataloader<T> implements DataLoader<T> {
    /**
     * Target class for both directions; it must have a no-argument constructor, because
     * newInstance is used to create each object.
     */
    private Class<T> dataType;

    @Override
    public List<T> parseFrom(List<Map<String, Object>> docs) {
        // Without a target class no document can be turned into an object, so conversion stops
        // here rather than failing later on a null class.
        if (dataType == null) {
            throw new NoClassDefFoundError();
        }
        List<T> arrayList = new ArrayList<T>();
        if (docs == null) return arrayList;
        try {
            for (Map<String, Object> doc : docs) {
                T pojo = dataType.newInstance();
                for (Map.Entry<String, Object> entry : doc.entrySet()) {
                    if (entry.getValue() == null) continue;
                    // Every non-null value must already be a String; any other value type fails
                    // this cast and ends up in the Error thrown below.
                    String fieldValue = (String) entry.getValue();
                    String fieldName = entry.getKey();
                    // Example: key "create_time" becomes property "createTime".
                    String propertyName = CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, fieldName);
                    PropertyDescriptor descriptor = getDescriptor(propertyName);
                    // A property is skipped when the bean has no matching getter and setter pair,
                    // since the descriptor lookup then returns null, or when the value is blank.
                    if (descriptor == null || StringUtils.isBlank(fieldValue)) continue;
                    Method setter = descriptor.getWriteMethod();
                    Object actualValue = null;
                    Class<?> fieldType = descriptor.getPropertyType();
                    if (fieldType.equals(Integer.class))
                        actualValue = Integer.parseInt(fieldValue);
                    else if (fieldType.equals(String.class))
                        actualValue = fieldValue;
                    else if (fieldType.equals(java.util.Date.class)) {
                        // "0" means no date; the setter then receives null
                        if (!"0".equals(fieldValue)) {
                            // The value is read as epoch milliseconds, so "1000" becomes one
                            // second after the epoch.
                            actualValue = new Date(Long.parseLong(fieldValue));
                        }
                    } else if (fieldType.equals(Float.class)) {
                        actualValue = Float.parseFloat(fieldValue);
                    } else if (fieldType.equals(Long.class) || fieldType.equals(long.class)) {
                        actualValue = Long.parseLong(fieldValue);
                    } else if (fieldType.equals(Boolean.class) || fieldType.equals(boolean.class)) {
                        actualValue = Boolean.parseBoolean(fieldValue);
                    }
                    // A property type not listed above (int, for example) is passed null here.
                    setter.invoke(pojo, actualValue);
                }
                arrayList.add(pojo);
            }
            return arrayList;
        } catch (Exception e) {
            // Any parse, cast or reflection failure in any document aborts the whole batch, and no
            // partial list is returned.
            throw new Error("fail to initialize " + dataType, e);
        }
    }

    private PropertyDescriptor getDescriptor(String propertyName) {
        try {
            return new PropertyDescriptor(propertyName, dataType);
        } catch (IntrospectionException e) {
            // Returning null lets the caller skip unknown keys instead of failing the document.
            return null;
        }
    }

    @Override
    public Map<String, Object> parseFrom(T object) {
        if (object == null) return null;
        // Only fields declared on the target class itself are read, not inherited ones.
        Field[] fields = dataType.getDeclaredFields();
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                Object value = field.get(object);
                if (value == null) continue;
                // Example: field "createTime" becomes key "create_time"; a Date value is stored as
                // its millisecond count.
                String indexName = CaseFormat.LOWER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, field.getName());
                if (value instanceof Date) putString(map, indexName, (Date) value);
                else putString(map, indexName, value);
            }
            return map;
        } catch (Exception e) {
            throw new Error("fail to parse object", e);
        }
    }

    @Override
    public String getFailureReport(List<Integer> failureIds) {
        return null;
    }

    @Override
    public abstract T fetchRealObject(T object);

    @Override
    public abstract Integer fetchObjectId(T object);

    @Override
    public abstract String getDataTypeName();

    public Class<T> getDataType() {
        return dataType;
    }

    public void setDataType(Class<T> dataType) {
        this.dataType = dataType;
    }

    protected void putString(Map<String, Object> map, String key, Object value) {
        if (StringUtils.isNotBlank(key) && value != null) {
            map.put(key, String.valueOf(value));
        }
    }

    protected void putString(Map<String, Object> map, String key, Date value) {
        if (StringUtils.isNotBlank(key) && value != null) {
            map.put(key, String.valueOf(value.getTime()));
        }
    }

    /**
     * Splits a comma list into integers and drops blank and "null" items, so "1,,null,3" becomes
     * [1, 3]; a blank value adds no key at all.
     */
    protected void putIntList(Map<String, Object> map, String key, String value) {
        List<Integer> list = new ArrayList<Integer>();
        if (StringUtils.isNotBlank(value)) {
            String[] array = value.split(",");
            for (String string : array) {
                if (StringUtils.isNotBlank(string) && !"null".equals(string)) list.add(Integer.parseInt(string));
            }
            map.put(key, list);
        }
    }

    /**
     * Replaces the string under key with a list of strings. The sep argument is a regular
     * expression, and items are also split on backticks. With sep "," the value "[a, b`c]" becomes
     * [a, b, c].
     */
    protected void processArrayValue(Map<String, Object> map, String key, String sep) {
        List<String> list = new ArrayList<String>();
        String value = MapUtils.getString(map, key);
        if (StringUtils.isNotBlank(value)) {
            String[] values = value.split(sep);
            if (values.length != 0) {
                for (String v : values) {
                    if (StringUtils.isNotBlank(v)) {
                        // Removes the first opening bracket and every closing bracket, so
                        // bracketed list text like "[x]" yields x.
                        v = v.trim().replaceFirst("\\[", "").replaceAll("\\]", "");
                        if (v.isEmpty()) continue;
                        if (v.contains("`")) {
                            String[] subvs = v.split("`");
                            list.addAll(Arrays.asList(subvs));
                        } else
                            list.add(v);
                    }
                }
            }
        }
        // An empty or missing value still gets a list, holding the single item "0".
        if (list.isEmpty()) list.add("0");
        map.put(key, new ArrayList<String>(list));
    }
}
