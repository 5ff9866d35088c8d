/*
 * Lists two sort orders for a topic's hot events: key 1 sorts by heat, key 2 by creation time.
 */
package com.taobao.kelude.aps.common.enums;

public enum HotEvenOrderEnum {
	Order_Hot(1, "按热度排序"),
	Order_CreatedAt(2, "按创建时间排序");
	
	public Integer key;
	public String info;
	public String name = "事件专题热门事件排序";
	
	private HotEvenOrderEnum(Integer key, String info) {
		this.key = key;
		this.info = info;
	}
}
