/*
 * Serializable bean that pairs an Integer gray type with a Long last time. Both are nullable
 * wrappers and stay null until their setters are called.
 */
package com.taobao.kelude.aps.common.model;

import java.io.Serializable;

public class ProductGrayBean implements Serializable {

	private static final long serialVersionUID = 1772146545303596321L;

	private Integer grayType;
	private Long lastTime;

	public Integer getGrayType() {
		return grayType;
	}

	public void setGrayType(Integer grayType) {
		this.grayType = grayType;
	}

	public Long getLastTime() {
		return lastTime;
	}

	public void setLastTime(Long lastTime) {
		this.lastTime = lastTime;
	}
}
