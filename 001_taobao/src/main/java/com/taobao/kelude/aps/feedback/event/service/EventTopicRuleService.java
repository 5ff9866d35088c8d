package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.aps.feedback.event.model.EventTopicRuleAndRelation;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * addEventTopicRules takes rules and ruleCompiles as two separate lists, with one ruleType and
 * ruleTarget shared by all of them. Each change also takes the acting userId.
 */
public interface EventTopicRuleService {

	/**
	 * 添加主题规则
	 * @param rules
	 * @param ruleCompiles
	 * @param eventTopicId
	 * @param userId
	 * @return
	 */
	Result<List<Long>> addEventTopicRules(List<String> rules, List<Object> ruleCompiles,Integer ruleType, Integer ruleTarget,Long eventTopicId,Long userId);
	
	/**
	 * 修改主题规则
	 * @param eventTopicRuleId
	 * @param rule
	 * @param userId
	 * @return
	 */
	Result<Long> updateEventTopicRule(String rule, List<Object> ruleCompiles, Integer ruleType, Integer ruleTarget, Long eventTopicRuleId, Long userId);
	
	/**
	 * 删除主题规则
	 * @param eventTopicRuleId
	 * @return
	 */
	Result<Long> removeEventTopicRule(Long eventTopicRuleId,Long userId);
	
	/**
	 * 查询主题底下的规则
	 * @param eventTopicId
	 * @return
	 */
	PagedResult<List<EventTopicRuleAndRelation>> getEventTopicByEventTopicId(Long eventTopicId,Integer pageNo,Integer pageSize);
}
