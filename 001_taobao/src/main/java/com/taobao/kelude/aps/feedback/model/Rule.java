/*
 * Holds a filtering or classification rule: its type, a source expression paired with its
 * translated form, a related id, a filter kind, a status, and the source types and spider topics
 * it applies to. It also carries ad-filter settings, user and origin data, and an optional
 * CustomRule with a name and position. The constants give the codes for rule types, filter kinds,
 * hit flags and rule origins. Each of the three constructors fills a different subset of fields.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.aps.source.model.SpiderTopicBean;
import com.taobao.kelude.common.BaseModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**       
 * 规则实体类
 */
public class Rule extends BaseModel {
	
	private static final long serialVersionUID = 2676120117564076941L;
	
	/**
	 * Rule type codes for the type field run 1 to 6, then jump to 10. TYPE_BC_COMMENT (6) is
	 * declared after TYPE_VONE_CREATE (10), so the order of declaration is not the order of the
	 * numbers.
	 */
	public static final int TYPE_FORWARD = 1 ; 			//规则类型：pv转发
	
	public static final int TYPE_EXCLUDE = 2 ;				//规则类型：pv排除
	
	public static final int TYPE_CLASSIFY = 3 ; 			//规则类型：pv分类
	
	public static final int TYPE_WEIBO_WHITELIST = 4 ; 		//规则类型：微博白名单
	
	public static final int TYPE_EVENT  = 5 ; 				//规则类型: 事件识别规则
	
	public static final int TYPE_VONE_CREATE = 10 ; 		//规则类型: 大v创建规则
	
	public static final int TYPE_BC_COMMENT = 6 ; 		//规则类型: 品牌自主评论

	
	
	/**
	 * Codes for filterType. Their values 0, 1 and 2 are the same as FLAG_FILTER_WORDS,
	 * FLAG_FILTER_NICK and FLAG_FILTER_URL below.
	 */
	public static final int FILTER_WORDS = 0 ; 				//规则过滤类型：关键词
	
	public static final int FILTER_NICK = 1 ; 				//规则过滤类型：昵称
	
	public static final int FILTER_URL = 2 ; 				//规则过滤类型：URL
	
	//规则命中类型
	public static final int FLAG_FILTER_WORDS 	= 0 ; 		//规则命中类型：被关键词规则命中
	
	/**
	 * The hit flags run 0 to 10 in steps of one, and FLAG_MATCH_FORWARD stands apart at 100. New
	 * flags need a value that none of these already uses.
	 */
	public static final int FLAG_FILTER_NICK 	= 1 ; 		//规则命中类型：被昵称规则命中
	
	public static final int FLAG_FILTER_URL 	= 2 ; 		//规则命中类型：被URL类型命中
	
	public static final int FLAG_FILTER_AI 		= 3 ; 		//规则命中类型：被智能规则命中
	
	public static final int FLAG_FILTER_WB_REPOST = 4 ; 	//被微博转发或评论规则命中
	
	public static final int FLAG_FILTER_WB_WHITE = 5 ; 		//被微博头衔白名单命中

	public static final int FLAG_FILTER_FORWARD = 6 ; 		//走特别规则引擎
	
	public static final int FLAG_FILTER_DATE = 7 ; 			//根据时间过滤
	
	public static final int FLAG_FIRST_SPIDER	=	8;			//新入库数据
	
	public static final int FLAG_FILTER_ADV = 9 ; 			//广告过滤
	
	public static final int FLAG_FILTER_DIRECT = 10 ; 		//命中规则直接过滤
	
	public static final int FLAG_MATCH_FORWARD = 100 ; 	//命中了转发规则且为转发数据

	
	//规则来源
	public static final int RULE_FLAG_NORMAL = 0 ; 			//规则来源：普通规则
	
	/**
	 * Together with RULE_FLAG_NORMAL, these are the values for the ruleFlag field.
	 */
	public static final int RULE_FLAG_CUSTOM = 1 ; 		//规则来源：自定义规则
	
	private Integer id ; 									//ID
	
	private Integer type ; 									//关键词类型
	
	/**
	 * Nothing in this class links exprSource to exprComplie. Setting one does not update the
	 * other, so callers must keep the pair consistent themselves.
	 */
	private String exprSource ; 							//表达式
	
	private String exprComplie ; 							//规则表达式翻译后的结果
	
	private Integer relateId ; 								//关联Id

	private Date createdAt ; 								//创建时间
	
	private Date updatedAt ; 								//修改时间
	
	/**
	 * The sources and spiderTopics lists are stored as given, and each may be null.
	 */
	private List<SourceType> sources ; 						//关联的精算源ID
	
	private List<SpiderTopicBean> spiderTopics ; 			//正对哪些话题起作用
	
	private Integer filterType ; 							//规则类型：0：关键词过滤，1：昵称过滤，2：URL过滤
	
	private Integer status ; 								//规则状态：0:无效，1：有效
	
