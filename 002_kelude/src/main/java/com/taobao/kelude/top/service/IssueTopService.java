/*
 * Declares the issue operations of this layer: to-do summaries, paged and grouped searches,
 * creation and updates, relations between issues and other targets, comments, watchers,
 * statistics, and links to review-board requests and Gerrit changes. Every method that takes page
 * and perPage returns a PagedResult, and the rest return a Result. The mobile variants take ids,
 * dates and custom values as strings rather than typed values. The createRelation overloads differ
 * by whether the kinds of both sides are named.
 */
package com.taobao.kelude.top.service;

import com.alibaba.ak.base.common.Param;
import com.taobao.kelude.admin.model.CustomField;
import com.taobao.kelude.admin.model.Tag;
import com.taobao.kelude.admin.model.Template;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.Issue;
import com.taobao.kelude.issue.model.IssueGerritChange;
import com.taobao.kelude.issue.model.IssueStatusCount;
import com.taobao.kelude.issue.model.Relation;
import com.taobao.kelude.issue.model.RelationRecord;
import com.taobao.kelude.top.model.IssueRb;
import com.taobao.kelude.top.model.IssueRelatedCode;
import com.taobao.kelude.top.model.IssueStatistics;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * top-业务-工单
 */
public interface IssueTopService {
    /**
     * For one operator, returns a two-level map: outer string keys map to inner maps of string
     * keys to Integer values, all wrapped in a Result.
     */
    Result<Map<String, Map<String, Integer>>> getMyTodoStatistic(String operator);
    /**
     * Takes the operator and a list of project ids and returns a map keyed by Integer with untyped
     * Object values. Callers must cast each value to whatever type the implementation stores.
     */
    Result<Map<Integer, Object>> getOperationalStatus(String operator,List<Integer> projectIds);
    /**
     * Takes the operator, a keyword, a start time, an Integer task type and a groupBy string. The
     * result map has string keys and Object values that callers must cast.
     */
    Result<Map<String, Object>> getMyTodoList(String operator, String keyWord, Date startTime, Integer taskType, String groupBy);
    PagedResult<List<Issue>> search(@Param("projectId") Integer projectId,
                                    @Param("author") String author,
                                    @Param("assignTo") String assignTo,
                                    @Param("projectId") Integer versionId,
                                    @Param("templateId") Integer templateId,
                                    @Param("idList") List<Integer> idList,
                                    @Param("pidList") List<String> pidList,
                                    @Param("moduleIdList") List<Integer> moduleIdList,
                                    @Param("productLineId") Integer productLineId,
                                    @Param("subject") String subject,
                                    @Param("backProperty") List<String> backProperty,
                                    @Param("statusList") List<String> statusList,
                                    @Param("seriousLevelList") List<String> seriousLevelList,
                                    @Param("priorityList") List<String> priorityList,
                                    @Param("commitAtFrom") Date commitAtFrom,
                                    @Param("commitAtTo") Date commitAtTo,
                                    @Param("updatedAtFrom") Date updatedAtFrom,
                                    @Param("updatedAtTo") Date updatedAtTo,
                                    @Param("page") Integer page, @Param("perPage") Integer perPage,
                                    @Param("filterStatus") String filterStatus,
                                    @Param("filterStatusUser") String filterStatusUser,
                                    @Param("cfList") Map<Integer, List<String>> cfList,
                                    @Param("order") String order,
                                    @Param("orderColumn") String orderColumn,
                                    @Param("templateIdList") List<Integer> templateIdList,
                                    @Param("versionIds") List<Integer> versionIds,
                                    @Param("appKey") String appKey,
                                    @Param("solutionList") List<String> solutionList,
                                    @Param("source") String source,
                                    @Param("sourceId") Integer sourceId,
                                    @Param("createdAtFrom") Date createdAtFrom,
                                    @Param("createdAtTo") Date createdAtTo,
                                    @Param("fixedDateFrom") Date fixedDateFrom,
                                    @Param("fixedDateTo") Date fixedDateTo,
                                    @Param("closedDateFrom") Date closedDateFrom,
                                    @Param("closedDateTo") Date closedDateTo,
                                    @Param("verifier") String verifier,
                                    @Param("stamp") String stamp,
                                    @Param("sprintId") Integer sprintId,
                                    @Param("region") String region,
                                    @Param("tagIdList") List<Integer> tagIdList,
                                    @Param("akProjectId") Integer akProjectId,
                                    @Param("statusStages") List<Integer> statusStages,
                                    @Param("trackers") String trackers,
                                    @Param("akVersionIds") List<Integer> akVersionIds);

