/*
 * Holds one custom field's setup as attached either to a target object (a status flow or a status)
 * or to a project, plus the settings for dynamic fields whose values come from a query address.
 * The constructors form two families: one keyed by targetId and targetType, one keyed by
 * akProjectId. Each also sets customFieldId and, depending on its arity, possibleValues,
 * defaultValue, description and the four dynamic settings. Whatever a constructor does not set
 * stays null until a setter fills it. Only isDynamic and getIsRequired derive a value; every other
 * method is a plain accessor.
 */
package com.taobao.kelude.issue.model;

import java.util.Date;

/**
 * 项目自定义字段
 * 
 */
public class ProjectCustomField {

    /**
     * 是否采用动态字段数据动态字段与普通字段特征 动态字段: 1，实现某一查询接口提供返回数据； 2，存在被依赖普通字段; 动态字段的被依赖字段数据动态变更会触发动态字段值变更;
     * 动态字段一般为展示字段，不适合作为搜索字段
     */
    private Integer dynamicOn;

    /**
     * 动态查询地址
     */
    private String dynamicUrl;

    /**
     * 字段所对应的unique key
     */
    private String dynamicIdentifyKey;

    /**
     * 所依赖的字段id
     */
    private Integer dynamicRelyOnCfid;

    /**
     * Returns the raw flag, which may be null; use isDynamic for a yes/no test.
     */
    public Integer getDynamicOn() {
        return dynamicOn;
    }

    public void setDynamicOn(Integer dynamicOn) {
        this.dynamicOn = dynamicOn;
    }

    /**
     * True only when dynamicOn is exactly 1; null, 0 or 2 all give false.
     */
    public boolean isDynamic() {
        // The null check must come first, because dynamicOn == 1 unboxes the Integer and would
        // throw NullPointerException on null.
        if (dynamicOn != null && dynamicOn == 1) {
            return true;
        }
        return false;
    }

    public String getDynamicUrl() {
        return dynamicUrl;
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public String getDynamicIdentifyKey() {
        return dynamicIdentifyKey;
    }

    public void setDynamicIdentifyKey(String dynamicIdentifyKey) {
        this.dynamicIdentifyKey = dynamicIdentifyKey;
    }

    public Integer getDynamicRelyOnCfid() {
        return dynamicRelyOnCfid;
    }

    public void setDynamicRelyOnCfid(Integer dynamicRelyOnCfid) {
        this.dynamicRelyOnCfid = dynamicRelyOnCfid;
    }

    /**
     * Leaves every field null; getIsRequired still reports 0 and isDynamic reports false.
     */
    public ProjectCustomField() {
        super();
    }

    /**
     * Target-keyed form; akProjectId stays null, so code that reads the project id must not use
     * objects built this way.
     */
    public ProjectCustomField(Integer targetId, String targetType, Integer customFieldId) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.customFieldId = customFieldId;
    }

    /**
     * Project-keyed form; targetId and targetType stay null.
     */
    public ProjectCustomField(Integer akProjectId, Integer customFieldId) {
        this.akProjectId = akProjectId;
        this.customFieldId = customFieldId;
    }

