/*
 * Carries the criteria of a feedback search as protected fields with plain accessors: text, time
 * ranges, device, user, status, tag and custom-field filters, and paging. Subclasses can read the
 * fields directly. Nothing here validates values, fills defaults or checks that criteria agree
 * with each other; each setter stores exactly what it receives, null included. equals and hashCode
 * are not overridden, so two queries with the same criteria are unequal. Because the class
 * implements Cloneable, super.clone() yields a shallow copy in which the lists and the cfs map
 * stay shared with the original.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 反馈搜索查询条件的公共字段.
 */
public class FeedbackQueryBase implements Serializable, Cloneable {

    private static final long       serialVersionUID = 1L;

    /**
     * Boxed Long, null until set. Every criterion below is likewise nullable except tagsAnd.
     */
    protected Long                  id;
    protected String                subject;
    protected String                description;
    /**
     * An Integer here and on ApsFeedbackBase and FeedbackOts, so it copies between them without
     * conversion.
     */
    protected Integer               feedbackType;

    /**
     * Time bounds are kept as unparsed Strings, so no format is enforced here, and a begin later
     * than its end is stored without complaint.
     */
    protected String                createdAtBegin;
    protected String                createdAtEnd;
    /**
     * An Integer kept alongside the begin/end pair. All three can be set at once, and nothing in
     * this class ranks one over the others.
     */
    protected Integer               createdAtDuration;
    /**
     * Same three-part shape as the created-at criteria, with the same lack of parsing or ordering
     * checks.
     */
    protected String                updatedAtBegin;
    protected String                updatedAtEnd;
    protected Integer               updatedAtDuration;

    protected Integer               productId;
    protected Integer               productType;
    protected String                productVersion;
    /**
     * Held apart from productVersion, and setting one leaves the other untouched, so a query may
     * carry both.
     */
    protected String                productVersionLike;

    protected Integer               osType;
    protected String                osVersion;
    protected String                deviceModel;
    /**
     * Boxed Booleans, so null can be told apart from false, unlike the primitive tagsAnd.
     */
    protected Boolean               isJailbreak;
    protected Boolean               isReplied;
    protected String                userAgent;
    protected String                browserType;
    protected String                browserVersion;
    protected String                resolution;
    protected String                ip;
    /**
     * city, country, province and networkOperator have counterparts in FeedbackOts but none in
     * ApsFeedbackBase.
     */
    protected String                city;
    protected String                country;
    protected String                province;
    protected String                networkType;
    protected String                networkOperator;

    protected Long                  tbUserId;
    protected String                tbNickname;
    /**
     * Three independent nickname criteria: a single String, a list and a separate precise String.
     * None of the setters clears the others.
     */
    protected List<String>          tbNicknames;
    protected String                tbPreciseNickname;

    /**
     * importance, procStatus and readStatus exist on FeedbackOts but not on ApsFeedbackBase.
     */
    protected Integer               importance;
    protected Integer               priority;
    protected Integer               procStatus;
    protected Integer               readStatus;
    protected Integer               validStatus;
    protected String                source;
    /**
     * Independent of source. Both may be set, even to the same value, since nothing here compares
     * them.
     */
    protected String                sourceNot;

    /** 自定义字段, 字段id -> 值 */
    protected Map<String, String>   cfs;
    /** 值为空的自定义字段id */
    protected List<String>          emptyCfs;

    /**
     * tags and events are lists of Strings, whereas FeedbackOts stores each as one String, so
     * moving between the two needs an explicit join or split.
     */
    protected List<String>          tags;
    protected List<String>          events;
    /** tags/events 多个值之间是否为 AND 关系, 默认 OR */
    protected boolean               tagsAnd;
    /**
     * Boxed and null on a new instance, while tagsAnd is primitive and starts as false; the two
     * flags are set independently.
     */
    protected Boolean               tagsEmpty;

    /**
     * crawlerKeywords and cluster are free-form Strings, matching the same-named String fields of
     * FeedbackOts.
     */
    protected String                crawlerKeywords;
    protected String                cluster;
    protected String                feedbackClassify;
    /**
     * An Integer like Tag.emotionTendency, with no range check.
     */
    protected Integer               emotionTendency;
    /**
     * Only filterType is a criterion here; FeedbackOts also has filterRule and filterFlag, which
     * have no field in this class.
     */
    protected Integer               filterType;
    protected Integer               monitorTopicId;

