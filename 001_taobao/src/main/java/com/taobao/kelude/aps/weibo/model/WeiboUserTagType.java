/*
 * Two tag states, declared in the order INVALID then VALID.
 */
package com.taobao.kelude.aps.weibo.model;

public enum WeiboUserTagType {
    INVALID, VALID;
}
