/*
 * Plain serializable bean holding one feedback record's extension data: ids and timestamps, raw
 * and confirmed classification, emotion results, clustering state with the newest point it belongs
 * to, validity score, keywords and translations. It has no constructor logic or behaviour. Each
 * instance field starts null and is read or replaced only through its own getter and setter, which
 * access the field directly, so fields can be filled in any order and any subset may stay unset.
 */
package com.taobao.kelude.aps.ots.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Every instance field has a reference type (Long, Integer, String or Date), so null marks a value
 * that was never set, distinct from 0; unboxing such a null into a primitive throws
 * NullPointerException.
 */
public class FeedbackExternOts implements Serializable{


	/**
	 * Fixed stream version for Java serialization: while it stays unchanged, data written before a
	 * compatible field change still deserializes, and changing it makes earlier streams fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3294919807284697375L;
	/** 主键 */
    private Long id;

    /** 创建时间 */
    private Date createdAt;

    /** 修改时间 */
    private Date updatedAt;
    
    /** 聚类结果 */
    private String cluster;

    /** 数据分类结果 */
    private String feedbackClassify;

    /** 反馈分类确认结果 */
    private String feedbackConfirmClassify;

    /** 反馈ID */
    private Long feedbackId;

    /** 反馈对应的产品 */
    private Integer productId;

    /** 反馈源 */
    private String source;

    /** 反馈类型 */
    private Integer feedbackType;

    /** 原始情感倾向，基础版 */
    private Integer emotionTendency;

    /** 情感分数，基础版 */
    private Integer emotionScore;

    /** 特定type下的情感分类，基础版 */
    private Integer emotionCategory;

    /** 情感倾向 */
    private Integer emotionConfirmTendency;

    /** 聚类最新时间 */
    private Date newestTime;
    
    /** 反馈聚类结果标识 */
    private Integer clusterFlag;

    /** 反馈产品集群包含的point数量 */
    private Long pointsCount;

    /** 反馈聚类最后更新的产品集群id */
    private Long clusterId;

    /** 产品集群反馈优先级 */
    private Integer clusterPriority;

    /** 聚类反馈是否为有效反馈点 */
    private Integer clusterValidStatus;

    /** 聚类反馈处理状态 */
    private Integer clusterProcStatus;

    /** 聚类反馈处理标识 */
    private Integer clusterProcFlag;

    /** 该反馈所属的最新的point的反馈id */
    private Long newestFeedbackId;

    /** 该反馈所属的最新的point的标题 */
    private String newestFeedbackSubject;

    /** 包含的反馈点id string格式，逗号间隔 */
    private String clusterPointsIds;

    /** 反馈的有效性评分 */
    private Integer validityScore;

    /** 反馈的关键描述词 */
    private String summaryKeywords;

    /** 反馈标题的翻译 */
    private String translateSubject;

    /** 反馈描述的翻译 */
    private String translateDescription;

    /** 聚类可读状态 */
    private Integer clusterReadStatus;

    /**
     * Stored and returned as one raw String with no parsing or format check in this class; any
     * splitting into separate ids is left to callers.
     */
    private String eventClusterIds;
    
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the held Date object itself rather than a copy, so mutating the result changes this
     * bean.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Keeps the caller's Date reference as is, so later changes the caller makes to that Date show
     * through this bean.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
	
	public Date getUpdatedAt() {
	    return updatedAt;
	}
	
	/**
	 * Like setCreatedAt, stores the given reference without copying it or checking it against
	 * createdAt.
	 */
	public void setUpdatedAt(Date updatedAt) {
	    this.updatedAt = updatedAt;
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

    /**
     * Independent of feedbackClassify: setting either one never touches the other, so the raw and
     * the confirmed result are kept side by side.
     */
    public String getFeedbackConfirmClassify() {
        return feedbackConfirmClassify;
    }

    public void setFeedbackConfirmClassify(String feedbackConfirmClassify) {
        this.feedbackConfirmClassify = feedbackConfirmClassify;
    }

    public Long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Long feedbackId) {
        this.feedbackId = feedbackId;
    }

    /**
     * Returns null when unset; assigning that straight to an int throws NullPointerException.
     */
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

    /**
     * Kept apart from emotionTendency, emotionScore and emotionCategory; each setter here updates
     * only its own field.
     */
    public Integer getEmotionConfirmTendency() {
        return emotionConfirmTendency;
    }

    public void setEmotionConfirmTendency(Integer emotionConfirmTendency) {
        this.emotionConfirmTendency = emotionConfirmTendency;
    }

    public Date getNewestTime() {
        return newestTime;
    }

    /**
     * Stores the Date reference directly, with the same sharing as the other Date setters.
     */
    public void setNewestTime(Date newestTime) {
        this.newestTime = newestTime;
    }

    public Integer getClusterFlag() {
        return clusterFlag;
    }

    public void setClusterFlag(Integer clusterFlag) {
        this.clusterFlag = clusterFlag;
    }

    /**
     * A Long, so counts beyond the int range fit; null when the count was never set.
     */
    public Long getPointsCount() {
        return pointsCount;
    }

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

    /**
     * Stored without checking that it matches feedbackId or any id listed in clusterPointsIds.
     */
    public void setNewestFeedbackId(Long newestFeedbackId) {
        this.newestFeedbackId = newestFeedbackId;
    }

    public String getNewestFeedbackSubject() {
        return newestFeedbackSubject;
    }

    public void setNewestFeedbackSubject(String newestFeedbackSubject) {
        this.newestFeedbackSubject = newestFeedbackSubject;
    }

    /**
     * Returns the joined string unchanged; callers must split it themselves and handle null.
     */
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

    public String getTranslateSubject() {
        return translateSubject;
    }

    public void setTranslateSubject(String translateSubject) {
        this.translateSubject = translateSubject;
    }

    public String getTranslateDescription() {
        return translateDescription;
    }

    /**
     * Accepts any String, including null or empty, with no length check.
     */
    public void setTranslateDescription(String translateDescription) {
        this.translateDescription = translateDescription;
    }

    public Integer getClusterReadStatus() {
        return clusterReadStatus;
    }

    public void setClusterReadStatus(Integer clusterReadStatus) {
        this.clusterReadStatus = clusterReadStatus;
    }

    public String getEventClusterIds() {
        return eventClusterIds;
    }

    public void setEventClusterIds(String eventClusterIds) {
        this.eventClusterIds = eventClusterIds;
    }

}
