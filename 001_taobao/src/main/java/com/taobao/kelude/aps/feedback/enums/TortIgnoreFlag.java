/*
 * Pairs integer keys 0 and 1 with Chinese labels meaning "not ignored" and "ignored".
 */
package com.taobao.kelude.aps.feedback.enums;

public enum TortIgnoreFlag {
	TORT_NOT_IGNORE(0,"未忽略"),
	TORT_IGNORE(1,"忽略");
	public int key;
	public String description;

	TortIgnoreFlag(int key,String description){
		this.key = key;
		this.description = description;
	}
	
}