    /**
     * Takes much the same filters as search plus a groupBy string, but returns a paged map of
     * string keys to Integer values instead of issues. It has no ordering, no creation, fixed or
     * closed date ranges, and none of search's pid, tag, sprint, region, verifier, tracker or
     * stage filters.
     */
    PagedResult<Map<String, Integer>> groupSearch(@Param("projectId") Integer projectId,
                                                  @Param("author") String author,
                                                  @Param("assignTo") String assignTo,
                                                  @Param("versionId") Integer versionId,
                                                  @Param("templateId") Integer templateId,
                                                  @Param("idList") List<Integer> idList,
                                                  @Param("moduleIdList") List<Integer> moduleIdList,
                                                  @Param("productLineId") Integer productLineId,
                                                  @Param("subject") String subject,
                                                  @Param("groupBy") String groupBy,
                                                  @Param("statusList") List<String> statusList,
                                                  @Param("seriousLevelList") List<String> seriousLevelList,
                                                  @Param("priorityList") List<String> priorityList,
                                                  @Param("commitAtFrom") Date commitAtFrom,
                                                  @Param("commitAtTo") Date commitAtTo,
                                                  @Param("updatedAtFrom") Date updatedAtFrom,
                                                  @Param("updatedAtTo") Date updatedAtTo,
                                                  @Param("page") Integer page, @Param("perPage") Integer perPage,
                                                  @Param("filterStatus") String filterStatus,
                                                  @Param("filterStatusUser") String filterStatusUser,
                                                  @Param("cfList") Map<Integer, List<String>> cfList,
                                                  @Param("templateIdList") List<Integer> templateIdList,
                                                  @Param("versionIds") List<Integer> versionIds,
                                                  @Param("appKey") String appKey,
                                                  @Param("source") String source,
                                                  @Param("sourceId") Integer sourceId,
                                                  @Param("solutionList") List<String> solutionList,
                                                  @Param("akProjectId") Integer akProjectId,
                                                  @Param("stamp") String stamp);
    /**
     * Takes a project id, a template id, a target id and a target type, and returns a list of
     * CustomField.
     */
    Result<List<CustomField>> getRequiredPropertyList(
    		Integer projectId,
    		Integer templateId,
    		Integer targetId,
    		String targetType);

