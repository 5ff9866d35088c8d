/*
 * Maps keys 0 to 2 to handling states (unhandled, handled, ignored), resolved by key or by
 * description; null or unmatched input yields null.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum WorkStatus {
	UNFINISHED(0,"未处理"),FINISHED(1,"已处理"),IGNORE(2,"已忽略");
	public int key;
	public String description;
	WorkStatus(int key,String description){
		this.key = key;
		this.description = description;
	}
	
	public static WorkStatus getEnumByKey(Integer key)
	{
		if(key == null)
			return null;
		for(WorkStatus ne : values())
		{
			if(key.equals(ne.key))
			{
				return ne;
			}
		}
		return null;
	}
	
	public static WorkStatus getEnumByDescription(String desc)
	{
		if(desc == null)
			return null;
		for(WorkStatus ne : values())
		{
			// The labels are Chinese, so case-insensitive matching has no effect on them and the
			// exact label text is needed.
			if(desc.equalsIgnoreCase(ne.description))
			{
				return ne;
			}
		}
		return null;
	}
}
