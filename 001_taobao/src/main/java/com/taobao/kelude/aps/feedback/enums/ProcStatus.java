/*
 * Tracks processing state with the non-contiguous keys 0, 2, 3 and 10, and resolves keys or
 * case-insensitive labels back to constants, returning null on null input or when nothing matches.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum ProcStatus {
	TODO(0, "未处理"), IGNORE(2, "已忽略/已读"), DOING(3,
			"已跟进"), FIXED(10, "已解决");
	
	public int key;
	public String description;

	private ProcStatus(int key, String description) {
		this.key = key;
		this.description = description;
	}

	/**
	 * Keys 1 and 4 through 9 have no constant, so they give null.
	 */
	public static ProcStatus getEnumByKey(Integer key){
		if(key==null) return null;
		ProcStatus[] values = ProcStatus.values();
		for(ProcStatus value:values){
			if(key.equals(value.key)){
				return value;
			}
		}
		return null;
	}
	
	public static ProcStatus getEnumByDescription(String description){
		if(description==null) return null;
		ProcStatus[] values = ProcStatus.values();
		for(ProcStatus value:values){
			if(description.equalsIgnoreCase(value.description)){
				return value;
			}
		}
		return null;
	}
	
}
