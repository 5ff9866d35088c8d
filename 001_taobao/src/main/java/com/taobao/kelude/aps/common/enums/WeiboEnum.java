package com.taobao.kelude.aps.common.enums;

public enum WeiboEnum {
	/**
	 * Keys are the strings "1" and "2", so compare with equals, not against ints.
	 */
	type_weibo("1", "微博类型"),
	type_comment("2", "评论微信");

	public String key;
	public String info;
	public String name = "weibo key";

	private WeiboEnum(String key, String info) {
		this.key = key;
		this.info = info;
	}
}
