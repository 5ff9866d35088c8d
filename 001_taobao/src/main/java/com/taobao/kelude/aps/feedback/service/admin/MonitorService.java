/*
 * Declares operations over monitor keywords and monitors. These cover paged and unpaged keyword
 * lookup; add, update and delete in plain and tag-scoped variants; emotion time graphs; latest
 * monitors; crawler triggers; export; and Alipay keyword upkeep. Every method except
 * aliyunKeywordLog returns a Result or PagedResult wrapper, while aliyunKeywordLog returns a bare
 * Boolean.
 */
package com.taobao.kelude.aps.feedback.service.admin;

import com.taobao.kelude.aps.crawler.model.Monitor;
import com.taobao.kelude.aps.crawler.model.MonitorKeyword;
import com.taobao.kelude.aps.feedback.model.TimeGraph;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface MonitorService {

    Result<Integer> turnProductMonitor(Integer productId);

    Result<MonitorKeyword> queryMonitorKeywordById(Integer monitorKeywordId);

    /**
     * 根据monitorId, 命中sourceModel查询监控词
     *
     * @param sourceModel
     * @return
     */
    Result<List<MonitorKeyword>> queryMonitorKeywords(Integer sourceModel);

    /**
     * Argument order is pageSize then pageNo. Both are Integer, so a call that swaps them still
     * compiles.
     */
    PagedResult<List<MonitorKeyword>> queryKeywordsByPage(Integer pageSize, Integer pageNo, Integer sourceModel);

    Result<Integer> queryKeywordsCount(Integer sourceModel);
    /**
     * 根据监控词名称模糊匹配对应tag负面关键词
     * 
     * @param productId
     * @param monitorKeywordName
     * @param pageSize
     * @param pageNo
     * @return
     */
    PagedResult<List<MonitorKeyword>> queryMonitorKeywordsByName(Integer productId, String monitorKeywordName, Integer pageSize, Integer pageNo);

    /**
     * Here the page argument sits between pageSize and the two Integer filters. All five
     * parameters are Integer, so the compiler will not catch a misordered call.
     */
    PagedResult<List<MonitorKeyword>> queryMonitorKeywordsByPage(Integer productId, Integer pageSize, Integer page, Integer monitorType, Integer monitoralTag);

    /**
     * Takes the keywords and a separate list of parent emotions and returns Integer values, not
     * the saved keywords. The tag variant below also takes a productId and a Long tag id.
     */
    Result<List<Integer>> addMonitorKeyword(List<MonitorKeyword> monitorKeywords, List<Integer> parentEmotions);

    Result<List<Integer>> addTagMonitorKeyword(List<MonitorKeyword> monitorKeywords, List<Integer> parentEmotions, Integer productId, Long tagId);

    Result<List<Integer>> updateMonitorKeyword(List<MonitorKeyword> monitorKeywords, List<Integer> parentEmotions);

    Result<List<Integer>> updateTagMonitorKeyword(List<MonitorKeyword> monitorKeywords, List<Integer> parentEmotions, Integer productId, Long tagId);

    /**
     * Deletion takes only ids, while the tag variant adds a productId but no tag id.
     */
    Result<List<Integer>> delMonitorKeyword(List<Integer> monitorKeywordIdList);

    Result<List<Integer>> delTagMonitorKeyword(List<Integer> monitorKeywordIdList, Integer productId);
    
    Result<Map<String, Object>> queryBatchKeywords(List<Integer> ids);

    Result<Map<Integer, List<TimeGraph>>> queryTodayEmotionGraph(Integer productId);

    Result<Map<Integer, List<TimeGraph>>> queryLastestWeekEmotionGraph(Integer productId);

    Result<Map<Integer, Monitor>> queryLastestMonitors(Integer productId);

    Result<Monitor> queryLastestMonitorsByType(Integer productId, Integer monitorType);

    Result<Integer> triggerCrawlerNews();
    
    Result<Integer> triggerUpdateWeiboInfo();

    /**
     * Returns only a Boolean, so any exported content is produced as a side effect rather than
     * handed back to the caller.
     */
    Result<Boolean> exportMonitorKeywordsByPage(Integer pageSize, Integer pageNo, Integer monitorkeywordId, Integer monitorkeywordTypeFrom, Integer status,Integer productId);
    
    Result<Boolean> addAlipayKeywords(List<String> keywords);
    
    Result<Boolean> deleteAlipayKeyword(String keyword);

    /**
     * 记录所有监控词在这段时间的最近24条数帖子记录
     *
     * @param days
     * @return
     */
    Boolean aliyunKeywordLog(Integer days);
    
}
