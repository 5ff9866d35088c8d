/*
 * Declares the operations behind personal issue dashboards and risk boards: summary counts and
 * paged lists of a user's issues, status lookup and change, issue lists, groupings and progress
 * for an akProject, version board counts, and removal of links between issues. Many methods come
 * as overload chains in which each longer form adds one more grouping or filter argument. Each
 * method marked @Deprecated is a risk-board variant that still takes a staffId, while its
 * replacements drop it. Groupings and progress come back as maps keyed by String or Integer.
 */
package com.taobao.kelude.issue.service;

import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.Issue;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IssueStatisticsService {
	/**
	 * 我的任务情况简介
	 * @Param: [staffId, stamp]
	 * @return: com.taobao.kelude.common.Result<java.util.Map<java.lang.String,java.lang.Integer>>
	 */
	Result<Map<String, Integer>> myIssueSummary(String staffId ,String stamp);
	/**
	 * Adds a group_type argument to the two-argument summary.
	 */
	Result<Map<String, Integer>> myIssueSummary(String staffId ,String stamp,String group_type);
	/**
	 * First of three paging overloads; each later form appends arguments: group_key, then
	 * group_value and a list of template_ids.
	 */
	PagedResult<List<Issue>> myIssueList(String staffId, String stamp, String tab, Date startTime, Integer page);
	PagedResult<List<Issue>> myIssueList(String staffId, String stamp, String tab, Date startTime, Integer page, String group_key);
	PagedResult<List<Issue>> myIssueList(String staffId, String stamp, String tab, Date startTime, Integer page, String group_key,
			String group_value,List<Integer> template_ids);
	/**
	 * 获取流程状态
	 * @Param: [stamp, id]
	 * @return: com.taobao.kelude.common.Result<java.util.List<java.util.Map<java.lang.String,java.lang.Object>>>
	 */
	Result<List<Map<String, Object>>> getIssueStatuses(String stamp, Integer id);
	/**
	 * Changes one issue's status, naming the issue and the target status by id within the given
	 * stamp.
	 */
	Result<Boolean> updateIssueStatus(String stamp, Integer issueId, Integer statusId);

	/**
	 * 风险看板传统类型
	 * @Param: [staffId, akProjectId, type, sprintId, groupKey]
	 * @return: com.taobao.kelude.common.Result<java.util.List<com.taobao.kelude.issue.model.Issue>>
	 */
	@Deprecated
	Result<List<Issue>> getListForRiskSummary(String staffId, Integer akProjectId, String type,
			Integer sprintId, String groupKey);

	/**
	 * 风险看板使用自定义类型
	 * @Param: [akProjectId, appType, templateId, keyword]
	 * @return: com.taobao.kelude.common.Result<java.util.List<com.taobao.kelude.issue.model.Issue>>
	 */
	Result<List<Issue>> getListForRiskSummary(Integer akProjectId, String appType, Integer templateId,
			String keyword);

	/**
	 * Same as the four-argument form plus a curTab argument.
	 */
	Result<List<Issue>> getListForRiskSummary(Integer akProjectId, String appType, Integer templateId,
			String keyword,String curTab);
	/*
		按负责人和模块分组任务
	 */
	@Deprecated
	Result<List<Map<String, Object>>> getGroupForRiskSummary(String staffId, Integer akProjectId,
															 String createdAt, String groupType);
	/**
	 * Replacement for the deprecated form above, with the staffId argument removed.
	 */
	Result<List<Map<String, Object>>> getGroupForRiskSummary(Integer akProjectId,
															 String createdAt, String groupType);
	/**
	 * Adds a groupValue argument to the three-argument grouping.
	 */
	Result<List<Map<String, Object>>> getGroupForRiskSummary(Integer akProjectId,
															 String createdAt, String groupType,
															 String groupValue);
	/**
	 * 根据cf名和值获取对应的任务列表（一个cf多个值使用英文逗号分割）
	 * @Param: [cf_name, cf_value, templateId, propName, propValue, stamp, keyword]
	 * @return: com.taobao.kelude.common.Result<java.util.List<com.taobao.kelude.issue.model.Issue>>
	 */
	Result<List<Issue>> getTaskByTargetAndModule(String cf_name, Integer cf_value, Integer templateId,
			String propName, String propValue,String stamp,String keyword);
	/**
	 * 根据cf名和值获取对应的任务列表（多个cf使用英文逗号分割）
	 * @Param: [cf_name, cf_value, propName, propValue, stamp, keyword]
	 * @return: com.taobao.kelude.common.Result<java.util.List<com.taobao.kelude.issue.model.Issue>>
	 */
	Result<List<Issue>> getTaskByTarget(String cf_name, Integer cf_value,String propName,String propValue,String stamp,String keyword);
	/*
		根据所属需求查找对应的demo
	 */
	Result<List<Issue>> getIssueByDemoRelation(String targetType, Integer targetId,String stamp,String type);
	/*
		删除任务之间的关联关系
	 */
	Result<Boolean> deleteDemo(Integer srcIssueId,List<Integer> targetIssueId,String stamp);
	/*
		获取AK版本看板详情
	 */
	Result<Map<Integer, Map<String, Integer>>> groupForAKVersion(String stamp, Integer akProjectId, List<Integer> versionIds, Boolean isOpen, Boolean isClosed, String targetType,String propName);
	/**
	 * @apiName 重新转储指定版本的任务数据
	* @param versionIds 版本ids
	* @return Result<Boolean>
	 */
	Result<Boolean> redumpIssueRelatedToAKVersions(List<Integer> versionIds);
	/*
		计算任务流程进度
	 */
	@Deprecated
	Result<Map<Integer, Integer>> getRiskProgress(
			String staffId, Integer akProjectId,String createdAt,String groupKey);

	/**
	 * Replacement for the deprecated staffId form; results map Integer keys to Integer progress
	 * values.
	 */
	Result<Map<Integer, Integer>> getRiskProgress(
			Integer akProjectId,String createdAt,String groupKey);

    /**
     * Adds a groupValue argument to the three-argument form, matching the extra argument in
     * getGroupForRiskSummary.
     */
    Result<Map<Integer, Integer>> getRiskProgress(
    		Integer akProjectId,String createdAt,String groupKey,String groupValue);

	
	/**
	 * Returns String-keyed counts for one akProject, limited to the given statusIds.
	 */
	Result<Map<String, Integer>> getIssueCountMap(Integer akProjectId,List<Integer> statusIds);
}
