/*
 * Collects search criteria for knowledge entries and turns them into two strings through
 * SearchBuilder. buildSearchContent writes the query part: product, classify type, free text
 * across title, answer and questions, custom attributes, classify tree path, excluded ids, and
 * status 1. buildFilterContent writes the filter part: product id list, classify id list and the
 * expiry rule. A single productId and a productIds list are used by different methods, so which
 * one takes effect depends on whether the list is set. Paging fields and options are carried along
 * but neither build method reads them.
 */
package com.taobao.kelude.aps.kbm.model;

import com.taobao.kelude.aps.kbm.helper.KbmHelper;
import com.taobao.kelude.aps.opensearch.SearchBuilder;
import com.taobao.kelude.common.BaseModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeQuery extends BaseModel {
	
	private static final long serialVersionUID = 544447573911883143L;
	
	private Integer productId;							// 产品id
	private List<Integer> productIds;					// 产品id
	private List<Integer> classifyIds;					// 分类id
	private String classifyTreePath;					// 分类树形结构的path
	private Integer classifyType;
	private String queryContent;						// 查询内容
	/**
	 * Maps an attribute name to the values to search for; filled by addCustomAttribute or replaced
	 * wholesale by the setter.
	 */
	private Map<String, List<String>> customAttrubutes; // 自定义属性值
	/**
	 * Defaults to page 1; pageSize has no default and stays null until set.
	 */
	private Integer pageIndex = 1;						// 页号
	private Integer pageSize;							// 一页条数
	private Long tbUserId;
	private List<Integer> idsNot;						// 排除的knowledge id
	
	// 其他内容 如 排序
	private Map<String, Object> options = new HashMap<String, Object>();
	
	/**
	 * Creates the map on first use and appends to any list already there, so repeated values are
	 * kept. A null attrName can be stored, but buildSearchContent skips it.
	 */
	public void addCustomAttribute(String attrName, String attrValue) {
		if (customAttrubutes == null) {
			customAttrubutes = new HashMap<String, List<String>>();
		}
		List<String> values = customAttrubutes.get(attrName);
		if (values == null) {
			values = new ArrayList<>();
			customAttrubutes.put(attrName, values);
		}
		values.add(attrValue);
	}
	
	/**
	 * A single productId is used only when productIds is null or empty; otherwise
	 * buildFilterContent restricts products from the list. Example: productId 7 with productIds
	 * [3, 4] searches products 3 and 4, and 7 is ignored.
	 */
	public String buildSearchContent() {
		SearchBuilder builder = SearchBuilder.BUILDER();
		
		if (productIds == null || productIds.isEmpty()) {
			builder.appendIntField(this.productId, "products_id"); 
		}
		builder.appendIntField(classifyType, "classify_type");
		if (this.queryContent != null && !"".equals(this.queryContent)) {
			builder.appendStrFieldOrPair(new String[]{queryContent, queryContent, queryContent}, new String[]{
				"title", 
				"answer",
				"questions"
			}, false, false);
		}
		// Entries with a null name, or a null or empty value list, are skipped, and each remaining
		// attribute adds one custom_attributes clause.
		if (this.customAttrubutes != null && !this.customAttrubutes.isEmpty()) {
			for (Map.Entry<String, List<String>> entry : this.customAttrubutes.entrySet()) {
				String customName = entry.getKey();
				List<String> values = entry.getValue();
				if (customName == null || values == null || values.isEmpty()) {
					continue;
				}
				
				// Each value is encoded as Knowledge.addCustomAttribute stores it, "name:value"
				// with inner ':' turned into '：', so query terms match the indexed entries.
				List<String> fields = new ArrayList<>(values.size());
				for (String value : values) {
					fields.add(KbmHelper.customAttr(customName, value));
				}
				builder.appendStrListField(fields, "custom_attributes", true);
			}
		}
		builder.appendStrField(classifyTreePath, "classify_tree_path", true);
		// ANDNOT placed before the id list excludes those ids from the results.
		if(idsNot != null && !idsNot.isEmpty()) {
			builder.ANDNOT();
			builder.appendIntListField(idsNot, "id", false);
		}
		// only usable knowledge
		builder.appendIntField(1, "status");
		
		return builder.build();
	}
	
	/**
	 * get filter content, should filter knowledge which is expired
	 */
	public String buildFilterContent() {
		// Filter syntax uses '=' as its comparator. The expiry group, between leftToken and
		// rightToken, keeps entries whose expire_date is later than the current time in epoch
		// milliseconds, or equal to 0. For example, at time T an entry expiring at T+1 passes, one
		// expiring at T-1 is dropped, and one with 0 passes. The time is read on every call, so
		// two calls can produce different strings.
		SearchBuilder builder = SearchBuilder.BUILDER('=');
		if(productIds != null && !productIds.isEmpty()) {
			builder.appendIntListField(productIds, "products_id", true);
		}
		// Unlike productIds, classifyIds is appended without a null or empty check.
		builder.appendIntListField(classifyIds, "kbm_classify_id", true);
		builder.leftToken();
		builder.appendLongComparatorField(new Date().getTime(), "expire_date", '>');
		builder.OR();
		builder.appendLongField(0L, "expire_date");
		builder.rightToken();
		return builder.build();
	}
	
	public List<Integer> getClassifyIds() {
		return classifyIds;
	}
	public void setClassifyIds(List<Integer> classifyIds) {
		this.classifyIds = classifyIds;
	}
	public Integer getClassifyType() {
		return classifyType;
	}
	public void setClassifyType(Integer classifyType) {
		this.classifyType = classifyType;
	}
	public String getQueryContent() {
		return queryContent;
	}
	public void setQueryContent(String queryContent) {
		this.queryContent = queryContent;
	}
	public Integer getProductId() {
		return productId;
	}
	public void setProductId(Integer productId) {
		this.productId = productId;
	}
	public Map<String, List<String>> getCustomAttrubutes() {
		return customAttrubutes;
	}
	public void setCustomAttrubutes(Map<String, List<String>> customAttrubutes) {
		this.customAttrubutes = customAttrubutes;
	}
	/**
	 * Returns the map held by this object, with no setter and no copy, so callers add options by
	 * changing it directly.
	 */
	public Map<String, Object> getOptions() {
		return options;
	}

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getClassifyTreePath() {
		return classifyTreePath;
	}

	public void setClassifyTreePath(String classifyTreePath) {
		this.classifyTreePath = classifyTreePath;
	}

	public Long getTbUserId() {
		return tbUserId;
	}

	public void setTbUserId(Long tbUserId) {
		this.tbUserId = tbUserId;
	}

	public List<Integer> getProductIds() {
		return productIds;
	}

	public void setProductIds(List<Integer> productIds) {
		this.productIds = productIds;
	}
	
	public List<Integer> getIdsNot() {
		return idsNot;
	}

	public void setIdsNot(List<Integer> idsNot) {
		this.idsNot = idsNot;
	}

	/**
	 * Omits productIds and idsNot.
	 */
	@Override
	public String toString() {
		return "KnowledgeQuery [productId=" + productId + ", classifyIds=" + classifyIds + ", classifyTreePath="
				+ classifyTreePath + ", classifyType=" + classifyType + ", queryContent=" + queryContent
				+ ", customAttrubutes=" + customAttrubutes + ", pageIndex=" + pageIndex + ", pageSize=" + pageSize
				+ ", tbUserId=" + tbUserId + ", options=" + options + "]";
	}
	
}
