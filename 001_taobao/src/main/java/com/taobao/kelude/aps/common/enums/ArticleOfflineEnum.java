/*
 * Maps article offline states to integer keys: 0 not offline, 1 offline, -1 timed out, -2 waiting
 * to go offline.
 */
package com.taobao.kelude.aps.common.enums;

public enum ArticleOfflineEnum {
	type_no_offline(0, "未下线"),
	type_offline(1, "下线"),
	type_timeout(-1, "超时"),
	type_begin_offline(-2, "待下线");

	public Integer key;
	public String info;
	public String name = "weibo key";

	private ArticleOfflineEnum(Integer key, String info) {
		this.key = key;
		this.info = info;
	}
}
