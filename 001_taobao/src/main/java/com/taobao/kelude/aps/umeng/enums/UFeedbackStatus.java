/*
 * Enumerates feedback states, each with an Integer code and a lowercase name.
 */
package com.taobao.kelude.aps.umeng.enums;

import org.apache.commons.lang.StringUtils;

public enum UFeedbackStatus {
	
	NEW(0, "new"),
	REPLIED(1, "replied"),
	APPEND(2, "append");
	
	public Integer value;
	
	public String name;
	
	private UFeedbackStatus(Integer value, String name) {
		this.value = value;
		this.name = name;
	}
	
	/**
	 * Matches case-insensitively, so "NEW" and "new" both give NEW; blank or unmatched names give
	 * null.
	 */
	public static UFeedbackStatus getByName(String name) {
		if (StringUtils.isBlank(name)) {
			return null;
		}
		for (UFeedbackStatus e : UFeedbackStatus.values()) {
			if (e.name.equalsIgnoreCase(name)) {
				return e;
			}
		}
		return null;
	}
	
}
