/*
 * BaseModel subclass that declares only a serialVersionUID and no fields.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IssueForMobileDTO extends BaseModel {

    private static final long serialVersionUID = -7262746956721930881L;

}
