/*
 * Declares operations on topic-source entries: listing them from a SpiderTopicSourceQuery,
 * removing them by source ids or by topic ids, saving them in bulk, exporting them, and reading
 * per-product topic statistics. Several calls have a ForAliyun twin that adds an hsfTraceId, and
 * every answer comes wrapped in Result.
 */
package com.taobao.kelude.aps.source.service;

import com.taobao.kelude.aps.source.model.SpiderSourceBean;
import com.taobao.kelude.aps.source.model.SpiderTopicQuery;
import com.taobao.kelude.aps.source.model.SpiderTopicSourceBean;
import com.taobao.kelude.aps.source.model.SpiderTopicSourceQuery;
import com.taobao.kelude.aps.source.model.SpiderTopicStatisticsBean;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SpiderTopicSourceService {

    public Result<List<SpiderSourceBean>> getTopicSources(SpiderTopicSourceQuery query);
    
    public Result<List<SpiderSourceBean>> getTopicSourcesForAliyun(String hsfTraceId,
            SpiderTopicSourceQuery query);

    public Result<Boolean> removeTopicSource(List<Integer> sourceIds);
    
    public Result<Boolean> removeTopicSourceForAliyun(String hsfTraceId, List<Integer> sourceIds);

    public Result<Boolean> removeTopicSourceByTopic(List<Integer> topics);

    public Result<Boolean> saveTopicSources(List<SpiderTopicSourceBean> topicSources, Integer userId);
    
    /**
     * Unlike saveTopicSources, the third argument here is a topicId and not a userId.
     */
    public Result<Boolean> saveTopicSourcesForAliyun(String hsfTraceId, List<SpiderTopicSourceBean> topicSources,
            Integer topicId);

    /**
     * Takes the same inputs as saveTopicSources but answers with a list of Integers instead of a
     * Boolean.
     */
    public Result<List<Integer>> saveTopicSourcesAlipay(List<SpiderTopicSourceBean> topicSources,
            Integer userId);

    public Result<List<SpiderTopicStatisticsBean>> getTopicInfoByProductId(SpiderTopicQuery topicQuery);
    
    public Result<List<SpiderTopicStatisticsBean>> getTopicInfoByProductIdForAliyun(String hsfTraceId, SpiderTopicQuery topicQuery);
    
    public Result<Boolean> exportTopicSources(SpiderTopicSourceQuery query,
            Integer productId);
}
