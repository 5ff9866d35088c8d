/*
 * Describes one code repository linked to an application: its path, type, trunk path, lifecycle
 * status, test-management sync state and latest commit summary. Besides the bean accessors, the
 * other field is treated as JSON object text. getOtherJson parses it on read, and the Map overload
 * of setOther serializes into it, so extra attributes can live there. Constants give the expected
 * values for repoType and status, but the setters accept any string.
 */
package com.taobao.kelude.app.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.BaseModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * Description: 代码仓库基本信息
 *
 */
public class Repo extends BaseModel {
    private static final long serialVersionUID = 7762804520096841823L;
    /** 该repo的类型 */
    public static final String REPO_TYPE_SVN = "svn";
    /**
     * repoType is expected to hold one of these three strings; nothing here validates it.
     */
    public static final String REPO_TYPE_GIT = "git";
    public static final String REPO_TYPE_UNKNOWN = "unknown";
    /** 该repo的状态 */
    public static final String STATUS_INACTIVE = "inactive";
    /** 该repo的状态 */
    public static final String STATUS_ACTIVE = "active";
    /** 该repo已被删除 */
    public static final String STATUS_DELETED = "deleted";

    /** 该repo同步到TestLab时的错误信息 */
    public static final String SYNC_ERROR_MSG = "sync_erro_msg";

    private Integer id;
    /** 应用名 */
    private String appName;
    /**
     * appId and appName are stored independently, so renaming an application means updating
     * appName here too, which RepoService.updateAppNameByAppId is declared for.
     */
    private Integer appId;
    /** svn 主干路径不包含版本号, git 主干路径为分支名 */
    private String basePath;
    /** 仓库路径 */
    private String repoPath;
    /** 仓库类型 */
    private String repoType;
    /** 状态, inactive/active/deleted */
    private String status;

    /**
     * Holds a JSON object as text. Write it through setOther(Map) so getOtherJson can parse it,
     * since setOther(String) stores any text unchecked.
     */
    private String other;

    private Date createdAt;

    private Date updatedAt;
    /** 测试管理系统Id */
    private Integer testlabId;
    /** 最近一次同步进测试管理系统成功的 repo版本 */
    private String lastSyncRevision;
    /** 最近一次验证成功的 repo版本 */
    private String lastVerifyRevision;
    /** 代码版本提交信息摘要 */
    private String codeComment;
    /** 代码版本提交信息详情链接 */
    private String codeChangeUrl;
    /** 代码提交人 */
    private String codeUser;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getRepoPath() {
        return repoPath;
    }

    public void setRepoPath(String repoPath) {
        this.repoPath = repoPath;
    }

    public String getRepoType() {
        return repoType;
    }

    public void setRepoType(String repoType) {
        this.repoType = repoType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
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

    public Integer getTestlabId() {
        return testlabId;
    }

    public void setTestlabId(Integer testlabId) {
        this.testlabId = testlabId;
    }

    public String getLastSyncRevision() {
        return lastSyncRevision;
    }

    public void setLastSyncRevision(String lastSyncRevision) {
        this.lastSyncRevision = lastSyncRevision;
    }

    public String getLastVerifyRevision() {
        return lastVerifyRevision;
    }

    public void setLastVerifyRevision(String lastVerifyRevision) {
        this.lastVerifyRevision = lastVerifyRevision;
    }

    /**
     * Parses other on every call and returns a fresh JSONObject, so changes to the returned object
     * are not saved back; pass it to setOther(Map) to keep them. Blank text and text that fails to
     * parse both give an empty object rather than null or an exception, so callers cannot tell a
     * missing value from a malformed one.
     */
    public JSONObject getOtherJson() {
        if (StringUtils.isNotBlank(this.other)) {
            try {
                return JSONObject.parseObject(this.other);
            }
            catch (Exception ex) {
                return new JSONObject();
            }
        }
        return new JSONObject();
    }

    /**
     * Overloads setOther(String); a bare null argument matches both overloads and will not
     * compile, so cast it. Example: a map with key status and value ok is stored as the text
     * {"status":"ok"}.
     */
    public void setOther(Map<String, Object> otherMap) {
        String jsonString = "";
        try {
            jsonString = JSONObject.toJSONString(otherMap);
        }
        catch (Exception ex) {
            // If serialization throws, an empty map is serialized instead, so other becomes an
            // empty JSON object rather than keeping its previous value.
            jsonString = JSONObject.toJSONString(new HashMap<String, Object>());
        }
        this.other = jsonString;
    }

    public String getCodeComment() {
        return codeComment;
    }

    public void setCodeComment(String codeComment) {
        this.codeComment = codeComment;
    }

    public String getCodeChangeUrl() {
        return codeChangeUrl;
    }

    public void setCodeChangeUrl(String codeChangeUrl) {
        this.codeChangeUrl = codeChangeUrl;
    }

    public String getCodeUser() {
        return codeUser;
    }

    public void setCodeUser(String codeUser) {
        this.codeUser = codeUser;
    }
}
