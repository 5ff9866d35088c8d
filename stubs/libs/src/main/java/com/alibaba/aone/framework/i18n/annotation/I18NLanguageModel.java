/* Stand-in for the Aone i18n framework (I18NLanguageModel): marks a model whose fields are translated. Written from this project's call sites. */
package com.alibaba.aone.framework.i18n.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface I18NLanguageModel {
}
