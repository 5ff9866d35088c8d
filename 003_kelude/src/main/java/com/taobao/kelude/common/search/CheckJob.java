/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.taobao.kelude.common.search;

public abstract class CheckJob {
}
