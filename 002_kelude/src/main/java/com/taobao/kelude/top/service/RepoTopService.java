/*
 * Declares repository lookups by gabsCode path, id, id list, related app or change request, plus
 * creation and update, each answer wrapped in Result.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.app.model.Repo;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface RepoTopService {

    Result<Repo> getByRepoPath(String gabsCode);

    Result<Repo> getById(Integer id);

    Result<Repo> create(Integer projectId, String repoName, String language, String repoUrl);

    /**
     * update carries a gabsCode, which create does not take.
     */
    Result<Repo> update(Integer id, Integer projectId, String repoName, String language, String repoUrl,
            String gabsCode);

    Result<List<Repo>> getRelatedRepos(Integer appId);

    Result<List<Repo>> getListByIds(List<Integer> repoIdList);

    Result<Repo> getByChangeRequestId(Integer changeRequestId, String type);

}
