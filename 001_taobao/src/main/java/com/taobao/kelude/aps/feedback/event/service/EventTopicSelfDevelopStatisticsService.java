package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.aps.feedback.event.model.EventTopicSelfDevelopStatistics;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * One yyyyMMdd day yields a list of development rows for the product and the optional tag.
 */
public interface EventTopicSelfDevelopStatisticsService {
	/**
	 * 查询自有事件的发展分析
	 * @param productId 不能为空
	 * @param eventTagId 可为空
	 * @param date 格式 ：20180206（不可为空）
	 * @return
	 */
	public Result<List<EventTopicSelfDevelopStatistics>> querySelfEventDevelop(Integer productId , Integer eventTagId,Integer date);

}
