package com.taobao.kelude.aps.feedback.service.law;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.ArticleTortSample;
import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.aps.feedback.model.MailHostConfig;
import com.taobao.kelude.aps.feedback.model.TortBaseStatisticData;
import com.taobao.kelude.aps.feedback.model.TortConfig;
import com.taobao.kelude.aps.feedback.model.TortDetailStatisticData;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * @Title:LawBusinessService.java
 * @Package com.taobao.kelude.aps.feedback.service.law
 * @Description:初期数据库中的法务和媒体邮箱管理数据录入service
 */

public interface LawBusinessService {

	/**
	 * 将图文侵权样本的excel文件导入到数据库的方法
	 * @param productId
	 * @param typeId
	 * @param adminId
	 * @return
	 */
    Result<Boolean> importArticleTortSamples(Integer productId, Integer typeId, Integer adminId);

	/**
	 * 添加图文侵权样本的方法
	 * @param articleTortSample
	 * @return
	 */
    Result<Boolean> addArticleTortSample(ArticleTortSample articleTortSample);

	/**
	 * 修改媒体邮箱信息的方法
	 * @param mailHostConfig
	 * @return
	 */
    Result<Boolean> updateMediaMail(MailHostConfig mailHostConfig);

	/**
	 * 在数据库添加媒体邮箱的方法
	 * @param mailHostConfig
	 * @param adminId
	 * @return
	 */
    Result<Boolean> insertMediaMail(MailHostConfig mailHostConfig, Integer adminId);

	/**
	 * 添加邮箱配置
	 * @param mailHostConfig
	 * @return
	 */
    Result<Boolean> addMailHostConfig(MailHostConfig mailHostConfig);

	/**
	 * 通过媒体邮箱ID删除媒体邮箱信息的方法
	 * @param id
	 * @return
	 */
    Result<Boolean> deleteMediaMail(Integer id);

    /**
     * 分页查询媒体邮箱
     * @param productId
     * @param pageNo
     * @param accountKeyword
     * @param status
     * @param pageSize
     * @return
     */
    PagedResult<List<MailHostConfig>> queryMediaMailsByPage(Integer productId, Integer pageNo, String accountKeyword, Integer status, Integer pageSize);

	/**
	 * excel文件导入媒体邮箱的方法
	 * @param productId
	 * @param typeId
	 * @param adminId
	 * @return
	 */
    Result<Boolean> importMediaMails(Integer productId, Integer typeId, Integer adminId);

	/**
	 * 忽略舆情文章的侵权
	 * @param productId
	 * @param feedbackId
	 * @param adminId
	 * @return
	 */
    Result<Boolean> ignoreTortOnFeedback(Integer productId, Long feedbackId, Integer adminId);

	/**
	 * 忽略舆情文章的侵权 批量
	 * @param query
	 * @param adminId
	 * @return
	 */
	Result<Boolean> batchIgnoreTortOnFeedback(FeedbackQuery query, Integer adminId);

	/**
	 * 某个业务的图文侵权配置
	 * @param productId
	 * @return
	 */
    Result<TortConfig> getTortConfig(Integer productId);

	/**
	 * 某个业务某个标签的图文侵权配置
	 * @param productId
	 * @param tagId
	 * @return
	 */
    Result<TortConfig> getTortConfigByTagId(Integer productId, Integer tagId);

	/**
	 * 修改侵权配置
	 * @param tortConfig
	 * @return
	 */
    Result<Boolean> updateTortConfig(TortConfig tortConfig);

	/**
	 * 添加侵权配置
	 * @param tortConfig
	 * @return
	 */
    Result<TortConfig> addTortConfig(TortConfig tortConfig);

	/**
	 * 增加邮箱关联次数
	 * @param productId
	 * @param siteName
	 * @param type
	 * @return
	 */
    Result<Boolean> increaseMailRealtionNumber(Integer productId, String siteName, String type);

	/**
	 * 查询侵权统计信息 基础版
	 * @param productId
	 * @param endTimeId
	 * @param timeId
	 * @param pageType
	 * @return
	 */
    Result<TortBaseStatisticData> queryTortStatisticData(Integer productId, Integer timeId, Integer endTimeId, Integer pageType);

	/**
	 * 查询侵权统计详细信息
	 * @param productId
	 * @param type
	 * @param categoryId
	 * @param timeId
	 * @param endTimeId
	 * @return
	 */
    PagedResult<List<TortDetailStatisticData>> queryTortDetailStatisticData(Integer productId, Integer type, Integer categoryId, Integer timeId, Integer endTimeId);

	/**
	 * 发律函给文章对应的媒体
	 * @param productId
	 * @param feedback
	 * @return
	 */
    Result<Boolean> sendMailToTortArticle(Integer productId, ApsFeedback feedback);

	/**
	 * 核对舆情文章是否下线
	 * @param productId
	 * @param feedbackId
	 * @return
	 */
    Result<Boolean> checkArticleOffline(Integer productId, Long feedbackId);

	/**
	 * 生成舆情文章下线的收集数据信息，舆情为不存在或者超过一个月以上的
	 * @param productId
	 * @param feedbackId
	 * @return
	 */
    Result<Boolean> generateOfflineCheckInfo(Integer productId, Long feedbackId);

	/**
	 * 数据导入使用 一个接口走完整个流程
	 * @param productId
	 */
    void generateSpiderSourceMediaByProductId(Integer productId);
}
