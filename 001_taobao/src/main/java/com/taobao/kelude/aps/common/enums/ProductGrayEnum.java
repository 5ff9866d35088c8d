/*
 * Lists gray-release product types with six-digit keys 100001 to 100003 and descriptions; unlike
 * most enums here it has no name field.
 */
package com.taobao.kelude.aps.common.enums;

/**
 * 描述: 灰度产品
 * 
 */
public enum ProductGrayEnum {
	
	/** 灰度-ots测试 */
	gray_ots(100001, "ots灰度测试"),
	/** 灰度-aps strong测试 */
	gray_strong(100002, "aps strong灰度测试"),
	/** 灰度-ots定制 */
	gray_ots_custom(100003, "otsgray_ots_custom灰度测试");

	public Integer key;
	public String value;

	private ProductGrayEnum(Integer key, String value) {
		this.key = key;
		this.value = value;
	}

}
