/*
 * Enumerates genders with an Integer code, an English name and a Chinese label; both lookups fall
 * back to UNKNOWN.
 */
package com.taobao.kelude.aps.umeng.enums;

import org.apache.commons.lang.StringUtils;

public enum UGender {
	
	FEMALE(0, "female", "女"),
	MALE(1, "male", "男"),
	UNKNOWN(2, "unknown", "未知");
	
	public Integer value;
	
	public String name;
	
	public String nameCn;
	
	private UGender(Integer value, String name, String nameCn) {
		this.value = value;
		this.name = name;
		this.nameCn = nameCn;
	}

	/**
	 * Returns UNKNOWN rather than null for blank or unmatched names, so this method never returns
	 * null; "Male" gives MALE.
	 */
	public static UGender getByName(String name) {
		if (StringUtils.isBlank(name)) {
			return UNKNOWN;
		}
		for (UGender e : UGender.values()) {
			if (e.name.equalsIgnoreCase(name)) {
				return e;
			}
		}
		return UNKNOWN;
	}
	
	/**
	 * Uses the same UNKNOWN fallback for a null or unmatched code; 0 gives FEMALE and 7 gives
	 * UNKNOWN.
	 */
	public static UGender getByValue(Integer value) {
		if (null == value) {
			return UNKNOWN;
		}
		for (UGender e : UGender.values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return UNKNOWN;
	}
	
}
