/*
 * Runtime-retained field annotation that SearchMetaFactory copies, element by element, into a
 * SearchFieldMeta; a blank value falls back to the Java field name.
 */
package com.taobao.kelude.aps.opensearch.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 个性化字段名或属性定义
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SearchMapping {

    /**
     * 目标字段, 默认为字段名
     */
    public String value() default "";

    /**
     * 字段类型
     */
    public SearchFieldMeta.SearchFieldType fieldType() default SearchFieldMeta.SearchFieldType.BAISC;

    /**
     * NONE by default; copied unchanged into SearchFieldMeta.arrayIndexType.
     */
    public SearchFieldMeta.SearchArrayIndexType arrayIndexType() default SearchFieldMeta.SearchArrayIndexType.NONE;

    /**
     * 是否允许空值, 默认true
     */
    public boolean allowNull() default true;

    /**
     * 是否可读, 默认为true
     */
    public boolean readable() default true;

    /**
     * 是否可写, 默认true
     */
    public boolean writeable() default true;

    /**
     * When true, SearchMetaFactory also records the field as the entity's primary field; if
     * several fields are marked, the last one parsed wins.
     */
    public boolean primaryKey() default false;

    public boolean urlEncode() default false;

    public boolean allowMapping() default true;

}
