/*
 * Holds one channel row of feedback statistics for a product: the source's type, name and
 * identifier, feedback and emotion counts, a daily value, an hour, a change text and a list of
 * HomeStatisticDataDTO entries. id, both timestamps, productId, sourceType, sourceName and
 * emotionNumber have getters but no setters here. The remaining fields have both.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.List;

public class OuterCoreBusiness extends BaseModel {
	private static final long serialVersionUID = 1L;

	private Integer id;

	private String createdAt;

	private String updatedAt;

	private Integer logDate;

	private Integer productId;

	private Integer sourceType;

	private String sourceName;

	private String sourceIdentifier;

	private Integer feedbackCount;
	// 渠道内正负反馈数量
	private Integer emotionNumber;

	// 当日渠道增长率计算付费/投诉渠道增长率的
	private Integer value;

	/**
	 * Integer hour, null unless setHour is called.
	 */
	private Integer hour;

	/**
	 * Kept as free text; nothing here parses or checks it.
	 */
	private String changeData;

	private List<HomeStatisticDataDTO> listData;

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

	public Integer getSourceType() {
		return sourceType;
	}

	public String getSourceName() {
		return sourceName;
	}

	/**
	 * Despite the lower-case f, JavaBeans naming still derives the property feedbackCount, the
	 * same one setFeedbackCount writes.
	 */
	public Integer getfeedbackCount() {
		return feedbackCount;
	}

	public void setFeedbackCount(Integer feedbackCount) {
		this.feedbackCount = feedbackCount;
	}

	public Integer getEmotionNumber() {
		return emotionNumber;
	}

	public String getChangeData() {
		return changeData;
	}

	public void setChangeData(String changeData) {
		this.changeData = changeData;
	}

	public List<HomeStatisticDataDTO> getListData() {
		return listData;
	}

	public void setListData(List<HomeStatisticDataDTO> listData) {
		this.listData = listData;
	}

	public String getSourceIdentifier() {
		return sourceIdentifier;
	}

	public void setSourceIdentifier(String sourceIdentifier) {
		this.sourceIdentifier = sourceIdentifier;
	}

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

	public Integer getHour() {
		return hour;
	}

	public void setHour(Integer hour) {
		this.hour = hour;
	}

	public void setLogDate(Integer logDate) {
		this.logDate = logDate;
	}
}
