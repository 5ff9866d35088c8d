/*
 * Holds the feedback fields shared by several models and defines equality over them. Every
 * instance field except userAgent carries @SearchMapping, and camelCase fields give an explicit
 * snake_case name in it. baseValues packs all 27 instance fields into one array in a fixed order,
 * and both hashCode and equals read that array, so the two always agree. Accessors are plain and
 * store or return references as given, so a Date or Map handed in stays shared with the caller.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.aps.opensearch.annotations.FieldPlugin;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta.SearchArrayIndexType;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta.SearchFieldType;
import com.taobao.kelude.aps.opensearch.annotations.SearchMapping;
import com.taobao.kelude.aps.opensearch.plugins.SearchCfsFieldPlugin;
import com.taobao.kelude.common.BaseModel;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * 反馈的公共字段, ApsFeedback 与 ApsFeedbackResult 共用.
 */
public class ApsFeedbackBase extends BaseModel {

    private static final long   serialVersionUID = 1L;

    /** 主题 */
    @SearchMapping
    private String               subject;

    /** 反馈内容 */
    @SearchMapping
    private String               description;

    @SearchMapping(value = "created_at")
    private Date                 createdAt;

    /**
     * Compared through Integer.equals inside Arrays.equals, so two separately boxed values of 1000
     * still match even though == on them would not.
     */
    @SearchMapping(value = "product_id")
    private Integer              productId;

    @SearchMapping(value = "product_type")
    private Integer              productType;

    @SearchMapping(value = "product_version")
    private String               productVersion;

    @SearchMapping(value = "os_type")
    private Integer              osType;

    @SearchMapping(value = "os_version")
    private String               osVersion;

    @SearchMapping(value = "device_model")
    private String               deviceModel;

    /**
     * Boxed Boolean, so null, true and false are three distinct values for equality. FeedbackOts
     * declares the same name as an Integer, so a copy between the two needs an explicit
     * conversion.
     */
    @SearchMapping(value = "is_jailbreak")
    private Boolean              isJailbreak;

    @SearchMapping(value = "browser_type")
    private String               browserType;

    @SearchMapping(value = "browser_version")
    private String               browserVersion;

    @SearchMapping
    private String               resolution;

    @SearchMapping(value = "referer_url")
    private String               refererUrl;

    @SearchMapping
    private String               ip;

    @SearchMapping(value = "network_type")
    private String               networkType;

    @SearchMapping(value = "tb_user_id")
    private Long                 tbUserId;

    @SearchMapping(value = "tb_nickname")
    private String               tbNickname;

    @SearchMapping
    private Integer              priority;

    /**
     * This is the only protected field, so subclasses may read or assign it directly; such writes
     * bypass setValidStatus but still change equals and hashCode.
     */
    @SearchMapping(value = "valid_status")
    protected Integer              validStatus;

    @SearchMapping
    private String               source;

    @SearchMapping(value = "source_feedback_id")
    private Long                 sourceFeedbackId;

    private String               userAgent;

    @SearchMapping(value = "source_product")
    private String               sourceProduct;

    @SearchMapping(value = "feedback_type")
    private Integer              feedbackType;

    @SearchMapping(value = "has_attachment")
    private Boolean              hasAttachment;

    /** 自定义字段, 字段id -> 值 */
    @SearchMapping(fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY)
    @FieldPlugin(SearchCfsFieldPlugin.class)
    private Map<String, String>  cfs;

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

    /**
     * Stores the caller's Date itself. Mutating that Date later changes this object's hashCode,
     * which strands the object in any HashSet or HashMap key slot it already occupies.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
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
     * Because a Boolean wrapper getter uses the get prefix, bean introspection sees the property
     * isJailbreak; an is-prefixed getter is recognised only for primitive boolean.
     */
    public Boolean getIsJailbreak() {
        return isJailbreak;
    }

    public void setIsJailbreak(Boolean isJailbreak) {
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

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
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

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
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

    public Integer getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(Integer feedbackType) {
        this.feedbackType = feedbackType;
    }

    public Boolean getHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(Boolean hasAttachment) {
        this.hasAttachment = hasAttachment;
    }

    /**
     * Returns the stored map itself, so entries a caller adds or removes alter this object's
     * equality and hash.
     */
    public Map<String, String> getCfs() {
        return cfs;
    }

    /**
     * Equality on this field uses Map.equals, which compares entries only. A HashMap and a TreeMap
     * both holding {"3"="a"} compare equal, while an empty map differs from null.
     */
    public void setCfs(Map<String, String> cfs) {
        this.cfs = cfs;
    }

    /**
     * Lists every instance field of this class in declaration order. A new field counts toward
     * equals and hashCode only once it is appended here, and fields added by a subclass take no
     * part unless that subclass overrides both methods.
     */
    private Object[] baseValues() {
        return new Object[] { subject, description, createdAt, productId, productType, productVersion, osType,
                osVersion, deviceModel, isJailbreak, browserType, browserVersion, resolution, refererUrl, ip,
                networkType, tbUserId, tbNickname, priority, validStatus, source, sourceFeedbackId, userAgent,
                sourceProduct, feedbackType, hasAttachment, cfs };
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each element as 31 * h + elementHash, with null
        // contributing 0. An all-null instance therefore still hashes to a fixed value, and
        // reordering baseValues changes every hash.
        return Arrays.hashCode(baseValues());
    }

    /**
     * Instances are equal when they share the exact runtime class and every element of baseValues
     * matches by equals, with null matching only null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // getClass rather than instanceof keeps equality symmetric: a subclass instance never
        // equals a plain ApsFeedbackBase with identical fields. The check also guarantees the cast
        // below succeeds.
        if (obj == null || getClass() != obj.getClass())
            return false;
        // Each call builds two fresh arrays of 27 references; only the references go into the
        // arrays, and the field objects themselves are not copied.
        return Arrays.equals(baseValues(), ((ApsFeedbackBase) obj).baseValues());
    }

}
