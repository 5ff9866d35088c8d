/*
 * Describes one kind of relation between work items: a name, the id of its inverse relation, and a
 * stamp saying which kind of object the relation belongs to. String constants supply the stamp
 * values, the relation names and three result codes. The I18NLanguageModel and I18NLanguageField
 * annotations mark name as localized and point it at nameI18N; nothing in this class reads them.
 */
package com.taobao.kelude.issue.model;

import com.alibaba.aone.framework.i18n.annotation.I18NLanguageField;
import com.alibaba.aone.framework.i18n.annotation.I18NLanguageModel;
import com.taobao.kelude.common.BaseModel;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 需求关系 ak_relation
 * 
 */
@I18NLanguageModel
public class Relation extends BaseModel {

    /**
     * Fixed so serialized forms stay compatible; changing it breaks deserialization of older data.
     */
    private static final long serialVersionUID = 4118859596680837179L;

    /**
     * 标记为需求
     */
    public static final String STAMP_ISSUE     = "Issue";
    /**
     * 标记为项目
     */
    public static final String STAMP_PROJECT   = "Project";
    /**
     * 标记为版本
     */
    public static final String STAMP_VERSION   = "Version";
    /**
     * 标记为通用：项目里包括需求、任务、版本
     */
    public static final String STAMP_COMMON    = "Common";
    /**
     * 需求下的需求
     */
    public static final String STAMP_REQISSUE  = "ReqIssue";
    /**
     * 需求下的任务
     */
    public static final String STAMP_REQTASK   = "ReqTask";
    /**
     * 任务下的需求
     */
    public static final String STAMP_REQ       = "Req";
    /**
     * 任务下的任务
     */
    public static final String STAMP_TASK      = "Task";
    /**
     * 版本下的版本
     */
    public static final String STAMP_RELATETO  = "RelateTo";

    // 关联
    public static final String NAME_ASSOCIATE       = "关联";
    /**
     * The "1-" and "2-" prefixes belong to the value, so "1-关联" and NAME_ASSOCIATE "关联" are
     * different strings and compare unequal.
     */
    public static final String NAME_ASSOCIATE_ISSUE = "1-关联";
    public static final String NAME_HASCHILDREQ     = "2-有子需求";

    public static final String NAME_ISCHILDREG    = "2-是子需求";
    public static final String NAME_HASCHILDTASK  = "2-有子任务";
    /**
     * Differs from NAME_HASCHILDTASK only by the missing "2-" prefix; the two do not match each
     * other.
     */
    public static final String NAME_CHILDTASK     = "有子任务";
    public static final String NAME_IS_SUBTASK    = "是子任务";
    public static final String NAME_BLOCK         = "阻塞";
    public static final String NAME_BE_BLOCKED    = "被阻塞";
    /**
     * These three are English codes rather than display names and do not share a value with any
     * NAME_ constant.
     */
    public static final String RELATION_DUPLICATED     = "Duplicated";
    public static final String RELATION_RELATED_BEFORE = "RelatedBefore";
    public static final String RELATION_NOT_RELATED    = "NotRelated";

    /**
     * Repeats the literals of NAME_ASSOCIATE, NAME_BLOCK and NAME_BE_BLOCKED instead of referring
     * to them, so a change to one of those must be made here as well. Arrays.asList gives a
     * fixed-size list: add or remove throws UnsupportedOperationException, and because the list is
     * static, set would change it for every user.
     */
    public static final List<String> COMMOM_RELATION_NAMES = Arrays.asList("关联", "阻塞", "被阻塞");

    /**
     * 主键
     */
    private Integer id;

    /**
     * 名称
     */
    @I18NLanguageField(i18NKeyField = "nameI18N")
    private String  name;

    /**
     * 对应关系
     */
    private Integer inverseRelationId;

    /**
     * 标记：主体对象为需求或项目或版本
     */
    private String  stamp;

    /**
     * 创建时间
     */
    private Date    createdAt;

    /**
     * 最后更新时间
     */
    private Date    updatedAt;

    /**
     * Named by string in the annotation on name, so renaming this field breaks that link without
     * any compile error.
     */
    private String  nameI18N;

    public Relation() {
        super();
    }

    /**
     * Leaves id and both timestamps null; stamp is not checked against the STAMP_ constants.
     */
    public Relation(String name, Integer inverseRelationId, String stamp) {
        super();
        this.name = name;
        this.inverseRelationId = inverseRelationId;
        this.stamp = stamp;
    }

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
     * Get 名称
     * 
     * @return 名称
     */
    public String getName() {
        return name;
    }

    /**
     * Set 名称
     * 
     * @param name
     *            名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Get 对应关系
     * 
     * @return 对应关系
     */
    public Integer getInverseRelationId() {
        // Nothing here checks that this id points to an existing relation or that the link runs
        // both ways.
        return inverseRelationId;
    }

    /**
     * Set 对应关系
     * 
     * @param inverseRelationId
     *            对应关系
     */
    public void setInverseRelationId(Integer inverseRelationId) {
        this.inverseRelationId = inverseRelationId;
    }

    /**
     * Get 标记：主体对象为需求或项目或版本
     * 
     * @return 标记：主体对象为需求或项目或版本
     */
    public String getStamp() {
        return stamp;
    }

    /**
     * Set 标记：主体对象为需求或项目或版本
     * 
     * @param stamp
     *            标记：主体对象为需求或项目或版本
     */
    public void setStamp(String stamp) {
        this.stamp = stamp;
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

    public String getNameI18N() {
        return nameI18N;
    }

    public void setNameI18N(String nameI18N) {
        this.nameI18N = nameI18N;
    }
}