	/**
	 * A primitive field, so it is false unless setRepeatRule is called. No constructor sets it.
	 */
	private boolean repeatRule = false ; 					//是否相似重复规则
	
	private Integer advFilterType ; 						//广告过滤类型:0:单一规则，1:两类规则结合
	
	private Integer advFilterSize ; 						//广告过滤规则与评论数量比值
	
	/**
	 * A free-form map. Its keys and value types are not fixed anywhere in this class.
	 */
	private Map<String, Object> advParamter ; 				//分词中文组合关键词数量、英文组合关键词数量、规则与评论数量的比率
	
	private Long userId ; 									//用户ID
	
	private Integer ruleType ; 								//规则类型,系统活动，系统,用户创建类型
	
	private Integer ruleFlag ; 								//规则标志
	
	private CustomRule customRule ; 						//自定义规则

	private String name; //自定义规则名称
	/**
	 * Codes 1 to 4, which per the note mean front, left, right and back.
	 */
	private Integer 	position;                     //位置状态{1:前，2:左，3:右，4:后}

	public Rule(){
		
	}
	
	

	/**
	 * Sets the id, both expressions, updatedAt and filterType. type, relateId, status, createdAt
	 * and the other fields stay null.
	 */
	public Rule(Integer id, String exprSource, String exprComplie, Date updatedAt, Integer filterType) {
		super();
		this.id = id;
		this.exprSource = exprSource;
		this.exprComplie = exprComplie;
		this.updatedAt = updatedAt;
		this.filterType = filterType;
	}



	/**
	 * Takes everything a rule needs except id and status, which stay null.
	 */
	public Rule(Integer type, String exprSource, String exprComplie, Integer relateId, Date createdAt, Date updatedAt,
			Integer filterType) {
		super();
		this.type = type;
		this.exprSource = exprSource;
		this.exprComplie = exprComplie;
		this.relateId = relateId;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.filterType = filterType;
	}



	/**
	 * Sets only type, relateId and user and origin data. Both expressions stay null.
	 */
	public Rule(Integer type, Integer relateId, Long userId, Integer ruleType, Integer ruleFlag) {
		super();
		this.type = type;
		this.relateId = relateId;
		this.userId = userId;
		this.ruleType = ruleType;
		this.ruleFlag = ruleFlag;
	}



	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getExprSource() {
		return exprSource;
	}

	public void setExprSource(String exprSource) {
		this.exprSource = exprSource;
	}

	public String getExprComplie() {
		return exprComplie;
	}

	public void setExprComplie(String exprComplie) {
		this.exprComplie = exprComplie;
	}

	public Integer getRelateId() {
		return relateId;
	}

	public void setRelateId(Integer relateId) {
		this.relateId = relateId;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public List<SourceType> getSources() {
		return sources;
	}

	public void setSources(List<SourceType> sources) {
		this.sources = sources;
	}

	public Integer getFilterType() {
		return filterType;
	}

	public void setFilterType(Integer filterType) {
		this.filterType = filterType;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public boolean isRepeatRule() {
		return repeatRule;
	}

	public void setRepeatRule(boolean repeatRule) {
		this.repeatRule = repeatRule;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public List<SpiderTopicBean> getSpiderTopics() {
		return spiderTopics;
	}

	public void setSpiderTopics(List<SpiderTopicBean> spiderTopics) {
		this.spiderTopics = spiderTopics;
	}

	public Integer getAdvFilterType() {
		return advFilterType;
	}
	public void setAdvFilterType(Integer advFilterType) {
		this.advFilterType = advFilterType;
	}
	public Integer getAdvFilterSize() {
		return advFilterSize;
	}
	
	public void setAdvFilterSize(Integer advFilterSize) {
		this.advFilterSize = advFilterSize;
	}
	
	public Map<String, Object> getAdvParamter() {
		return advParamter;
	}
	public void setAdvParamter(Map<String, Object> advParamter) {
		this.advParamter = advParamter;
	}

	public Integer getRuleType() {
		return ruleType;
	}

	public void setRuleType(Integer ruleType) {
		this.ruleType = ruleType;
	}



	public Integer getRuleFlag() {
		return ruleFlag;
	}



	public void setRuleFlag(Integer ruleFlag) {
		this.ruleFlag = ruleFlag;
	}

	public CustomRule getCustomRule() {
		return customRule;
	}

	public void setCustomRule(CustomRule customRule) {
		this.customRule = customRule;
	}
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	@Override
	public String toString() {
		// Covers only the fields from id through status. userId, ruleType, ruleFlag, customRule,
		// name, position, repeatRule, spiderTopics and the ad-filter settings are left out.
		return "Rule [id=" + id + ", type=" + type + ", exprSource=" + exprSource + ", exprComplie=" + exprComplie
				+ ", relateId=" + relateId + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt + ", sources="
				+ sources + ", filterType=" + filterType + ", status=" + status + "]";
	}

}
