/*
 * Tracks a manual headline's state as normal (0), expired (1) or deleted (-1), with lookups by key
 * or by case-insensitive label that return null when nothing matches.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum ManualHeadlineStatus {
	/** 正常 */
	NORMAL(0, "normal"), 
	/** 过期 */
	EXPIRED(1, "expired"),
	/** 删除 */
	DELETED(-1, "deleted");

	public int key;
	public String description;

	private ManualHeadlineStatus(int key, String description) {
		this.key = key;
		this.description = description;
	}

	/**
	 * DELETED uses -1, so passing -1 gives DELETED, while 2 or null gives null.
	 */
	public static ManualHeadlineStatus getEnumByKey(Integer key){
		if(key==null) return null;
		ManualHeadlineStatus[] values = ManualHeadlineStatus.values();
		for(ManualHeadlineStatus value:values){
			if(key.equals(value.key)){
				return value;
			}
		}
		return null;
	}

	/**
	 * 'Expired' and 'EXPIRED' both give EXPIRED.
	 */
	public static ManualHeadlineStatus getEnumByDescription(String description){
		if(description==null) return null;
		ManualHeadlineStatus[] values = ManualHeadlineStatus.values();
		for(ManualHeadlineStatus value:values){
			if(description.equalsIgnoreCase(value.description)){
				return value;
			}
		}
		return null;
	}

}
