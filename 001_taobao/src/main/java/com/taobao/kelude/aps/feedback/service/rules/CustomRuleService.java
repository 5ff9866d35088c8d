package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.exceptions.CustomRuleException;
import com.taobao.kelude.aps.feedback.model.CustomRule;
import com.taobao.kelude.aps.feedback.model.Rule;

import java.util.List;

/**
 * 规则引擎
 */
public interface CustomRuleService {
	
	/**
	 * Single lookup by id. Unlike fillCustomRule, executeRule, matchRule and callRuleCommand, it
	 * declares no CustomRuleException, so callers need no checked handling for it.
	 */
	public CustomRule queryRuleById(Integer id);
	
	/**
	 * 查询客户规则列表
	 * @param productId
	 * @param sourceId
	 * @return
	 */
	public List<CustomRule> queryRuleBySource(Integer productId,Integer sourceId,String type);
	
	/**
	 * 查询客户规则列表
	 * @param productId
	 * @param sourceId
	 * @return
	 */
	public List<CustomRule> queryRuleBySourceTopic(Integer productId,Integer sourceId,Integer topicId);
	
	
	
	/**
	 * 查询规则缓存列表，type类型，0表示所有类型，1表示过滤，2表示流转，3表示告警，4表示通知
	 * 这里的获取方式，可以直接查询数据库，也可以查询tair，需要根据具体情况来，过滤的话尽量可能从tair取，不过，要注意及时更新tair
	 * @param productId
	 * @param sourceId
	 * @return
	 */
	public List<CustomRule> queryCacheRule(Integer productId,Integer sourceId,String content,Integer type);
	
	/**
	 * 填充客户规则，主要用于key-value的填充
	 * @param r
	 * @return
	 */
	public boolean fillCustomRule(Rule r,CustomRule customRule) throws CustomRuleException;
	
	/**
	 * 基于规则内容响应不同的动作
	 * @param customRule
	 * @param apsFeedback
	 * @return
	 */
	public boolean executeRule(CustomRule customRule,Object apsFeedback) throws CustomRuleException;
	
	/**
	 * 规则转对象
	 * @param rule
	 * @return
	 */
	public CustomRule convertRule(Rule rule);
	
	/**
	 * 规则和反馈内容匹配
	 * @param r
	 * @param apsFeedback
	 * @return
	 */
	public boolean matchRule(CustomRule r,Object apsFeedback) throws CustomRuleException;
	/**
	 * 规则执行
	 * @param r
	 * @return
	 */
	public boolean callRuleCommand(CustomRule r,Object apsFeedback) throws CustomRuleException;
	
}
