/* Stand-in for the Aone i18n framework (I18NLanguageField): marks a translated field and names the field holding its i18n key. Written from this project's call sites. */
package com.alibaba.aone.framework.i18n.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface I18NLanguageField {

    String i18NKeyField();
}
