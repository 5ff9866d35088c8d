/*
 * Defines a single language code, ch, with a Chinese description.
 */
package com.taobao.kelude.aps.common.enums;

public enum LangEnum {
	CH("ch", "中文");
	
	public String key;
	public String info;
	public String name = "lang key";
	
	private LangEnum(String key, String info) {
		this.key = key;
		this.info = info;
	}
}
