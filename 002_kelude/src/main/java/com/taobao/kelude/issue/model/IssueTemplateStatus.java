/*
 * Ties an issue status to a template, scoped either by akProjectId or by a targetId and targetType
 * pair, and records who the status is assigned to and whether it counts as a closed state. The
 * constructors split along those two scopes, each with an optional isClosedType, and leave the
 * other scope's fields null. assignedToIds is stored as one comma-separated string and turned into
 * a list of ids only on demand. assignedLogic says how those assignees combine and defaults to OR.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class IssueTemplateStatus extends BaseModel {

    private static final long serialVersionUID = 1L;

    private Integer           id;

    private Integer           akProjectId;

    private Integer           targetId;
    private String            targetType;

    private Integer           templateId;
    private Integer           statusId;
    private String            assignedToIds;
    /**
     * Starts as LOGIC_OR on every construction path, since none of the constructors sets it.
     */
    private String            assignedLogic = LOGIC_OR;
    private String            other;
    private Integer           status;           // 系统模板初始化状态

    private Date              createdAt;
    private Date              updatedAt;

    /**
     * Read raw through getIsClosedType, which may return null, or as a boolean through
     * isClosedType.
     */
    private Integer           isClosedType;     // 是否为结束类型，1-是结束

    /** 各种逻辑 */
    public static final String LOGIC_AND = "AND";
    public static final String LOGIC_OR  = "OR";

    public IssueTemplateStatus() {
    }

    /**
     * Target-scoped form: akProjectId and isClosedType stay null.
     */
    public IssueTemplateStatus(Integer targetId, String targetType, Integer templateId, Integer statusId) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.templateId = templateId;
        this.statusId = statusId;
    }

    /**
     * Project-scoped form: targetId, targetType and isClosedType stay null.
     */
    public IssueTemplateStatus(Integer akProjectId, Integer templateId, Integer statusId) {
        this.akProjectId = akProjectId;
        this.templateId = templateId;
        this.statusId = statusId;
    }

    /**
     * 增加结束类型字段
     * 
     * @param akProjectId
     * @param templateId
     * @param statusId
     * @param isClosedType
     */
    public IssueTemplateStatus(Integer akProjectId, Integer templateId, Integer statusId, Integer isClosedType) {
        this.akProjectId = akProjectId;
        this.templateId = templateId;
        this.statusId = statusId;
        this.isClosedType = isClosedType;
    }

    /**
     * 增加结束类型字段，以及target ={应用，kanban}
     * 
     * @param targetId
     * @param targetType
     * @param templateId
     * @param statusId
     * @param isClosedType
     */
    public IssueTemplateStatus(Integer targetId, String targetType, Integer templateId, Integer statusId,
            Integer isClosedType) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.templateId = templateId;
        this.statusId = statusId;
        this.isClosedType = isClosedType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Integer getAkProjectId() {
        return akProjectId;
    }

    public void setAkProjectId(Integer akProjectId) {
        this.akProjectId = akProjectId;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getAssignedToIds() {
        return assignedToIds;
    }

    public List<Integer> getAssignedToIdList() {
        try {
            // Null, empty or whitespace-only input yields an empty list before any split is
            // attempted.
            if (StringUtils.isBlank(assignedToIds)) {
                return new ArrayList<Integer>();
            }
            // Each piece is trimmed before parsing, so "3, 7,12" yields [3, 7, 12].
            String[] split = assignedToIds.split(",");
            List<Integer> results = new ArrayList<Integer>(split.length);
            for (int i = 0; i < split.length; i++) {
                // Any piece that is not an integer, including an empty piece from "3,,7", throws
                // here and sends control to the catch.
                results.add(Integer.valueOf(split[i].trim()));
            }
            return results;
        } catch (Exception e) {
            // One bad entry discards the whole list: "3,x,7" gives an empty list rather than [3,
            // 7]. The list is rebuilt on each call, so changing it does not change assignedToIds.
            return new ArrayList<Integer>();
        }
    }

    public void setAssignedToIds(String assignedToIds) {
        this.assignedToIds = assignedToIds;
    }

    public String getAssignedLogic() {
        return assignedLogic;
    }

    public void setAssignedLogic(String assignedLogic) {
        this.assignedLogic = assignedLogic;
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

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsClosedType() {
        return isClosedType;
    }

    /**
     * 判断是结束
     * 
     * @return
     */
    public boolean isClosedType() {
        // Only the value 1 counts as closed; null, 0 or any other number gives false. The null
        // check runs first because comparing a null Integer with 1 would unbox it and throw.
        if (isClosedType != null && isClosedType == 1) {
            return true;
        }
        return false;
    }

    public void setIsClosedType(Integer isClosedType) {
        this.isClosedType = isClosedType;
    }
}