    /**
     * Same result type as getRequiredPropertyList, but takes Integer orderId and putStatus in
     * place of the target id and type.
     */
    Result<List<CustomField>> getCustomFields(
    		Integer projectId,
    		Integer templateId,
    		Integer orderId,
    		Integer putStatus);
    /**
     * Creates from the given fields and returns an Integer in a Result. Here cfList maps each
     * Integer key to a single string, whereas search maps each key to a list. Watchers are user
     * name strings, priority and severity are Integer ids, and versions come as both versionIds
     * and akVersionIds lists.
     */
    Result<Integer> create(@Param("versionIds") List<Integer> versionIds,
                             @Param("author") String author,
                             @Param("verifier") String verifier,
                             @Param("assignedTo") String assignedTo,
                             @Param("templateId") Integer templateId,
                             @Param("subject") String subject,
                             @Param("attachmentIds") List<Integer> attachmentIds,
                             @Param("logicalStatus") String logicalStatus,
                             @Param("testsuiteId") Integer testsuiteId,
                             @Param("priorityId") Integer priorityId,
                             @Param("expectedAt") Date expectedAt,
                             @Param("seriousLevelId") Integer seriousLevelId,
                             @Param("description") String description,
                             @Param("watcherUsers") List<String> watcherUsers,
                             @Param("projectId") Integer projectId,
                             @Param("moduleIds") List<Integer> moduleIds,
                             @Param("cfList") Map<Integer, String> cfList,
                             @Param("sendWangwang") Boolean sendWangWang,
                             @Param("appKey") String appKey,
                             @Param("akProjectId") Integer akProjectId,
                             @Param("relatedAkProjectIds") List<Integer> relatedAkProjectIds,
                             @Param("stamp") String stamp,
                             @Param("akVersionIds") List<Integer> akVersionIds,
                             @Param("source") String source);
    /**
     * Takes an operator, a source string, akVersionIds and the issueIds the batch applies to, and
     * returns an Integer in a Result.
     */
    Result<Integer> batchUpdate(String operator,
                                String source,
                                List<Integer> akVersionIds,
                                List<Integer> issueIds);
    /**
     * Returns paged IssueStatusCount entries. It takes both an operator and a separate
     * queryOperator string, along with search-like filters that include commit, update and
     * creation date ranges and a cfList of string lists.
     */
    PagedResult<List<IssueStatusCount>> countStatusHistory(List<Integer> issueIds,
                                                   List<Integer> templateIds,
                                                   List<String> statusList,
                                                   Integer projectId,
                                                   Integer templateId,
                                                   Integer productLineId,
                                                   Integer akProjectId,
                                                   String operator,
                                                   String queryOperator,
                                                   String subject,
                                                   List<String> priorityList,
                                                   List<String> seriousLevelList,
                                                   Date commitAtFrom,
                                                   Date commitAtTo,
                                                   Date updatedAtFrom,
                                                   Date updatedAtTo,
                                                   Date createdAtFrom,
                                                   Date createdAtTo,
                                                   Map<Integer, List<String>> cfList,
                                                   Integer page,
                                                   Integer perPage,
                                                   List<Integer> akVersionIds);

    /**
     * Returns only Integer ids, not issues, paged for the operator within a project and a status
     * list; myComment below has the identical parameter shape.
     */
    PagedResult<List<Integer>> myWatch(Integer projectId,
                                       String operator,
                                       List<String> statusList,
                                       Integer page,
                                       Integer perPage);

    /**
     * Same parameters and paged id result as myWatch.
     */
    PagedResult<List<Integer>> myComment(Integer projectId,
                                         String operator,
                                         List<String> statusList,
                                         Integer page,
                                         Integer perPage);
    /**
     * Returns the User list for one issue id.
     */
    Result<List<User>> getWatcherList(Integer issueId);
    Result<Issue> getInfo(Integer issueId);
    /**
     * Watchers are given here as Integer user ids, while create and update take watcherUsers as
     * name strings.
     */
    Result<Boolean> batchDeleteWatcher(List<Integer> issueIds, List<Integer> watcherUserList);
    /**
     * Takes no arguments and returns a list of Relation.
     */
    Result<List<Relation>> getRelationList();
    /**
     * Shortest overload: only the two ids and a relation type id, with no type strings for either
     * side.
     */
    Result<Boolean> createRelation(Integer issueId,
                                   Integer relatedIssueId,
                                   Integer relationTypeId);
    /**
     * Adds targetType and relatedType strings naming the kind of each side, so the two ids are
     * read with those types.
     */
    Result<Boolean> createRelation(Integer issueId,
                                   String targetType,
                                   Integer relatedIssueId,
                                   String relatedType,
                                   Integer relationTypeId);
    /**
     * Batch form that takes lists of ids for both sides with one type pair and one relation type
     * id. The interface leaves to the implementation how the two lists are paired.
     */
    Result<Boolean> createRelations(List<Integer> issueIds,
                                    String targetType,
                                    List<Integer> relatedIssueIds,
                                    String relatedType,
                                    Integer relationTypeId);
    /**
     * Takes the same five values as the typed createRelation, with parentType in the place of
     * targetType.
     */
    Result<Boolean> deleteRelation(Integer issueId,
                                   String parentType,
                                   Integer relatedIssueId,
                                   String relatedType,
                                   Integer relationTypeId);

