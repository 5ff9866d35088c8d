/*
 * Declares two lookups: an Integer from a board id, and an Issue from an issue id and operator.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.Issue;

/**
 * top-业务-发布单
 */
public interface MayFlowerTopService {

    public Result<Integer> getAkProjectIdByboardId(Integer boardId);
    Result<Issue> getIssueId(Integer issueId,
                             String operator);

}
