/*
 * Holds one row of per-tag feedback analysis for a question of a product: ids, timestamps kept as
 * strings, a log date, a source identifier, the tag and a feedback count. Only tagId, tagName and
 * feedbackCount have setters. The other fields have getters alone and stay null unless filled
 * without a setter.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class InnerLabelAnalysis extends BaseModel{
	private static final long serialVersionUID = 1L;

	private Integer id;

    private String createdAt;

    private String updatedAt;

    private Integer logDate;

    private Integer productId;

    private Integer questionId;

    private String question;

    /**
     * Field and getter both spell sourceIdentifer, so any mapping by name must use that spelling.
     */
    private String sourceIdentifer;

    private Integer tagId;
    
    private String tagName;
    
    private Integer feedbackCount;

	public Integer getId() {
		return id;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public Integer getLogDate() {
		return logDate;
	}

	public Integer getProductId() {
		return productId;
	}

	public Integer getQuestionId() {
		return questionId;
	}

	public String getQuestion() {
		return question;
	}

	public String getSourceIdentifer() {
		return sourceIdentifer;
	}

	public Integer getTagId() {
		return tagId;
	}

	public String getTagName() {
		return tagName;
	}

	public Integer getFeedbackCount() {
		return feedbackCount;
	}

	public void setTagId(Integer tagId) {
		this.tagId = tagId;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public void setFeedbackCount(Integer feedbackCount) {
		this.feedbackCount = feedbackCount;
	}
    
}
