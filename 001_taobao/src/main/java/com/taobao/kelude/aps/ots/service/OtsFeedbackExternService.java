/*
 * Declares storage calls for FeedbackExtern records, mostly keyed by feedback id and product id:
 * save and update, confirmed classification and emotion updates, paged listing by table name and
 * source with a matching count, batch lookups, not-yet-clustered queries, cluster strings and
 * summary keywords.
 */
package com.taobao.kelude.aps.ots.service;

import com.taobao.kelude.aps.feedback.model.FeedbackExtern;

import java.util.List;

public interface OtsFeedbackExternService {
	
	public void save(FeedbackExtern feedbackExtern);
	
	public void update(FeedbackExtern feedbackExtern);
	
	public FeedbackExtern queryByFeedbackId(long feedbackId, Integer productId);
	
	public void updateConfirmClassify(Integer productId, long feedbackId, String confirmClassify);
	
	/**
	 * Pairs with countByTableName, which takes the same table name and source, for paging.
	 */
	public List<FeedbackExtern> getByTableName(String tableName, String source, Integer page, Integer pageSize);
	
	public Integer countByTableName(String tableName, String source);
	
	public List<FeedbackExtern> queryBatchByFeedbackId(List<Long> feedbackIds, Integer productId);
	
	public List<FeedbackExtern> queryAllClassifyFeedbackExtern();
	
	public List<FeedbackExtern> queryProductEmotionExtern(Integer productId);
	
	public void updateConfirmEmotion(Integer productId, long feedbackId, Integer emotionTendency, Integer emotionScore, Integer emotionConfirmTendency);
	
	public List<FeedbackExtern> queryNotCluster(int limit);
	
	public List<Long> queryNotClusterIds(int limit);
	
	public List<String> getClusters(int productId, String durationValue, Integer idIsNotNull);
	
	public List<String> getSummaryKeywordsByFeedbackIds(List<Integer> feedbackIds);
}
