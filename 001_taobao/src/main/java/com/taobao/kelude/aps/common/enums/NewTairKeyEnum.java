/*
 * Gives each cached-data category a short numeric string key, an optional Integer value and a
 * description. The nineteen constants use keys 1 to 20, skipping 8 and 19. Two constants share one
 * key.
 */
package com.taobao.kelude.aps.common.enums;

public enum NewTairKeyEnum {
	text_extract_params("1", null, "萃取参数"),
	product_id_url_md5("2", 2592000, "product_id_url md5哈希"),
	url_md5("3", 3600 * 24 * 90, "url md5哈希,2016-12-26最新"),
	point_weibo_id_max("4", null, "指定微博的最大ID"),
	check_xpath_key("5", 600, "检查checkPath"),
	kuchuan_api_id_max("6", null, "酷传接口采集记录最大ID值"),
	radian_api_id_max("7", null, "radianx接口采集记录最大ID值"),
	product_id_weibo_comment_id("9", 2592000, "product_id#微博评论ID"),
	period_source_id("10", 72 * 3600, "用于保存站点最近一次抓取的时间（仅针对设置了最小周期的站点）"),
	product_id_weibo_api_error("11", 24 * 60 * 60, "微博通过API拉取官微数据后，通知官微管理员更新密码"),
	product_id_weibo_api_error_number("12", 24 * 60 * 60, "微博token错误次数"),
	weixin_point_crawer("13", 3600 * 3, "微信公共账号缓存"),
	/**
	 * Shares key 13 with weixin_point_crawer but has value 3600 * 24 = 86400 instead of 3600 * 3 =
	 * 10800. The key string alone therefore does not tell the two constants apart.
	 */
	weixin_point_crawer_nowday("13", 3600 * 24, "微信公共账号缓存,今天已更新"),
	product_id_weixin_md5("14", 7 * 24 * 3600, "product_id_pub_time#author#title md5哈希"),
	no_match_count_key("15", 30 * 60, "未匹配模板key"),
	kq_product_id_key("16", 7 * 24 * 3600, "酷传key"), 
	oracle_reply_key("17", 7 * 24 * 3600, "Oracle的回复数据缓存"),
	oracle_message_key("18", 7 * 24 * 3600, "Oracle的消息数据缓存"),
	google_play_key("20", 3600, "谷歌应用市场");

	public String key;
	/**
	 * Null for text_extract_params and the three ID-maximum entries; otherwise written as a
	 * product, e.g. 3600 * 24 * 90 = 7776000.
	 */
	public Integer value;
	public String info;
	public String name = "tair key";

	private NewTairKeyEnum(String key, Integer value, String info) {
		this.key = key;
		this.value = value;
		this.info = info;
	}
}
