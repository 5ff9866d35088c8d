/*
 * Tags where a product comes from with keys 0, 1 and 2, using public fields and no lookup.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum ProductStamp {
	/**	内部产品 */
	INNER(0, "内部产品"),
	/** 百川无线产品 */
	BAICHUAN(1, "百川无线产品"),
	/** 阿里云产品 */
	ALIYUN(2, "阿里云产品");
	

	public int key;
	public String description; 

	private ProductStamp(int key, String description) {
		this.key = key;
		this.description = description;
	}
}
