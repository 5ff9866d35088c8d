package com.taobao.kelude.aps.feedback.manager.admin;

import com.taobao.kelude.aps.feedback.model.MonitorTopic;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * Most operations come in pairs. One form takes only the ids or the topic, and the other also
 * takes a productName. Queries return the topic or topic list wrapped in a Result. Add, update,
 * delete and the enable/pause switch (turnTopic, which takes both topicId and targetId) return
 * Result<Integer>.
 */
public interface MonitorTopicManager {

	/**
	 * 查询全部话题列表
	 * 
	 * @param productId
	 * @param topicType
	 * @return
	 */
	public Result<List<MonitorTopic>> queryTopicsList(Integer productId, Integer topicType);

	/**
	 * 查询全部话题列表
	 * 
	 * @param productName
	 * @param topicType
	 * @return
	 */
	public Result<List<MonitorTopic>> queryTopicsList(String productName, Integer topicType);

	/**
	 * 通过话题ID查询话题
	 * 
	 * @param topicId
	 * @return
	 */
	public Result<MonitorTopic> queryTopicById(Integer topicId);

	/**
	 * 通过话题ID查询话题
	 * 
	 * @param topicId
	 * @param productName
	 * @return
	 */
	public Result<MonitorTopic> queryTopicById(Integer topicId, String productName);

	/**
	 * 添加话题
	 * 
	 * @param topic
	 * @return
	 */
	public Result<Integer> addTopic(MonitorTopic topic);

	/**
	 * 更新话题
	 * 
	 * @param topic
	 * @return
	 */
	public Result<Integer> updateTopic(MonitorTopic topic);

	/**
	 * 更新话题
	 * 
	 * @param topic
	 * @return
	 */
	public Result<Integer> updateTopic(MonitorTopic topic, String productName);

	/**
	 * 删除话题
	 * 
	 * @param topicId
	 * @return
	 */
	public Result<Integer> delTopic(Integer topicId);


	/**
	 * 删除话题
	 * 
	 * @param topicId
	 * @return
	 */
	public Result<Integer> delTopic(Integer topicId, String productName);

	/**
	 * 切换启用/暂停状态
	 * 
	 * @param topicId
	 * @param targetId
	 * @return
	 */
	public Result<Integer> turnTopic(Integer topicId, Integer targetId);

	/**
	 * 切换启用/暂停状态
	 * 
	 * @param topicId
	 * @param targetId
	 * @return
	 */
	public Result<Integer> turnTopic(Integer topicId, Integer targetId, String productName);
}