    /**
     * Paging values default to null and are stored unchecked, so 0, negative or very large numbers
     * pass through. Whether pageIndex counts from 0 or 1 is not settled in this class.
     */
    protected Integer               pageIndex;
    protected Integer               pageSize;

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

    public Integer getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(Integer feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getCreatedAtBegin() {
        return createdAtBegin;
    }

    public void setCreatedAtBegin(String createdAtBegin) {
        this.createdAtBegin = createdAtBegin;
    }

    public String getCreatedAtEnd() {
        return createdAtEnd;
    }

    public void setCreatedAtEnd(String createdAtEnd) {
        this.createdAtEnd = createdAtEnd;
    }

    public Integer getCreatedAtDuration() {
        return createdAtDuration;
    }

    public void setCreatedAtDuration(Integer createdAtDuration) {
        this.createdAtDuration = createdAtDuration;
    }

    public String getUpdatedAtBegin() {
        return updatedAtBegin;
    }

    public void setUpdatedAtBegin(String updatedAtBegin) {
        this.updatedAtBegin = updatedAtBegin;
    }

    public String getUpdatedAtEnd() {
        return updatedAtEnd;
    }

    public void setUpdatedAtEnd(String updatedAtEnd) {
        this.updatedAtEnd = updatedAtEnd;
    }

    public Integer getUpdatedAtDuration() {
        return updatedAtDuration;
    }

    public void setUpdatedAtDuration(Integer updatedAtDuration) {
        this.updatedAtDuration = updatedAtDuration;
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

    public String getProductVersionLike() {
        return productVersionLike;
    }

    public void setProductVersionLike(String productVersionLike) {
        this.productVersionLike = productVersionLike;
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

    public Boolean getIsJailbreak() {
        return isJailbreak;
    }

    public void setIsJailbreak(Boolean isJailbreak) {
        this.isJailbreak = isJailbreak;
    }

    /**
     * A Boolean wrapper getter named with get, so the bean property is isReplied. if
     * (q.getIsReplied()) throws NullPointerException when the value is unset.
     */
    public Boolean getIsReplied() {
        return isReplied;
    }

    public void setIsReplied(Boolean isReplied) {
        this.isReplied = isReplied;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public List<String> getTbNicknames() {
        return tbNicknames;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through this query and
     * through any shallow clone.
     */
    public void setTbNicknames(List<String> tbNicknames) {
        this.tbNicknames = tbNicknames;
    }

    public String getTbPreciseNickname() {
        return tbPreciseNickname;
    }

    public void setTbPreciseNickname(String tbPreciseNickname) {
        this.tbPreciseNickname = tbPreciseNickname;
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

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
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

    public String getSourceNot() {
        return sourceNot;
    }

    public void setSourceNot(String sourceNot) {
        this.sourceNot = sourceNot;
    }

    public Map<String, String> getCfs() {
        return cfs;
    }

    /**
     * Stores the caller's map by reference, and a clone shares it, so a put on the copy also
     * changes the original's criteria.
     */
    public void setCfs(Map<String, String> cfs) {
        this.cfs = cfs;
    }

    public List<String> getEmptyCfs() {
        return emptyCfs;
    }

    /**
     * Not checked against cfs, so the same field id can sit in both the map and this list.
     */
    public void setEmptyCfs(List<String> emptyCfs) {
        this.emptyCfs = emptyCfs;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Stored by reference, and duplicates or empty strings in the list are kept as given.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getEvents() {
        return events;
    }

    public void setEvents(List<String> events) {
        this.events = events;
    }

    /**
     * Uses the is prefix because tagsAnd is a primitive boolean. The Boolean fields use get, which
     * bean introspection requires for wrapper types.
     */
    public boolean isTagsAnd() {
        return tagsAnd;
    }

    public void setTagsAnd(boolean tagsAnd) {
        this.tagsAnd = tagsAnd;
    }

    /**
     * Can return null, so unboxing the result straight into a boolean throws NullPointerException;
     * test for null first.
     */
    public Boolean getTagsEmpty() {
        return tagsEmpty;
    }

    public void setTagsEmpty(Boolean tagsEmpty) {
        this.tagsEmpty = tagsEmpty;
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

    public Integer getMonitorTopicId() {
        return monitorTopicId;
    }

    public void setMonitorTopicId(Integer monitorTopicId) {
        this.monitorTopicId = monitorTopicId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    /**
     * Accepts null, which clears a page index set earlier.
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

}
