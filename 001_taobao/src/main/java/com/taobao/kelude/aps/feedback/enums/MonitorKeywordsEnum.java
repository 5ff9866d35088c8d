/*
 * Holds two code sets in one enum, keyword usage status and keyword category, whose int keys
 * overlap, and maps keys or labels back to constants by scanning values() in declaration order.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum MonitorKeywordsEnum {
	/**使用状态*/
	status_normal(1, "正常"),
	status_delete(9, "被删除"),
	status_ready(0, "待审批"),
	/**关键词分类*/
	keyword_flag_normal(0, "普通关键词"),
	keyword_flag_point_weibo(1, "指定微博"),
	keyword_flag_alipay_weibo(2, "支付宝微博");

	private int key;
	private String description;


	MonitorKeywordsEnum(int key,String description){
		this.key = key;
		this.description = description;
	}

	/**
	 * Returns the first declared match, so key 0 gives status_ready rather than
	 * keyword_flag_normal, and key 1 gives status_normal; null or an unlisted key gives null.
	 */
	public static MonitorKeywordsEnum getEnumByKey(Integer key){
		if(key==null) return null;
		MonitorKeywordsEnum[] values = MonitorKeywordsEnum.values();
		for(MonitorKeywordsEnum value:values){
			if(key.equals(value.getKey())){
				return value;
			}
		}
		return null;
	}

	public static MonitorKeywordsEnum getEnumByDescription(String description){
		if(description==null) return null;
		MonitorKeywordsEnum[] values = MonitorKeywordsEnum.values();
		for(MonitorKeywordsEnum value:values){
			if(description.equalsIgnoreCase(value.getDescription())){
				return value;
			}
		}
		return null;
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
