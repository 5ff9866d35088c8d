/*
 * Holds one event-set rule type, key 1, whose description says its rule target is a string.
 */
package com.taobao.kelude.aps.common.enums;

public enum EventTopicRuleEnum {
	type_xz_system(1, "先知系统分类，即先知source，对应ruleTarget类型为string");
	
	public Integer key;
	public String info;
	public String name = "事件集规则枚举类型";
	
	private EventTopicRuleEnum(Integer key, String info) {
		this.key = key;
		this.info = info;
	}
}
