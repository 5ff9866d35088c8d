/*
 * Carries the data for one code review request: who submits it, the repository and branch, the
 * change identifier, the groups and users asked to review, summary and description text, and where
 * the diff files sit on disk. It extends BaseModel and fixes its serialVersionUID for Java
 * serialization. Apart from the ten-argument constructor, fields are filled only through setters,
 * and no method here derives or checks a value.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

import java.util.List;

/**
 * 使用rbtools生成review代码的dto
 * 
 */
public class RBReviewRequest extends BaseModel {
    /**
     * Changing this number makes objects serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2541026969154398549L;
    /** 主键id **/
    private Integer id;
    /** 提交人 **/
    private String submitter;
    /**  代码仓库 **/
    private String repository;
    /** 变更号, 形如 SVN-508606-675d9787c9b148360e29e93f2a70b546 **/
    private String changeNum;
    /** 分支 **/
    private String branch;
    /**  代码评审组 **/
    private List<String> reviewGroup;
    /**  代码评审者 **/
    private List<String> reviewUser;
    /**  摘要 **/
    private String summary;
    /**  描述 **/
    private String description;
    /**  状态 **/
    private String status;
    /**  代码仓库id **/
    private Integer repositoryId;
    /**  代码仓库url **/
    private String repositoryUrl;
    /**  diff文件所在绝对目录 **/
    private String absoluteDiffDir;
    /**  根目录 **/
    private String baseDir;

    /**
     * Held as one plain string; no format is enforced here.
     */
    private String bugs;

    /**
     * A Boolean, so it can be null as well as true or false.
     */
    private Boolean isPublic;

    public RBReviewRequest() {
        super();
    }

    /**
     * Sets ten fields; repositoryId, repositoryUrl, absoluteDiffDir, baseDir, bugs and isPublic
     * stay null. The two lists are stored as passed, so later changes the caller makes to them
     * show through here.
     */
    public RBReviewRequest(Integer id, String submitter, String repository, String changeNum, String branch,
                           List<String> reviewGroup, List<String> reviewUser, String summary, String description,
                           String status) {
        super();
        this.id = id;
        this.submitter = submitter;
        this.repository = repository;
        this.changeNum = changeNum;
        this.branch = branch;
        this.reviewGroup = reviewGroup;
        this.reviewUser = reviewUser;
        this.summary = summary;
        this.description = description;
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubmitter() {
        return submitter;
    }

    public void setSubmitter(String submitter) {
        this.submitter = submitter;
    }

    public String getRepository() {
        return repository;
    }

    public void setRepository(String repository) {
        this.repository = repository;
    }

    public String getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(String changeNum) {
        this.changeNum = changeNum;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this object.
     */
    public List<String> getReviewGroup() {
        return reviewGroup;
    }

    public void setReviewGroup(List<String> reviewGroup) {
        this.reviewGroup = reviewGroup;
    }

    public List<String> getReviewUser() {
        return reviewUser;
    }

    public void setReviewUser(List<String> reviewUser) {
        this.reviewUser = reviewUser;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRepositoryUrl() {
        return repositoryUrl;
    }

    public void setRepositoryUrl(String repositoryUrl) {
        this.repositoryUrl = repositoryUrl;
    }

    public String getAbsoluteDiffDir() {
        return absoluteDiffDir;
    }

    public void setAbsoluteDiffDir(String absoluteDiffDir) {
        this.absoluteDiffDir = absoluteDiffDir;
    }

    public String getBaseDir() {
        return baseDir;
    }

    public void setBaseDir(String baseDir) {
        this.baseDir = baseDir;
    }

    /**
     * May return null; using it directly in a condition unboxes it and throws on null.
     */
    public Boolean getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(Boolean isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Nothing ties repositoryId to repository or repositoryUrl; each is set on its own.
     */
    public Integer getRepositoryId() {
        return repositoryId;
    }

    public void setRepositoryId(Integer repositoryId) {
        this.repositoryId = repositoryId;
    }

    public String getBugs() {
        return bugs;
    }

    public void setBugs(String bugs) {
        this.bugs = bugs;
    }

}
