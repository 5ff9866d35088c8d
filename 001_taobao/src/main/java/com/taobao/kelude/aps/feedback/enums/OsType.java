/*
 * Lists operating systems with int keys 0 to 5 and text labels, and falls back to UNKNOWN when a
 * label cannot be matched.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 * os 类型  
 * @className: OsType
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum OsType {

	ANDROID(0,"android"),

	IOS(1,"ios"),

	WIN(2,"windows"),

	MAC(3,"mac"),

	LINUX(4,"linux"),

	UNKNOWN(5,"UNKNOWN");

	private int key;

	private String description;


	OsType(int key,String description){
		this.key = key;
		this.description = description;
	}

	/**
	 * Unlike the label lookup, null or a key outside 0 to 5 returns null rather than UNKNOWN.
	 */
	public static OsType getEnumByKey(Integer key){
		if(key==null) return null;
		OsType[] values = OsType.values();
		for(OsType value:values){
			if(key.equals(value.getKey())){
				return value;
			}
		}
		return null;
	}
	/**
	 * Null or an unlisted label such as 'symbian' yields UNKNOWN, and 'WINDOWS' matches WIN
	 * because case is ignored.
	 */
	public static OsType getEnumByDescription(String description){
		if(description==null) return UNKNOWN;
		OsType[] values = OsType.values();
		for(OsType value:values){
			if(description.equalsIgnoreCase(value.getDescription())){
				return value;
			}
		}
		return UNKNOWN;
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
