/*
 * Runtime-retained field annotation naming a SearchFieldPlugin class and optional string params;
 * SearchMetaFactory reads it, instantiates the class and stores both on the field's
 * SearchFieldMeta.
 */
package com.taobao.kelude.aps.opensearch.annotations;

import com.taobao.kelude.aps.opensearch.plugins.SearchFieldPlugin;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 定义Field对应的插件类
 */
@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldPlugin {

    public Class<? extends SearchFieldPlugin> value();

    public String[] params() default {};

}
