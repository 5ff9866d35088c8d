/*
 * Carries the filters and paging for a topic-source query, which SpiderTopicSourceService passes
 * to getTopicSources and exportTopicSources. The filters are URL, host or name, name, language,
 * source identify, topic, product, network type, tag and site status, and each stays null until
 * set. A 1-based page index and a page size feed getStartIndex, which turns them into a row
 * offset.
 */
package com.taobao.kelude.aps.source.model;

import com.taobao.kelude.common.BaseModel;

public class SpiderTopicSourceQuery extends
                                   BaseModel {
    private static final long serialVersionUID = -7864926003605227790L;
    private Integer           id;
    private String            startUrl;
    private String            hostOrName;
    private String            name;
    private String            langType;
    private String            sourceIdentify;
    private Integer           topicId;
    private Integer           productId;
    /**
     * Pages count from 1, so with these defaults getStartIndex yields (1 - 1) * 20 = 0, the first
     * row.
     */
    private Integer           pageIndex        = 1;
    private Integer           pageSize         = 20;
    private Integer           netType;
    private String            tagName;
    private Integer           siteStatus;
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public Integer getSiteStatus() {
        return siteStatus;
    }
    
    public void setSiteStatus(Integer siteStatus) {
        this.siteStatus = siteStatus;
    }
    
    public String getTagName() {
        return tagName;
    }
    
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
    
    public Integer getNetType() {
        return netType;
    }
    
    public void setNetType(Integer netType) {
        this.netType = netType;
    }
    
    public Integer getProductId() {
        return productId;
    }
    
    public void setProductId(Integer productId) {
        this.productId = productId;
    }
    
    public Integer getTopicId() {
        return topicId;
    }
    
    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }
    
    public String getStartUrl() {
        return startUrl;
    }
    
    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }
    
    public String getHostOrName() {
        return hostOrName;
    }
    
    public void setHostOrName(String hostOrName) {
        this.hostOrName = hostOrName;
    }
    
    public String getLangType() {
        return langType;
    }
    
    public void setLangType(String langType) {
        this.langType = langType;
    }
    
    public String getSourceIdentify() {
        return sourceIdentify;
    }
    
    public void setSourceIdentify(String sourceIdentify) {
        this.sourceIdentify = sourceIdentify;
    }
    
    /**
     * Converts the 1-based page into a zero-based offset, so page 3 of size 20 gives (3 - 1) * 20
     * = 40. Both values are unboxed, so a null set through either setter throws
     * NullPointerException here, and a page index of 0 gives a negative offset.
     */
    public Integer getStartIndex() {
        return (pageIndex - 1) * pageSize;
    }
    
    public SpiderTopicSourceQuery() {
    }
    
    public Integer getId() {
        return id;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public Integer getPageIndex() {
        return pageIndex;
    }
    
    /**
     * The value is stored as given, so getStartIndex needs it to be non-null and at least 1.
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }
    
    public Integer getPageSize() {
        return pageSize;
    }
    
    /**
     * Also used unchecked by getStartIndex, so it has to be non-null.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
