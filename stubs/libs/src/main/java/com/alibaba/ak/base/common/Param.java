/* Stand-in for the AK platform library (com.alibaba.ak.base.common.Param): names a parameter of a remote API method. Written from this project's call sites. */
package com.alibaba.ak.base.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Param {

    String value();
}
