/*
 * One stored value of a custom field for one feedback. It links productId, customFieldId and
 * feedbackId to a String value, and the caller supplies the created and updated timestamps through
 * the setters.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * 反馈的自定义字段值.
 */
public class CustomValue extends BaseModel {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer productId;

    /**
     * An Integer here, but the cfs maps in ApsFeedbackBase and FeedbackQueryBase are keyed by
     * String. Looking up field 12 there needs the key "12"; cfs.get(12) returns null.
     */
    private Integer customFieldId;

    private Long feedbackId;

    /**
     * Always text, so numbers or dates must be formatted before storing and parsed again on
     * reading.
     */
    private String value;

    private Date createdAt;

    private Date updatedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(Integer customFieldId) {
        this.customFieldId = customFieldId;
    }

    public Long getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

}