    /**
     * Takes the same identifying values as deleteRelation, minus the relation type, plus an
     * Integer status, and returns RelationRecord entries. getRelationRecordsByIssueId below takes
     * only the issue id.
     */
    Result<List<RelationRecord>> getRelationRecords(Integer issueId,
                                                          String targetType,
                                                          Integer relatedIssueId,
                                                          String relatedType,
                                                          Integer status);
    /**
     * Takes issue ids, a source project with its version and module ids, and a destination project
     * and template id; returns a Boolean.
     */
    Result<Boolean> migrate(List<Integer> issueIds,
                            Integer fromProjectId,
                            List<Integer> fromVersionIds,
                            List<Integer> fromModuleIds,
                            Integer toProjectId,
                            Integer toTemplateId);
    /**
     * The comment attaches to any targetType and targetId pair rather than only an issue id, and
     * user is a plain string.
     */
    Result<Boolean> createComment(@Param("targetType") String targetType,
                                  @Param("targetId") Integer targetId,
                                  @Param("user") String user,
                                  @Param("content") String content);
    /**
     * Takes a project id, a groupBy string and a query id, and returns the same string-to-Integer
     * shape as groupSearch, but unpaged.
     */
    Result<Map<String, Integer>> getGroupInfoByIssueQuery(Integer projectId, String groupBy, Integer queryId);
    /**
     * Returns paged issues for a query id, with an orderKey, a list of string values and a project
     * id.
     */
    PagedResult<List<Issue>> getByQueryId(Integer queryId, String orderKey, Integer page, Integer perPage, List<String> values, Integer projectId);
    /**
     * Returns IssueStatistics entries, each a string key with a column list. It filters by project
     * and version ids, status, priority, severity, authors, assignees, and commit and edit date
     * ranges, and also takes groupBy and dimension strings.
     */
    Result<List<IssueStatistics>> getStatistics(List<Integer> projectIds,
                               List<Integer> selectVersionIds,
                               List<String> statusList,
                               List<String> priorities,
                               List<String> severitys,
                               List<String> authorlist,
                               List<String> assigntoList,
                               Date dateCommitFrom,
                               Date dateCommitTo,
                               Date dateEditFrom,
                               Date dateEditTo,
                               String groupBy,
                               String dimension);
    /**
     * Changes one issue on behalf of modifier. Status, priority and seriousLevel are strings here,
     * whereas create takes priority and severity as Integer ids; addWatcher and ignoreCheck are
     * Boolean flags.
     */
    Result<Boolean> update(@Param("modifier") String modifier,
                           @Param("issueId") Integer issueId,
                           @Param("versionIds") List<Integer> versionIds,
                           @Param("assignedTo") String assignedTo,
                           @Param("templateId") Integer templateId,
                           @Param("subject") String subject,
                           @Param("status") String status,
                           @Param("priority") String priority,
                           @Param("seriousLevel") String seriousLevel,
                           @Param("description") String description,
                           @Param("watcherUsers") List<String> watcherUsers,
                           @Param("addWatcher") Boolean addWatcher,
                           @Param("testsuiteId") Integer testsuiteId,
                           @Param("moduleIds") List<Integer> moduleIds,
                           @Param("attachmentIds") List<Integer> attachmentIds,
                           @Param("cfs") Map<Integer, String> cfs,
                           @Param("verifier") String verifier,
                           @Param("relatedAKProjectIds") List<Integer> relatedAKProjectIds,
                           @Param("akProjectId") Integer akProjectId,
                           @Param("ignoreCheck") Boolean ignoreCheck);
    /**
     * Takes an issue id, an Integer rbId and an rbServer string, the same kinds of values
     * IssueRbDetail holds as reviewRequestId and rbServer, plus the operator last.
     */
    Result<Boolean> associateIssueWithRB(Integer issueId,
                                         Integer rbId,
                                         String rbServer,
                                         String operator);

    /**
     * Takes issue ids, a Boolean associated flag and the operator, and returns IssueRb entries.
     */
    Result<List<IssueRb>> getIssueReviewBoard(List<Integer> issueIds,
                                                    Boolean associated,
                                                    String operator);
    /**
     * Returns IssueRelatedCode entries for the given issue ids and operator.
     */
    Result<List<IssueRelatedCode>> getIssueRelatedCode(List<Integer> issueIds, String operator);

