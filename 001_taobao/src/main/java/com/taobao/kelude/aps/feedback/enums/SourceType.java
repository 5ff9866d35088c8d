/*
 * Identifies where feedback came from using negative int keys: -30 to -39 for weibo variants, -40
 * and -50 for two other channels, and -60 to -63 for facebook and twitter items; keys or labels
 * map back to constants by linear scan.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 
 * Description: <br>
 * 反馈来源类型
 * @className: SourceType
 * @package: com.taobao.kelude.aps.feedback.enums
 *
 */
public enum SourceType {

	WEIBO_STATUS(-30,"被@的普通微博"),

	WEIBO_COMMENT(-31,"被@的微博评论"),

	WEIBO_PRIMESSAGE(-32,"微博私信"),
	
	ALIPAY_WEIBO_STATUS(-33,"支付宝普通微博"),
	
	ALIPAY_WEIBO_COMMENT(-34,"支付宝微博评论"),
	
	ALIPAY_REPOST_WEIBO_STATUS(-35,"支付宝转发微博"),
	
	WEIBO_REPOST_STATUS(-36,"被@的转发微博"),
	
	CRAWER_WEIBO_STATUS(-37,"爬虫601普通微博"),
	
	CRAWER_POINT_WEIBO_STATUS(-38,"爬虫指定微博"),
	
	CRAWER_REPOST_WEIBO_STATUS(-39,"爬虫601转发微博"),
	
	TOP_WIRELESS(-40,"百川无线端的反馈"),
	
	UMENG_MIGRATE(-50,"友盟迁移的反馈"),
	
	/**
	 * The facebook and twitter labels are the same as ProductType's, and their keys are the
	 * negatives of ProductType's, so FACEBOOK_POST is -60 here and 60 there.
	 */
	FACEBOOK_POST(-60,"facebook post"),
	
	FACEBOOK_PRIMESSAGE(-61,"facebook private message"),
	
	TWITTER_POST(-62,"twitter post"),
	
	TWITTER_PRIMESSAGE(-63,"twitter private message");

	private int key;

	private String description;


	SourceType(int key,String description){
		this.key = key;
		this.description = description;
	}

	/**
	 * Expects the negative key, so passing 30 instead of -30 returns null.
	 */
	public static SourceType getEnumByKey(Integer key){
		if(key==null) return null;
		SourceType[] values = SourceType.values();
		for(SourceType value:values){
			if(key.equals(value.getKey())){
				return value;
			}
		}
		return null;
	}
	public static SourceType getEnumByDescription(String description){
		if(description==null) return null;
		SourceType[] values = SourceType.values();
		for(SourceType value:values){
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
