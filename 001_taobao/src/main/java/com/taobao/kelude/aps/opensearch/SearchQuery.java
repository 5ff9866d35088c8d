/*
 * Holds the parts of one search request as plain mutable fields: query and filter text, formula
 * names, a target class, sort entries, aggregate facets, free-form options and paging numbers.
 * Nothing here checks or combines the values. Callers fill the object through setters and read it
 * back through getters. The nested AggregateFacet carries one grouping spec for each entry of the
 * aggregates list. toString prints every field including nulls, while toSimpleString prints only
 * the parts that are set.
 */
package com.taobao.kelude.aps.opensearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询
 */
public class SearchQuery implements Serializable {

    private static final long                serialVersionUID = -2600670879814943731L;
    private Class<?>                         targetClass;
    private String                           formulaName;
    private String                           firstFormulaName;
    private String                           queryContent;                                   // query:'game:pvp OR game:pve'
    private String                           filter;                                         // filter:'hp>10e4 OR atk>103'
    /**
     * Starts as null, unlike aggregates and options, so a caller must create and set a map before
     * adding sort entries through getSortsMap.
     */
    private Map<String, String>              sortsMap         = null;                        // 排序
    /**
     * Aggregates and options start empty rather than null, so getAggregates and getOptions can be
     * added to directly; the setters can still replace either with null.
     */
    private List<AggregateFacet>             aggregates       = new ArrayList<AggregateFacet>();
    private Map<String, Object>              options          = new HashMap<String, Object>();
    /**
     * Boxed so an unset page stays null; toSimpleString leaves out a null pageIndex or pageSize.
     */
    private Integer                          pageIndex;
    private Integer                          pageSize;

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public String getFormulaName() {
        return formulaName;
    }

    public void setFormulaName(String formulaName) {
        this.formulaName = formulaName;
    }

    public String getFirstFormulaName() {
        return firstFormulaName;
    }

    public void setFirstFormulaName(String firstFormulaName) {
        this.firstFormulaName = firstFormulaName;
    }

    public String getQueryContent() {
        return queryContent;
    }

