package com.taobao.kelude.aps.feedback.manager.collection;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.Consult;
import com.taobao.kelude.aps.feedback.model.ConsultConfig;
import com.taobao.kelude.aps.feedback.model.ConsultStatisticData;
import com.taobao.kelude.aps.feedback.model.ConsultSummaryData;
import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * 需求沟通管理接口
 */
public interface ConsultManager {
	
	/**
	 * 主动提交一条反馈进入需求沟通池
	 */
	public Result<Boolean> addConsult(Integer productId, Long feedbackId, Integer consultId, Integer userId);
	
	/**
	 * 主动从需求沟通池中删除一条反馈
	 */
	public Result<Boolean> deleteConsult(Integer productId, Long feedbackId);
	
	/**
	 * 需求沟通流程中进行的批量操作
	 * @param query
	 * @param status
	 * @param type
	 * @param userId
	 * @return
	 */
	public Result<Boolean> batchDealConsult(FeedbackQuery query, Integer status, Integer type, Integer userId);
	
	/**
	 * 查询某个产品某个沟通周期下某种状态的需求沟通对象
	 */
	public Result<Consult> getConsult(Integer productId, Integer status, Integer consultType, String path);

	/**
	 * 查询某个需求
	 * @return
	 */
	public Result<Consult> getConsultById(Integer consultId);
	
	/**
	 * 创建一个新的Consult对象
	 * @param consult
	 * @return
	 */
	public Result<Consult> newConsult(Consult consult);
	
	/**
	 * 更新一个Consult对象
	 * @param consult
	 * @return
	 */
	public Result<Boolean> updateConsult(Consult consult);
	
	/**
	 * 查询某个产品历史周的网站沟通数据
	 */
	public Result<List<Consult>> getHistoryWeekConsult(Integer productId, String path);
	
	/**
	 * 人工发送沟通邮件
	 */
	public Result<Boolean> sendEmail(Integer productId, Integer destType, List<String> emails, String fileName, Integer exportType);
	
	/**
	 * 人工点击网站沟通（内部）
	 * @param productId
	 * @param destType
	 * @param userId
	 * @param content
	 * @return
	 */
	public Result<Boolean> sendNotice(Integer productId, Integer destType, Integer userId, String content);
	
	/**
	 * 需求沟通配置（含intentfeed配置）更新
	 * 
	 * @param config
	 * @return
	 */
	public Result<Boolean> updateConsultConfig(ConsultConfig config);
	
	/**
	 * 需求沟通配置（含intentfeed配置）查询
	 * 
	 * @param productId
	 * @param type
	 * @return
	 */
	public Result<ConsultConfig> getConsultConfig(Integer productId, Integer type);
	
	/**
	 * 需求沟通，查询某个反馈
	 * 
	 * @param productId
	 * @param feedbackId
	 * @param path
	 * @return
	 */
	public Result<ApsFeedback> getFeedbackOfConsult(Integer productId, Long feedbackId, String path);

	/**
	 * 查询某站点下的需求沟通运营统计数据的具体情况
	 *
	 * @param productId
	 * @param startTime
	 * @param endTime
	 * @param pageIndex
	 * @return
	 */
	public PagedResult<List<ConsultStatisticData>> getConsultStatisticData(Integer productId, Integer startTime, Integer endTime, Integer pageIndex);

	/**
	 * 导出满足条件的沟通数据
	 *
	 * @param productId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public Result<Boolean> exportConsultStatisticData(Integer productId, Integer startTime, Integer endTime);

	/**
	 * 沟通进程，更新(预沟通)数目，具体指处于与用户沟通之前的数目
	 *
	 * @param productId
	 * @return
	 */
	public Result<ConsultSummaryData> getConsultSummaryData(Integer productId);

	/**
	 * 发送metaq消息接口
	 *
	 * @param productId
	 * @param feedbackId
	 * @param triggerType
	 * @return
	 */
	public Result<Boolean> sendConsultMetaq(Integer productId, Long feedbackId, Integer triggerType);
}
