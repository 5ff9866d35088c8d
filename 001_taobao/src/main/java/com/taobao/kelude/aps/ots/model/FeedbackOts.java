/*
 * Flat row form of a feedback record, with one private field per stored column, plain getters and
 * setters, and no logic. It has a same-named field for every ApsFeedbackBase field except cfs,
 * which has no column here. It adds ids, update and message times, location, workflow status, tag
 * and event strings, crawler, wb-prefixed count, translation and filtering columns. Some types
 * differ from the other models, such as isJailbreak as Integer and tags or events as single
 * Strings, so any mapping must convert field by field. equals and hashCode are not overridden, so
 * two rows holding identical values compare unequal.
 */
package com.taobao.kelude.aps.ots.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 反馈在 OTS 中的存储行, 由 OtsBeanUtils 与 ApsFeedback 互相转换.
 */
public class FeedbackOts implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A Long like sourceFeedbackId and newestMessageId, while the product, classification and
     * topic ids are Integers, so moving values between them needs explicit widening or narrowing.
     */
    private Long id;

    private String subject;

    private String description;

    private Date createdAt;

    /**
     * ApsFeedbackBase has no such field, though FeedbackQueryBase carries updatedAt range
     * criteria.
     */
    private Date updatedAt;

    private Integer productId;

    private Integer productType;

    private String productVersion;

    private Integer osType;

    private String osVersion;

    private String deviceModel;

    /**
     * An Integer here but a Boolean in ApsFeedbackBase and FeedbackQueryBase. The numeric encoding
     * is not defined in this class, and unboxing a null during conversion throws
     * NullPointerException.
     */
    private Integer isJailbreak;

    private String browserType;

    private String browserVersion;

    private String resolution;

    private String refererUrl;

    private String ip;

    /**
     * city, country, province and networkOperator exist here and in FeedbackQueryBase but not in
     * ApsFeedbackBase.
     */
    private String city;

    private String country;

    private String networkType;

    private String networkOperator;

    /**
     * Its accessors are getkUserId and setkUserId, from which bean introspection derives the
     * property kUserId. Renaming the getter to getKUserId would yield KUserId, because a name
     * whose first two letters are upper case is not decapitalised.
     */
    private Long kUserId;

    private Long tbUserId;

    private String tbNickname;

    /**
     * A plain Integer with no check against AccountType's keys, so any number is stored.
     */
    private Integer accountType;

    /**
     * importance, procStatus and readStatus are Integers with no range check.
     */
    private Integer importance;

    private Integer priority;

    private Integer procStatus;

    private Integer validStatus;

    private String source;

    private Long sourceFeedbackId;

    /**
     * tags, tagIds, events and eventIds are each a single String. The class neither splits nor
     * joins them and does not keep names and ids in step, so setting tags leaves tagIds as it was.
     */
    private String tags;

    private String province;

    private String userAgent;

    private String sourceProduct;

    private String tagIds;

    private Integer feedbackType;

    /**
     * Integer ids, and nothing here checks that they refer to existing records.
     */
    private Integer kbmKnowledgeId;

    private Integer kbmClassifyId;

    /**
     * The wb-prefixed counts are boxed Longs, so null and 0 differ. Adding them as primitives,
     * e.g. wbRepostCount + wbCommentCount with one of them null, throws NullPointerException.
     */
    private Long wbFansCount;

    private Long wbRepostCount;

    private Long wbCommentCount;

    private String crawlerKeywords;

    private String cluster;

    private String urlMd5;

    /**
     * Date fields here are stored and returned by reference, so a caller mutating a Date it passed
     * in also changes this row.
     */
    private Date pubTime;

    private Date firstQuestionTime;

    private Date newestMessageTime;

    /**
     * Set separately from newestMessageTime, and nothing ties the id to the time.
     */
    private Long newestMessageId;

    private String keywords;

    private Integer monitorKeywordId;

    /**
     * source, parentSource, sourceId and siteName are set independently, and none is derived from
     * another.
     */
    private String parentSource;

    private String siteName;

    private Integer sourceId;

    /**
     * filterType, filterRule and filterFlag have unrelated setters; none derives or clears
     * another.
     */
    private Integer filterType;

    private String filterRule;

    private Long wbLikeCount;

    private Integer wbCertificate;

    private String events;

    private String eventIds;

    /**
     * A separate Integer that setPriority does not touch, so keeping it consistent with priority
     * is up to the caller.
     */
    private Integer priorityModified;

    private String langType;

    private Integer spiderTopicId;

    /**
     * Stored beside subject, description and langType, and nothing here links a translation to the
     * text it came from.
     */
    private String translateSubject;

    private String translateDescription;

    private Integer readStatus;

    private Integer voneUserType;

    private Integer filterFlag;

    /**
     * A Boolean here, unlike isJailbreak, matching FeedbackQueryBase.isReplied; ApsFeedbackBase
     * has no isReplied field.
     */
    private Boolean isReplied;

    /**
     * A Boolean both in this row and in ApsFeedbackBase, so it copies across as is, null included.
     */
    private Boolean hasAttachment;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public Integer getOsType() {
        return osType;
    }

    public void setOsType(Integer osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Returns an Integer, so if (row.getIsJailbreak()) does not compile, and callers must compare
     * against a number.
     */
    public Integer getIsJailbreak() {
        return isJailbreak;
    }

    public void setIsJailbreak(Integer isJailbreak) {
        this.isJailbreak = isJailbreak;
    }

    public String getBrowserType() {
        return browserType;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getRefererUrl() {
        return refererUrl;
    }

    public void setRefererUrl(String refererUrl) {
        this.refererUrl = refererUrl;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    public Long getkUserId() {
        return kUserId;
    }

    public void setkUserId(Long kUserId) {
        this.kUserId = kUserId;
    }

    public Long getTbUserId() {
        return tbUserId;
    }

    public void setTbUserId(Long tbUserId) {
        this.tbUserId = tbUserId;
    }

    public String getTbNickname() {
        return tbNickname;
    }

    public void setTbNickname(String tbNickname) {
        this.tbNickname = tbNickname;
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

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getProcStatus() {
        return procStatus;
    }

    public void setProcStatus(Integer procStatus) {
        this.procStatus = procStatus;
    }

    public Integer getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(Integer validStatus) {
        this.validStatus = validStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Long getSourceFeedbackId() {
        return sourceFeedbackId;
    }

    public void setSourceFeedbackId(Long sourceFeedbackId) {
        this.sourceFeedbackId = sourceFeedbackId;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Replaces the whole string, so adding one tag means rebuilding the string from the current
     * value.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getSourceProduct() {
        return sourceProduct;
    }

    public void setSourceProduct(String sourceProduct) {
        this.sourceProduct = sourceProduct;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public Integer getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(Integer feedbackType) {
        this.feedbackType = feedbackType;
    }

    public Integer getKbmKnowledgeId() {
        return kbmKnowledgeId;
    }

    public void setKbmKnowledgeId(Integer kbmKnowledgeId) {
        this.kbmKnowledgeId = kbmKnowledgeId;
    }

    public Integer getKbmClassifyId() {
        return kbmClassifyId;
    }

    public void setKbmClassifyId(Integer kbmClassifyId) {
        this.kbmClassifyId = kbmClassifyId;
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

    public String getCrawlerKeywords() {
        return crawlerKeywords;
    }

    public void setCrawlerKeywords(String crawlerKeywords) {
        this.crawlerKeywords = crawlerKeywords;
    }

    public String getCluster() {
        return cluster;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public String getUrlMd5() {
        return urlMd5;
    }

    public void setUrlMd5(String urlMd5) {
        this.urlMd5 = urlMd5;
    }

    public Date getPubTime() {
        return pubTime;
    }

    public void setPubTime(Date pubTime) {
        this.pubTime = pubTime;
    }

    public Date getFirstQuestionTime() {
        return firstQuestionTime;
    }

    public void setFirstQuestionTime(Date firstQuestionTime) {
        this.firstQuestionTime = firstQuestionTime;
    }

    public Date getNewestMessageTime() {
        return newestMessageTime;
    }

    public void setNewestMessageTime(Date newestMessageTime) {
        this.newestMessageTime = newestMessageTime;
    }

    public Long getNewestMessageId() {
        return newestMessageId;
    }

    public void setNewestMessageId(Long newestMessageId) {
        this.newestMessageId = newestMessageId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Integer getMonitorKeywordId() {
        return monitorKeywordId;
    }

    public void setMonitorKeywordId(Integer monitorKeywordId) {
        this.monitorKeywordId = monitorKeywordId;
    }

    public String getParentSource() {
        return parentSource;
    }

    public void setParentSource(String parentSource) {
        this.parentSource = parentSource;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public String getFilterRule() {
        return filterRule;
    }

    public void setFilterRule(String filterRule) {
        this.filterRule = filterRule;
    }

    public Long getWbLikeCount() {
        return wbLikeCount;
    }

    public void setWbLikeCount(Long wbLikeCount) {
        this.wbLikeCount = wbLikeCount;
    }

    public Integer getWbCertificate() {
        return wbCertificate;
    }

    public void setWbCertificate(Integer wbCertificate) {
        this.wbCertificate = wbCertificate;
    }

    public String getEvents() {
        return events;
    }

    public void setEvents(String events) {
        this.events = events;
    }

    public String getEventIds() {
        return eventIds;
    }

    public void setEventIds(String eventIds) {
        this.eventIds = eventIds;
    }

    public Integer getPriorityModified() {
        return priorityModified;
    }

    public void setPriorityModified(Integer priorityModified) {
        this.priorityModified = priorityModified;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public Integer getSpiderTopicId() {
        return spiderTopicId;
    }

    public void setSpiderTopicId(Integer spiderTopicId) {
        this.spiderTopicId = spiderTopicId;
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

    public void setTranslateDescription(String translateDescription) {
        this.translateDescription = translateDescription;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

    public Integer getVoneUserType() {
        return voneUserType;
    }

    public void setVoneUserType(Integer voneUserType) {
        this.voneUserType = voneUserType;
    }

    public Integer getFilterFlag() {
        return filterFlag;
    }

    public void setFilterFlag(Integer filterFlag) {
        this.filterFlag = filterFlag;
    }

    /**
     * May return null, and unboxing it into a boolean then throws NullPointerException.
     */
    public Boolean getIsReplied() {
        return isReplied;
    }

    public void setIsReplied(Boolean isReplied) {
        this.isReplied = isReplied;
    }

    public Boolean getHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(Boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

}
