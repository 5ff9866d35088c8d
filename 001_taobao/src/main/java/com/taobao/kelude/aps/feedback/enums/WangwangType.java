/*
 * Maps keys 0 and 1 to two types, looked up by key or by description; null or unmatched input
 * returns null.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum WangwangType {
	TAOBAO(0,"taobao"),ALI(1,"ali");
	public int key;
	public String description;
	WangwangType(int key,String description){
		this.key = key;
		this.description = description;
	}
	
	public static WangwangType getEnumByKey(Integer key)
	{
		if(key == null)
			return null;
		for(WangwangType ne : values())
		{
			if(key.equals(ne.key))
			{
				return ne;
			}
		}
		return null;
	}
	
	public static WangwangType getEnumByDescription(String desc)
	{
		if(desc == null)
			return null;
		for(WangwangType ne : values())
		{
			// Matching ignores case, so "TAOBAO" resolves to TAOBAO.
			if(desc.equalsIgnoreCase(ne.description))
			{
				return ne;
			}
		}
		return null;
	}
}
