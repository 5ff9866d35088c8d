/*
 * Marks a message record as a root node or another node, using the string keys "0" and "1" rather
 * than ints, and offers no lookup method.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 *	微博数据的标识
 * @className: MessageInfoFlag
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum MessageInfoFlag {
	ROOT_FLAG("0", "根节点"), OTHER_FLAG("1", "其他节点");
	
	public String key;
	public String description;
	
	private MessageInfoFlag(String key, String description) {
		this.key = key;
		this.description = description;
	}
}
