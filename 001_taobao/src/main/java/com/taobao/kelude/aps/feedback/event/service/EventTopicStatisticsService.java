package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.aps.feedback.event.model.EventTopicStatistics;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * Uses the same yyyyMMdd integer dates as the self-event services, but scoped by topic. Range
 * queries take a list of topic ids and single-day queries take one topic id; both mark the ids as
 * optional. Counts come back as Long in EventTopicStatistics.
 */
public interface EventTopicStatisticsService {
	/**
	 * 查询事件主题的情绪
	 * @param productId 不能为空
	 * @param eventTopicIds 可为空
	 * @param startDate 格式 ：20180206（不可为空）
	 * @param endDate 格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicStatistics>> queryEventTopicEmotion(Integer productId , List<Long> eventTopicIds,Integer startDate,Integer endDate);
	
	
	/**
	 * 查询事件主题的情绪增量
	 * @param productId 不能为空
	 * @param eventTopicIds 可为空
	 * @param startDate 格式 ：20180206（不可为空）
	 * @param endDate 格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicStatistics>> queryEventTopicIncEmotion(Integer productId , List<Long> eventTopicIds,Integer startDate,Integer endDate);

	/**
	 * 查询事件主题的热点
	 * @param productId 不能为空
	 * @param eventTopicIds 可为空
	 * @param startDate 格式 ：20180206（不可为空）
	 * @param endDate 格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicStatistics>> queryEventTopicHot(Integer productId , List<Long> eventTopicIds,Integer startDate,Integer endDate);
	

	/**
	 * 查询事件主题的热点增量
	 * @param productId 不能为空
	 * @param eventTopicIds 可为空
	 * @param startDate 格式 ：20180206（不可为空）
	 * @param endDate 格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicStatistics>> queryEventTopicIncHot(Integer productId , List<Long> eventTopicIds,Integer startDate,Integer endDate);
	

	/**
	 * 查询事件主题的情绪分布
	 * @param productId 不能为空
	 * @param eventTopicId 可为空
	 * @param date 格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<EventTopicStatistics> queryEventTopicEmotionDistribution(Integer productId , Long eventTopicId,Integer date);

	/**
	 * 查询事件主题的评论热词
	 * @param productId 不能为空
	 * @param eventTopicId 可为空
	 * @param date 格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<EventTopicStatistics> queryEventTopicHotKeywords(Integer productId , Long eventTopicId,Integer date);
	

}
