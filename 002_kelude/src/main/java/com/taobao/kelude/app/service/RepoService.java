/*
 * Declares repository lookup and persistence operations, returning each answer in a Result whose
 * success flag callers should check before using the repository or list inside.
 */
package com.taobao.kelude.app.service;

import com.taobao.kelude.app.model.Repo;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface RepoService {
    /**
     * 通过repoPath获取
     * 
     * @param repoPath
     */
    public Result<Repo> getByRepoPath(String repoPath);

    public Result<Repo> getById(Integer id);

    public Result<Repo> save(Repo repo);

    public Result<List<Repo>> getRelatedRepos(Integer alitestAppId);

    /**
     * Batch counterpart of getById.
     */
    public Result<List<Repo>> getListByIds(List<Integer> repoIds);

    /**
     * 保存测试测试管理平台TestLab的应用
     * 
     * @param repo
     */
    public Result<Repo> saveTestlabRepo(Repo repo);

    /**
     * 更新仓库的应用名称
     * 
     * @param appId
     * @param appName
     */
    Result<Integer> updateAppNameByAppId(Integer appId, String appName);

}