    /**
     * possibleValues is stored as the raw string given; nothing here parses or checks it as JSON.
     */
    public ProjectCustomField(Integer targetId, String targetType, Integer customFieldId, String possibleValues,
                              String defaultValue) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.customFieldId = customFieldId;
        this.possibleValues = possibleValues;
        this.defaultValue = defaultValue;
    }

    public ProjectCustomField(Integer akProjectId, Integer customFieldId, String possibleValues, String defaultValue) {
        this.akProjectId = akProjectId;
        this.customFieldId = customFieldId;
        this.possibleValues = possibleValues;
        this.defaultValue = defaultValue;
    }

    /**
     * Same as the five-argument target form, plus description; the dynamic settings stay null, so
     * isDynamic is false.
     */
    public ProjectCustomField(Integer targetId, String targetType, Integer customFieldId, String possibleValues,
                              String defaultValue, String description) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.customFieldId = customFieldId;
        this.possibleValues = possibleValues;
        this.defaultValue = defaultValue;
        this.description = description;
    }

    public ProjectCustomField(Integer akProjectId, Integer customFieldId, String possibleValues,
                              String defaultValue, String description) {
        this.akProjectId = akProjectId;
        this.customFieldId = customFieldId;
        this.possibleValues = possibleValues;
        this.defaultValue = defaultValue;
        this.description = description;
    }

    /**
     * Besides the project-keyed form below, this is the only constructor that sets the dynamic
     * settings; pass dynamicOn = 1 for isDynamic to report true.
     */
    public ProjectCustomField(Integer targetId, String targetType, Integer customFieldId, String possibleValues,
                              String defaultValue, String description, Integer dynamicOn, String dynamicUrl, String dynamicIdentifyKey, Integer dynamicRelyOnCfid) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.customFieldId = customFieldId;
        this.possibleValues = possibleValues;
        this.defaultValue = defaultValue;
        this.description = description;
        this.dynamicOn = dynamicOn;
        this.dynamicUrl = dynamicUrl;
        this.dynamicIdentifyKey = dynamicIdentifyKey;
        this.dynamicRelyOnCfid = dynamicRelyOnCfid;
    }

    /**
     * Project-keyed counterpart of the full target form; targetId and targetType stay null.
     */
    public ProjectCustomField(Integer akProjectId, Integer customFieldId, String possibleValues,
                              String defaultValue, String description, Integer dynamicOn, String dynamicUrl, String dynamicIdentifyKey, Integer dynamicRelyOnCfid) {
        this.akProjectId = akProjectId;
        this.customFieldId = customFieldId;
        this.possibleValues = possibleValues;
        this.defaultValue = defaultValue;
        this.description = description;

        this.dynamicOn = dynamicOn;
        this.dynamicUrl = dynamicUrl;
        this.dynamicIdentifyKey = dynamicIdentifyKey;
        this.dynamicRelyOnCfid = dynamicRelyOnCfid;
    }

    /**
     * These fields are declared after the constructors but have no initializers, so they all start
     * null whatever the declaration order.
     */
    private Integer id;
    /**
     * Kept apart from akProjectId; no constructor sets it, only setProjectId.
     */
    private Integer projectId;
    private Integer customFieldId;
    /**
     * Stored as a nullable Integer; the getter turns null into 0.
     */
    private Integer isRequired;
    private Date createdAt;
    private Date updatedAt;
    private String targetType;
    private Integer targetId;
    /**
     * No constructor sets status, so a new object has null here rather than either documented
     * value.
     */
    private Integer status;
    private String possibleValues;
    private String defaultValue;
    private String description;

    /**
     * 项目ID
     */
    private Integer akProjectId;

    /**
     * Get 主键
     * 
     * @return 主键
     */
    public Integer getId() {
        return id;
    }

    /**
     * Set 主键
     * 
     * @param id
     *            主键
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Get 项目ID
     * 
     * @return 项目ID
     */
    public Integer getAkProjectId() {
        return akProjectId;
    }

    /**
     * Set 项目ID
     * 
     * @param akProjectId
     *            项目ID
     */
    public void setAkProjectId(Integer akProjectId) {
        this.akProjectId = akProjectId;
    }

    /**
     * Get aone内部项目id
     * 
     * @return aone内部项目id
     */
    public Integer getProjectId() {
        return projectId;
    }

    /**
     * Set aone内部项目id
     * 
     * @param projectId
     *            aone内部项目id
     */
    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    /**
     * Get custom_field表主键id
     * 
     * @return custom_field表主键id
     */
    public Integer getCustomFieldId() {
        return customFieldId;
    }

    /**
     * Set custom_field表主键id
     * 
     * @param customFieldId
     *            custom_field表主键id
     */
    public void setCustomFieldId(Integer customFieldId) {
        this.customFieldId = customFieldId;
    }

    /**
     * Get 创建时间
     * 
     * @return 创建时间
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Set 创建时间
     * 
     * @param createdAt
     *            创建时间
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Get 最后更新时间
     * 
     * @return 最后更新时间
     */
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Set 最后更新时间
     * 
     * @param updatedAt
     *            最后更新时间
     */
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Get 是否必填：1必填，0非必填
     * 
     * @return 是否必填：1必填，0非必填
     */
    public Integer getIsRequired() {
        // Mapping null to 0 lets callers compare the result with 0 or 1 without unboxing a null.
        // For example, after setIsRequired(null) the getter returns 0 while the field itself is
        // still null.
        if (isRequired == null) {
            return 0;
        }
        return isRequired;
    }

    /**
     * Set 是否必填：1必填，0非必填
     * 
     * @param isRequired
     *            是否必填：1必填，0非必填
     */
    public void setIsRequired(Integer isRequired) {
        // Null is accepted and stored as is; only the getter hides it.
        this.isRequired = isRequired;
    }

    /**
     * Get 状态：0，已删除；1，正常
     * 
     * @return 状态：0，已删除；1，正常
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Set 状态：0，已删除；1，正常
     * 
     * @param status
     *            状态：0，已删除；1，正常
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Get 对象类型：PRODUCTION_MODE,代表状态流程中;STATUS，代表状态中;
     * 
     * @return 对象类型：PRODUCTION_MODE,代表状态流程中;STATUS，代表状态中;
     */
    public String getTargetType() {
        return targetType;
    }

    /**
     * Set 对象类型：PRODUCTION_MODE,代表状态流程中;STATUS，代表状态中;
     * 
     * @param targetType
     *            对象类型：PRODUCTION_MODE,代表状态流程中;STATUS，代表状态中;
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Get 对象主键id,当目标类型为PRODUCTION_MODE（状态流程）时，此字段为project_id ;当目标类型为STATUS，此字段为project_status_id
     * 
     * @return 对象主键id,当目标类型为PRODUCTION_MODE（状态流程）时，此字段为project_id ;当目标类型为STATUS，此字段为project_status_id
     */
    public Integer getTargetId() {
        return targetId;
    }

    /**
     * Set 对象主键id,当目标类型为PRODUCTION_MODE（状态流程）时，此字段为project_id ;当目标类型为STATUS，此字段为project_status_id
     * 
     * @param targetId
     *            对象主键id,当目标类型为PRODUCTION_MODE（状态流程）时，此字段为project_id ;当目标类型为STATUS，此字段为project_status_id
     */
    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    /**
     * Get 可能值（json 格式）：用在下拉单，多选等可选字段
     * 
     * @return 可能值（json 格式）：用在下拉单，多选等可选字段
     */
    public String getPossibleValues() {
        return possibleValues;
    }

    /**
     * Set 可能值（json 格式）：用在下拉单，多选等可选字段
     * 
     * @param possibleValues
     *            可能值（json 格式）：用在下拉单，多选等可选字段
     */
    public void setPossibleValues(String possibleValues) {
        this.possibleValues = possibleValues;
    }

    /**
     * Get 默认值
     * 
     * @return 默认值
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Set 默认值
     * 
     * @param defaultValue
     *            默认值
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * Get 描述
     * 
     * @return 描述
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set 描述
     * 
     * @param description
     *            描述
     */
    public void setDescription(String description) {
        this.description = description;
    }
}
