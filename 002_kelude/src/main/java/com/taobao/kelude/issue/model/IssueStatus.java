/*
 * Issue status model that adds nothing to BaseModel but a serialization id.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IssueStatus extends BaseModel {

    private static final long serialVersionUID = 7306117770374691923L;

}
