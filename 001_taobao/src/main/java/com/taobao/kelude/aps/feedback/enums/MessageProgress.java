/*
 * Records whether a message is unresolved (key 0) or resolved (key 1); callers read the public
 * fields directly because no lookup exists.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * Description:<br>
 *	微博数据的进度
 * @className: MessageProgress
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum MessageProgress {
	UNFINISHED(0, "未解决"), FINISHED(1, "已解决");
	
	public int key;
	public String description;
	
	private MessageProgress(int key, String description) {
		this.key = key;
		this.description = description;
	}
}
