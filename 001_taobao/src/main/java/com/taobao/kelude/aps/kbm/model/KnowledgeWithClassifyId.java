/*
 * Pairs a classify id with the list of knowledge entries under it; the constructor keeps the list
 * reference it is given rather than a copy, and there is no no-argument constructor.
 */
package com.taobao.kelude.aps.kbm.model;

import com.taobao.kelude.common.BaseModel;

import java.util.List;

public class KnowledgeWithClassifyId extends BaseModel {

	private static final long serialVersionUID = 1L;
	private Integer classifyId;
    private List<Knowledge> listKnowledges;

    public KnowledgeWithClassifyId(Integer classifyId, List<Knowledge> listKnowledges) {
        this.classifyId = classifyId;
        this.listKnowledges = listKnowledges;
    }

    public Integer getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(Integer classifyId) {
        this.classifyId = classifyId;
    }

    public List<Knowledge> getListKnowledges() {
        return listKnowledges;
    }

    public void setListKnowledges(List<Knowledge> listKnowledges) {
        this.listKnowledges = listKnowledges;
    }

}
