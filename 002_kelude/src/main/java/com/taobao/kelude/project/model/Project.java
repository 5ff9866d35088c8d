/*
 * Carries one project record: identity, status, scope, source, timestamps and hierarchy fields.
 * The free-form other string doubles as a JSON object of extra attributes, which getOtherJson,
 * setAttr and getAttr read and write. Each attribute access parses other afresh, and each
 * attribute write serializes the whole object back, so nothing is cached between calls.
 */
package com.taobao.kelude.project.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.BaseModel;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class Project extends BaseModel {

	private static final long serialVersionUID = -5898635931811328505L;

	public static final String RELATION_JOINED= "joined";
	public static final String RELATION_WATCHED = "watched";
	public static final String STAMP_OPENPRODUCT = "OpenProduct";
	public static final String STAMP_PROJECT = "Project";
	/**
	 * Status codes stored in the status field; they are not ordered by lifecycle, since archive is
	 * 3 and delete is 4.
	 */
	public static final Integer STATUS_COLD_DATA = 5;
	public static final Integer STATUS_DELETE = 4;
	public static final Integer STATUS_ACTIVE = 1;
	public static final Integer STATUS_ARCHIVE = 3;
	public static final String SOURCE_AONE1 = "aone1";
	public static final String SOURCE_AONE2 = "aone2";
	public static final String SOURCE_AONE2_BU = "aone2bu";
	public static final String SOURCE_WF = "workflow";
	public static final String SOURCE_IF = "ifree";
	public static final String SOURCE_KELUDE = "kelude";
	public static final String TARGET_TYPE = "Project";

	/**
	 * Scope values stored in the scope field: 0 for public and 1 for private.
	 */
	public static final Integer SCOPE_PUBLIC = 0;
	public static final Integer SCOPE_PRIVATE = 1;
	
	/**
	 * Values for the Integer isLeaf field; it is an Integer rather than a boolean, so it can also
	 * be null.
	 */
	public static final Integer ISLEAF_TRUE = 1;
	public static final Integer ISLEAF_FALSE = 0;


	private Integer	id;
	private Integer companyId;
	private String identifier;
	private String name;
	private String other;
	private String description;


	private Integer status;
	private String exitStandard;

	private String stamp;
	private Integer userId;
	private Date onlineTime;
	private String repo;
	private String quickStart;
	private Integer scope;

	private Integer sourceId;
	private String source;

	private Date createdAt;
	private Date updatedAt;

	//层级管理
	private Integer parentId;
	private String idPath;
	private String pathInfo;
	private String parentProject;
	private Integer isLeaf;

	/**
	 * A Boolean with no initial value, so it stays null until set.
	 */
	private Boolean isWatched;
	
	/**
	 * Starts as false rather than null, so getIgnoreIntegrate returns false unless a caller sets
	 * it otherwise.
	 */
	private Boolean ignoreIntegrate = false;
	
	//项目所属的区域
	private String region;

	public Integer getId() {
	    return id;
	}

	public void setId(Integer id) {
	    this.id = id;
	}

	public Integer getParentId() {
	    return parentId;
	}

	public void setParentId(Integer parentId) {
	    this.parentId = parentId;
	}

	public String getName() {
	    return name;
	}
	public void setName(String name) {
	    this.name = name;
	}

	public String getDescription() {
	    return description;
	}
	public void setDescription(String description) {
	    this.description = description;
	}

	public String getStamp() {
	    return stamp;
	}
	public void setStamp(String stamp) {
	    this.stamp = stamp;
	}

	public Integer getUserId() {
	    return userId;
	}
	public void setUserId(Integer userId) {
	    this.userId = userId;
	}

	public Date getOnlineTime() {
	    return onlineTime;
	}
	public void setOnlineTime(Date onlineTime) {
	    this.onlineTime = onlineTime;
	}

	public String getRepo() {
	    return repo;
	}
	public void setRepo(String repo) {
	    this.repo = repo;
	}

	public String getQuickStart() {
	    return quickStart;
	}
	public void setQuickStart(String quickStart) {
	    this.quickStart = quickStart;
	}

	public String getExitStandard() {
	    return exitStandard;
	}

	public void setExitStandard(String exitStandard) {
	    this.exitStandard = exitStandard;
	}

	public Integer getSourceId() {
	    return sourceId;
	}
	public void setSourceId(Integer sourceId) {
	    this.sourceId = sourceId;
	}

	public String getSource() {
	    return source;
	}
	public void setSource(String source) {
	    this.source = source;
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

	public Integer getStatus() {
	    return status;
	}

	public void setStatus(Integer status) {
	    this.status = status;
	}

	public Integer getScope() {
	    return scope;
	}

	public void setScope(Integer scope) {
	    this.scope = scope;
	}

	public Integer getCompanyId() {
	    return companyId;
	}

	public void setCompanyId(Integer companyId) {
	    this.companyId = companyId;
	}

	public String getIdentifier() {
	    return identifier;
	}

	public void setIdentifier(String identifier) {
	    this.identifier = identifier;
	}

	public String getOther() {
	    return other;
	}

	public void setOther(String other) {
	    this.other = other;
	}

	public Integer getIsLeaf() {
	    return isLeaf;
	}

	public void setIsLeaf(Integer isLeaf) {
	    this.isLeaf = isLeaf;
	}

	public String getIdPath() {
	    return idPath;
	}

	public void setIdPath(String idPath) {
	    this.idPath = idPath;
	}

	/**
	 * isLeaf and setLeaf read and write the same field as getIsLeaf and setIsLeaf, so either pair
	 * can be used.
	 */
	public Integer isLeaf() {
	    return isLeaf;
	}

	public void setLeaf(Integer isLeaf) {
	    this.isLeaf = isLeaf;
	}

	/**
	 * Returns a new object on every call: empty when other is null or blank, and also empty when
	 * parsing throws, because the exception is swallowed. Changes to the returned object do not
	 * reach this project unless they are written back through setOther, as setAttr does.
	 */
	public JSONObject getOtherJson() {
	    if (StringUtils.isNotBlank(other)) {
		try {
		    return JSONObject.parseObject(other);
		} catch (Exception ex) {
		    return new JSONObject();
		}
	    }
	    return new JSONObject();
	}

	/**
	 * Round trip: with other = {"a":1}, setAttr("b", 2) leaves other as {"a":1,"b":2}. If other
	 * held text that failed to parse, that text is dropped and replaced by an object holding only
	 * the new key.
	 */
	public void setAttr(String key, Object value) {
	    JSONObject otherJson = getOtherJson();
	    otherJson.put(key, value);
	    this.setOther(otherJson.toJSONString());
	}

	/**
	 * Returns null both when the key is absent and when it maps to null, so callers cannot tell
	 * these cases apart. The string is reparsed on each call.
	 */
	public Object getAttr(String key) {
	    JSONObject otherJson = getOtherJson();
	    if (!otherJson.containsKey(key)) {
		return null;
	    }
	    return otherJson.get(key);
	}

	public String getPathInfo() {
	    return pathInfo;
	}

	public void setPathInfo(String pathInfo) {
	    this.pathInfo = pathInfo;
	}

	public String getParentProject() {
	    return parentProject;
	}

	public void setParentProject(String parentProject) {
	    this.parentProject = parentProject;
	}

	public Boolean getIsWatched() {
	    return isWatched;
	}

	public void setIsWatched(Boolean isWatched) {
	    this.isWatched = isWatched;
	}

	public String getRegion() {
	    return region;
	}

	public void setRegion(String region) {
	    this.region = region;
	}

	public Boolean getIgnoreIntegrate() {
		return ignoreIntegrate;
	}

	public void setIgnoreIntegrate(Boolean ignoreIntegrate) {
		this.ignoreIntegrate = ignoreIntegrate;
	}

}
