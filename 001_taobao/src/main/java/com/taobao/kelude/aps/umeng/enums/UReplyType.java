/*
 * Enumerates who wrote a reply, as an Integer code with a lowercase name, and looks them up by
 * name.
 */
package com.taobao.kelude.aps.umeng.enums;

import org.apache.commons.lang.StringUtils;

public enum UReplyType {
	
	USER_REPLY(0, "user_reply"),
	DEV_REPLY(1, "dev_reply");
	
	public Integer value;
	
	public String name;
	
	private UReplyType(Integer value, String name) {
		this.value = value;
		this.name = name;
	}
	
	/**
	 * Matching ignores case, so "DEV_REPLY" gives DEV_REPLY; blank or unmatched names give null.
	 */
	public static UReplyType getByName(String name) {
		if (StringUtils.isBlank(name)) {
			return null;
		}
		for (UReplyType e : UReplyType.values()) {
			if (e.name.equalsIgnoreCase(name)) {
				return e;
			}
		}
		return null;
	}

}
