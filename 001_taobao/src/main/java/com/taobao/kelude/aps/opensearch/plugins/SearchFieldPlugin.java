package com.taobao.kelude.aps.opensearch.plugins;

import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta;

import java.util.Map;

import org.codehaus.jackson.JsonNode;

/**
 * 查询字段插件
 */
public interface SearchFieldPlugin {

	/**
	 * 初始化
	 *
	 * @param fieldMeta
	 */
	void setup(SearchFieldMeta fieldMeta);
	
	/**
	 * 读取JSON返回值
	 * 
	 * @param node
	 * @return
	 */
	Object read(SearchFieldMeta fieldMeta, JsonNode node);

	/**
	 * 将属性转换为IndexDoc属性
	 * 
	 * @param fieldValue
	 * @param externResult 扩展结果
	 * @return
	 */
	Object write(SearchFieldMeta fieldMeta, Object fieldValue, Map<String, Object> externResult);
	
}
