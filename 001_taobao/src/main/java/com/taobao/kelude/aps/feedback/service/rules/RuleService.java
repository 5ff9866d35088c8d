package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.Rule;

import java.util.List;

/**
 * 规则引擎
 */
public interface RuleService {
	
	/**
	 * 是否符合转向规则
	 * 
	 * @param productId
	 * @param opinionContent
	 * @return
	 */
	public abstract boolean matchForwardRule(int productId, String opinionContent) ;
	
	/**
	 * 是否符合排除规则
	 * 
	 * @param productId
	 * @param opinionContent
	 * @return
	 */
	public abstract boolean matchExcludeRule(int productId, String opinionContent) ;
	
	/**
	 * 是否符合分类规则
	 * 
	 * @param productId
	 * @param opinionContent
	 * @return
	 */

	public abstract boolean matchClassifyRule(int productId, String opinionContent);

	/**
	 * 规则引擎验证规则
	 * @param rule
	 * @return
	 */
	public abstract boolean validateRule(String rule) ;
	

	/**
	 * 根据id查询规则
	 * 
	 * @param id
	 * @return
	 */
	public abstract Rule queryRuleById(int id) ;
	
	/**
	 * 根据id查询规则
	 * 
	 * @param ids
	 * @return
	 */
	public abstract List<Rule> queryRuleByIds(List<Integer> ids);

	/**
	 * 查询规则
	 * 
	 * @param productId
	 * @param sourceId
	 * @return
	 */
	public abstract List<Rule> queryRulesByRelate(int productId, int sourceId);
	
	/**
	 * 查询规则数量
	 * @param productId
	 * @param sourceId
	 * @return
	 */
	public abstract Integer queryRulesByRelateCount(int productId, int sourceId);
	
	/**
	 * 查询规则
	 * 
	 * @param productId
	 * @param sourceId
	 * @param page 从1开始
	 * @return
	 */
	public abstract List<Rule> queryRulesByRelatePage(int productId, int sourceId,int page, int size);

	/**
	 * 查询规则
	 * 
	 * @param productId
	 * @param sourceId
	 * @param ruleType
	 * @param page 从1开始
	 * @param size
	 * @return
	 */
	public List<Rule> queryRulesByRelatePageWithRuleType(int productId, int sourceId,int ruleType, String keyword, int page, int size);
	/**
	 * 根据渠道类型查询规则
	 * @param productId
	 * @param sourceType
	 * @return
	 */
	public List<Rule> queryRuleBySourceType(int productId, int sourceType,String ruleType);
	/**
	 * 
	 *方法说明：根据反馈查询接入渠道适用的规则，对于pc和手机接入渠道，如果没有配置规则，查询是否有"所有"Id配置规则
	 * @参数及返回值说明：
	 * @param feedback
	 * @param productId
	 * @return
	 */
	public List<Rule> queryRuleByFeedback(ApsFeedback feedback,int productId);
	
	/**
	 * 添加规则
	 * 
	 * @param productId
	 * @param sourceId
	 * @param rule
	 * @param ruleType
	 * @param validTime
	 * @return
	 */
	public abstract Rule addRule(int productId, int sourceId, String rule,int ruleType, Long validTime) ;

	/**
	 * 
	 *方法说明：添加规则
	 * @参数及返回值说明：
	 * @param productId
	 * @param sourceId
	 * @param rule
	 * @param ruleType
	 * @param validTime
	 * @return
	 */
	Rule newAddRule(int productId, int sourceId, String rule, int ruleType,
			Long validTime, Integer compiled);
	/**
	 * 删除规则
	 * 
	 * @param id
	 * @return
	 */
	public abstract boolean delRule(int id) ;
	
	/**
	 * The arguments here are ordered source first, then product, which is the reverse of every
	 * other method in this interface. Both are int, so a swapped call still compiles and deletes
	 * by the wrong pair.
	 */
	public boolean delRule(int sourceId, int productId);

	/**
	 * 修改规则 ,不改变适用类型
	 * 
	 * @param id
	 * @param rule
	 * @return
	 */
	public abstract boolean updateRule(int id, String rule,int validTime);
	
	// ---------------匹配规则 start--------------
	/**
	 * 是否符合规则
	 * 
	 * @param rules
	 * @param content
	 * @return
	 */
	public boolean matchRules(List<Rule> rules, String content) ;

	/**
	 * 规则是否复合
	 * @param content
	 * @param rule
	 * @return
	 */
	public abstract boolean  matchCombiledRule(String content, String rule);
	
	/**
	 * 内容是否匹配规则
	 * @param rules
	 * @param o
	 * @return
	 */
	public abstract boolean matchRules(List<Rule> rules, ApsFeedback o,int type);
	
	/**
	 * 内容是否匹配规则
	 * @param content
	 * @param source
	 * @param ruleType
	 * @return
	 */
	public boolean matchRules(int source, String content, int ruleType);

	/**
	 * 是否符合规则
	 * 
	 * @param content
	 * @param rule
	 * @return
	 */
	public boolean matchRules(String content, String rule) throws Exception;

	/**
	 * 编译规则
	 * @param ruleContent
	 * @return
	 */
	public String compileRule(String ruleContent);
	/**
	 * 内容和规则编译过的规则匹配
	 * @param content
	 * @param compileRule
	 * @return
	 */
	public boolean matchCompileRule(String content,String compileRule);
	/**
	 * 是否符合规则
	 * 
	 * @param content
	 * @param rule
	 * @return
	 */
	public boolean matchRule(String content, String rule) throws Exception;
	// ----------------匹配规则end ---------------
	
}
