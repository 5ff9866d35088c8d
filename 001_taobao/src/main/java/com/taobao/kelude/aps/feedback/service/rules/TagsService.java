package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.feedback.model.Tag;

import java.util.List;

/**
 * 
 * <p>Title: 标签相关操作</p>
 * <p>Description: 标签在整个反馈系统中是个很重要的存在</p>
 *    1，首先在规则设置的标签页面可以看到
 *    2，在列表页面可以根据标签查询
 *             在详情页面可以查询和修改标签信息
 *             搜索模块需要根据标签查询反馈日志
 *    3，等等
 */
public interface TagsService {
	
	/**
	 * 查询产品的所有自动标签
	 * ，这里有个默认标签，“收起来”，需要过滤默认的“收起来”
	 * @param productId
	 * @param type
	 * @return
	 */
	public List<Tag> queryTagsByProduct(Integer productId, Integer type);
	
	/**
	 * 查询产品的标签，根据产品号和渠道类型过滤
	 * ，这里有个默认标签，“收起来”，不需要过滤
	 * @param productId
	 * @param type
	 * @return
	 */
	public List<Tag> queryAlarmTagsByProduct(Integer productId, Integer type);
	
	/**
	 * 展示父标签
	 * @param tag
	 * @return
	 */
	public String getFullName(Tag tag);
	
	/**
	 * 查询产品的所有自动标签
	 * 
	 * @param productId
	 * @param sourceType
	 * @return
	 */
	public List<Tag> queryTagsWithRuleBySourceType(int productId, String sourceType);
	
	/**
	 * 
	 * @param productId
	 * @param spiderTopics
	 * @return
	 */
	public List<Tag> queryTagsWithRuleBySpiderTopic(int productId, Integer spiderTopics);
	
	/**
	 * 查询带有前缀名称的父子标签（子标签：内外网 - 引导咨询；父标签：内外网）
	 * @param productId
	 * @param type
	 * @return
	 */
	public List<Tag> queryTagsWithRuleByProduct(int productId, Integer type);
	
	/**
	 * 查询单个标签,不过滤默认“收起来”
	 * @param id
	 * @return
	 */
	public Tag queryTagById(int id);
	
	/**
	 * 查询单个标签
	 * @param id
	 * @return
	 */
	public Tag queryAllTagById(int id);
	
	/**
	 * 查询子标签
	 * @param parentId
	 * @return
	 */
	public List<Tag> queryChildTags(int parentId);
	
	/**
	 * 批量查询标签
	 * @param ids
	 * @return
	 */
	public List<Tag> queryBatchTagByIds(List<Integer> ids);

	/**
	 * 标签匹配规则
	 * @param productId
	 * @param content
	 * @return
	 */
	public  List<Integer> matchTag(int productId, String content);

	/**
	 * 标签匹配规则
	 * @param tags
	 * @param content
	 * @return
	 */
	public  List<Tag> matchTag(List<Tag> tags, String content);

	/**
	 * 新增标签,并刷缓存
	 * @param tag
	 * @param sourceId
	 * @param ruleIds
	 * @return tag
	 */
	public Tag addTag(Tag tag, List<Integer> sourceId, List<Integer> ruleIds);
	
	/**
	 * 新增反馈标签
	 * @param tag
     * @param tagIds
	 * @return
	 */
	Tag addTagWithSpiderTopics(Tag tag, List<Integer> tagIds);
	
	/**
	 * 更新标签，并刷缓存
	 * @param tag
	 * @return
	 */
	public boolean updateTag(Tag tag , List<Integer> sourceId, List<Integer> ruleIds);
	
	/**
	 * 更新标签渠道，入口：update
	 * @param tagId
	 * @param sourceIds
	 * @return
	 */
	public boolean updateTagSources(int tagId, List<Integer> sourceIds);
	
	/**
	 * 更新标签渠道，并刷缓存
	 * @param productId
	 * @param sourceIds
	 * @param tagIds
	 * @return
	 */
	boolean updateTagRelatedSourcesAndSpiderTopics(int productId, List<Integer> sourceIds, List<Integer> tagIds);
	
	/**
	 * 删除标签,并刷缓存 软删除
	 * @param id
	 * @return
	 */
	public boolean delTag(Integer id);
	
	
}
