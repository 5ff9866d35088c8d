/*
 * Encodes read as key 1 and unread as key 0, each with a Chinese label, and resolves keys or
 * labels back by scanning values(), returning null on null input or when nothing matches.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 * 阅读状态  
 * @className: ReadStatus
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum ReadStatus {

	YES(1,"已读"),

	NO(0,"未读");

	private int key;

	private String description;


	ReadStatus(int key,String description){
		this.key = key;
		this.description = description;
	}

	/**
	 * YES is declared first yet holds key 1, so getEnumByKey(0) returns NO.
	 */
	public static ReadStatus getEnumByKey(Integer key){
		if(key==null) return null;
		ReadStatus[] values = ReadStatus.values();
		for(ReadStatus value:values){
			if(key.equals(value.getKey())){
				return value;
			}
		}
		return null;
	}
	
	public static ReadStatus getEnumByDescription(String description){
		if(description==null) return null;
		ReadStatus[] values = ReadStatus.values();
		for(ReadStatus value:values){
			if(description.equalsIgnoreCase(value.getDescription())){
				return value;
			}
		}
		return null;
	}


	public int getKey() {
		return key;
	}

	/**
	 * Alters the shared constant, and every later lookup and caller observes the change.
	 */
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
