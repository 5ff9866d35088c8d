/*
 * Enumerates SDK types with an Integer code and a name, and looks them up by name.
 */
package com.taobao.kelude.aps.umeng.enums;

import org.apache.commons.lang.StringUtils;

public enum USdkType {
	
	ADNROID(0, "Android"),
	IOS(1, "iOS"),
	WPHONE(2, "wphone"),
	PHONEGAP(3, "phonegap"),
	OTHER(9, "Other");
	
	public Integer value;
	
	public String name;
	
	private USdkType(Integer value, String name) {
		this.value = value;
		this.name = name;
	}
	
	/**
	 * Matching ignores case, so "PhoneGap" gives PHONEGAP; blank or unmatched names give null, not
	 * OTHER.
	 */
	public static USdkType getByName(String name) {
		if (StringUtils.isBlank(name)) {
			return null;
		}
		for (USdkType e : USdkType.values()) {
			if (e.name.equalsIgnoreCase(name)) {
				return e;
			}
		}
		return null;
	}

}
