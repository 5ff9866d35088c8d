/*
 * Feedback record as returned from queries, extending ApsFeedbackBase with an id, timestamps,
 * location and network data, handling state, tags, attachments and several sentiment-related
 * integer codes. Every member is a plain accessor with no validation or defaults, so all fields
 * here start as null. The custom field map cfs overrides the parent's accessors and is held in
 * this class's own field.
 */
package com.taobao.kelude.aps.feedback.model;

import java.util.Date;
import java.util.Map;

public class ApsFeedbackResult extends ApsFeedbackBase {

    private static final long     serialVersionUID = 1L;

    /**
     * Typed Long, like the entries of ApsIssue's feedbackIds list.
     */
    private Long                  id;

    /**
     * updatedAt and issueAt are java.util.Date objects, which are mutable, and the getters return
     * the same instance that was set.
     */
    private Date                  updatedAt;

    // issueAt：问题产生时间，称为舆情时间，订单完结时间，问题创建时间等
    private Date                  issueAt;

    private String                province;

    private String                city;

    private String                networkOperator;

    /**
     * accountType, importance, procStatus and filterType are Integer codes with no range check, so
     * any value, including null, is accepted.
     */
    private Integer               accountType;

    private Integer               importance;

    private Integer               procStatus;

    /**
     * The string-to-string maps (tags, attachments, cfs) are stored by reference in their setters,
     * so later changes to the caller's map show up in this object and the reverse.
     */
    private Map<String, String>   tags;

    /**
     * Boxed Boolean: null means the value was never set, which is distinct from false.
     */
    private Boolean               isReplied;

    private Map<String, String>   attachments;

    private String                feedbackClassify;

    /**
     * Sentiment fields hold Integer codes and scores with no range check or default; nothing here
     * ties emotionTendency to emotionConfirmTendency or the score to the category.
     */
    private Integer               emotionTendency;

    private Integer               filterType;

    private Integer               emotionScore;

    private Integer               emotionCategory;

    private Integer               emotionConfirmTendency;

    private String                crawlerKeywords;

    private Map<String, String>   cfs;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getIssueAt() {
        return issueAt;
    }

    public void setIssueAt(Date issueAt) {
        this.issueAt = issueAt;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public Integer getAccountType() {
        return accountType;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }

    public Integer getImportance() {
        return importance;
    }

    public void setImportance(Integer importance) {
        this.importance = importance;
    }

    public Integer getProcStatus() {
        return procStatus;
    }

    public void setProcStatus(Integer procStatus) {
        this.procStatus = procStatus;
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public void setTags(Map<String, String> tags) {
        this.tags = tags;
    }

    public Boolean getIsReplied() {
        return isReplied;
    }

    public void setIsReplied(Boolean isReplied) {
        this.isReplied = isReplied;
    }

    public Map<String, String> getAttachments() {
        return attachments;
    }

    public void setAttachments(Map<String, String> attachments) {
        this.attachments = attachments;
    }

    public String getFeedbackClassify() {
        return feedbackClassify;
    }

    public void setFeedbackClassify(String feedbackClassify) {
        this.feedbackClassify = feedbackClassify;
    }

    public Integer getEmotionTendency() {
        return emotionTendency;
    }

    public void setEmotionTendency(Integer emotionTendency) {
        this.emotionTendency = emotionTendency;
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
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

    public String getCrawlerKeywords() {
        return crawlerKeywords;
    }

    public void setCrawlerKeywords(String crawlerKeywords) {
        this.crawlerKeywords = crawlerKeywords;
    }

    /**
     * Overrides the parent's getter, so code reading cfs through an ApsFeedbackBase reference gets
     * this class's field.
     */
    @Override
    public Map<String, String> getCfs() {
        return cfs;
    }
    
    /**
     * Overriding the setter as well keeps reads and writes on the same field; setting through the
     * parent type lands here too.
     */
    @Override
    public void setCfs(Map<String, String> cfs) {
        this.cfs = cfs;
    }

}
