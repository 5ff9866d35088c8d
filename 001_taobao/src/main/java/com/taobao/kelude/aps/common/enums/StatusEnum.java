/*
 * Status codes 0 normal, 1 disabled and 9 deleted; key differs from ordinal() for delete (9 versus
 * 2).
 */
package com.taobao.kelude.aps.common.enums;

/**
 * 描述: 状态枚举
 * 
 */
public enum StatusEnum {
	normal(0, "正常"), 
	disable(1, "禁用"),
	delete(9, "删除");

	public Integer key;
	public String value;
	public String name = "状态枚举";

	private StatusEnum(Integer key, String value) {
		this.key = key;
		this.value = value;
	}

}
