/*
 * Describes one sentiment judgment: its tendency text, a strength int, a category int and a detail
 * string, with a toString that prints all four.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class EmotionDetail extends BaseModel {

	private static final long serialVersionUID = -677753793575493028L;
	// 判断为负面,正面,中性
	String tendency;
	// 判断是否是主要,还是次要
	int strength;
	// 判断的细类
	int category;
	// 判断的偏旁部首
	String detailInfo;

	public EmotionDetail() {
	}

	/**
	 * Sets three of the four fields; category is not a parameter, so it stays at the int default 0
	 * until setCategory is called.
	 */
	public EmotionDetail(String tendency, int strength, String detailInfo) {
		this.tendency = tendency;
		this.strength = strength;
		this.detailInfo = detailInfo;
	}

	public String getTendency() {
		return tendency;
	}

	public void setTendency(String tendency) {
		this.tendency = tendency;
	}

	public int getStrength() {
		return strength;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public String getDetailInfo() {
		return detailInfo;
	}

	public void setDetailInfo(String detailInfo) {
		this.detailInfo = detailInfo;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * The output includes category even for objects built without it, in which case it shows 0.
	 */
	@Override
	public String toString() {
		return "EmotionDetail [tendency=" + tendency + ", strength=" + strength
				+ ", category=" + category + ", detailInfo=" + detailInfo + "]";
	}
}
