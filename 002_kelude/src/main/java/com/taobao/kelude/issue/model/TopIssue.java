/*
 * BaseModel subclass that declares only a serialVersionUID and no fields.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class TopIssue extends BaseModel {

    private static final long serialVersionUID = -4805279637806676672L;

}
