/*
 * Bundles extra per-issue values kept for the search index. These are id lists for versions,
 * projects, modules, watchers, repliers, tags, groups, schedules and linked projects or versions,
 * plus path strings, status history, comment texts, custom values, a few flags and single ids.
 * Every list field starts as an empty ArrayList, either at its declaration or in the constructor,
 * so a new instance returns no null list until a setter stores one. Getters hand out the stored
 * list itself and setters keep the caller's reference, so adding to a list from a getter changes
 * this object.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.admin.model.CustomValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc ES中所需要的辅助字段，不参与数据表的映射
 */
public class IssueDumpRef implements Serializable {

    /**
     * Explicit serialization version, so instances written before can still be read back as long
     * as the field types stay compatible.
     */
    private static final long                         serialVersionUID = 5039637141898706709L;

    /**
     * 版本ID
     */
    private List<Integer>                             versionIdList    = new ArrayList<Integer>();

    /**
     * 项目空间Id
     */
    private List<Integer>                             projectIdList    = new ArrayList<Integer>();

    /**
     * 模块Ids
     */
    private List<Integer>                             moduleIdList     = new ArrayList<Integer>();

    /**
     * 工单关注人
     */
    private List<Integer>                             watcherIdList    = new ArrayList<Integer>();

    /**
     * 评论人
     */
    private List<Integer>                             replierIdList    = new ArrayList<Integer>();

    /**
     * 自定义字段
     */
    private List<CustomValue>                         cvList           = new ArrayList<CustomValue>();

    /**
     * 是否有附件
     */
    private Boolean                                   hasAttachment    = false;
    /**
     * Unlike hasAttachment and isPrivate, this flag has no false default and stays null until
     * setHasVersion is called, so readers must treat null as a third case.
     */
    private Boolean                                   hasVersion;

    /**
     * 是否私有
     */
    private Boolean                                   isPrivate        = false;

    /**
     * 项目信息
     */
    private String                                    pid;

    /**
     * 私有范围
     */
    private String                                    privateScope;

    /**
     * 工单状态历史
     */
    private List<String>                              statusHistoryList = new ArrayList<String>();

    /**
     * 来源
     */
    private List<String>                              linePathList      = new ArrayList<String>();

    /**
     * 模块路径
     */
    private List<String>                              moduleIdPathList  = new ArrayList<String>();

    /**
     * 内容
     */
    private String                                    desc;

    /**
     * 回复列表
     */
    private List<String>                              comments          = new ArrayList<String>();

    /**
     * 评审用例ID
     */
    private List<Integer>                             testcaseIdList    = new ArrayList<Integer>();

    /**
     * Left without an initializer here and filled with an empty ArrayList in the constructor, like
     * the other list fields declared without one below.
     */
    private List<Integer>                             tagIdList;
    /**
     * Kept separately from tagIdList; nothing in this class keeps the two lists the same length or
     * in matching order.
     */
    private List<String>                              tagNameList;

    private List<Integer>                             groupIds;

    /**
     * Relation entries are stored as plain strings; their format is whatever the code filling this
     * object writes.
     */
    private List<String>                              issueRelations;

    /**
     * Schedule ids start as an empty list from the constructor and are never filled by this class
     * itself.
     */
    private List<Integer>                             scheduleIdList;

    // 所属领域
    private String                                    region;
    /** 迭代Id */
    private Integer                                   sprintId;

    /** 闭环，连接Issue的ak project ids */
    private List<Integer>                             relatedAKProjectIds;
    /** 闭环，连接Issue的ak version ids */
    private List<Integer>                             akVersionIds;
    /** 闭环，连接Issue的ak version ids的所有父节点集合 */
    private List<String>                              akVersionIdPaths;
    /** 保存的ak的id列表 */
    private List<Integer>							  akPaths;
    /** issue的邮戳 */
    private String                                    stamp;
    /** 项目id */
    private Integer                                   akProjectId;

