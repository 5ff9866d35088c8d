package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.RiskPriority;

/**
 * 风险级别服务
 * @功能描述: 创建用户自定义风险级别,自定义用户审核,完成工单
 */
public interface RiskPriorityService {
	
	/**
     * 风险提醒
     * @param feedback     当前消费消息对象
     * @param riskPriority 风险分级
     * @return             true标识符合风险分级，false标识未匹配上任何的风险分级
     */
	public boolean triggerAlarm(ApsFeedback feedback,RiskPriority riskPriority);
	
	/**
	 * 异常告警
	 * @param feedback 	 当前消费消息对象
	 * @return             风险分级
	 */
	public RiskPriority checkRiskPriority(ApsFeedback feedback);
}
