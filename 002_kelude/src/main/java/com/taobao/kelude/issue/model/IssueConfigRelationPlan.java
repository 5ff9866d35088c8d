/*
 * BaseModel subclass that declares only a serialVersionUID and no fields.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IssueConfigRelationPlan extends BaseModel {

    private static final long serialVersionUID = 6029114193849051760L;

}
