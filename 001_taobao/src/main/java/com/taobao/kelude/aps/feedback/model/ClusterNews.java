/*
 * Stored record for one entry of a news cluster: cluster id and body, product, post count,
 * timestamps, source and author nickname, a manual-entry flag, and counts and a link for
 * Weibo-style posts. Both constructors set isManualNews to false so it starts non-null, and
 * ensureWeibo replaces missing Weibo counts with zero. The other members are plain accessors.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * 聚类新闻表的索引
 */
public class ClusterNews extends BaseModel {

	private static final long serialVersionUID = 1225893973835702558L;
	
	/* 聚类项Id */
	private Integer id;
	/* 聚类Id,实时聚类Id与离线聚类Id体系一致 */
	private Long clusterId;
	/* 聚类本体，不在前端页面展示 */
	private String cluster;
	/* 搜索词Id */
	private Integer productId;
	/* 聚类项订复时间 */
	private Date orderTime;
	/* 聚类簇中帖子数 */
	private Long number;
	/* 入库时间时间 */
	private Date createdAt;
	/* 论坛昵称 */
	private String tbNickname;
	/* 帖子出处（贴吧，知道，论坛等） */
	private String source;
	/** 显示时间 最初与orderTime及数据时间值相同*/
	private String showTime;
	/** 是否是手工 */
	private Boolean isManualNews;

	private String clusterPoints;

	// 微博特有字段
	/** 粉丝数 */
	private Long wbFansCount;
	/** 转发数 */
	private Long wbRepostCount;
	/** 评论数 */
	private Long wbCommentCount;
	/** 微信 微博的 链接 */
	private String refererUrl;

	/**
	 * Only isManualNews gets a value; every other field, including the three Weibo counts, stays
	 * null until set.
	 */
	public ClusterNews() {
		isManualNews = false;
	}

	/**
	 * Fills the eight core fields from arguments; id, showTime, clusterPoints, refererUrl and the
	 * three Weibo counts stay null, so call ensureWeibo before any code unboxes those counts.
	 */
	public ClusterNews(Long clusterId,
			String cluster,
			Integer productId,
			Date orderTime,
			Long number,
			Date createdAt,
			String tbNickname,
			String source) {
		this.clusterId = clusterId;
		this.cluster = cluster;
		this.productId = productId;
		this.orderTime = orderTime;
		this.number = number;
		this.createdAt = createdAt;
		this.tbNickname = tbNickname;
		this.source = source;
		isManualNews = false;
	}

	/**
	 * Replaces each null Weibo count with 0L and keeps any existing value. Example: fans null,
	 * reposts 12, comments null becomes 0, 12, 0; calling it again changes nothing.
	 */
	public void ensureWeibo(){
		wbFansCount = wbFansCount == null ? 0L : wbFansCount;
		wbRepostCount = wbRepostCount == null ? 0L : wbRepostCount;
		wbCommentCount = wbCommentCount == null ? 0L : wbCommentCount;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Long getClusterId() {
		return clusterId;
	}

	public void setClusterId(Long clusterId) {
		this.clusterId = clusterId;
	}

	public String getCluster() {
		return cluster;
	}

	public void setCluster(String cluster) {
		this.cluster = cluster;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	/**
	 * Date fields are returned as the stored mutable instances, not copies.
	 */
	public Date getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public Long getNumber() {
		return number;
	}

	public void setNumber(Long number) {
		this.number = number;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public String getTbNickname() {
		return tbNickname;
	}

	public void setTbNickname(String tbNickname) {
		this.tbNickname = tbNickname;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	/**
	 * Returns Boolean; the constructors set false, but setIsManualNews(null) puts null back, so
	 * unboxing callers can still hit NullPointerException.
	 */
	public Boolean getIsManualNews() {
		return isManualNews;
	}

	public void setIsManualNews(Boolean isManualNews) {
		this.isManualNews = isManualNews;
	}

	public Long getWbFansCount() {
		return wbFansCount;
	}

	public void setWbFansCount(Long wbFansCount) {
		this.wbFansCount = wbFansCount;
	}

	public Long getWbRepostCount() {
		return wbRepostCount;
	}

	public void setWbRepostCount(Long wbRepostCount) {
		this.wbRepostCount = wbRepostCount;
	}

	public Long getWbCommentCount() {
		return wbCommentCount;
	}

	public void setWbCommentCount(Long wbCommentCount) {
		this.wbCommentCount = wbCommentCount;
	}

	public String getRefererUrl() {
		return refererUrl;
	}

	public void setRefererUrl(String refererUrl) {
		this.refererUrl = refererUrl;
	}

	public String getClusterPoints() {
		return clusterPoints;
	}

	public void setClusterPoints(String clusterPoints) {
		this.clusterPoints = clusterPoints;
	}

	/**
	 * Lists every field of this class by name, with nulls shown as null; fields inherited from
	 * BaseModel are not included.
	 */
	@Override
	public String toString() {
		return "ClusterNews [id=" + id + ", clusterId=" + clusterId + ", cluster=" + cluster + ", productId="
				+ productId + ", orderTime=" + orderTime + ", number=" + number + ", createdAt=" + createdAt
				+ ", tbNickname=" + tbNickname + ", source=" + source + ", showTime=" + showTime + ", isManualNews="
				+ isManualNews + ", wbFansCount=" + wbFansCount + ", wbRepostCount=" + wbRepostCount
				+ ", wbCommentCount=" + wbCommentCount + ", refererUrl=" + refererUrl + ", clusterPoints="
				+ clusterPoints + "]";
	}

	
	
}
