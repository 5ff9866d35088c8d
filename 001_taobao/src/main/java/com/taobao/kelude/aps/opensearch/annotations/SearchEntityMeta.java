/*
 * Holds the mapping metadata for one annotated class, built by SearchMetaFactory: the table name,
 * the class, its mapped fields keyed by column name, the field marked as primary key, and nested
 * metadata for fields whose type is itself an annotated entity. The factory creates the object and
 * then fills the maps through their getters. The live maps returned here are therefore the ones it
 * populates.
 */
package com.taobao.kelude.aps.opensearch.annotations;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class SearchEntityMeta implements Serializable {

    private static final long                 serialVersionUID = -2916772852415619773L;
    private String                            tableName;
    private Class<?>                          targetClass;
    /**
     * Holds the last parsed field whose mapping set primaryKey; stays null when no field is
     * marked.
     */
    private SearchFieldMeta                   primaryField;
    // 字段
    private Map<String, SearchFieldMeta>      fieldsMap        = new LinkedHashMap<String, SearchFieldMeta>();
    // OneToOne的table关联关系
    private Map<Field, SearchEntityMeta>      relateFieldMap   = new LinkedHashMap<Field, SearchEntityMeta>();

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public Map<String, SearchFieldMeta> getFieldsMap() {
        return fieldsMap;
    }

    public void setFieldsMap(Map<String, SearchFieldMeta> fieldsMap) {
        this.fieldsMap = fieldsMap;
    }

    public Map<Field, SearchEntityMeta> getRelateFieldMap() {
        return relateFieldMap;
    }

    public void setRelateFieldMap(Map<Field, SearchEntityMeta> relateFieldMap) {
        this.relateFieldMap = relateFieldMap;
    }

    public SearchFieldMeta getPrimaryField() {
        return primaryField;
    }

    public void setPrimaryField(SearchFieldMeta primaryField) {
        this.primaryField = primaryField;
    }

    /**
     * Leaves out primaryField, though that field also appears inside fieldsMap.
     */
    @Override
    public String toString() {
        return "SearchEntityMeta [tableName=" + tableName + ", targetClass=" + targetClass + ", fieldsMap="
               + fieldsMap + ", relateFieldMap=" + relateFieldMap + "]";
    }

}
