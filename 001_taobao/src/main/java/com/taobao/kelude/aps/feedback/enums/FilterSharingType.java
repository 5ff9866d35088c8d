/*
 * Pairs the private and shared filter visibilities with int keys 0 and 1 and lowercase labels, and
 * resolves either one back to a constant by scanning values().
 */
package com.taobao.kelude.aps.feedback.enums;

public enum FilterSharingType {
	PRIVATE(0, "private"), SHARED(1, "shared");

	public int key;
	public String description;

	private FilterSharingType(int key, String description) {
		this.key = key;
		this.description = description;
	}

	/**
	 * Reads the public key field directly, so null or any key other than 0 or 1 yields null.
	 */
	public static FilterSharingType getEnumByKey(Integer key){
		if(key==null) return null;
		FilterSharingType[] values = FilterSharingType.values();
		for(FilterSharingType value:values){
			if(key.equals(value.key)){
				return value;
			}
		}
		return null;
	}

	public static FilterSharingType getEnumByDescription(String description){
		if(description==null) return null;
		FilterSharingType[] values = FilterSharingType.values();
		for(FilterSharingType value:values){
			if(description.equalsIgnoreCase(value.description)){
				return value;
			}
		}
		return null;
	}
}
