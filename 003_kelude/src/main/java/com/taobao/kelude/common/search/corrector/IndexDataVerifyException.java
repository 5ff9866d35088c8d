/*
 * Checked exception whose message names one field as field=..., expected=..., actual=..., with the
 * values joined by string concatenation.
 */
package com.taobao.kelude.common.search.corrector;

/**
 * 索引数据与真实数据不一致
 */
public class IndexDataVerifyException extends Exception {

    private static final long serialVersionUID = -2390856318225806744L;

    public IndexDataVerifyException(String field, Object expected, Object actual) {
        super("field=" + field + ", expected=" + expected + ", actual=" + actual);
    }
}
