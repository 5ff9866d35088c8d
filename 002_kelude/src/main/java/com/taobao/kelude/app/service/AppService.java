/*
 * Declares application lookup and persistence operations. Each call returns its data wrapped in a
 * Result, or in a PagedResult for the paged listings, so callers should check isSuccess before
 * reading the result.
 */
package com.taobao.kelude.app.service;

import com.taobao.kelude.app.model.App;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface AppService {

    public Result<App> getById(Integer id);

    public Result<List<App>> getByDO(App app);

    public Result<List<App>> getListByIds(List<Integer> ids);

    public Result<List<Integer>> getIdsByName(String name);

    public Result<App> getByName(String name);

    public Result<List<Integer>> getIdsByProjectId(Integer projectId);

    public Result<List<Integer>> getIdsByProjectIds(List<Integer> projectIds);

    public Result<App> save(App app);

    public Result<String> getDomainById(Integer id);

    public Result<List<App>> getListByDomain(String domain);

    public PagedResult<List<App>> getAll(Integer pageNo, Integer pageSize);

    /**
     * Paged listing filtered by platform, env, kind, a set of app ids and a keyword, with pageNo
     * and pageSize choosing the page returned.
     */
    PagedResult<List<App>> getListByPlatform(String platform, String env, String kind, List<Integer> appIds,
            Integer pageNo,
            Integer pageSize, String keyword);

    public Result<App> getBySourceAndSourceId(String source, Integer sourceId);

}
