/*
 * Classifies products and content channels by int key, in the bands 0 to 4, 20 to 25, 30 to 32, 50
 * to 52 and 60 to 63, and maps keys or lowercase labels back to constants by linear search.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 * 产品类型
 * @className: ProductType
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum ProductType {

	MOBILE(0,"mobile"),
	
	PC(1,"pc"),
	
	WEB(2,"web"),
	
	NEWS(3,"news"),
	
	TEXT(20,"text"),
	
	FILE(21,"file"),
	
	IMG(22,"img"),
	
	FORM(23,"form"),
	
	HTML(24,"html"),
	
	SYSTEM(25,"system"),
	
	WEIBO_STATUS(30,"weibo status"),
	
	WEIBO_COMMENT(31,"weibo comment"),
	
	WEIBO_PRIMESSAGE(32,"weibo private message"),
	
	/**
	 * APPCHNL takes key 4 even though it is declared after the weibo entries; lookups scan every
	 * constant and no key repeats, so declaration order does not change any result.
	 */
	APPCHNL(4,"app channel"),
	
	PICTURE(50,"picture"),
	
	VOICE(51,"voice"),
	
	PIC_TXT_MIX(52,"pic_text_mix"),
	
	FACEBOOK_POST(60,"facebook post"),
	
	FACEBOOK_PRIMESSAGE(61,"facebook private message"),
	
	TWITTER_POST(62,"twitter post"),
	
	TWITTER_PRIMESSAGE(63,"twitter private message");
	
	private int key;

	private String description;


	ProductType(int key,String description){
		this.key = key;
		this.description = description;
	}

	public static ProductType getEnumByKey(Integer key){
		if(key==null) return null;
		ProductType[] values = ProductType.values();
		for(ProductType value:values){
			if(key.equals(value.getKey())){
				return value;
			}
		}
		return null;
	}
	/**
	 * Labels may contain spaces or underscores, for example 'pic_text_mix' and 'weibo private
	 * message', and must match exactly apart from case; null or no match gives null.
	 */
	public static ProductType getEnumByDescription(String description){
		if(description==null) return null;
		ProductType[] values = ProductType.values();
		for(ProductType value:values){
			if(description.equalsIgnoreCase(value.getDescription())){
				return value;
			}
		}
		return null;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}


	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
