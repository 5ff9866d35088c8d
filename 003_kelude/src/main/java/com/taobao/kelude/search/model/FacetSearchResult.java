/*
 * Collects facet counts per field in insertion order, together with hit and facet totals. success
 * starts true and turns false for good at the first failure message.
 */
package com.taobao.kelude.search.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 分组（facet）查询结果：每个分组字段的 值 -> 个数
 */
public class FacetSearchResult {

    private Map<String, Map<String, Integer>> facets = new LinkedHashMap<String, Map<String, Integer>>();
    /** 命中的文档总数 */
    private int totalCount;
    /** 分组值的总个数 */
    private long facetCount;
    private boolean success = true;
    private List<String> message = new ArrayList<String>();

    public void addFacets(String fieldName, Map<String, Integer> groups) {
        // Adding the same field again replaces its groups but keeps the field's original position.
        facets.put(fieldName, groups);
    }

    public Map<String, Map<String, Integer>> getFacets() {
        // The live map is returned, so changes made by callers alter this result.
        return facets;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getFacetCount() {
        return facetCount;
    }

    public void setFacetCount(long facetCount) {
        this.facetCount = facetCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        // Messages are joined in order with commas, e.g. failures "a" then "b" give "a,b".
        return StringUtils.join(this.message, ",");
    }

    public void addFailureMessage(String message) {
        // Nothing resets success, so one failure marks the whole result failed.
        this.success = false;
        this.message.add(message);
    }
}