    /**
     * project id
     */
    private Integer                                   projectId;
    
    /** 报告id集合路径 */
    private List<Integer>                            reportIdPaths;
    
    /** 订阅人 */
    private List<Integer>                             collectedUserIds;
    /** 裁剪用户id集合 */
    private List<Integer>                             scopeUserIds;
    
    /**
     * Reopen count with no default, so it stays null rather than 0 until setNumReopen is called.
     */
    private Integer                                 numReopen;
    
    
    /**
     * Creates the twelve list fields that have no initializer at their declaration; scalar fields
     * such as pid, desc, region, stamp, sprintId, akProjectId, projectId and numReopen remain
     * null.
     */
    public IssueDumpRef() {
        this.tagIdList = new ArrayList<Integer>();
        this.tagNameList = new ArrayList<String>();
        this.groupIds = new ArrayList<Integer>();
        this.issueRelations = new ArrayList<String>();
        this.scheduleIdList = new ArrayList<Integer>();
        this.relatedAKProjectIds = new ArrayList<Integer>();
        this.akVersionIds = new ArrayList<Integer>();
        this.akVersionIdPaths = new ArrayList<String>();
        this.akPaths = new ArrayList<Integer>();
        this.collectedUserIds = new ArrayList<Integer>();
        this.reportIdPaths = new ArrayList<Integer>();
        this.scopeUserIds = new ArrayList<Integer>();
    }

    
    
    public List<Integer> getVersionIdList() {
        return versionIdList;
    }

    public void setVersionIdList(List<Integer> versionIdList) {
        // No null check: storing null here replaces the empty-list default, and later
        // getVersionIdList calls return null; the same holds for every list setter in this class.
        this.versionIdList = versionIdList;
    }

    public List<Integer> getModuleIdList() {
        return moduleIdList;
    }

    public void setModuleIdList(List<Integer> moduleIdList) {
        this.moduleIdList = moduleIdList;
    }

    public List<Integer> getWatcherIdList() {
        return watcherIdList;
    }

    public void setWatcherIdList(List<Integer> watcherIdList) {
        this.watcherIdList = watcherIdList;
    }

    public List<Integer> getReplierIdList() {
        return replierIdList;
    }

    public void setReplierIdList(List<Integer> replierIdList) {
        this.replierIdList = replierIdList;
    }

    public List<CustomValue> getCvList() {
        return cvList;
    }

    public void setCvList(List<CustomValue> cvList) {
        // Serializing this instance also serializes each CustomValue in the list, so any element
        // that is not Serializable makes writeObject throw NotSerializableException.
        this.cvList = cvList;
    }

    public Boolean getHasAttachment() {
        return hasAttachment;
    }

    public void setHasAttachment(Boolean hasAttachment) {
        // The Boolean wrapper accepts null, which replaces the false default; reading it through
        // automatic unboxing would then throw a NullPointerException.
        this.hasAttachment = hasAttachment;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        // Same wrapper rule as hasAttachment: null may be stored here, so a condition on the
        // unboxed value can throw.
        this.isPrivate = isPrivate;
    }

    public List<String> getStatusHistoryList() {
        // Each status history entry is a plain string, and the list keeps the order in which
        // callers added entries.
        return statusHistoryList;
    }

    public void setStatusHistoryList(List<String> statusHistoryList) {
        this.statusHistoryList = statusHistoryList;
    }

    public List<String> getLinePathList() {
        return linePathList;
    }

    public void setLinePathList(List<String> linePathList) {
        this.linePathList = linePathList;
    }

    public List<String> getModuleIdPathList() {
        return moduleIdPathList;
    }

