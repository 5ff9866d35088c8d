/*
 * Pairs a label name with a count in a bean with a readable toString. labelCount is a boxed Long
 * that is null until set, and toString prints it as "null" in that case.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class LabelCounter extends BaseModel {

    private static final long serialVersionUID = 2097179584967574542L;

    private String            labelName;

    private Long              labelCount;
    
    public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public Long getLabelCount() {
		return labelCount;
	}

	public void setLabelCount(Long labelCount) {
		this.labelCount = labelCount;
	}

	@Override
    public String toString() {
        return "LabelCounter [labelName=" + labelName + ", labelCount=" + labelCount + "]";
    }
}
