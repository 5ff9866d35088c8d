/*
 * Issue type model; it only fixes a serialization id over BaseModel.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IssueType extends BaseModel {

    private static final long serialVersionUID = -7063098372004835446L;

}
