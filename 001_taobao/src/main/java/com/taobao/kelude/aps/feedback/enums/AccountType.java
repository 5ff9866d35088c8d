/*
 * Gives each feedback account kind a fixed integer key: OTHER is 0, STAFF is 1.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 反馈账户类型; 作为查询条件时 OTHER 表示非员工账户
 */
public enum AccountType {
	OTHER(0), STAFF(1);
	public int key;

	AccountType(int key) {
		this.key = key;
	}

	public int getKey() {
		return key;
	}
}
