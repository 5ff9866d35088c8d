/*
 * Chooses between reminding once (key 0) and reminding every time (key 1), exposed only through
 * public fields with no lookup helper.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * Description:<br>
 *	微博数据的提醒类型
 * @className: MessageRemindType
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum MessageRemindType {
	REMIND_ONE_TIME(0, "只提醒一次"), REMIND_EVERY_TIME(1, "每次都提醒");
	
	public int key;
	public String description;
	
	private MessageRemindType(int key, String description) {
		this.key = key;
		this.description = description;
	}
}
