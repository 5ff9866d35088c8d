/*
 * Serializable bean that groups a product ID, a feedback ID, a string of new tag IDs and a
 * priority. Each field is a nullable wrapper type, read and written through plain getters and
 * setters.
 */
package com.taobao.kelude.aps.common.model;

import java.io.Serializable;

public class CopyProduct implements Serializable {

	private static final long serialVersionUID = -3616021761865629679L;
	
	// 产品ID
	private Integer productId;
	/**
	 * Held as Long, which is wider than the Integer product ID.
	 */
	private Long feedbackId;
	// 新标签
	private String newTagIds;
	// 优先级
	private Integer priority;

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Long getFeedbackId() {
		return feedbackId;
	}

	public void setFeedbackId(Long feedbackId) {
		this.feedbackId = feedbackId;
	}

	public String getNewTagIds() {
		return newTagIds;
	}

	public void setNewTagIds(String newTagIds) {
		this.newTagIds = newTagIds;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

}
