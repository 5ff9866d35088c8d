/*
 * Describes how one Java field maps to a search column: the column name, flags copied from its
 * SearchMapping, type facts derived by reflection, and an optional plugin. SearchMetaFactory
 * creates each instance and copies the annotation values through the setters. It then calls
 * parseType and attaches the plugin, which receives this object in its setup call. getValue later
 * reads the field's current value from an entity instance.
 */
package com.taobao.kelude.aps.opensearch.annotations;

import com.taobao.kelude.aps.opensearch.plugins.SearchFieldPlugin;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchFieldMeta implements Serializable {

    private static final long         serialVersionUID = -6885864268585033058L;
    private final static Logger       log              = LoggerFactory.getLogger(SearchFieldMeta.class);
    private String                    columnName;
    private Field                     field;
    private SearchFieldType           fieldType;
    private SearchArrayIndexType      arrayIndexType;
    private Class<?>                  type;
    /**
     * array, collection and arrayType have no setters and are filled only by parseType; setType
     * changes type alone.
     */
    private boolean                   array            = false;
    private boolean                   collection       = false;
    private boolean                   allowNull        = true;
    /**
     * These five flags are package-private, so SearchMetaFactory in the same package can read
     * primaryKey directly.
     */
    boolean                           readable         = true;
    boolean                           writeable        = true;
    boolean                           primaryKey       = false;
    boolean                           urlEncode        = false;
    boolean                           allowMapping     = true;
    private Class<?>                  arrayType;
    private Class<? extends SearchFieldPlugin> pluginClass;
    private SearchFieldPlugin                  fieldPlugin;
    /**
     * Copied from FieldPlugin.params, so it is an empty array when the annotation gives none, and
     * null when the field has no plugin.
     */
    private String[]                           pluginParams;

    /**
     * Chosen per field through SearchMapping.fieldType; SearchMetaFactory builds no
     * SearchFieldMeta for RELATE fields and records them as nested entity metadata instead.
     */
    public static enum SearchFieldType {
        BAISC, ARRAY, RELATE;
    }

    public static enum SearchArrayIndexType {
        NONE, INT8_ARRAY, INT16_ARRAY, INT32_ARRAY, INT64_ARRAY, FLOAT_ARRAY, DOUBLE_ARRAY, STRING_ARRAY;
    }

    /**
     * Derives the type facts from the field's declared type; a null field leaves them untouched. A
     * String[] field gives array true and arrayType String. A List<String> field gives collection
     * true and leaves arrayType null. An int field sets neither flag, so array and collection are
     * never both true after this call.
     */
    public void parseType(Field field) {
        if (field == null) {
            return;
        }
        this.type = field.getType();
        this.array = this.type.isArray();
        if (this.array) {
            this.arrayType = this.type.getComponentType();
        } else if (Collection.class.isAssignableFrom(this.type)) {
            this.collection = true;
        }
    }

    /**
     * Reads this field's value from obj by reflection, enabling access first so private fields can
     * be read. Any failure, such as obj not being an instance of the declaring class, is logged
     * and yields null. A null result therefore cannot tell a stored null from a failed read. The
     * field must be set before this is called.
     */
    public Object getValue(Object obj) {
        this.field.setAccessible(true);
        Object value = null;
        try {
            value = this.field.get(obj);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return value;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public SearchFieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(SearchFieldType fieldType) {
        this.fieldType = fieldType;
    }

    public Class<?> getType() {
        return type;
    }

    public void setType(Class<?> type) {
        this.type = type;
    }

    public boolean isArray() {
        return array;
    }

    public Class<?> getArrayType() {
        return arrayType;
    }

    public boolean isCollection() {
        return collection;
    }

    public SearchArrayIndexType getArrayIndexType() {
        return arrayIndexType;
    }

    public void setArrayIndexType(SearchArrayIndexType arrayIndexType) {
        this.arrayIndexType = arrayIndexType;
    }

    public boolean isAllowNull() {
        return allowNull;
    }

    public void setAllowNull(boolean allowNull) {
        this.allowNull = allowNull;
    }

    public boolean isReadable() {
        return readable;
    }

    public void setReadable(boolean readable) {
        this.readable = readable;
    }

    public boolean isWriteable() {
        return writeable;
    }

    public void setWriteable(boolean writeable) {
        this.writeable = writeable;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    public Class<? extends SearchFieldPlugin> getPluginClass() {
        return pluginClass;
    }

    public void setPluginClass(Class<? extends SearchFieldPlugin> pluginClass) {
        this.pluginClass = pluginClass;
    }

    public SearchFieldPlugin getFieldPlugin() {
        return fieldPlugin;
    }

    public void setFieldPlugin(SearchFieldPlugin fieldPlugin) {
        this.fieldPlugin = fieldPlugin;
    }

    public String[] getPluginParams() {
        return pluginParams;
    }

    public void setPluginParams(String[] pluginParams) {
        this.pluginParams = pluginParams;
    }

    public boolean isUrlEncode() {
        return urlEncode;
    }

    public void setUrlEncode(boolean urlEncode) {
        this.urlEncode = urlEncode;
    }

    public boolean isAllowMapping() {
        return allowMapping;
    }

    public void setAllowMapping(boolean allowMapping) {
        this.allowMapping = allowMapping;
    }

    /**
     * pluginParams goes through Arrays.toString because an array's own toString shows only its
     * type and identity hash.
     */
    @Override
    public String toString() {
        return "SearchFieldMeta [columnName=" + columnName + ", field=" + field + ", fieldType=" + fieldType
               + ", arrayIndexType=" + arrayIndexType + ", type=" + type + ", array=" + array + ", collection="
               + collection + ", allowNull=" + allowNull + ", readable=" + readable + ", writeable=" + writeable
               + ", primaryKey=" + primaryKey + ", urlEncode=" + urlEncode + ", allowMapping=" + allowMapping
               + ", arrayType=" + arrayType + ", pluginClass=" + pluginClass + ", fieldPlugin=" + fieldPlugin
               + ", pluginParams=" + Arrays.toString(pluginParams) + "]";
    }

}
