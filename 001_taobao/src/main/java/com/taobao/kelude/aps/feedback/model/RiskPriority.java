/*
 * Holds one risk priority setting: a level from 0 (highest) to 4 (lowest), a status, media and
 * Weibo thresholds, include and exclude keywords, an alarm switch and a list of per-source
 * priorities. ruleKeywords trims the four keyword fields and turns blank ones into null.
 * validAlarm combines the alarm switch with the level. The Weibo numeric getters return 0 instead
 * of null, while toString prints the raw fields.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**       
 * 舆情优先级
 */
public class RiskPriority extends BaseModel {

	private static final long	serialVersionUID		= -1983194185332939422L;

	/**
	 * Bottom of the 0..4 range. validAlarm never reports an alarm for a record at this level,
	 * whatever openAlarm holds.
	 */
	public static final int	LOWEST_PRIORITY				= 4;

	public static final int	HIGHEST_PRIORITY			= 0;

	/**
	 * Values for the status field. DEL_STATUS (9) marks a logical delete and is kept apart from
	 * the valid and invalid values.
	 */
	public static final int	INVALID_STATUS				= 0;						//无效的

	public static final int	VALID_STATUS				= 1;						//有效的
	
	public static final int DEL_STATUS = 9 ;  //逻辑删除
	
	/**
	 * Filled once by the static block below with keys 0..4, and only read after that. Any other
	 * key, null included, gets no entry.
	 */
	private static Map<Integer, String> priorityNameMap = new HashMap<Integer, String>();

	static {
		priorityNameMap.put(0, "P0");
		priorityNameMap.put(1, "P1");
		priorityNameMap.put(2, "P2");
		priorityNameMap.put(3, "P3");
		priorityNameMap.put(4, "P4");
	}

	private Integer						id;

	private Integer						productId;

	private Integer						priority; 				//0~4

	private Integer						status;						//0：无效，1：有效
	
	private Integer						mediaPriority;				//传媒类优先级
	
	private String						mediaKeywords;				//传媒类关键词

	private String 						mediaExcludeKeywords ; 		//传媒类排除关键词
	
	private Integer						weiboLevelV;				//会员等级
	
	private Long						weiboFansCount;				//粉丝数大于
	
	private Long						weiboRepostCount;			//转发数大于

	private Long 						weiboCommentCount ; 		//评论数大于
	
	private String						weiboKeywords;				//微博关键词

	private String 						weiboExcludeKeywords ; 		//微博排除关键词
	
	private Integer						openAlarm ; 				//是否关注预警，0：不关注，1：开启预警
	
	private Date						createdAt;

	private Date						updatedAt;
	
	private List<RiskSourcePriority>	sourcePriorities;


	public RiskPriority() {

	}

	/**
	 * Sets the main thresholds only. id, both exclude-keyword fields, the timestamps and
	 * sourcePriorities stay null.
	 */
	public RiskPriority(Integer productId, Integer priority, Integer status,Integer mediaPriority,
			String mediaKeywords,Integer weiboLevelV,Long weiboFansCount,Long weiboRepostCount,
			Long weiboCommentCount,String weiboKeywords,Integer openAlarm) {
		this.productId = productId;
		this.priority = priority;
		this.status = status;
		this.mediaPriority = mediaPriority;
		this.mediaKeywords = mediaKeywords;
		this.weiboLevelV = weiboLevelV;
		this.weiboFansCount = weiboFansCount;
		this.weiboRepostCount = weiboRepostCount;
		this.weiboCommentCount = weiboCommentCount;
		this.weiboKeywords = weiboKeywords;
		this.openAlarm = openAlarm;
	}

	/**
	 * Looks the level up in priorityNameMap. For example, 2 gives "P2", while 7 or null gives
	 * null.
	 */
	public static String getPriorityName(Integer priority) {
		return priorityNameMap.get(priority);
	}

	/**
	 * 规范化关键词参数，空字符则赋值null
	 */
	public void ruleKeywords(){
		// Each field is handled only when it is non-null. A value such as " a b " becomes "a b",
		// and "   " becomes null, so a blank entry is stored as null rather than as an empty
		// string.
		if (mediaKeywords != null){
			mediaKeywords = "".equals(mediaKeywords.trim()) ? null : mediaKeywords.trim();;
		}
		if (weiboKeywords != null){
			weiboKeywords = "".equals(weiboKeywords.trim())  ? null : weiboKeywords.trim();;
		}
		if (mediaExcludeKeywords != null) {
			mediaExcludeKeywords = "".equals(mediaExcludeKeywords.trim())  ? null : mediaExcludeKeywords.trim();
		}
		if (weiboExcludeKeywords != null) {
			weiboExcludeKeywords = "".equals(weiboExcludeKeywords.trim())  ? null : weiboExcludeKeywords.trim();
		}
	}
		