    /**
     * The operator comes first here, unlike associateIssueWithRB where it comes last. The call
     * also takes a Gerrit change id, a closed flag, local and remote branch names, and both a
     * project id and a Gerrit project id.
     */
    Result<Boolean> associateIssueWithGerrit(String operator,
                                    Integer issueId,
                                    Integer gerritChangeId,
                                    Boolean closed,
                                    String branch,
                                    Integer projectId,
                                    Integer gerritProjectId,
                                    String remoteBranch);
    //根据target获取对象
    Result<List<Template>> getTemplatesByTarget(String targetType, Integer targetId, String operator);
    //根据issueId获取关联关系
    Result<List<RelationRecord>> getRelationRecordsByIssueId(Integer issueId);
    //移动端获取分页工单列表
    PagedResult<List<Issue>> searchFromMobile(Integer projectId, String author, String assignTo, Integer versionId, Integer templateId, List<String> idList, List<String> pidList, List<String> moduleIdList, Integer productLineId, String subject, List<String> backProperty, List<String> statusList, List<String> seriousLevelList, List<String> priorityList, String commitAtFrom, String commitAtTo, String updatedAtFrom, String updatedAtTo, Integer page, Integer perPage, String filterStatus, String filterStatusUser, String cfList, String order, String orderColumn, List<String> templateIdList, List<String> versionIds, String appKey, List<String> solutionList, String source, Integer sourceId);
    //移动端创建工单
    Result<Integer> createFromMobile(List<String> versionIds,
                                     String author,
                                     String assignedTo,
                                     Integer templateId,
                                     String subject,
                                     List<String> attachmentIds,
                                     String logicalStatus,
                                     Integer testsuiteId,
                                     Integer priorityId,
                                     Date expectedAt,
                                     Integer seriousLevelId,
                                     String description,
                                     List<String> watcherUsers,
                                     Integer projectId,
                                     List<String> moduleIds,
                                     String appKey,
                                     Boolean sendWangWang,
                                     String stamp);
    //移动端更新工单
    Result<Boolean> updateFromMobile(String operator,
                                     Integer issueId,
                                     List<String> versionIds,
                                     String assignedTo,
                                     Integer templateId,
                                     String subject,
                                     String status,
                                     String priority,
                                     String severity,
                                     String description,
                                     List<String> watcherUsers,
                                     Boolean addWatcher,
                                     Integer testsuiteId,
                                     List<String> moduleIds,
                                     List<String> attachmentIds,
                                     String verifier);

    /**
     * Returns IssueGerritChange entries for one issue id.
     */
    Result<List<IssueGerritChange>> getGerritChangesByIssueId(Integer issueId);
    /***获取工单其他配置信息***/
    Result<Map<String, String>> getIssueOtherConfig(Integer issueId, String configType);

    /***同步工单与meego的关联关系***/
    Result<Boolean> syncWorkItemRelation(Integer issueId, String meegoId, String workItemType, String operator, Boolean isHistory, String finishedAt);

    /**
     * 修复推送到项目空间的工单
     */
    Result<Boolean> fixWorkItem(Integer issueId,String operator);

    /**
     * 获取操作人的tag
     */
    Result<List<Tag>> getTagByNameAndTarget(String targetType,Integer targetId,String name,Integer creatorId,String operator);

    /**
     * Returns a list of string-to-Object maps for a project and template; the values are untyped,
     * so callers must cast them.
     */
    Result<List<Map<String, Object>>> getOperationalStatusMap(Integer projectId,
                                                              Integer templateId);

    Result<Issue> getById(
            @Param("id") Integer id);

    /**
     * Takes issue ids and a single source string and returns a Boolean.
     */
    Result<Boolean> udpateSource(List<Integer> issueIds,
                                 String source);
    /**
     * Takes a single reqId and returns an Integer in a Result.
     */
    Result<Integer> getReqDescriptionVersion(Integer reqId);

    /**
     * Returns a list of string-to-Object maps for one requirementId, with values callers must
     * cast.
     */
    Result<List<Map<String, Object>>> getSuggestionTaskByReq(
            Integer requirementId);

}
