package com.taobao.kelude.aps.ots.service;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.KeyValue;

import java.util.Date;
import java.util.List;

/**
 * 反馈
 */
public interface OtsFeedbackService {

	/**
	 * 增加反馈
	 * @param feedback
	 */
	public Integer add(ApsFeedback feedback);
	
	/**
	 * 更新反馈
	 * @param feedback
	 */
	public Integer update(ApsFeedback feedback);
	
	/**
	 * 根据id查询反馈信息
	 * @param id
	 * @param productId
	 * @return
	 */
	public ApsFeedback getById(Long id, Integer productId);
	
	/**
	 * 根据id查询反馈的description
	 * @param id
	 * @param productId
	 * @return
	 */
	public String getDescriptionById(Long id, Integer productId);
	
	/**
	 * 检查反馈是否存在 存在的话返回
	 * @param productId
	 * @param source
	 * @param sourceFeedbackId
	 * @return
	 */
	public ApsFeedback getBySourceFeedbackId(Integer productId, String source, Long sourceFeedbackId);
	
	/**
	 * 检查反馈是否存在 存在的话返回,新sdk处理流程
	 * @param productId
	 * @param source
	 * @param sourceFeedbackId
	 * @return
	 */
	public ApsFeedback getByNewSdkSourceFeedbackId(Integer productId, String source, Long sourceFeedbackId);
	
	/**
	 * 按照url的MD5值检查反馈是否存在
	 * @param productId
	 * @param urlMd5
	 * @return
	 */
	public ApsFeedback getByUrlMd5(Integer productId, String urlMd5);
	
	/**
	 * 检查反馈是否存在 数量
	 * @param productId
	 * @param source
	 * @param sourceFeedbackId
	 * @return
	 */
	public Integer countBySourceFeedbackId(Integer productId, String source, Long sourceFeedbackId);
	
	/**
	 * 根据id列表批量查询反馈
	 * @param productId
	 * @param ids
	 * @return
	 */
	public List<ApsFeedback> getByIds(Integer productId, List<Long> ids);
	
	/**
	 * 根据id列表批量查询反馈 只返回 id、description 字段
	 * @param productId
	 * @param ids
	 * @return
	 */
	public List<ApsFeedback> getDescriptionByIds(Integer productId, List<Long> ids);
	
	/**
	 * 根据id查询反馈的url
	 * @param source
	 * @param productId
	 * @param id
	 * @return
	 */
	public String selectUrlById(String source, Integer productId, Long id);
	
	/**
	 * 查询未聚类的反馈
	 * @return
	 */
	public List<ApsFeedback> getByNotCluster(Integer product_id, String source);
	
	/**
	 * 按来源查询产品下所有反馈
	 * @param productId
	 * @param source
	 * @return
	 */
	public List<ApsFeedback> getProductBySource(Integer productId, String source);
	
	/**
	 * 查询聚类集合
	 * @param productId
	 * @param source
	 * @return
	 */
	public List<String> getClusters(Integer productId, String source);
	/**
	 * 查询时间段内产品反馈总量
	 * @param source
	 * @param productId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public  Integer queryFeedbackTotalTime(String source,Integer productId,String startTime,String endTime);
	/**
	 * 查询各优先级修改总量
	 * @param source
	 * @param productId
	 * @param Priority
	 * @return
	 */
	public  Integer queryFeedbackPriorityTime(String source,Integer productId, Integer Priority);
	/**
	 * 查询反馈产品优先级
	 * @param source
	 * @param productId
	 * @return
	 */
	public List<KeyValue> queryFeedbackPriority(String source, Integer productId);
	 /**
	  * 按周期统计反馈数量
	  * @param source
	  * @param productId
	  * @param startTime
	  * @param endTime
	  * @param period 统计周期
	  * @return
	  */
	public Integer  queryPeriodFeedbackCount(String source,Integer productId,String startTime,String endTime,String period );

	/**
	 * 根据表名获取反馈列表
	 * 
	 * @param tableName
	 * @param source
	 * @return
	 */
	public List<ApsFeedback> getByTableName(String tableName, String source, Integer offset, Integer limit);

	/**
	 * Takes the same table name and source as getByTableName, whose offset and limit page through
	 * that set.
	 */
	public Integer countByTableName(String tableName, String source);
	
	/**
     * 查询某个时段数据总量
     * @param productId
     * @param source
     * @param duration  时段
     * @param type  反馈有效性类型，空为全部反馈
     * @return
     */
    public Long countByDuration(Integer productId, String source, String duration, Integer type);
	
    /**
     * 获取该渠道下该垂直分类下的反馈的数量
     * 
     * @param productId
     * @param source
     * @param stamps
     * @return
     */
    public int getFeedbackCountByIdAndSource(Integer productId, String source, Date stamps);
    
    /**
     * 获取该渠道下该垂直分类下的反馈-分页
     * 
     * @param productId
     * @param source
     * @param stamps
     * @param start
     * @param limit
     * @return
     */
    public List<ApsFeedback> getFeedbackByIdAndSource(Integer productId, String source, Date stamps, Integer start, Integer limit);

    /**
	 * 获取该产品下该抓取主题下的反馈-分页
	 * 
	 * @param productId
	 * @param topicId
	 * @param stamps
	 * @param start
	 * @param limit
	 * @return
	 */
	public List<ApsFeedback> getFeedbackByProductIdAndSpiderTopic(Integer productId, Integer topicId, Date stamps,
			Integer start, Integer limit);
	
	/**
	 * 根据productId和source查询该产品下所有的tbnickname，全部返回
	 * @param productId
	 * @param source
	 * @param readCount
	 * @return
	 */
	public List<String> getTbNickNames(Integer productId, String source, Integer readCount);
	
	/**
	 * 数据清洗Job，获取总数
	 * @param productId
	 * @param step 数据清洗步数
	 * @return
	 */
	public Integer getCountByProductIdForDataRevise(Integer productId, Integer step);
	
	/**
	 * 数据清洗Job，按productId获取反馈
	 * @param productId
	 * @param step 数据清洗步数
	 * @param limit
	 * @return
	 */
	public List<ApsFeedback> getFeedbacksByProductIdForDataRevise(Integer productId, Integer step, Integer limit);
	
	/**
	 * 根据id列表批量查询反馈 只返回 id, source_feedback_id, url_md5, description 字段
	 * @param productId
	 * @param ids
	 * @return
	 */
	public List<ApsFeedback> getProductSimpleIds(Integer productId, List<Long> ids);
	
	/**
	 * 根据id查询反馈的简要信息
	 * @param id
	 * @param productId
	 * @return
	 */
	public ApsFeedback getSimpleById(Long id, Integer productId);
	
}
