/*
 * Enumerates client platforms with an Integer code and a lowercase name, and looks them up by
 * name.
 */
package com.taobao.kelude.aps.umeng.enums;

import org.apache.commons.lang.StringUtils;

public enum UPlatformType {
	
	ANDROID(0, "android"),
	IPHONE(1, "iphone"),
	IPAD(2, "ipad"),
	WPHONE(3, "wphone"),
	OTHER(9, "other");
	
	public Integer value;
	
	public String name;
	
	private UPlatformType(Integer value, String name) {
		this.value = value;
		this.name = name;
	}

	/**
	 * Matching ignores case, so "iPad" gives IPAD; blank or unmatched names give null rather than
	 * OTHER.
	 */
	public static UPlatformType getByName(String name) {
		if (StringUtils.isBlank(name)) {
			return null;
		}
		for (UPlatformType e : UPlatformType.values()) {
			if (e.name.equalsIgnoreCase(name)) {
				return e;
			}
		}
		return null;
	}
	
}
