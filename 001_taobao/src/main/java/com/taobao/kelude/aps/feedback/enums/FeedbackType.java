/*
 * Enumerates three feedback kinds, each paired with an int key and a lowercase text label, and
 * maps either one back to its constant by scanning values() in declaration order.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 * feedback 类型
 * @className: FeedbackType
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum FeedbackType {
    
	INTERNAL(0,"internal"),

	EXTERNAL(1,"external"),
	
	MANUAL_HEADLINE(2, "manual headline");

	private int key;

	private String description;


	FeedbackType(int key,String description){
		this.key = key;
		this.description = description;
	}

	/**
	 * Compares by value after boxing getKey(), so 2 gives MANUAL_HEADLINE, while null or an
	 * unlisted key such as 3 gives null.
	 */
	public static FeedbackType getEnumByKey(Integer key){
		if(key==null) return null;
		FeedbackType[] values = FeedbackType.values();
		for(FeedbackType value:values){
			if(key.equals(value.getKey())){
				return value;
			}
		}
		return null;
	}
	
	/**
	 * Matching ignores case, so 'Manual Headline' finds MANUAL_HEADLINE, but the space inside that
	 * label must be present.
	 */
	public static FeedbackType getEnumByDescription(String description){
		if(description==null) return null;
		FeedbackType[] values = FeedbackType.values();
		for(FeedbackType value:values){
			if(description.equalsIgnoreCase(value.getDescription())){
				return value;
			}
		}
		return null;
	}


	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}


	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
}
