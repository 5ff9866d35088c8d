/*
 * Says whether a product is not crawled (0), crawled by the old spider (1) or crawled by the new
 * one (2), using public fields only.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum ProductMonitorType {
	
	/** 该产品不爬取数据 */
	NOT(0, "不爬取数据"),
	
	/** 该产品信息使用老爬虫 */
	OLD_SPIDER(1, "老爬虫"),
	
	/** 该产品信息使用新爬虫 */
	NEW_SPIDER(2, "新爬虫");
	

	public int key;
	public String description;

	private ProductMonitorType(int key, String description) {
		this.key = key;
		this.description = description;
	}
}
