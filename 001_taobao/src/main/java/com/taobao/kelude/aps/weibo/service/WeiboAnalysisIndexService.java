/*
 * Declares the operations on an analysis index for a weibo status. These cover looking up the
 * status, checking repost counts, storing the index, tracking pages and progress, and restarting
 * history tasks.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.Analysis;
import com.taobao.kelude.aps.weibo.model.AnalysisIndexResult;
import com.taobao.kelude.aps.weibo.model.WeiboAnalysisIndex;
import com.taobao.kelude.aps.weibo.service.incr.CompareSetHandler;

import java.util.Set;

import weibo4j.model.Status;

public interface WeiboAnalysisIndexService {

    Status queryIndexWeibo(Long weiboId, Long uid);

    void restartHistoryTask();

    Integer checkRepostCount(Status weibo, Analysis analysis, String type);

    AnalysisIndexResult storeIndex(Status weibo, Analysis analysis, String type);

    boolean updatePages(Long analysisId, Integer pageCount, Integer lastPageCount, boolean cas);

    /**
     * Takes the new index, a compare-set handler and an expected version, and returns a boolean
     * result.
     */
    boolean updateCAS(WeiboAnalysisIndex indexNew, CompareSetHandler compareSetHandler, long version);

    void updateProgress(Long analysisId, Analysis.AnalysisStatus status);

    boolean updateStatus(Long analysisId, Integer status);

    /**
     * Both page getters take the index, a count and a redis flag.
     */
    Set<Integer> getPages(WeiboAnalysisIndex index, Integer pageCount, boolean redis);

    Set<Integer> getPagesByLastPages(WeiboAnalysisIndex index, Integer lastPageCount, boolean redis);
}
