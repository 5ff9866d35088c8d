package com.taobao.kelude.issue.model;

import java.util.Date;

/**
 * 项目模板关联
 * ak_project_issue_template
 * 
 */
public class ProjectIssueTemplate {
    
    public ProjectIssueTemplate() {
        super();
    }
    
    /**
     * isDisabledByInherit stays null here, not false.
     */
    public ProjectIssueTemplate(Integer akProjectId, Integer issueTemplateId) {
        this.akProjectId = akProjectId;
        this.issueTemplateId = issueTemplateId;
    }
    
    /**
     * Stores the Boolean as given; a null argument leaves the flag unset rather than false.
     */
    public ProjectIssueTemplate(Integer akProjectId, Integer issueTemplateId, Boolean isDisabledByInherit) {
        this.akProjectId = akProjectId;
        this.issueTemplateId = issueTemplateId;
        this.isDisabledByInherit = isDisabledByInherit;
    }

    /**
     * 主键
     */
    private Integer id;

    /**
     * 项目ID
     */
    private Integer akProjectId;

    /**
     * 需求模板id
     */
    private Integer issueTemplateId;

    /**
     * 默认描述信息
     */
    private String defaultDescription;

    /**
     * 创建时间
     */
    private Date createdAt;

    /**
     * 最后更新时间
     */
    private Date updatedAt;
    
    /**
     * 是否被继承反向禁用
     */
    private Boolean isDisabledByInherit;

    /**
     * Get 主键
     * @return 主键
     */
    public Integer getId() {
        return id;
    }

    /**
     * Set 主键
     * @param id 主键
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Get 项目ID
     * @return 项目ID
     */
    public Integer getAkProjectId() {
        return akProjectId;
    }

    /**
     * Set 项目ID
     * @param akProjectId 项目ID
     */
    public void setAkProjectId(Integer akProjectId) {
        this.akProjectId = akProjectId;
    }

    /**
     * Get 需求模板id
     * @return 需求模板id
     */
    public Integer getIssueTemplateId() {
        return issueTemplateId;
    }

    /**
     * Set 需求模板id
     * @param issueTemplateId 需求模板id
     */
    public void setIssueTemplateId(Integer issueTemplateId) {
        this.issueTemplateId = issueTemplateId;
    }

    /**
     * Get 默认描述信息
     * @return 默认描述信息
     */
    public String getDefaultDescription() {
        return defaultDescription;
    }

    /**
     * Set 默认描述信息
     * @param defaultDescription 默认描述信息
     */
    public void setDefaultDescription(String defaultDescription) {
        this.defaultDescription = defaultDescription;
    }

    /**
     * Get 创建时间
     * @return 创建时间
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Set 创建时间
     * @param createdAt 创建时间
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Get 最后更新时间
     * @return 最后更新时间
     */
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Set 最后更新时间
     * @param updatedAt 最后更新时间
     */
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Get 是否被继承反向禁用
     * @return 是否被继承反向禁用
     */
    public Boolean getIsDisabledByInherit() {
        // This returns the boxed value, which is null unless it was set through the three-argument
        // constructor or the setter. Unboxing it straight into a boolean throws
        // NullPointerException.
        return isDisabledByInherit;
    }

    /**
     * Set 是否被继承反向禁用
     * @param isDisabledByInherit 是否被继承反向禁用
     */
    public void setIsDisabledByInherit(Boolean isDisabledByInherit) {
        this.isDisabledByInherit = isDisabledByInherit;
    }
}