    public void setQueryContent(String queryContent) {
        this.queryContent = queryContent;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Returns the live map, so entries put through it become part of this query.
     */
    public Map<String, Object> getOptions() {
        return options;
    }

    public void setOptions(Map<String, Object> options) {
        this.options = options;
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

    public Map<String, String> getSortsMap() {
        return sortsMap;
    }

    public void setSortsMap(Map<String, String> sortsMap) {
        this.sortsMap = sortsMap;
    }

    /**
     * Returns the live list, so facets added to it show up in toString and toSimpleString.
     */
    public List<AggregateFacet> getAggregates() {
        return aggregates;
    }

    public void setAggregates(List<AggregateFacet> aggregates) {
        this.aggregates = aggregates;
    }

    @Override
    public String toString() {
        return "SearchQuery [formulaName=" + formulaName + ", firstFormulaName=" + firstFormulaName + ", targetClass="
               + targetClass + ", queryContent=" + queryContent + ", filter=" + filter + ", sortsMap=" + sortsMap
               + ", aggregates=" + aggregates + ", options=" + options + ", pageIndex=" + pageIndex + ", pageSize="
               + pageSize + "]";
    }

    /**
     * Builds a compact summary of only the non-null fields and non-empty collections, each
     * appended as "label:value, ", then drops the final separator. With only pageSize 20 set, the
     * buffer becomes "[pageSize:20, " and ends as "[pageSize:20]"; with nothing set it stays "["
     * and ends as "[]".
     */
    public String toSimpleString() {
        StringBuilder buf = new StringBuilder(64);

        buf.append('[');
        if (formulaName != null) {
            buf.append("formula:").append(formulaName).append(", ");
        }
        if (firstFormulaName != null) {
            buf.append("firstFormula:").append(firstFormulaName).append(", ");
        }
        if (targetClass != null) {
            buf.append("targetClass:").append(targetClass).append(", ");
        }
        if (queryContent != null) {
            buf.append("query:").append(queryContent).append(", ");
        }
        if (filter != null) {
            buf.append("filter:").append(filter).append(", ");
        }
        // Collections are skipped both when null and when empty, so an empty sort map prints
        // nothing.
        if (sortsMap != null && !sortsMap.isEmpty()) {
            buf.append("sort:").append(sortsMap).append(", ");
        }
        if (aggregates != null && !aggregates.isEmpty()) {
            buf.append("aggregates:").append(aggregates).append(", ");
        }
        if (options != null && !options.isEmpty()) {
            buf.append("options:").append(options).append(", ");
        }
        if (pageIndex != null) {
            buf.append("pageIndex:").append(pageIndex).append(", ");
        }
        if (pageSize != null) {
            buf.append("pageSize:").append(pageSize).append(", ");
        }

        // Trims only when something was appended: an untouched buffer holds just "[" with length
        // 1, while any appended entry pushes the length past 3 and ends in the two-character ", "
        // that this removes.
        if (buf.length() > 3) {
            buf.setLength(buf.length() - 2);
        }
        buf.append(']');
        return buf.toString();
    }

    /**
     * 聚合
     */
    public static class AggregateFacet implements Serializable {

        private static final long serialVersionUID = 140393309972667642L;
        /**
         * These fields are package-private as well as exposed through getters and setters; any
         * field not given to a constructor stays null.
         */
        String                    groupKey;
        String                    aggFun;
        String                    range;
        String                    maxGroup;
        String                    aggFilter;
        String                    aggSamplerThresHold;
        String                    aggSamplerStep;

        /**
         * Sets only the grouping key and function; range, maxGroup, aggFilter and both sampler
         * values stay null.
         */
        public AggregateFacet(String groupKey, String aggFun){
            this.groupKey = groupKey;
            this.aggFun = aggFun;
        }

        /**
         * Same as the two-argument form, plus maxGroup.
         */
        public AggregateFacet(String groupKey, String aggFun, String maxGroup){
            this.groupKey = groupKey;
            this.aggFun = aggFun;
            this.maxGroup = maxGroup;
        }

        /**
         * Takes every field in declaration order; all seven are Strings, so swapping two arguments
         * such as range and maxGroup still compiles.
         */
        public AggregateFacet(String groupKey, String aggFun, String range, String maxGroup, String aggFilter,
                              String aggSamplerThresHold, String aggSamplerStep){
            this.groupKey = groupKey;
            this.aggFun = aggFun;
            this.range = range;
            this.maxGroup = maxGroup;
            this.aggFilter = aggFilter;
            this.aggSamplerThresHold = aggSamplerThresHold;
            this.aggSamplerStep = aggSamplerStep;
        }

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public String getAggFun() {
            return aggFun;
        }

        public void setAggFun(String aggFun) {
            this.aggFun = aggFun;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getMaxGroup() {
            return maxGroup;
        }

        public void setMaxGroup(String maxGroup) {
            this.maxGroup = maxGroup;
        }

        public String getAggFilter() {
            return aggFilter;
        }

        public void setAggFilter(String aggFilter) {
            this.aggFilter = aggFilter;
        }

        public String getAggSamplerThresHold() {
            return aggSamplerThresHold;
        }

        public void setAggSamplerThresHold(String aggSamplerThresHold) {
            this.aggSamplerThresHold = aggSamplerThresHold;
        }

        public String getAggSamplerStep() {
            return aggSamplerStep;
        }

        public void setAggSamplerStep(String aggSamplerStep) {
            this.aggSamplerStep = aggSamplerStep;
        }

        /**
         * Prints all seven fields, including nulls; SearchQuery's toString and toSimpleString show
         * the aggregates list through this.
         */
        @Override
        public String toString() {
            return "AggregateFacet [groupKey=" + groupKey + ", aggFun=" + aggFun + ", range=" + range + ", maxGroup="
                   + maxGroup + ", aggFilter=" + aggFilter + ", aggSamplerThresHold=" + aggSamplerThresHold
                   + ", aggSamplerStep=" + aggSamplerStep + "]";
        }

    }

}
