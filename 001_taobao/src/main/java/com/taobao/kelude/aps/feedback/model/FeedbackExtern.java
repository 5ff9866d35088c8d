/*
 * Holds one feedback cluster record and offers a getter and setter for each field. One constructor
 * copies an ApsFeedback and fills missing cluster values from that feedback's own values or from
 * fixed defaults. The two positional constructors default only the priority and the newest
 * feedback id. No constructor sets id, createdAt, summaryKeywords, clusterReadStatus or
 * eventClusterIds, so callers must set those afterwards. Three checks compare different field
 * sets: equals with hashCode, the wider compareExtern, and the narrow compareSubExtern.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

// 反馈集群信息
public class FeedbackExtern extends BaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Priority that all three argument constructors put in clusterPriority when they get null, so
	 * objects built through them start at 4 rather than null; setClusterPriority does not apply
	 * it.
	 */
	private static final int DEFAULT_PRIORITY_P4 = 4;
	
	private Long id;
	
	private Long feedbackId;

	private Integer productId;

	private String cluster;

	private String feedbackClassify;

	private String feedbackConfirmClassify;

	private String source;

	private Integer feedbackType;

	private Integer emotionTendency;

	private Integer emotionScore;

	private Integer emotionCategory;

	private Integer emotionConfirmTendency;

	private Date newestTime;

	private Integer clusterFlag;

	private Long pointsCount;

	private Long clusterId;

	private Integer clusterPriority;

	private Integer clusterValidStatus;

	private Integer clusterProcStatus;

	private Integer clusterProcFlag;

	private Long newestFeedbackId;

	private String newestFeedbackSubject;

	/**
	 * Stored as one string and compared by plain String equality, so the same ids written in a
	 * different order or spacing count as different.
	 */
	private String clusterPointsIds;

	private Date createdAt;

	/**
	 * Set when the object is created, so every instance, even one from the no-arg constructor,
	 * carries its construction time until setUpdatedAt replaces it; createdAt stays null until it
	 * is set.
	 */
	private Date updatedAt = new Date();
	
	private Integer validityScore;
	
	/**
	 * No constructor sets this. equals and both compare methods check it, but hashCode leaves it
	 * out.
	 */
	private String summaryKeywords;
	
	/**
	 * Not part of equals, hashCode, either compare method or toString, so changing it never
	 * changes how two records compare.
	 */
	private Integer clusterReadStatus;
	
	/**
	 * Like clusterReadStatus, no constructor sets this and no comparison or toString uses it.
	 */
	private String eventClusterIds;

	public Integer getClusterReadStatus() {
		return clusterReadStatus;
	}

	public void setClusterReadStatus(Integer clusterReadStatus) {
		this.clusterReadStatus = clusterReadStatus;
	}
	
	/**
	 * Leaves every field null except updatedAt; callers fill the record through setters.
	 */
	public FeedbackExtern() {
	}
	
	/**
	 * fb must not be null, or the first getter call throws NullPointerException. id, createdAt,
	 * summaryKeywords, clusterReadStatus and eventClusterIds stay unset here.
	 */
	public FeedbackExtern(ApsFeedback fb) {
		this.productId = fb.getProductId();
		this.feedbackId = fb.getId();
		this.cluster = fb.getCluster();
		this.clusterId = fb.getClusterId();
		this.feedbackClassify = fb.getFeedbackClassify();
		this.feedbackConfirmClassify = fb.getFeedbackConfirmClassify();
		this.source = fb.getSource();
		this.feedbackType = fb.getFeedbackType();
		this.emotionTendency = fb.getEmotionTendency();
		this.emotionConfirmTendency = fb.getEmotionConfirmTendency();
		this.emotionScore = fb.getEmotionScore();
		this.emotionCategory = fb.getEmotionCategory();
		// newestTime takes the feedback's valid time, not any other timestamp on it.
		this.newestTime = fb.getValidTime();
		// On this path a null flag becomes 0 and a null count becomes 0L, so both fields are never
		// null. The positional constructors keep null as given.
		this.clusterFlag = fb.getClusterFlag() == null ? 0 : fb.getClusterFlag();
		this.pointsCount = fb.getPointsCount() == null ? 0L : fb.getPointsCount();
		this.clusterPriority = fb.getClusterPriority() == null ? DEFAULT_PRIORITY_P4 : fb.getClusterPriority();
		// Cluster status falls back to the feedback's own status. When both are null the field
		// stays null.
		this.clusterValidStatus = fb.getClusterValidStatus() == null ? fb.getValidStatus() : fb.getClusterValidStatus();
		this.clusterProcStatus = fb.getClusterProcStatus() == null ? fb.getProcStatus() : fb.getClusterProcStatus();
		// The null check on procStatus comes first because `!= 0` unboxes the Integer and would
		// throw on null. Example: clusterProcFlag null and procStatus 2 gives 1; procStatus 0 or
		// null gives 0; a non-null clusterProcFlag is kept as is.
		this.clusterProcFlag = fb.getClusterProcFlag() == null ? (fb.getProcStatus() != null && fb.getProcStatus() != 0 ? 1 : 0) : fb.getClusterProcFlag();
		// With no cluster data, the newest id and subject fall back to this feedback's own id and
		// subject, so the record points at the feedback itself.
		this.newestFeedbackId = fb.getNewestFeedbackId() == null ? fb.getId() : fb.getNewestFeedbackId();
		this.newestFeedbackSubject = fb.getNewestFeedbackSubject() == null ? fb.getSubject() : fb.getNewestFeedbackSubject();
		this.clusterPointsIds = fb.getClusterPointsIds();
		this.validityScore = fb.getValidityScore();
	}

	/**
	 * Leaves feedbackConfirmClassify and emotionConfirmTendency null. Unlike the ApsFeedback
	 * constructor, it stores clusterFlag, pointsCount and the status fields exactly as passed,
	 * null included. Many arguments share a type, so arguments passed in the wrong order still
	 * compile and land in the wrong fields.
	 */
	public FeedbackExtern(Integer productId, Long feedbackId, String source, Integer feedbackType, String cluster, String feedbackClassify,
			Integer emotionTendency, Integer emotionScore, Integer emotionCategory, Date newestTime, Integer clusterFlag, Long pointsCount,
			Long clusterId, Integer clusterPriority, Integer clusterValidStatus, Integer clusterProcStatus, Integer clusterProcFlag,
			Long newestFeedbackId, String newestFeedbackSubject, String clusterPointsIds, Integer validityScore) {
		super();
		this.productId = productId;
		this.feedbackId = feedbackId;
		this.cluster = cluster;
		this.feedbackClassify = feedbackClassify;
		this.source = source;
		this.feedbackType = feedbackType;
		this.emotionTendency = emotionTendency;
		this.emotionScore = emotionScore;
		this.emotionCategory = emotionCategory;
		this.newestTime = newestTime;
		this.clusterFlag = clusterFlag;
		this.pointsCount = pointsCount;
		this.clusterId = clusterId;
		// Example: null gives 4 and 2 stays 2.
		this.clusterPriority = clusterPriority == null ? DEFAULT_PRIORITY_P4 : clusterPriority;
		this.clusterValidStatus = clusterValidStatus;
		this.clusterProcStatus = clusterProcStatus;
		this.clusterProcFlag = clusterProcFlag;
		// A null newestFeedbackId falls back to the feedbackId argument. newestFeedbackSubject has
		// no fallback and may stay null.
		this.newestFeedbackId = newestFeedbackId == null ? feedbackId : newestFeedbackId;
		this.newestFeedbackSubject = newestFeedbackSubject;
		this.clusterPointsIds = clusterPointsIds;
		this.validityScore = validityScore;
	}

	/**
	 * Same as the constructor above, but it also takes feedbackConfirmClassify and
	 * emotionConfirmTendency, placed after feedbackClassify and emotionCategory. A call moved from
	 * the shorter form must shift every later argument to match.
	 */
	public FeedbackExtern(Integer productId, Long feedbackId, String source, Integer feedbackType, String cluster,
			String feedbackClassify, String feedbackConfirmClassify, Integer emotionTendency, Integer emotionScore,
			Integer emotionCategory, Integer emotionConfirmTendency, Date newestTime, Integer clusterFlag,
			Long pointsCount, Long clusterId, Integer clusterPriority, Integer clusterValidStatus,
			Integer clusterProcStatus, Integer clusterProcFlag, Long newestFeedbackId, String newestFeedbackSubject,
			String clusterPointsIds, Integer validityScore) {
		super();
		this.productId = productId;
		this.feedbackId = feedbackId;
		this.cluster = cluster;
		this.feedbackClassify = feedbackClassify;
		this.feedbackConfirmClassify = feedbackConfirmClassify;
		this.source = source;
		this.feedbackType = feedbackType;
		this.emotionTendency = emotionTendency;
		this.emotionScore = emotionScore;
		this.emotionCategory = emotionCategory;
		this.emotionConfirmTendency = emotionConfirmTendency;
		this.newestTime = newestTime;
		this.clusterFlag = clusterFlag;
		this.pointsCount = pointsCount;
		this.clusterId = clusterId;
		// Same defaults as the shorter constructor: priority 4 for null, and newestFeedbackId
		// falls back to feedbackId.
		this.clusterPriority = clusterPriority == null ? DEFAULT_PRIORITY_P4 : clusterPriority;
		this.clusterValidStatus = clusterValidStatus;
		this.clusterProcStatus = clusterProcStatus;
		this.clusterProcFlag = clusterProcFlag;
		this.newestFeedbackId = newestFeedbackId == null ? feedbackId : newestFeedbackId;
		this.newestFeedbackSubject = newestFeedbackSubject;
		this.clusterPointsIds = clusterPointsIds;
		this.validityScore = validityScore;
	}

	public Long getId() {
		return id;
	}

	/**
	 * id is not part of equals or hashCode, so setting it after the object is in a hash-based
	 * collection does not change where it sits.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public Long getFeedbackId() {
		return feedbackId;
	}

	public void setFeedbackId(Long feedbackId) {
		this.feedbackId = feedbackId;
	}

	public String getCluster() {
		return cluster;
	}

	public void setCluster(String cluster) {
		this.cluster = cluster;
	}
	
	public String getFeedbackClassify() {
		return feedbackClassify;
	}

	public void setFeedbackClassify(String feedbackClassify) {
		this.feedbackClassify = feedbackClassify;
	}

	public String getFeedbackConfirmClassify() {
		return feedbackConfirmClassify;
	}

	public void setFeedbackConfirmClassify(String feedbackConfirmClassify) {
		this.feedbackConfirmClassify = feedbackConfirmClassify;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	/**
	 * The Date reference is stored as given, so later changes to that Date object through another
	 * reference show up here.
	 */
	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Integer getFeedbackType() {
		return feedbackType;
	}

	public void setFeedbackType(Integer feedbackType) {
		this.feedbackType = feedbackType;
	}

	public Integer getEmotionTendency() {
		return emotionTendency;
	}

	public void setEmotionTendency(Integer emotionTendency) {
		this.emotionTendency = emotionTendency;
	}

	public Integer getEmotionScore() {
		return emotionScore;
	}

	public void setEmotionScore(Integer emotionScore) {
		this.emotionScore = emotionScore;
	}

	public Integer getEmotionCategory() {
		return emotionCategory;
	}

	public void setEmotionCategory(Integer emotionCategory) {
		this.emotionCategory = emotionCategory;
	}

	public Integer getEmotionConfirmTendency() {
		return emotionConfirmTendency;
	}

	public void setEmotionConfirmTendency(Integer emotionConfirmTendency) {
		this.emotionConfirmTendency = emotionConfirmTendency;
	}

	public Date getNewestTime() {
		return newestTime;
	}

	public void setNewestTime(Date newestTime) {
		this.newestTime = newestTime;
	}

	public Integer getClusterFlag() {
		return clusterFlag;
	}

	public void setClusterFlag(Integer clusterFlag) {
		this.clusterFlag = clusterFlag;
	}

	public Long getPointsCount() {
		return pointsCount;
	}

	/**
	 * Stores null as given. Only the ApsFeedback constructor turns a missing count into 0L.
	 */
	public void setPointsCount(Long pointsCount) {
		this.pointsCount = pointsCount;
	}

	public Long getClusterId() {
		return clusterId;
	}

	public void setClusterId(Long clusterId) {
		this.clusterId = clusterId;
	}

	public Integer getClusterPriority() {
		return clusterPriority;
	}

	/**
	 * Takes null without applying the default of 4. equals and compareExtern then treat null as
	 * different from 4.
	 */
	public void setClusterPriority(Integer clusterPriority) {
		this.clusterPriority = clusterPriority;
	}

	public Integer getClusterValidStatus() {
		return clusterValidStatus;
	}

	public void setClusterValidStatus(Integer clusterValidStatus) {
		this.clusterValidStatus = clusterValidStatus;
	}

	public Integer getClusterProcStatus() {
		return clusterProcStatus;
	}

	public void setClusterProcStatus(Integer clusterProcStatus) {
		this.clusterProcStatus = clusterProcStatus;
	}

	public Integer getClusterProcFlag() {
		return clusterProcFlag;
	}

	public void setClusterProcFlag(Integer clusterProcFlag) {
		this.clusterProcFlag = clusterProcFlag;
	}

	public Long getNewestFeedbackId() {
		return newestFeedbackId;
	}

	public void setNewestFeedbackId(Long newestFeedbackId) {
		this.newestFeedbackId = newestFeedbackId;
	}

	public String getNewestFeedbackSubject() {
		return newestFeedbackSubject;
	}

	public void setNewestFeedbackSubject(String newestFeedbackSubject) {
		this.newestFeedbackSubject = newestFeedbackSubject;
	}

	public String getClusterPointsIds() {
		return clusterPointsIds;
	}

	public void setClusterPointsIds(String clusterPointsIds) {
		this.clusterPointsIds = clusterPointsIds;
	}

	public Integer getValidityScore() {
		return validityScore;
	}

	public void setValidityScore(Integer validityScore) {
		this.validityScore = validityScore;
	}

	public String getSummaryKeywords() {
		return summaryKeywords;
	}

	public void setSummaryKeywords(String summaryKeywords) {
		this.summaryKeywords = summaryKeywords;
	}

	public String getEventClusterIds() {
		return eventClusterIds;
	}

	public void setEventClusterIds(String eventClusterIds) {
		this.eventClusterIds = eventClusterIds;
	}

	/**
	 * Uses the 31-multiplier fold over 21 fields: all the fields equals checks except
	 * summaryKeywords. Because the hashed fields are a subset of the compared ones, equal objects
	 * still hash equally. A field added here must also be added to equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field contributes 0. Example: with only cluster set, the first step gives 31*1 +
		// cluster.hashCode(), and each later step multiplies that by 31 and adds 0.
		result = prime * result + ((cluster == null) ? 0 : cluster.hashCode());
		result = prime * result + ((clusterFlag == null) ? 0 : clusterFlag.hashCode());
		result = prime * result + ((clusterId == null) ? 0 : clusterId.hashCode());
		result = prime * result + ((clusterPointsIds == null) ? 0 : clusterPointsIds.hashCode());
		result = prime * result + ((clusterPriority == null) ? 0 : clusterPriority.hashCode());
		result = prime * result + ((clusterProcFlag == null) ? 0 : clusterProcFlag.hashCode());
		result = prime * result + ((clusterProcStatus == null) ? 0 : clusterProcStatus.hashCode());
		result = prime * result + ((clusterValidStatus == null) ? 0 : clusterValidStatus.hashCode());
		result = prime * result + ((emotionCategory == null) ? 0 : emotionCategory.hashCode());
		result = prime * result + ((emotionConfirmTendency == null) ? 0 : emotionConfirmTendency.hashCode());
		result = prime * result + ((emotionScore == null) ? 0 : emotionScore.hashCode());
		result = prime * result + ((emotionTendency == null) ? 0 : emotionTendency.hashCode());
		result = prime * result + ((feedbackClassify == null) ? 0 : feedbackClassify.hashCode());
		result = prime * result + ((feedbackConfirmClassify == null) ? 0 : feedbackConfirmClassify.hashCode());
		result = prime * result + ((feedbackId == null) ? 0 : feedbackId.hashCode());
		result = prime * result + ((feedbackType == null) ? 0 : feedbackType.hashCode());
		result = prime * result + ((newestFeedbackId == null) ? 0 : newestFeedbackId.hashCode());
		result = prime * result + ((newestFeedbackSubject == null) ? 0 : newestFeedbackSubject.hashCode());
		result = prime * result + ((newestTime == null) ? 0 : newestTime.hashCode());
		result = prime * result + ((pointsCount == null) ? 0 : pointsCount.hashCode());
		result = prime * result + ((validityScore == null) ? 0 : validityScore.hashCode());
		return result;
	}

	/**
	 * Compares 22 fields and ignores id, productId, source, createdAt, updatedAt,
	 * clusterReadStatus and eventClusterIds. Two records for different products, or saved at
	 * different times, are equal if those 22 fields match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires the exact same class, so an instance of a subclass never equals a
		// FeedbackExtern, and the result stays symmetric.
		if (getClass() != obj.getClass())
			return false;
		FeedbackExtern other = (FeedbackExtern) obj;
		// Each field uses the same null-safe pattern: both null counts as a match, null against
		// non-null as a mismatch, and otherwise the field's own equals decides. The first mismatch
		// returns false at once.
		if (cluster == null) {
			if (other.cluster != null)
				return false;
		} else if (!cluster.equals(other.cluster))
			return false;
		if (clusterFlag == null) {
			if (other.clusterFlag != null)
				return false;
		} else if (!clusterFlag.equals(other.clusterFlag))
			return false;
		if (clusterId == null) {
			if (other.clusterId != null)
				return false;
		} else if (!clusterId.equals(other.clusterId))
			return false;
		if (clusterPointsIds == null) {
			if (other.clusterPointsIds != null)
				return false;
		} else if (!clusterPointsIds.equals(other.clusterPointsIds))
			return false;
		if (clusterPriority == null) {
			if (other.clusterPriority != null)
				return false;
		} else if (!clusterPriority.equals(other.clusterPriority))
			return false;
		if (clusterProcFlag == null) {
			if (other.clusterProcFlag != null)
				return false;
		} else if (!clusterProcFlag.equals(other.clusterProcFlag))
			return false;
		if (clusterProcStatus == null) {
			if (other.clusterProcStatus != null)
				return false;
		} else if (!clusterProcStatus.equals(other.clusterProcStatus))
			return false;
		if (clusterValidStatus == null) {
			if (other.clusterValidStatus != null)
				return false;
		} else if (!clusterValidStatus.equals(other.clusterValidStatus))
			return false;
		if (emotionCategory == null) {
			if (other.emotionCategory != null)
				return false;
		} else if (!emotionCategory.equals(other.emotionCategory))
			return false;
		if (emotionConfirmTendency == null) {
			if (other.emotionConfirmTendency != null)
				return false;
		} else if (!emotionConfirmTendency.equals(other.emotionConfirmTendency))
			return false;
		if (emotionScore == null) {
			if (other.emotionScore != null)
				return false;
		} else if (!emotionScore.equals(other.emotionScore))
			return false;
		if (emotionTendency == null) {
			if (other.emotionTendency != null)
				return false;
		} else if (!emotionTendency.equals(other.emotionTendency))
			return false;
		if (feedbackClassify == null) {
			if (other.feedbackClassify != null)
				return false;
		} else if (!feedbackClassify.equals(other.feedbackClassify))
			return false;
		if (feedbackConfirmClassify == null) {
			if (other.feedbackConfirmClassify != null)
				return false;
		} else if (!feedbackConfirmClassify.equals(other.feedbackConfirmClassify))
			return false;
		if (feedbackId == null) {
			if (other.feedbackId != null)
				return false;
		} else if (!feedbackId.equals(other.feedbackId))
			return false;
		if (feedbackType == null) {
			if (other.feedbackType != null)
				return false;
		} else if (!feedbackType.equals(other.feedbackType))
			return false;
		if (newestFeedbackId == null) {
			if (other.newestFeedbackId != null)
				return false;
		} else if (!newestFeedbackId.equals(other.newestFeedbackId))
			return false;
		if (newestFeedbackSubject == null) {
			if (other.newestFeedbackSubject != null)
				return false;
		} else if (!newestFeedbackSubject.equals(other.newestFeedbackSubject))
			return false;
		// Date.equals compares the millisecond time values, so two different Date objects holding
		// the same instant match.
		if (newestTime == null) {
			if (other.newestTime != null)
				return false;
		} else if (!newestTime.equals(other.newestTime))
			return false;
		if (pointsCount == null) {
			if (other.pointsCount != null)
				return false;
		} else if (!pointsCount.equals(other.pointsCount))
			return false;
		if (validityScore == null) {
			if (other.validityScore != null)
				return false;
		} else if (!validityScore.equals(other.validityScore))
			return false;
		// Checked here but not in hashCode. Records that differ only in summaryKeywords hash the
		// same and compare unequal, which is allowed.
		if (summaryKeywords == null) {
			if (other.summaryKeywords != null)
				return false;
		} else if (!summaryKeywords.equals(other.summaryKeywords))
			return false;
		return true;
	}

	/**
	 * Checks only cluster, clusterFlag, clusterId and summaryKeywords, with the same exact-class
	 * and null rules as equals. Records whose counts, statuses or newest feedback differ still
	 * return true.
	 */
	public boolean compareSubExtern(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FeedbackExtern other = (FeedbackExtern) obj;
		if (cluster == null) {
			if (other.cluster != null)
				return false;
		} else if (!cluster.equals(other.cluster))
			return false;
		if (clusterFlag == null) {
			if (other.clusterFlag != null)
				return false;
		} else if (!clusterFlag.equals(other.clusterFlag))
			return false;
		if (clusterId == null) {
			if (other.clusterId != null)
				return false;
		} else if (!clusterId.equals(other.clusterId))
			return false;
		if (summaryKeywords == null) {
			if (other.summaryKeywords != null)
				return false;
		} else if (!summaryKeywords.equals(other.summaryKeywords))
			return false;
		return true;
	}

	/**
	 * Checks 13 cluster-state fields: flag, id, point ids, priority, process flag and status,
	 * valid status, newest id, subject and time, pointsCount, summaryKeywords and validityScore.
	 * It ignores cluster, the classify and emotion fields, feedbackId, feedbackType, source and
	 * productId. The first mismatch returns false.
	 */
	public boolean compareExtern(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FeedbackExtern other = (FeedbackExtern) obj;
		if (clusterFlag == null) {
			if (other.clusterFlag != null)
				return false;
		} else if (!clusterFlag.equals(other.clusterFlag))
			return false;
		if (clusterId == null) {
			if (other.clusterId != null)
				return false;
		} else if (!clusterId.equals(other.clusterId))
			return false;
		if (clusterPointsIds == null) {
			if (other.clusterPointsIds != null)
				return false;
		} else if (!clusterPointsIds.equals(other.clusterPointsIds))
			return false;
		if (clusterPriority == null) {
			if (other.clusterPriority != null)
				return false;
		} else if (!clusterPriority.equals(other.clusterPriority))
			return false;
		if (clusterProcFlag == null) {
			if (other.clusterProcFlag != null)
				return false;
		} else if (!clusterProcFlag.equals(other.clusterProcFlag))
			return false;
		if (clusterProcStatus == null) {
			if (other.clusterProcStatus != null)
				return false;
		} else if (!clusterProcStatus.equals(other.clusterProcStatus))
			return false;
		if (clusterValidStatus == null) {
			if (other.clusterValidStatus != null)
				return false;
		} else if (!clusterValidStatus.equals(other.clusterValidStatus))
			return false;
		if (newestFeedbackId == null) {
			if (other.newestFeedbackId != null)
				return false;
		} else if (!newestFeedbackId.equals(other.newestFeedbackId))
			return false;
		if (newestFeedbackSubject == null) {
			if (other.newestFeedbackSubject != null)
				return false;
		} else if (!newestFeedbackSubject.equals(other.newestFeedbackSubject))
			return false;
		// newestTime is compared as an instant, just as in equals.
		if (newestTime == null) {
			if (other.newestTime != null)
				return false;
		} else if (!newestTime.equals(other.newestTime))
			return false;
		if (pointsCount == null) {
			if (other.pointsCount != null)
				return false;
		} else if (!pointsCount.equals(other.pointsCount))
			return false;
		if (summaryKeywords == null) {
			if (other.summaryKeywords != null)
				return false;
		} else if (!summaryKeywords.equals(other.summaryKeywords))
			return false;
		if (validityScore == null) {
			if (other.validityScore != null)
				return false;
		} else if (!validityScore.equals(other.validityScore))
			return false;
		return true;
	}

	/**
	 * Includes id, productId, source, createdAt and updatedAt, which equals ignores. It leaves out
	 * validityScore, summaryKeywords, clusterReadStatus and eventClusterIds, so two records that
	 * print the same can still be unequal. A null field prints as "null".
	 */
	@Override
	public String toString() {
		return "FeedbackExtern [id=" + id + ", feedbackId=" + feedbackId + ", productId=" + productId + ", cluster=" + cluster
				+ ", feedbackClassify=" + feedbackClassify + ", feedbackConfirmClassify=" + feedbackConfirmClassify + ", source=" + source + ", feedbackType="
				+ feedbackType + ", emotionTendency=" + emotionTendency + ", emotionScore=" + emotionScore + ", emotionCategory=" + emotionCategory
				+ ", emotionConfirmTendency=" + emotionConfirmTendency + ", newestTime=" + newestTime + ", clusterFlag=" + clusterFlag + ", pointsCount="
				+ pointsCount + ", clusterId=" + clusterId + ", clusterPriority=" + clusterPriority + ", clusterValidStatus=" + clusterValidStatus
				+ ", clusterProcStatus=" + clusterProcStatus + ", clusterProcFlag=" + clusterProcFlag + ", newestFeedbackId=" + newestFeedbackId
				+ ", newestFeedbackSubject=" + newestFeedbackSubject + ", clusterPointsIds=" + clusterPointsIds + ", createdAt=" + createdAt + ", UpdatedAt="
				+ updatedAt + "]";
	}

	
}
