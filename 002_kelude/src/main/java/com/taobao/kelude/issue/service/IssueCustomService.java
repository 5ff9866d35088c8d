package com.taobao.kelude.issue.service;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.IssueDumpRef;

import java.util.Map;

/**
 * Dump扩展相关
 *
 */
public interface IssueCustomService {

    /**
     * 根据IssueId范围获取IssueDumpRef
     * @param startId 
     * @param endId
     * @param limit
     * @param clientApp
     * @return 
     */
    public Result<Map<Integer, IssueDumpRef>> getIssueDumpRefByIssueIdRange(Integer startId, Integer endId, Integer limit,
                                                        ClientApp clientApp);
}
