/*
 * Serializable bean for one keyword record: the keyword text and id, the source and source topic
 * it belongs to, a flag, a word distance, a keyword topic, a product, a gray type and a user id
 * string. It has no logic, and every field is boxed and starts null.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;

public class MemoryKeyword implements Serializable{
	/**
	 * Fixed serialization id, so serialized instances stay readable across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 9137304415991812001L;
	private Integer sourceId;
	private Integer sourceTopicId;
	private Integer keywordId;
	private String keyword;
	private Integer keywordFlag;
	/**
	 * The user id is a String, while every other id here is an Integer.
	 */
	private String wbUserId;
	
	private Integer wordsDistance;
	/**
	 * Kept apart from sourceTopicId; the bean holds both topic ids without relating them.
	 */
	private Integer keywordTopicId;
	private Integer productId;
	private Integer grayType;

	public String getWbUserId() {
		return wbUserId;
	}
	public void setWbUserId(String wbUserId) {
		this.wbUserId = wbUserId;
	}
	public Integer getSourceId() {
		return sourceId;
	}
	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}
	public Integer getSourceTopicId() {
		return sourceTopicId;
	}
	public void setSourceTopicId(Integer sourceTopicId) {
		this.sourceTopicId = sourceTopicId;
	}
	public Integer getKeywordId() {
		return keywordId;
	}
	public void setKeywordId(Integer keywordId) {
		this.keywordId = keywordId;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public Integer getKeywordFlag() {
		return keywordFlag;
	}
	public void setKeywordFlag(Integer keywordFlag) {
		this.keywordFlag = keywordFlag;
	}

	public Integer getWordsDistance() {
		return wordsDistance;
	}
	public void setWordsDistance(Integer wordsDistance) {
		this.wordsDistance = wordsDistance;
	}
	
	public Integer getKeywordTopicId() {
		return keywordTopicId;
	}
	public void setKeywordTopicId(Integer keywordTopicId) {
		this.keywordTopicId = keywordTopicId;
	}
	public Integer getProductId() {
		return productId;
	}
	public void setProductId(Integer productId) {
		this.productId = productId;
	}
	public Integer getGrayType() {
		return grayType;
	}
	public void setGrayType(Integer grayType) {
		this.grayType = grayType;
	}


}
