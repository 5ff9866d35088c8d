package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.aps.feedback.event.model.EventTopicSelfBaseStatistics;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * All dates are yyyyMMdd integers such as 20180206; productId is required and eventTagId is
 * optional. Range methods take startDate and endDate and return a list. Distribution, keyword and
 * entity methods take one date and return a single row. Because the dates are plain integers,
 * 20180206 < 20180301 compares correctly.
 */
public interface EventTopicSelfBaseStatisticsService {
	/**
	 * 查询自有事件的情绪
	 * 
	 * @param productId
	 *            不能为空
	 * @param eventTagId
	 *            可为空
	 * @param startDate
	 *            格式 ：20180206（不可为空）
	 * @param endDate
	 *            格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicSelfBaseStatistics>> querySelfEventEmotion(Integer productId, Integer eventTagId,
			Integer startDate, Integer endDate);

	/**
	 * 查询自有事件的情绪增量
	 * 
	 * @param productId
	 *            不能为空
	 * @param eventTagId
	 *            可为空
	 * @param startDate
	 *            格式 ：20180206（不可为空）
	 * @param endDate
	 *            格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicSelfBaseStatistics>> querySelfEventIncEmotion(Integer productId, Integer eventTagId,
			Integer startDate, Integer endDate);

	/**
	 * 查询自有事件的热点
	 * 
	 * @param productId
	 *            不能为空
	 * @param eventTagId
	 *            可为空
	 * @param startDate
	 *            格式 ：20180206（不可为空）
	 * @param endDate
	 *            格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicSelfBaseStatistics>> querySelfEventHot(Integer productId, Integer eventTagId ,
			Integer startDate, Integer endDate);

	/**
	 * 查询自有事件的热点增量
	 * 
	 * @param productId
	 *            不能为空
	 * @param eventTagId
	 *            可为空
	 * @param startDate
	 *            格式 ：20180206（不可为空）
	 * @param endDate
	 *            格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicSelfBaseStatistics>> querySelfEventIncHot(Integer productId, Integer eventTagId,
			Integer startDate, Integer endDate);

	/**
	 * 查询自有事件的情绪分布
	 * 
	 * @param productId
	 *            不能为空
	 * @param eventTagId
	 *            可为空
	 * @param date
	 *            格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<EventTopicSelfBaseStatistics> querySelfEventEmotionDistribution(Integer productId, Integer eventTagId,
			Integer date);

	/**
	 * 查询自有事件的评论热词
	 * 
	 * @param productId
	 *            不能为空
	 * @param eventTagId
	 *            可为空
	 * @param date
	 *            格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<EventTopicSelfBaseStatistics> querySelfEventHotKeywords(Integer productId,
			Integer eventTagId, Integer date);

	/**
	 * 查询自有事件的评论实体
	 * 
	 * @param productId
	 *            不能为空
	 * @param eventTagId
	 *            可为空
	 * @param date
	 *            格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<EventTopicSelfBaseStatistics> querySelfEventEntity(Integer productId, Integer eventTagId,
			Integer date);

}
