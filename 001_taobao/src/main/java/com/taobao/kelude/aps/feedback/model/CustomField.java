/*
 * Describes one user-defined field attached to a product: its name, format, allowed and default
 * values, display and edit settings, and automatic fill settings. Three constructors fill
 * different subsets. Two set the basic definition, one with an id and one without. The third sets
 * display, editing, empty search and auto-fill options together with product, owner and
 * description. Every field a constructor skips stays null until its setter runs, and no setter
 * checks its value against the format constants or any range. toString prints the core definition,
 * status and timestamps but none of the edit, issue, search or auto-fill settings.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;
import java.util.List;

public class CustomField extends BaseModel {
	/**
	 * Fixed serialization version for this class. Changing it breaks reading of earlier serialized
	 * forms.
	 */
	private static final long serialVersionUID = 2302602155535754482L;
	/**
	 * A constant label string. No code in this class reads it.
	 */
	public static final String APS_TYPE = "ApsCustomField";
	
	private Integer id;
	private Integer userId;
	
	private Integer productId;

	private String type;

	private String name;
	
	private String identifier;
	
	private String fieldFormat;
	private String description;

	/**
	 * Kept as one string. The class neither splits it nor checks defaultValue against it.
	 */
	private String possibleValues;
	private String defaultValue;
	private String listView;
	/**
	 * Integer flags rather than booleans, so null, 0 and any other number are all stored as given.
	 */
	private Integer required;
	private Integer position;
	private String targetType;
	private Integer display;
	private Integer status;
	
	private String createIssueInclude;
	private Integer issueAssignedToId;
	private Integer customFieldsType;
	private Integer editFlag;
	private Integer editUserType;
	
	/**
	 * 字段关联到产品和任务类型
	 */
	private String relateType;
	
	private Date createdAt;
	private Date updatedAt;
	/**
	 * Starts null, and the getter returns the stored list itself rather than a copy.
	 */
	private List<SourceType> sourceTypes;
	
	private String selectValues;

	private Integer needEmptySearch;
	
	/**
	 * 新增建议描述,自动填充
	 * 0:不自动填充，1:天填充，2:今天后N天填充
	 */
	private Integer autoFillFlag;
	/**
	 * 对于"自动填充"=2情况，表示多少天后则X天
	 */
	private Integer autoFillTime;
	/**
	 * 0:情况，1:固定字符
	 */
	private String autoFillValue;

	/**
	 * Names of the field formats. setFieldFormat does not compare against them, so any string can
	 * be stored in fieldFormat.
	 */
	public static final String FIELDFORMAT_LIST = "list";
	public static final String FIELDFORMAT_STRING = "string";
	public static final String FIELDFORMAT_TEXT = "text";
	public static final String FIELDFORMAT_DATE = "date";
	public static final String FIELDFORMAT_BOOL = "bool";
	public static final String FIELDFORMAT_INT = "int";
	public static final String FIELDFORMAT_FLOAT = "float";
	
	/**
	 * Leaves every field null. Java inserts the super() call that the other constructors write
	 * out.
	 */
	public CustomField() {
		
	}
	
	/**
	 * Sets the eleven basic definition values. id, productId, status and all edit and auto-fill
	 * settings stay null.
	 */
	public CustomField(Integer userId, String type, String name, String identifier,
	        String fieldFormat, String description, String possibleValues, String defaultValue,
	        String listView, Integer required, Integer position) {
	    this.userId = userId;
	    this.type = type;
	    this.name = name;
	    this.identifier = identifier;
	    this.fieldFormat = fieldFormat;
	    this.description = description;
	    this.possibleValues = possibleValues;
	    this.defaultValue = defaultValue;
	    this.listView = listView;
	    this.required = required;
	    this.position = position;
	}
	
	/**
	 * The same assignments as the constructor above, plus id first, for building an instance that
	 * already has its key.
	 */
	public CustomField(Integer id, Integer userId, String type, String name, String identifier,
            String fieldFormat, String description, String possibleValues, String defaultValue,
            String listView, Integer required, Integer position) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.name = name;
        this.identifier = identifier;
        this.fieldFormat = fieldFormat;
        this.description = description;
        this.possibleValues = possibleValues;
        this.defaultValue = defaultValue;
        this.listView = listView;
        this.required = required;
        this.position = position;
    }
	
	/**
	 * Sets fourteen values, while id, type, identifier, defaultValue, listView and position stay
	 * null. For example, passing autoFillFlag 2 and autoFillTime 3 stores both numbers as they
	 * are. No date is worked out here.
	 */
	public CustomField(String name, Integer display, String fieldFormat, Integer required, Integer editUserType,
            Integer needEmptySearch, Integer autoFillFlag, Integer autoFillTime,  String autoFillValue,
            Integer productId, Integer customFieldsType,  String possibleValues, Integer userId, String description) {
        super();
        this.name = name;
        this.display = display;
        this.fieldFormat = fieldFormat;
        this.required = required;
        this.editUserType =editUserType;
        this.needEmptySearch = needEmptySearch;
        this.autoFillFlag = autoFillFlag;
        this.autoFillTime = autoFillTime;
        this.autoFillValue = autoFillValue;
        this.productId = productId;
        this.customFieldsType = customFieldsType;
        this.possibleValues = possibleValues;
        this.userId = userId;
        this.description = description;
    }

    public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getFieldFormat() {
		return fieldFormat;
	}

	public void setFieldFormat(String fieldFormat) {
		this.fieldFormat = fieldFormat;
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

	public List<SourceType> getSourceTypes() {
		return sourceTypes;
	}

	public void setSourceTypes(List<SourceType> sourceTypes) {
		this.sourceTypes = sourceTypes;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(String possibleValues) {
		this.possibleValues = possibleValues;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getListView() {
		return listView;
	}

	public void setListView(String listView) {
		this.listView = listView;
	}

	public Integer getRequired() {
		return required;
	}

	public void setRequired(Integer required) {
		this.required = required;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public Integer getDisplay() {
		return display;
	}

	public void setDisplay(Integer display) {
		this.display = display;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getCreateIssueInclude() {
		return createIssueInclude;
	}

	public void setCreateIssueInclude(String createIssueInclude) {
		this.createIssueInclude = createIssueInclude;
	}

	public Integer getIssueAssignedToId() {
		return issueAssignedToId;
	}

	public void setIssueAssignedToId(Integer issueAssignedToId) {
		this.issueAssignedToId = issueAssignedToId;
	}

	public Integer getCustomFieldsType() {
		return customFieldsType;
	}

	public void setCustomFieldsType(Integer customFieldsType) {
		this.customFieldsType = customFieldsType;
	}

	public Integer getEditFlag() {
		return editFlag;
	}

	public void setEditFlag(Integer editFlag) {
		this.editFlag = editFlag;
	}

	public String getRelateType() {
		return relateType;
	}

	public void setRelateType(String relateType) {
		this.relateType = relateType;
	}

	public Integer getEditUserType() {
		return editUserType;
	}

	public void setEditUserType(Integer editUserType) {
		this.editUserType = editUserType;
	}

	public String getSelectValues() {
		return selectValues;
	}

	public void setSelectValues(String selectValues) {
		this.selectValues = selectValues;
	}

	public Integer getNeedEmptySearch() {
		return needEmptySearch;
	}

	public void setNeedEmptySearch(Integer needEmptySearch) {
		this.needEmptySearch = needEmptySearch;
	}

	public Integer getAutoFillFlag() {
		return autoFillFlag;
	}

	public void setAutoFillFlag(Integer autoFillFlag) {
		this.autoFillFlag = autoFillFlag;
	}

	public Integer getAutoFillTime() {
		return autoFillTime;
	}

	public void setAutoFillTime(Integer autoFillTime) {
		this.autoFillTime = autoFillTime;
	}

	public String getAutoFillValue() {
		return autoFillValue;
	}

	public void setAutoFillValue(String autoFillValue) {
		this.autoFillValue = autoFillValue;
	}

	/**
	 * Nulls print as the word null. sourceTypes prints through its list's toString, and each
	 * element prints through its own toString.
	 */
	@Override
	public String toString() {
		return "CustomField [id=" + id + ", userId=" + userId + ", productId=" + productId + ", type=" + type
				+ ", name=" + name + ", identifier=" + identifier + ", fieldFormat=" + fieldFormat + ", description="
				+ description + ", possibleValues=" + possibleValues + ", defaultValue=" + defaultValue + ", listView="
				+ listView + ", required=" + required + ", position=" + position + ", targetType=" + targetType
				+ ", display=" + display + ", status=" + status + ", createdAt=" + createdAt + ", updatedAt="
				+ updatedAt + ", sourceTypes=" + sourceTypes + "]";
	}

}
