/*
 * Marks infringement state as none (0), confirmed by a person (1) or judged by a machine (2),
 * using public fields only.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 * 知识产权侵权标识
 * @className: TortFlag
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */

public enum TortFlag {

	NON_TORT(0,"未侵权"),
	
	ARTIFICIAL_TORT(1,"人工确认侵权"),
	
	MACHINE_TORT(2,"机器判定侵权");
	
	public int key;
	
	public String description;
	
	private TortFlag(int key,String description){
		this.key=key;
		this.description=description;
	}
}
