package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.aps.feedback.event.model.EventTopicSelfViewStatistics;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * view names the dimension. querySelfEventViews lists the rows for it, and
 * querySelfEventViewByViews narrows to one viewValue; both work on a single yyyyMMdd date.
 */
public interface EventTopicSelfViewStatisticsService {
	/**
	 * 查询自有事件的维度
	 * @param productId 不能为空
	 * @param eventTagId 可为空
	 * @param date 格式 ：20180206（不可为空）
	 * @param view
	 * @return
	 */
	public Result<List<EventTopicSelfViewStatistics>> querySelfEventViews(Integer productId,Integer eventTagId, Integer date, String view);

	/**
	 * 根据维度，查询自有事件的情绪分析
	 * @param productId 不能为空
	 * @param eventTagId 可为空
	 * @param date 格式 ：20180206（不可为空）
	 * @param view
	 * @param viewValue
	 * @return
	 */
	public Result<EventTopicSelfViewStatistics> querySelfEventViewByViews(Integer productId,Integer eventTagId, Integer date, String view, String viewValue);
	


}
