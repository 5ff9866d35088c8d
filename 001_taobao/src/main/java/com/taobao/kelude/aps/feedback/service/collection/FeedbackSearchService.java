/*
 * Declares feedback search and index maintenance. The search method returns the opensearch
 * SearchResult, convertTsearch turns one into a paged list of the model SearchResult, and
 * searchTsearch returns that paged form directly. The insert, update and asyncUpdate calls return
 * void, so callers get no success signal from them; only asyncInsert returns a value, an Integer.
 */
package com.taobao.kelude.aps.feedback.service.collection;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.FeedbackExtern;
import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.aps.opensearch.SearchResult;
import com.taobao.kelude.common.PagedResult;

public interface FeedbackSearchService {

    /**
     * Two SearchResult classes share this simple name. The imported one is the opensearch type, so
     * the model type has to be fully qualified here.
     */
    public PagedResult<com.taobao.kelude.aps.feedback.model.SearchResult> convertTsearch(com.taobao.kelude.aps.opensearch.SearchResult searchResult,
                                                    FeedbackQuery query);

    public SearchResult search(FeedbackQuery query);

    public PagedResult<com.taobao.kelude.aps.feedback.model.SearchResult> searchTsearch(FeedbackQuery query, Boolean newSearch);

    /**
     * 在线加入反馈到tsearch索引
     * 
     * @param feedback
     */
    public Integer asyncInsert(ApsFeedback feedback);

    /**
     * 更新索引
     * 
     * @param old
     */
    public void asyncUpdate(ApsFeedback old);

    /**
     * 插入索引
     * 
     * @param feedback
     */
    public void insert(ApsFeedback feedback);

    /**
     * 插入索引
     * 
     * @param feedback
     * @param externFromDb
     */
    public void insert(ApsFeedback feedback, FeedbackExtern externFromDb);

    /**
     * 用于更新Tsearch的数据,  新建索引
     * 这样的结果有两个, 一个是正常加成功, 一个是出现网络原因丢失
     * 
     * @param apsFeedback
     */
    public void update(ApsFeedback apsFeedback);
    
    /**
     * 更新
     *
     * @param externFromDb
     */
    public void update(FeedbackExtern externFromDb);

    public void updateCfs(Long feedbackId);

}
