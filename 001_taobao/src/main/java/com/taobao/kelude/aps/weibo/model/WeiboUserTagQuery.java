package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class WeiboUserTagQuery extends BaseModel {

    /**
     * Fixed serial version; changing it breaks deserialization of earlier instances.
     */
    private static final long serialVersionUID = 1L;

    private Integer           pageIndex;

    private Integer           pageSize;

    /**
     * Holds only 0 or 1 once set through setNeedAll; 0 is the default.
     */
    private Integer           needAll          = 0;

    /**
     * the fields which we want order by,example: field desc
     */
    private List<String>      orderingMethods;

    /**
     * Defaults are page 1, 20 rows per page, ordered by "analysisCount desc".
     */
    public WeiboUserTagQuery() {
        this.pageIndex = 1;
        this.pageSize = 20;
        this.orderingMethods = new ArrayList<String>();
        orderingMethods.add("analysisCount desc");
    }

    /**
     * Getter method for property <tt>startIndex</tt>.
     *
     * @return property value of startIndex
     */
    public Integer getStartIndex() {
        // Zero-based row offset, e.g. pageIndex 3 and pageSize 20 give 40. A null pageIndex or
        // pageSize throws NullPointerException on unboxing, and pageIndex 0 gives a negative
        // offset.
        return (pageIndex - 1) * pageSize;
    }

    private Integer tag;

    public Integer getTag() {
        return this.tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }


    /**
     * Getter method for property <tt>pageIndex</tt>.
     * 
     * @return property value of pageIndex
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    /**
     * Setter method for property <tt>pageIndex</tt>.
     * 
     * @param pageIndex value to be assigned to property pageIndex
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Getter method for property <tt>pageSize</tt>.
     * 
     * @return property value of pageSize
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Setter method for property <tt>pageSize</tt>.
     * 
     * @param pageSize value to be assigned to property pageSize
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Getter method for property <tt>needAll</tt>.
     * 
     * @return property value of needAll
     */
    public Integer getNeedAll() {
        return needAll;
    }

    /**
     * Setter method for property <tt>needAll</tt>.
     * 
     * @param needAll value to be assigned to property needAll
     */
    public void setNeedAll(Boolean needAll) {
        // Boolean in, Integer out: true becomes 1 and false 0. A null argument throws
        // NullPointerException on unboxing.
        if (needAll) {
            this.needAll = 1;
        } else {
            this.needAll = 0;
        }
    }

    /**
     * Getter method for property <tt>orderingMethods</tt>.
     *
     * @return property value of orderingMethods
     */
    public String getOrderingMethods() {
        // Joins entries in list order with commas, e.g. ["tag asc", "analysisCount asc"] gives
        // "tag asc,analysisCount asc". An empty list gives an empty string.
        return StringUtils.join(orderingMethods, ",");
    }

    /**
     * Null or empty entries are ignored, so the list never holds a blank sort term.
     */
    private void addOrderingMethod(String orderingMethod) {
        if (StringUtils.isNotEmpty(orderingMethod)) {
            orderingMethods.add(orderingMethod);
        }
    }

    /**
     * List.remove drops only the first matching entry.
     */
    private void removeOrderingMethod(String orderingMethod) {
        if (StringUtils.isNotEmpty(orderingMethod)) {
            orderingMethods.remove(orderingMethod);
        }
    }

    /**
     * Drops whichever analysisCount direction is present, then appends the new one, so
     * analysisCount always becomes the last sort key. After setTagOrderingMethod(true) and then
     * this with true, the result is "tag asc,analysisCount asc".
     */
    public void setAnalysisCountOrderingMethod(boolean asc) {
        if (orderingMethods.contains("analysisCount asc")) {
            removeOrderingMethod("analysisCount asc");
        } else if (orderingMethods.contains("analysisCount desc")) {
            removeOrderingMethod("analysisCount desc");
        }
        if (asc) {
            addOrderingMethod("analysisCount asc");
        } else {
            addOrderingMethod("analysisCount desc");
        }
    }

    /**
     * Replaces any tag entry and appends the new one at the end. Because the constructor already
     * adds "analysisCount desc", a first call with false gives "analysisCount desc,tag desc".
     */
    public void setTagOrderingMethod(boolean asc) {
        if (orderingMethods.contains("tag asc")) {
            removeOrderingMethod("tag asc");
        } else if (orderingMethods.contains("tag desc")) {
            removeOrderingMethod("tag desc");
        }
        if (asc) {
            addOrderingMethod("tag asc");
        } else {
            addOrderingMethod("tag desc");
        }
    }

}
