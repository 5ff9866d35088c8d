/*
 * Reserves the negative topic ID -1 for one special source; all constants share the same info
 * label.
 */
package com.taobao.kelude.aps.common.enums;

public enum SpecialSourceTopicIdEnum {
	Alipay_Weibo1(-1, "支付宝微博");
	
	public Integer key;
	public String name;
	public String info = "虚拟媒体库";
	
	private SpecialSourceTopicIdEnum(Integer key, String name) {
		this.key = key;
		this.name = name;
	}
}
