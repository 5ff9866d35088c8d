/*
 * Adds nothing to BaseModel beyond its own serialVersionUID.
 */
package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

public class WeiboReplyChannel extends BaseModel {

    private static final long serialVersionUID = 1L;

}
