package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.feedback.model.Alarm;
import com.taobao.kelude.common.Result;

import java.util.Map;

/**
 * Alarm checks and alarm message building.
 */
public interface AlarmService {
	/**
	 * 异常告警
     * @param productId    产品ID
     * @param sourceId     渠道ID
     * @param duration     按照告警计算时间间隔
     * @param percents     该渠道平均值的百分比
     * @return             true标识需要发送告警，false标识告警通过
     */
	public abstract boolean checkTargetAlarm(Integer productId,
			Integer sourceId,Integer duration,Map<String,Object> percents);
	/**
	 * 在已有的告警内容中增加首条、第一次反馈的链接信息
	 * @param alarm
	 * @param content
	 * @return
	 */
	public String appendDetailUrlInfo(Alarm alarm,String opinionUrl,String content,String adminOpinionUrl);
	
	/**
	 * 新版的执行告警算法
	 */
	public boolean newCheckAllAlarm();
	
	/**
	 * Unlike newCheckAllAlarm, this is scoped to one product and its outcome comes wrapped in
	 * Result.
	 */
	public Result<Boolean> checkAlarmTest(Integer productId);
}
