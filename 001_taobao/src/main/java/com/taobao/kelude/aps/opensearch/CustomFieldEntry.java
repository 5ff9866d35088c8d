/*
 * Describes one custom search field: the name used in the search clause, the attribute id and
 * attribute name it maps to, the value type, and the separator for multi-valued values.
 * CustomFieldSearchFactory registers entries and looks them up by field name or by attribute id.
 */
package com.taobao.kelude.aps.opensearch;

import java.io.Serializable;

public class CustomFieldEntry implements Serializable {

    private static final long serialVersionUID = -1785950264795918842L;

    /**
     * DATE is the type the factory uses for the consult_time field.
     */
    public static enum CustomFieldType {
        INT, INT_ARRAY, FLOAT, FLOAT_ARRAY, DOUBLE, DOUBLE_ARRAY, STRING, STRING_ARRAY, DATE
    }

    /**
     * Default for multiValSeparator when the four-argument constructor is used.
     */
    public static final String DEFAULT_ARRAY_SEP = ",";

    // 名称
    String fieldName;
    // ID
    Integer attrId;
    // 属性名称
    String attrName;
    // 类型
    CustomFieldType fieldType;
    // 数组分隔分隔符
    String multiValSeparator = DEFAULT_ARRAY_SEP;

    /**
     * The attrCode argument is stored as attrName.
     */
    public CustomFieldEntry(String fieldName, Integer attrId, String attrCode, CustomFieldType fieldType) {
        super();
        this.fieldName = fieldName;
        this.attrId = attrId;
        this.attrName = attrCode;
        this.fieldType = fieldType;
    }

    /**
     * Same as the four-argument constructor, but also sets the separator used for array values.
     */
    public CustomFieldEntry(String fieldName, Integer attrId, String attrCode, CustomFieldType fieldType,
            String multiValSeparator) {
        super();
        this.fieldName = fieldName;
        this.attrId = attrId;
        this.attrName = attrCode;
        this.fieldType = fieldType;
        this.multiValSeparator = multiValSeparator;
    }

    /**
     * True only for the four *_ARRAY types; DATE and the scalar types are not arrays.
     */
    public boolean isArray() {
        return this.fieldType == CustomFieldType.DOUBLE_ARRAY
                || fieldType == CustomFieldType.FLOAT_ARRAY
                || fieldType == CustomFieldType.INT_ARRAY
                || fieldType == CustomFieldType.STRING_ARRAY;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Integer getAttrId() {
        return attrId;
    }

    public void setAttrId(Integer attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public CustomFieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(CustomFieldType fieldType) {
        this.fieldType = fieldType;
    }

    public String getMultiValSeparator() {
        return multiValSeparator;
    }

    public void setMultiValSeparator(String multiValSeparator) {
        this.multiValSeparator = multiValSeparator;
    }

}