    public void setModuleIdPathList(List<String> moduleIdPathList) {
        // Module paths are strings here, while moduleIdList holds module ids as integers; the two
        // lists are set independently.
        this.moduleIdPathList = moduleIdPathList;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getComments() {
        return comments;
    }

    public void setComments(List<String> comments) {
        // Holds reply texts as strings, separate from replierIdList with the replier ids; neither
        // setter updates the other.
        this.comments = comments;
    }

    /**
     * @return the testcaseIdList
     */
    public List<Integer> getTestcaseIdList() {
        return testcaseIdList;
    }

    /**
     * @param testcaseIdList
     *            the testcaseIdList to set
     */
    public void setTestcaseIdList(List<Integer> testcaseIdList) {
        this.testcaseIdList = testcaseIdList;
    }

    /**
     * @return the pid
     */
    public String getPid() {
        // The project value kept as a String in pid, unlike the Integer projectId and the integer
        // list projectIdList.
        return pid;
    }

    /**
     * @param pid
     *            the pid to set
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * @return the tagIdList
     */
    public List<Integer> getTagIdList() {
        return tagIdList;
    }

    /**
     * @param tagIdList
     *            the tagIdList to set
     */
    public void setTagIdList(List<Integer> tagIdList) {
        this.tagIdList = tagIdList;
    }

    /**
     * @return the tagNameList
     */
    public List<String> getTagNameList() {
        return tagNameList;
    }

    /**
     * @param tagNameList
     *            the tagNameList to set
     */
    public void setTagNameList(List<String> tagNameList) {
        this.tagNameList = tagNameList;
    }

    /**
     * @return the issueRelations
     */
    public List<String> getIssueRelations() {
        return issueRelations;
    }

    /**
     * @param issueRelations
     *            the issueRelations to set
     */
    public void setIssueRelations(List<String> issueRelations) {
        this.issueRelations = issueRelations;
    }

    /**
     * @return the privateScope
     */
    public String getPrivateScope() {
        // privateScope is a String with no default, so it is null until set, even when isPrivate
        // has been set to true.
        return privateScope;
    }

    /**
     * @param privateScope
     *            the privateScope to set
     */
    public void setPrivateScope(String privateScope) {
        this.privateScope = privateScope;
    }

    /**
     * @return the hasVersion
     */
    public Boolean getHasVersion() {
        return hasVersion;
    }

    /**
     * @param hasVersion
     *            the hasVersion to set
     */
    public void setHasVersion(Boolean hasVersion) {
        this.hasVersion = hasVersion;
    }

    /**
     * @return the groupIds
     */
    public List<Integer> getGroupIds() {
        return groupIds;
    }

    /**
     * @param groupIds
     *            the groupIds to set
     */
    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * @return the scheduleIdList
     */
    public List<Integer> getScheduleIdList() {
        return scheduleIdList;
    }

    /**
     * @param scheduleIdList
     *            the scheduleIdList to set
     */
    public void setScheduleIdList(List<Integer> scheduleIdList) {
        this.scheduleIdList = scheduleIdList;
    }

    /**
     * @return the region
     */
    public String getRegion() {
        return region;
    }

    /**
     * @param region
     *            the region to set
     */
    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getSprintId() {
        // A single sprint id, null until set; there is no list form of this field.
        return sprintId;
    }

    public void setSprintId(Integer sprintId) {
        this.sprintId = sprintId;
    }

    /**
     * @return the projectIdList
     */
    public List<Integer> getProjectIdList() {
        return projectIdList;
    }

    /**
     * @param projectIdList
     *            the projectIdList to set
     */
    public void setProjectIdList(List<Integer> projectIdList) {
        this.projectIdList = projectIdList;
    }

    /**
     * @return the relatedAKProjectIds
     */
    public List<Integer> getRelatedAKProjectIds() {
        // Several linked project ids, kept apart from the single akProjectId field; setting one
        // does not change the other.
        return relatedAKProjectIds;
    }

    /**
     * @param relatedAKProjectIds
     *            the relatedAKProjectIds to set
     */
    public void setRelatedAKProjectIds(List<Integer> relatedAKProjectIds) {
        this.relatedAKProjectIds = relatedAKProjectIds;
    }

    /**
     * @return the akVersionIds
     */
    public List<Integer> getAkVersionIds() {
        return akVersionIds;
    }

    /**
     * @param akVersionIds
     *            the akVersionIds to set
     */
    public void setAkVersionIds(List<Integer> akVersionIds) {
        this.akVersionIds = akVersionIds;
    }

    /**
     * @return the akVersionIdPaths
     */
    public List<String> getAkVersionIdPaths() {
        // Version paths are strings, whereas akVersionIds holds the plain integer ids; both lists
        // are filled independently.
        return akVersionIdPaths;
    }

    /**
     * @param akVersionIdPaths
     *            the akVersionIdPaths to set
     */
    public void setAkVersionIdPaths(List<String> akVersionIdPaths) {
        this.akVersionIdPaths = akVersionIdPaths;
    }

    /**
     * @return the akPaths
     */
    public List<Integer> getAkPaths() {
        // Unlike akVersionIdPaths, these entries are Integers, so each element is a single number
        // rather than a string.
        return akPaths;
    }

    /**
     * @param akPaths
     *            the akPaths to set
     */
    public void setAkPaths(List<Integer> akPaths) {
        this.akPaths = akPaths;
    }

    /**
     * @return the stamp
     */
    public String getStamp() {
        // The stamp is a free String with no default, so it is null until setStamp is called.
        return stamp;
    }

    /**
     * @param stamp
     *            the stamp to set
     */
    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    /**
     * @return the akProjectId
     */
    public Integer getAkProjectId() {
        return akProjectId;
    }

    /**
     * @param akProjectId
     *            the akProjectId to set
     */
    public void setAkProjectId(Integer akProjectId) {
        this.akProjectId = akProjectId;
    }



	/**
     * @return the projectId
     */
    public Integer getProjectId() {
        // Single Integer project id, null until set; projectIdList is a separate list and is not
        // derived from it.
        return projectId;
    }

    
    /**
     * @param projectId the projectId to set
     */
    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    

    
    /**
     * @return the collectedUserIds
     */
    public List<Integer> getCollectedUserIds() {
        return collectedUserIds;
    }

    
    /**
     * @param collectedUserIds the collectedUserIds to set
     */
    public void setCollectedUserIds(List<Integer> collectedUserIds) {
        // Stores the caller's list directly, so changes the caller later makes to that list show
        // up in this object.
        this.collectedUserIds = collectedUserIds;
    }

    
    /**
     * @return the reportIdPaths
     */
    public List<Integer> getReportIdPaths() {
        // Report paths are stored as an Integer list, not as strings like moduleIdPathList, so
        // each entry holds one number.
        return reportIdPaths;
    }

    
    /**
     * @param reportIdPaths the reportIdPaths to set
     */
    public void setReportIdPaths(List<Integer> reportIdPaths) {
        this.reportIdPaths = reportIdPaths;
    }

    /**
     * @return the scopeUserIds
     */
    public List<Integer> getScopeUserIds() {
        // Started empty in the constructor; callers append user ids to the returned list or
        // replace it through the setter.
        return scopeUserIds;
    }

    /**
     * @param scopeUserIds the scopeUserIds to set
     */
    public void setScopeUserIds(List<Integer> scopeUserIds) {
        this.scopeUserIds = scopeUserIds;
    }


    
    /**
     * @return the numReopen
     */
    public Integer getNumReopen() {
        // Returns null, not 0, when no count was ever set, so arithmetic on the unboxed value
        // needs a null check first.
        return numReopen;
    }


    
    /**
     * @param numReopen the numReopen to set
     */
    public void setNumReopen(Integer numReopen) {
        // Accepts any Integer, including null or negative values; nothing here checks the range.
        this.numReopen = numReopen;
    }



}
