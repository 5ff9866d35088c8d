/*
 * Labels three API sources with integer keys 1 to 3 and a description; every constant shares one
 * category name.
 */
package com.taobao.kelude.aps.common.enums;

public enum ApiTypeEnum {
	Type_KuChuan_Ios(1, "酷传ios接口"),
	Type_KuChuan_Android(2, "酷传安卓接口"),
	Type_Radian6(3, "radian6接口");
	
	public Integer key;
	public String info;
	public String name = "接口类型";
	
	private ApiTypeEnum(Integer key, String info) {
		this.key = key;
		this.info = info;
	}
}
