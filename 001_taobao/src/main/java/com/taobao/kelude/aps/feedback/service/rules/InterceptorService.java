package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.Rule;

import java.util.List;

/**
 * 反馈拦截服务（反馈过滤，反馈流转，反馈巡访，反馈打标）
 */
public interface InterceptorService {

	/**
	 * 拦截器校验 （过滤逻辑>流转逻辑>巡访逻辑>打标逻辑）
	 * 根据日志类型
	 * @param feedback
	 * @return
	 */
	public boolean intercept(ApsFeedback feedback);
	
	/**
	 * 
	 * @方法说明:拦截控制器
	 * @参数说明:
	 * @param rules
	 * @param feedback
	 * @param logFlag 是否要进行日志记录，如策略刷新时，需要记录日志，这个值为true
	 * @param interceptType
	 * @return
	 * @返回值类型:boolean
	 */
	public boolean intercept(List<Rule> rules,ApsFeedback feedback,boolean logFlag,Integer interceptType);
	
	/**
	 * 上报AI语料
	 * @param feedback
	 * @param corpusType 语料类型 1 语料 2 非语料
	 * @param intntMode 来源，1表示规则结果 2表示AI结果
	 * @return
	 */
	public boolean reportAICorpus(ApsFeedback feedback,int corpusType,int intntMode);
}
