/*
 * Marks offline state as not offline (0), offline (1) or pending offline (2), held in public
 * fields with no lookup method.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 * 下线标识
 * @className: OfflineFlag
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum OfflineFlag {
	NON_OFFLINE(0,"未下线"),
	
	OFFLINE(1,"下线"),
	
	PRE_OFFLINE(2,"待下线");
	
	public int key;
	
	public String description;
	
	private OfflineFlag(int key,String description){
		this.key=key;
		this.description=description;
	}
}
