package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

/**
 * One tag's feedback count for a product, source and log date. Only tagId, tagName and
 * feedbackCount have setters. The other fields can be read through this class but not assigned
 * through it, so a new instance leaves them null.
 */
public class OuterLabelAnalysis extends BaseModel {

    private static final long serialVersionUID = 1L;

    private Integer           id;                                       // 主键id
    private String            createdAt;                                // 创建时间
    private String            updatedAt;                                // 修改时间
    /**
     * logDate is an Integer, while createdAt and updatedAt are Strings, so the three cannot be
     * compared without converting first.
     */
    private Integer           logDate;                                  // 日志时间
    private Integer           productId;                                // 产品id
    private Integer           sourceType;                               // 反馈来源id
    private String            sourceName;                               // 反馈来源名称
    private Integer           tagId;                                    // 标签id
    private String            tagName;                                  // 标签名称
    /**
     * feedbackCount is boxed and may be null. Unboxing it for arithmetic throws
     * NullPointerException.
     */
    private Integer           feedbackCount;                            // 反馈数量

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return the createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @return the updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @return the logDate
     */
    public Integer getLogDate() {
        return logDate;
    }

    /**
     * @return the productId
     */
    public Integer getProductId() {
        return productId;
    }

    /**
     * @return the sourceType
     */
    public Integer getSourceType() {
        return sourceType;
    }

    /**
     * @return the sourceName
     */
    public String getSourceName() {
        return sourceName;
    }

    /**
     * @return the tagId
     */
    public Integer getTagId() {
        return tagId;
    }

    /**
     * @return the tagName
     */
    public String getTagName() {
        return tagName;
    }

    /**
     * @return the feedbackCount
     */
    public Integer getFeedbackCount() {
        return feedbackCount;
    }

    /**
     * @param tagId the tagId to set
     */
    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    /**
     * @param tagName the tagName to set
     */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * @param feedbackCount the feedbackCount to set
     */
    public void setFeedbackCount(Integer feedbackCount) {
        this.feedbackCount = feedbackCount;
    }

}
