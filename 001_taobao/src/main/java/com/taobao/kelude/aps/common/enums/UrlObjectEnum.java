/*
 * Pairs each URL fetch type with an integer code. Each key equals its constant's name(). Codes run
 * 1 to 6, then jump to 11, so NetType_Weixin_Point's value is not ordinal() + 1.
 */
package com.taobao.kelude.aps.common.enums;

public enum UrlObjectEnum {
	NetType_Web("NetType_Web", 1),
	NetType_Search("NetType_Search", 2),
	NetType_List("NetType_List", 3),
	NetType_Weibo("NetType_Weibo", 4),
	NetType_Json("NetType_Json", 5),
	NetType_Rss("NetType_Rss", 6),
	NetType_Weixin_Point("NetType_Weixin_Point", 11);

	public String key;
	public Integer value;
	public String name = "url object key";

	private UrlObjectEnum(String key, Integer value) {
		this.key = key;
		this.value = value;
	}
}
