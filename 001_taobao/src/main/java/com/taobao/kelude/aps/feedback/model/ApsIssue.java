/*
 * Data holder for a new issue case built from feedback: target product, subject, priority, owner,
 * assignee and watchers, expected close date, linked feedback ids, tags, template and source
 * details. It only stores values, with no validation or derived state, and each list is kept by
 * reference exactly as passed to its setter.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;
import java.util.List;

public class ApsIssue extends BaseModel {
    private static final long serialVersionUID = -7441448521413211247L;

    // 创建的新案例，本地项目ID
    private Integer productId;

    // 创建的新案例，名称
    private String subject;

    // 一些后端定义描述
    private String serious;

    // 优先级
    private String priority;

    // 创建的新案例，所属自己
    private Integer userId;

    // 被指派人
    private Integer assignedToUserId;

    // 观察者
    private List<Integer> watchersUserIds;

    // 问题关闭时间限制，时间较为粗略
    private Date expectedDate;

    // 问题描述，{"desc":"xx", "extra":"yy"}
    private String description;

    // 反馈ID对应列表
    private List<Long> feedbackIds;

    // 项目名称
    private String kProjectName;
    private Integer kProjectId;

    // ketang产品ID
    private Integer kProductId;

    // ketang版本ID列表
    private List<Integer> kVersionIds;

    // 案例哈希tag, tag分隔符**!**tag_key**!**tag_value
    private List<Tag> tags;

    // 以前指派人列表
    private List<Integer> lastAssignedToUserIds;

    // 下发至表的来源信息, 来自什么项目，什么问题的问题卡
    private String source;

    //创建问题时对应的issueTemplateid
    private Integer templateId;

    //所属issueTemplate的name
    private String templateName;

    /**
     * Integer type code with no default; null until setKeludeType is called.
     */
    private Integer keludeType;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSerious() {
        return serious;
    }

    public void setSerious(String serious) {
        this.serious = serious;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * userId, assignedToUserId and watchersUserIds are plain Integer ids with no check that they
     * refer to existing users.
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAssignedToUserId() {
        return assignedToUserId;
    }

    public void setAssignedToUserId(Integer assignedToUserId) {
        this.assignedToUserId = assignedToUserId;
    }

    public List<Integer> getWatchersUserIds() {
        return watchersUserIds;
    }

    public void setWatchersUserIds(List<Integer> watchersUserIds) {
        this.watchersUserIds = watchersUserIds;
    }

    /**
     * Date is mutable and the getter returns the stored instance itself.
     */
    public Date getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(Date expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The setter stores the given list itself, so a caller that later edits or reuses that list
     * changes this issue's feedback ids too.
     */
    public List<Long> getFeedbackIds() {
        return feedbackIds;
    }

    public void setFeedbackIds(List<Long> feedbackIds) {
        this.feedbackIds = feedbackIds;
    }

    /**
     * Accessor names keep a lowercase k after get/set, so the JavaBeans Introspector derives the
     * property name kProjectName unchanged, matching the field.
     */
    public String getkProjectName() {
        return kProjectName;
    }

    public void setkProjectName(String kProjectName) {
        this.kProjectName = kProjectName;
    }

    public Integer getkProductId() {
        return kProductId;
    }

    public void setkProjectId(Integer kProjectId) {
        this.kProjectId = kProjectId;
    }

    public List<Tag> getTags() {
        return tags;
    }

    /**
     * Tag is a type from this package; the list is stored as given, with no check for duplicates
     * or null entries.
     */
    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Integer> getLastAssignedToUserIds() {
        return lastAssignedToUserIds;
    }

    /**
     * Independent of assignedToUserId: setting a new assignee does not append the old one to this
     * list.
     */
    public void setLastAssignedToUserIds(List<Integer> lastAssignedToUserIds) {
        this.lastAssignedToUserIds = lastAssignedToUserIds;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<Integer> getkVersionIds() {
        return kVersionIds;
    }

    public void setkVersionIds(List<Integer> kVersionIds) {
        this.kVersionIds = kVersionIds;
    }

    public void setkProductId(Integer kProductId) {
        this.kProductId = kProductId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    /**
     * The parameter name differs from the field; templateName is a separate field and is not
     * updated here, so the two stay in step only if callers set both.
     */
    public void setTemplateId(Integer tmplateId) {
        this.templateId = tmplateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public Integer getKeludeType() {
        return keludeType;
    }

    public void setKeludeType(Integer keludeType) {
        this.keludeType = keludeType;
    }
    
}
