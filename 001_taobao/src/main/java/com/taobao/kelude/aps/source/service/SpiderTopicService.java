/*
 * Declares topic management: save, update and delete each return a Result of Integer and each has
 * a ForAliyun variant that adds an hsfTraceId. It also reads topics by product (all or active
 * only), special topics, one topic by id, and a topic id by product and product key, and offers a
 * migration call that returns a Long.
 */
package com.taobao.kelude.aps.source.service;

import com.taobao.kelude.aps.source.model.SpiderTopicBean;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SpiderTopicService {
	
	public Result<Integer> saveTopic(SpiderTopicBean spiderTopicBean);
	
	public Result<Integer> saveTopicForAliyun(String hsfTraceId, SpiderTopicBean spiderTopicBean);

	public Result<List<SpiderTopicBean>> getTopics(Integer productId);
	
	public Result<List<SpiderTopicBean>> getActiveTopics(Integer productId);
	
	public Result<List<SpiderTopicBean>> getSpecialTopics();

	public Result<Integer> deleteTopic(Integer tId);
	
	public Result<Integer> deleteTopicForAliyun(String hsfTraceId, Integer tId);

	public Result<Integer> getTopicIdByProKeyId(Integer productId, Integer productKeyId);
	
    public Result<Integer> updateTopic(SpiderTopicBean spiderTopicBean);
    
    public Result<Integer> updateTopicForAliyun(String hsfTraceId, SpiderTopicBean spiderTopicBean);
	
	public Result<SpiderTopicBean> getTopic(Integer topicId);
	
	public Result<Long> migrationTopicRelate(Integer topicId);
}
