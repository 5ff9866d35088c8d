/*
 * Gives a filter's status as normal (key 0) or deleted (key 9), with lookups by key or by
 * case-insensitive label that return null for null or unmatched input.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum FilterStatusType {

	NORMAL(0, "normal"), DELETED(9, "deleted");

	public int key;
	public String description;

	private FilterStatusType(int key, String description) {
		this.key = key;
		this.description = description;
	}

	/**
	 * Because the keys jump from 0 to 9, every value from 1 through 8 resolves to null.
	 */
	public static FilterStatusType getEnumByKey(Integer key){
		if(key==null) return null;
		FilterStatusType[] values = FilterStatusType.values();
		for(FilterStatusType value:values){
			if(key.equals(value.key)){
				return value;
			}
		}
		return null;
	}

	public static FilterStatusType getEnumByDescription(String description){
		if(description==null) return null;
		FilterStatusType[] values = FilterStatusType.values();
		for(FilterStatusType value:values){
			if(description.equalsIgnoreCase(value.description)){
				return value;
			}
		}
		return null;
	}

}
