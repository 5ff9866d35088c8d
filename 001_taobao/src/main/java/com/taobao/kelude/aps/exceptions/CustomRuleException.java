/*
 * Checked exception declaring no constructors, so only new CustomRuleException() with no message
 * can create one.
 */
package com.taobao.kelude.aps.exceptions;

/**
 * 自定义规则填充或执行出错时抛出
 */
public class CustomRuleException extends Exception {

    private static final long serialVersionUID = 1L;

}
