/*
 * Rates importance as normal (0) or important (1), each with a lowercase label, and maps keys or
 * labels back to constants by scanning values(); both lookups return null on null input or when
 * nothing matches.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 * 表达内部人员设定的资讯的重要程度
 * @className: ImportanceLevel
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum ImportanceLevel {

	NORMAL(0, "normal"), IMPORTANT(1, "important");

	private int key;

	private String description;


	ImportanceLevel(int key,String description){
		this.key = key;
		this.description = description;
	}

	public static ImportanceLevel getEnumByKey(Integer key){
		if(key==null) return null;
		ImportanceLevel[] values = ImportanceLevel.values();
		for(ImportanceLevel value:values){
			if(key.equals(value.getKey())){
				return value;
			}
		}
		return null;
	}
	/**
	 * Matching ignores case, so 'IMPORTANT' gives IMPORTANT.
	 */
	public static ImportanceLevel getEnumByDescription(String description){
		if(description==null) return null;
		ImportanceLevel[] values = ImportanceLevel.values();
		for(ImportanceLevel value:values){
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
	 * Changes the key on the single shared constant, so every later getEnumByKey call in the JVM
	 * sees the new value.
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
