/*
 * Turns selected feedback into issues and links feedback to issues and projects. initApsIssue
 * builds an ApsIssue from feedback ids, a product and a user, and createIssue takes an ApsIssue.
 * subject, feedbacksJoinString and feedbacksToThreatString return plain strings built from
 * feedback lists rather than Result wrappers. The other methods append feedback to an existing
 * issue, list recent issues for a product, relate feedback ids to an app name with an ordering
 * value, fetch or search projects, and check whether a single feedback is tied to an issue.
 */
package com.taobao.kelude.aps.feedback.manager.issue;

import com.alibaba.ak.base.common.PagedResult;
import com.alibaba.ak.project.openapi.dto.ProjectDTO;
import com.alibaba.ak.project.openapi.dto.ProjectListItemDTO;
import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.ApsIssue;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.Issue;

import java.util.List;

/**
 * 障碍创建相关操作
 *
 */
public interface IssueApsManager {

    public Result<ApsIssue > initApsIssue(List<Long> feedbackIds, Integer productId, Integer userId);
    
    
    /**
     * 聚合障碍标题
     * 
     * @param dbs
     * @param threatenedInfo
     * @return
     */
    public String subject(List<ApsFeedback> dbs, ApsFeedback threatenedInfo);
    
    /**
     * 聚合障碍内容 例如{{5345433}1343534}原始拼接模式为{feedbackId}相似度
     * 
     * @param dbs
     * @param productId
     * @return
     */
    public String feedbacksJoinString(List<ApsFeedback> dbs, Integer productId);

    /**
     * Takes the same inputs as feedbacksJoinString but returns a separate string form of the
     * feedback list.
     */
    public String feedbacksToThreatString(List<ApsFeedback> dbs, Integer productId);

    public Result<Boolean> createIssue(ApsIssue issue);

    /**
     * 向一个待受理的issue内追加反馈
     *
     * 例如 追加到2周前的待受理的issue
     * @param feedbackIds 存入的数据列表
     * @param issueId
     * @param operatorId
     * @return
     */
    public Result<Boolean > appendIssue( List< Long > feedbackIds, Integer issueId, Integer productId, Integer operatorId );

    /**
     * 取出截止到当前，最近两周内，不满足accept状态的issue数据
     * @return
     */
    public Result<List< Issue > > getLastIssues( Integer productId );

    public Result<Boolean > createRelationWithFeedbackIds(Integer productId, String appname, List<Long> feedbackIds, Integer orderBy);

    /**
     * Returns the com.alibaba.ak.base Result type, and searchAoneProjectByQuery returns that
     * package's PagedResult, instead of the kelude types the other methods use.
     */
    public com.alibaba.ak.base.common.Result<ProjectDTO > getProjectInfo(Integer aoneId);

    public PagedResult<List<ProjectListItemDTO>> searchAoneProjectByQuery(String keyword, String links);


    /**
     * 校验反馈是否处于被issue关联的状态。
     *
     * @param productId
     * @param feedbackId
     * @return
     */
    Result<Boolean > checkIssueAssociated(Integer productId, Long feedbackId);
}
