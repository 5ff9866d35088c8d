/*
 * Stores one source-level entry under a risk priority: a source type, an optional topic, include
 * and exclude keywords, a display name, an identifier string and a status. RiskPriority keeps a
 * list of these in sourcePriorities, and riskPriorityId carries the link back to it as a number.
 * ruleKeywords normalizes keywords the same way as RiskPriority.ruleKeywords does.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**       
 * 舆情源优先级
 */
public class RiskSourcePriority extends BaseModel {

	private static final long	serialVersionUID	= -4519615649976458437L;

	private Integer				id;

	private Integer				riskPriorityId;

	/**
	 * Per the note, 1 means media and 2 means Weibo. The class itself does not check the value.
	 */
	private Integer 			sourceTypeId;				//源精算标识：1，传媒，大家来找茬，2：微博

	private Integer  			topicId;					//话题ID

	private String				sourceKeywords;				//源关键词
	
	private String 				sourceExcludeKeywords;		//源排除关键词

	private String				sourceTypeName;				//源名称

	private Integer				status;						//状态	： 0:无效，1:有效

	private Date				createdAt;

	private Date				updatedAt;

	private String				sourceTypeIdentify;

	public RiskSourcePriority() {

	}

	/**
	 * topicId, sourceExcludeKeywords, sourceTypeIdentify, id and the timestamps stay null.
	 */
	public RiskSourcePriority(Integer riskPriorityId, Integer sourceTypeId, String sourceKeywords,
			String sourceTypeName,
			Integer status) {
		this.riskPriorityId = riskPriorityId;
		this.sourceTypeId = sourceTypeId;
		this.sourceKeywords = sourceKeywords;
		this.sourceTypeName = sourceTypeName;
		this.status = status;
	}
	
	/**
	 * 规范化关键词参数，空字符则赋值null
	 */
	public void ruleKeywords(){
		// A null field is left alone, and any other value is trimmed. For example, " x " becomes
		// "x", and a value of only spaces becomes null.
		if (sourceKeywords != null){
			sourceKeywords = "".equals(sourceKeywords.trim()) ? null : sourceKeywords.trim();;
		}
		if (sourceExcludeKeywords != null) {
			sourceExcludeKeywords = "".equals(sourceExcludeKeywords.trim()) ? null : sourceExcludeKeywords.trim();;
		}
	}
	

	public Integer getTopicId() {
		return topicId;
	}

	public void setTopicId(Integer topicId) {
		this.topicId = topicId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getRiskPriorityId() {
		return riskPriorityId;
	}

	public void setRiskPriorityId(Integer riskPriorityId) {
		this.riskPriorityId = riskPriorityId;
	}

	public Integer getSourceTypeId() {
		return sourceTypeId;
	}

	public void setSourceTypeId(Integer sourceTypeId) {
		this.sourceTypeId = sourceTypeId;
	}

	public String getSourceKeywords() {
		return sourceKeywords;
	}

	public void setSourceKeywords(String sourceKeywords) {
		this.sourceKeywords = sourceKeywords;
	}

	

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getSourceTypeName() {
		return sourceTypeName;
	}

	public void setSourceTypeName(String sourceTypeName) {
		this.sourceTypeName = sourceTypeName;
	}

	public String getSourceTypeIdentify() {
		return sourceTypeIdentify;
	}

	public void setSourceTypeIdentify(String sourceTypeIdentify) {
		this.sourceTypeIdentify = sourceTypeIdentify;
	}

	public String getSourceExcludeKeywords() {
		return sourceExcludeKeywords;
	}

	public void setSourceExcludeKeywords(String sourceExcludeKeywords) {
		this.sourceExcludeKeywords = sourceExcludeKeywords;
	}

	@Override
	public String toString() {
		// topicId is left out of this output.
		return "RiskSourcePriority [id=" + id + ", riskPriorityId=" + riskPriorityId + ", sourceTypeId=" + sourceTypeId
				+ ", sourceKeywords=" + sourceKeywords + ", sourceExcludeKeywords=" + sourceExcludeKeywords
				+ ", sourceTypeName=" + sourceTypeName + ", status=" + status + ", createdAt=" + createdAt
				+ ", updatedAt=" + updatedAt + ", sourceTypeIdentify=" + sourceTypeIdentify + "]";
	}

}
