/*
 * Carries one case record: its title, description, site, product line, priority, submitter,
 * handler, marks, the data-quality flag with its table and owner, a case number, the linked
 * feedback ids and a product id. Each accessor reads or writes one field and checks nothing. The
 * fields have no access modifier, so code in this package can also reach them without the
 * accessors.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.List;

// 从dq系统推送到先知知识库的参数的模型
public class PmEvent extends BaseModel {
    private static final long serialVersionUID = -3880466551521061540L;

    String                    caseTitle;                             // 事件标题
    /**
     * The number fields are boxed, so null means not set. No setter checks that a value is one of
     * the listed codes, so a site of 7 or a priority of 0 is stored as given.
     */
    Integer                   caseSite;                              // 事件来源（5:行云大脑）
    Integer                   caseProductline;                       // 事件产品线
    String                    caseDescription;                       // 事件描述
    Integer                   casePriority;                          // 事件级别（1:S1,2:S2,3:S3）
    String                    caseSubmitor;                          // 事件提交人
    String                    caseHandler;                           // 事件处理人
    Integer                   caseMarks;                             // 智能标签
    Integer                   caseIsDq;                              // 是否dq（是1否0）
    String                    caseDqTable;                           // 系统表名
    String                    caseGuid;                              // 事件编号
    String                    dqTableOwner;                          // 系统表负责人
    /**
     * The setter keeps the caller's list itself, not a copy, so later adds or removes on that list
     * show up here. A null list is accepted and the getter then returns null.
     */
    List<Long>                feedbackIds;                           // 关联舆情id
    Integer                   productId;                             // 无线巴士产品id

    /**
     * These two are compile-time String constants, so their values are inlined into any class that
     * references them. Changing one here needs those classes to be recompiled before the new text
     * takes effect. Neither is written into any field of this class.
     */
    public static final String USER   = "xianzhi";
    public static final String REMARK = "先知平台";

    public String getCaseTitle() {
        return caseTitle;
    }

    public void setCaseTitle(String caseTitle) {
        this.caseTitle = caseTitle;
    }

    public Integer getCaseSite() {
        return caseSite;
    }

    public void setCaseSite(Integer caseSite) {
        this.caseSite = caseSite;
    }

    public Integer getCaseProductline() {
        return caseProductline;
    }

    public void setCaseProductline(Integer caseProductline) {
        this.caseProductline = caseProductline;
    }

    public String getCaseDescription() {
        return caseDescription;
    }

    public void setCaseDescription(String caseDescription) {
        this.caseDescription = caseDescription;
    }

    public Integer getCasePriority() {
        return casePriority;
    }

    public void setCasePriority(Integer casePriority) {
        this.casePriority = casePriority;
    }

    public String getCaseSubmitor() {
        return caseSubmitor;
    }

    public void setCaseSubmitor(String caseSubmitor) {
        this.caseSubmitor = caseSubmitor;
    }

    public String getCaseHandler() {
        return caseHandler;
    }

    public void setCaseHandler(String caseHandler) {
        this.caseHandler = caseHandler;
    }

    public Integer getCaseMarks() {
        return caseMarks;
    }

    public void setCaseMarks(Integer caseMarks) {
        this.caseMarks = caseMarks;
    }

    public Integer getCaseIsDq() {
        return caseIsDq;
    }

    public void setCaseIsDq(Integer caseIsDq) {
        this.caseIsDq = caseIsDq;
    }

    public String getCaseDqTable() {
        return caseDqTable;
    }

    public void setCaseDqTable(String caseDqTable) {
        this.caseDqTable = caseDqTable;
    }

    public String getCaseGuid() {
        return caseGuid;
    }

    public void setCaseGuid(String caseGuid) {
        this.caseGuid = caseGuid;
    }

    public String getDqTableOwner() {
        return dqTableOwner;
    }

    public void setDqTableOwner(String dqTableOwner) {
        this.dqTableOwner = dqTableOwner;
    }

    public List<Long> getFeedbackIds() {
        return feedbackIds;
    }

    public void setFeedbackIds(List<Long> feedbackIds) {
        this.feedbackIds = feedbackIds;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

}