	/**
	 * 是否预警
	 * @return true or false
	 */
	public boolean validAlarm(){
		// A null openAlarm counts as 0, and only 1 turns the alarm on. The && stops before
		// priority is read when the alarm is off, but with openAlarm 1 a null priority throws
		// NullPointerException. For example, openAlarm 1 with priority 2 gives true, and openAlarm
		// 1 with priority 4 gives false.
		int flag = openAlarm == null ? 0 : openAlarm ;
		return (flag == 1) && (!priority.equals(RiskPriority.LOWEST_PRIORITY));
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}
	

	public Integer getPriority() {
		return priority;
	}


	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
	public Integer getMediaPriority() {
		return mediaPriority;
	}

	public void setMediaPriority(Integer mediaPriority) {
		this.mediaPriority = mediaPriority;
	}

	public String getMediaKeywords() {
		return mediaKeywords;
	}

	public void setMediaKeywords(String mediaKeywords) {
		this.mediaKeywords = mediaKeywords;
	}
	
	
	/**
	 * A null threshold reads as 0, so callers can compare against it without a null check. This
	 * getter and the three below follow the same rule.
	 */
	public Integer getWeiboLevelV() {
		return (weiboLevelV == null) ? 0 : weiboLevelV;
	}

	public void setWeiboLevelV(Integer weiboLevelV) {
		this.weiboLevelV = weiboLevelV;
	}

	public Long getWeiboFansCount() {
		// The int 0 and the Long field are promoted to long and then boxed, so the result is 0L
		// when the field is null.
		return (weiboFansCount == null) ? 0 : weiboFansCount;
	}

	public void setWeiboFansCount(Long weiboFansCount) {
		this.weiboFansCount = weiboFansCount;
	}

	public Long getWeiboRepostCount() {
		return (weiboRepostCount == null) ? 0 : weiboRepostCount ;
	}

	public void setWeiboRepostCount(Long weiboRepostCount) {
		this.weiboRepostCount = weiboRepostCount;
	}

	public Long getWeiboCommentCount() {
		return (weiboCommentCount == null) ? 0 :weiboCommentCount;
	}

	public void setWeiboCommentCount(Long weiboCommentCount) {
		this.weiboCommentCount = weiboCommentCount;
	}

	public String getWeiboKeywords() {
		return weiboKeywords;
	}

	public void setWeiboKeywords(String weiboKeywords) {
		this.weiboKeywords = weiboKeywords;
	}

	public Integer getOpenAlarm() {
		return openAlarm;
	}

	public void setOpenAlarm(Integer openAlarm) {
		this.openAlarm = openAlarm;
	}


	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public List<RiskSourcePriority> getSourcePriorities() {
		return sourcePriorities;
	}

	public void setSourcePriorities(List<RiskSourcePriority> sourcePriorities) {
		this.sourcePriorities = sourcePriorities;
	}



	public String getMediaExcludeKeywords() {
		return mediaExcludeKeywords;
	}



	public void setMediaExcludeKeywords(String mediaExcludeKeywords) {
		this.mediaExcludeKeywords = mediaExcludeKeywords;
	}

	public String getWeiboExcludeKeywords() {
		return weiboExcludeKeywords;
	}
	
	public void setWeiboExcludeKeywords(String weiboExcludeKeywords) {
		this.weiboExcludeKeywords = weiboExcludeKeywords;
	}

	@Override
	public String toString() {
		// Prints the fields directly, so an unset Weibo threshold shows as null here even though
		// its getter returns 0.
		return "RiskPriority [id=" + id + ", productId=" + productId + ", priority=" + priority + ", status=" + status
				+ ", mediaPriority=" + mediaPriority + ", mediaKeywords=" + mediaKeywords + ", mediaExcludeKeywords="
				+ mediaExcludeKeywords + ", weiboLevelV=" + weiboLevelV + ", weiboFansCount=" + weiboFansCount
				+ ", weiboRepostCount=" + weiboRepostCount + ", weiboCommentCount=" + weiboCommentCount
				+ ", weiboKeywords=" + weiboKeywords + ", weiboExcludeKeywords=" + weiboExcludeKeywords + ", openAlarm="
				+ openAlarm + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", sourcePriorities="
				+ sourcePriorities + "]";
	}

}
