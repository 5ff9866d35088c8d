/*
 * Declares the queries over analysis history: a paged search by folder and user, a paged search
 * driven by a query object, and a per-user summary.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.AnalysisHistory;
import com.taobao.kelude.aps.weibo.model.AnalysisHistoryQuery;
import com.taobao.kelude.aps.weibo.model.AnalysisHistorySummary;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface AnalysisHistoryService {

    /**
     * The simple search takes its paging values as arguments. Both searches return a paged result
     * holding a list.
     */
    PagedResult<List<AnalysisHistory>> simpleSearch(String folderId,
                                                    Integer userId,
                                                    Integer pageIndex,
                                                    Integer pageSize);

    PagedResult<List<AnalysisHistory>> advancedSearch(AnalysisHistoryQuery query);

    Result<AnalysisHistorySummary> getAnalysisHistorySummary(Integer userId);

}
