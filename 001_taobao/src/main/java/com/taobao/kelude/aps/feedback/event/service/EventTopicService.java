package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.aps.feedback.event.model.EventTopic;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * Add and update take a whole EventTopic, while remove takes only the id and the acting userId.
 * searchEventTopic filters by name within one product, and both listings are paged.
 */
public interface EventTopicService {
	/**
	 * 添加事件主题
	 * @param eventTopic
	 * @return
	 * */
	Result<Long> addEventTopic(EventTopic eventTopic);
	
	/**
	 * 修改事件主题
	 * @param eventTopic
	 * @return
	 * */
	Result<Long> updateEventTopic(EventTopic eventTopic);
	
	/**
	 * 删除事件主题
	 * @param eventTopicId
	 * @param userId
	 * @return
	 */
	Result<Long> removeEventTopic(Long eventTopicId,Long userId);
	
	/**
	 * 获得事件主题
	 * @param productId
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	PagedResult<List<EventTopic>> getEventTopicByProductId(Integer productId,Integer pageNo,Integer pageSize);
	
	/**
	 * 查询事件主题
	 * @param name
	 * @param productId
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	PagedResult<List<EventTopic>> searchEventTopic(String name, Integer productId, Integer pageNo, Integer pageSize);
	
	/**
	 * 根据ID获得事件主题
	 * @param id
	 * @return
	 */
	Result<EventTopic> getEventTopicById(Long id);
}
