/*
 * Links one issue template to one custom field within a project scope given by akProjectId. The
 * scope value 0, held in AK_PROJECT_ID_SYSTEM, marks a system-level link, and isSysTemplateConfig
 * tests for it. The three-argument constructor sets just the three link ids, and id, the
 * timestamps and isDeleted stay null until their setters run.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/*
*  问题维度 多重扩展 ：
*   1. 模版
*   2. 自定义字段
*   3. 应用
*   多级关系
*/

public class IssueTemplateCustomField extends BaseModel {
    private static final long serialVersionUID = -6984521895530975808L;

    /**
     * Kept as an Integer so that isSysTemplateConfig can compare it with equals against the boxed
     * akProjectId.
     */
    public static final Integer AK_PROJECT_ID_SYSTEM = 0;

    private Integer             id;
    private java.util.Date      createdAt;
    private java.util.Date      updatedAt;
    private Integer             issueTemplateId;
    private Integer             customFieldId;
    private Integer             akProjectId;
    /**
     * Holds a deletion marker as an Integer; nothing in this class reads or interprets it.
     */
    private Integer             isDeleted;

    public IssueTemplateCustomField() {

    }

    public IssueTemplateCustomField(Integer issueTemplateId, Integer customFieldId, Integer akProjectId) {
        this.issueTemplateId = issueTemplateId;
        this.customFieldId = customFieldId;
        this.akProjectId = akProjectId;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public java.util.Date getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public java.util.Date getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getIssueTemplateId() {
        return this.issueTemplateId;
    }

    public void setIssueTemplateId(Integer issueTemplateId) {
        this.issueTemplateId = issueTemplateId;
    }

    public Integer getCustomFieldId() {
        return this.customFieldId;
    }

    public void setCustomFieldId(Integer customFieldId) {
        this.customFieldId = customFieldId;
    }

    public Integer getAkProjectId() {
        return this.akProjectId;
    }

    public void setAkProjectId(Integer akProjectId) {
        this.akProjectId = akProjectId;
    }

    public Integer getIsDeleted() {
        return this.isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    // 系统自定义字段中间表
    public boolean isSysTemplateConfig() {
        // Calling equals on the constant rather than on the field means a null akProjectId gives
        // false instead of throwing; for example 0 gives true, 5 gives false and null gives false.
        return AK_PROJECT_ID_SYSTEM.equals(this.akProjectId);
    }
}
