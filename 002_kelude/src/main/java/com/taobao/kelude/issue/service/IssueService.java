/*
 * Defines the core issue service: fetch by id or ids, insert, update, paged search and grouped
 * counts, sequence ids, template lookup, saving issues from a source target, initializing issue
 * types for a personal space or an akProject, and callbacks for project and module changes.
 * Several methods take a ClientApp describing the caller, while update and modifySource take a
 * loginUserId instead. Searches accept loosely typed parameter maps, so the key names form the
 * contract between caller and implementation.
 */
package com.taobao.kelude.issue.service;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.Issue;

import java.util.List;
import java.util.Map;

/**
 * Issue服务接口
 */
public interface IssueService {

    public Result<Issue> getById(Integer id, ClientApp clientApp);

    public Result<Issue> insert(Issue issue, ClientApp clientApp);
    
    /**
     * Same arguments and result type as insert; the caller chooses which of the two to use.
     */
    public Result<Issue> insertWithCfs2(Issue issue, ClientApp clientApp);
    
    public Result<Boolean> update(Integer id, Integer loginUserId, Map<String, Object> params);

    public Result<Boolean> modifySource(Integer id, Integer loginUserId);

    /**
     * Takes the same kind of params map as search but returns String-keyed counts inside a
     * PagedResult.
     */
    public PagedResult<Map<String, Integer>> groupSearch(Map<String, Object> params, ClientApp clientApp);
    
    public PagedResult<List<Issue>> search(Map<String, Object> params,  ClientApp clientApp);

    /**
     * Returns a Long, wider than the Integer ids used elsewhere here, so storing it as an Integer
     * needs a range check.
     */
    public Result<Long> getNextSequenceId();
    
    public Result<List<Map<String, Object>>> getTemplateIdsByTargetAndStamp(String target, Integer targetId, String stamp, ClientApp clientApp);
    
    /**
     * Differs from saveIssueBySourceForIntegrate only by lacking the stamp argument.
     */
    public Result<Issue> saveIssueBySource(String targetType, Integer sourceId, Issue issue);
    
    /**
     * 从项目中直接保存issue到对应的用户
     * @param targetType
     * @param sourceId
     * @param issue
     * @param stamp
     * @return
     */
    public Result<Issue> saveIssueBySourceForIntegrate(String targetType, Integer sourceId, Issue issue, String stamp);

    public Result<List<Integer>> getIdsBySourceFromProject(String sourceType, Integer sourceId);

    /**
     * Result carries Void, so only the wrapper's status shows whether initialization worked.
     */
    public Result<Void> initializePersonalSpaceIssueType(Integer loginUserId);
    
    /**
     * 为AK的项目初始化项目对应的issue栏目
     * @param akProjectId
     * @param loginUserId
     * @return
     */
    public Result<Boolean> initializeIssueTypeForAkProject(Integer akProjectId, Integer loginUserId);
    
    /**
     * 根据来源和stamp获取Id列表
     * @param sourceType
     * @param sourceId
     * @param stamp
     * @return
     */
    public Result<List<Integer>> getIdsBySourceAndStampFromProject(String sourceType, Integer sourceId, String stamp);
    
    /**
     * 根据Ids获取Issue
     * @param ids
     * @return
     */
    public Result<List<Issue>> getByIds(List<Integer> ids);

    /**
     * 根据子任务id来修改父任务的工时，有点特殊，因为此时isUpdateChild为false，所以<br>
     * update是无效的，单独写了个方法解决
     * 
     * @param id
     * @param laborHour
     * @param loginUserId
     * @return
     */
    public Result<Boolean> updateLaborHourOfAncestor(Integer id, Float laborHour, Integer loginUserId);

    public Result<Boolean> projectUpdateCallback(Integer projectId, Boolean returnPath);

    /**
     * Batch form of projectUpdateCallback: a list of project ids plus a list of user ids, with the
     * same returnPath flag.
     */
    public Result<Boolean> projectSetUpdateCallback(List<Integer> projectIds, List<Integer> allUserIds, Boolean returnPath);

    public Result<Boolean> moduleUpdateCallback(Integer moduleId);

    /**
     * id或id+stamp，search能搜到的任务
     * @param id
     * @param stamp
     * @return
     */
    public Result<Issue> searchById(Integer id, String stamp);

    /**
     * id或id+stamp，update能更新的任务
     *
     * @param id
     * @param loginUserId
     * @param params
     * @param stamp
     * @return
     */
    public Result<Boolean> updateIssueByStamp(Integer id, Integer loginUserId, Map<String, Object> params, String stamp);
}
