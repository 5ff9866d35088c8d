package com.taobao.kelude.aps.feedback.manager.collection;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.Comment;
import com.taobao.kelude.aps.feedback.service.collection.FeedbackService;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * Extends FeedbackService with save paths for different sources, such as survey, spider and
 * society data, plus migration variants. saveOrMigrateFeedback and saveSurveyFeedback return the
 * feedback id, while addOrMigrateCommentIndexInfo returns the comment id instead.
 */
public interface FeedbackManager extends FeedbackService {


	/**
	 * 保存或迁移反馈
	 * 
	 * @param feedback
	 * @param needSync
	 * @param isMigrate 是否迁移语料标签
	 * 
	 * @return feedbackId
	 */
	public Result<Long> saveOrMigrateFeedback(ApsFeedback feedback, boolean needSync, boolean isMigrate);

	/**
	 * 保存调研信息
	 * 
	 * @param feedback
	 * 
	 * @return feedbackId
	 */
	public Result<Long> saveSurveyFeedback(ApsFeedback feedback);

	/**
	 * 拆库保存反馈或搬家
	 * 
	 * @param feedback
	 * @param products
	 * @param needSync
	 * 
	 * @return
	 */
	public Result<Long> splitSaveOrMigrateFeedback(ApsFeedback feedback, List<Integer> products, boolean needSync);

	/**
	 * 添加或迁移评论索引
	 * 
	 * @param productId
	 * @param feedbackId
	 * @param comment
	 * @param isMigrate
	 *            是否迁移
	 * 
	 * @return 返回评论id
	 */
	public Result<Long> addOrMigrateCommentIndexInfo(Integer productId, Long feedbackId, Comment comment, boolean isMigrate);

	/**
	 * 对于爬虫数据，进行特殊处理：
	 * 1. 对于多媒体数据不再返回文件地址；
	 * 2. 原始链接进行解码操作
	 * @param feedback
	 * @return
	 */
	public Result<Long> save4Spider(ApsFeedback feedback);
	
	/**
	 * 保存社区数据。特殊处理社区数据在进行障碍生成与相似度计算
	 * 
	 * @param feedback
	 * @param needSync 是否进行数据similar feach迁移处理
	 * @return
	 */
	public Result<Long> saveSocietyFeedback(ApsFeedback feedback, Boolean needSync);
	
	/**
	 * Batch lookup that takes the product id together with the whole list of feedback ids.
	 */
	public Result<List<ApsFeedback>> getByIds(Integer productId, List<Long> feedbackIds);
	
	/**
	 * 根据反馈db内容自动生成障碍
	 * 
	 * @param feedback
	 * @return
	 */
	public Boolean autoSaveIssue(ApsFeedback feedback);
	
	/**
	 * 保存自定义字段值
	 * @param feedbackId
	 * @param values
	 */
	public void saveCustomValues(Long feedbackId, Map<String, String> values);
}
