/*
 * Enumerates OS types with an Integer code and a display name, and looks them up by name.
 */
package com.taobao.kelude.aps.umeng.enums;

import org.apache.commons.lang.StringUtils;

public enum UOsType {
	
	ADNROID(0, "Android"),
	IOS(1, "iOS"),
	OTHER(9, "Other");
	
	public Integer value;
	
	public String name;
	
	private UOsType(Integer value, String name) {
		this.value = value;
		this.name = name;
	}
	
	/**
	 * Matching ignores case, so "ios" gives IOS; blank or unmatched names give null, not OTHER.
	 */
	public static UOsType getByName(String name) {
		if (StringUtils.isBlank(name)) {
			return null;
		}
		for (UOsType e : UOsType.values()) {
			if (e.name.equalsIgnoreCase(name)) {
				return e;
			}
		}
		return null;
	}

}
