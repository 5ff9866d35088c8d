/*
 * BaseModel subclass that declares only a serialVersionUID and no fields.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IssueGerritChange extends BaseModel {

    private static final long serialVersionUID = -5339760618918792910L;

}
