package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.ChangeLog;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Page;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * Records of field changes on targets, looked up by target, by user or by project.
 */
public interface ChangeLogService {
    /**
     * Stores a single record. The batch inserts method writes one record per target ID with the
     * same field, old value, new value and action, and takes no ClientApp.
     */
    Result<ChangeLog> insert(ChangeLog changeLog, ClientApp clientApp);

    /**
     * 插入多个 ChangeLog 记录
     *
     * @param userId
     * @param targetType
     * @param targetIds
     * @param field
     * @param oldValue
     * @param newValue
     * @param action
     * @return
     */
    Result<Boolean> inserts(Integer userId, String targetType, List<Integer> targetIds, String field, String oldValue, String newValue, String action);

    Result<Boolean> update(ChangeLog changeLog, ClientApp clientApp);

    Result<List<ChangeLog>> getByTarget(String targetType, final Integer targetId, ClientApp clientApp);

    Result<List<ChangeLog>> getByTargetIds(String targetType, final List<Integer> targetIds, ClientApp clientApp);

    /**
     * 用于首页显示个人的动态（任务动态）
     * 此处的Action为任务发生的状态，例如status, priority, modules, expectStartTime,
     * expectEndTime, startTime, endTime, actualStartTime, actualEndTime, bugfixTime,
     * owner, cooperator, reporter, watcher, issueType, integratedTestTime, holdTime
     *
     * @param userId
     * @param page
     * @param clientApp
     * @return
     */
    PagedResult<List<ChangeLog>> getActivitiesbyUserId(Integer userId, Page page, ClientApp clientApp);

    /**
     * Returns a plain list bounded by limit, unlike the paged getActivitiesbyUserId.
     */
    Result<List<ChangeLog>> getLatestActivitiesbyUserId(Integer userId, Integer limit, ClientApp clientApp);

    /**
     * Fetches the status history of several issues in one call.
     */
    Result<List<ChangeLog>> getStatusHistoryByIssueIds(List<Integer> issueIds, ClientApp clientApp);

    /**
     * 获取搜项目页面下的动态
     * @param projectId
     * @param targetId
     * @param targetType
     * @param sourceType
     * @param startTime
     * @param endTime
     * @param clientApp
     * @return
     */
    Result<List<ChangeLog>> getChangeLogListByCondition(String projectId, Integer targetId, String targetType, String sourceType, String startTime, String endTime, ClientApp clientApp);

    /**
     * 获取某个人某个项目一段时间内的任务状态动态变化
     * @param userId
     * @param projectId
     * @param limit
     * @return
     */
    Result<List<ChangeLog>> getIssueChangeLogListByUserId(Integer userId, Integer projectId, Integer limit);
}
