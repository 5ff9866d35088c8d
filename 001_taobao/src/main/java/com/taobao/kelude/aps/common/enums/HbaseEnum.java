/*
 * Gives single-letter HBase family and column names: family j with column w for JSON, and family h
 * with column l for HTML.
 */
package com.taobao.kelude.aps.common.enums;

public enum HbaseEnum {
	Family_Weibo_Info("j", "hbase family"),
	Col_Weibo("w", "hbase col json"),
	Family_Html_Info("h", "hbase family"),
	Col_Html("l", "hbase col html");
	
	public String key;
	public String info;
	public String name = "Hbase key";
	
	private HbaseEnum(String key, String info) {
		this.key = key;
		this.info = info;
	}
}
