package com.taobao.kelude.common.search;

import com.taobao.kelude.common.search.dataloader.DataLoader;
import com.taobao.kelude.search.model.BaseSearchQuery;
import com.taobao.kelude.search.model.FacetSearchResult;
import com.taobao.kelude.search.model.SearchResult;

/**
 * Implementations serve one entity type T, for both writes (dump, asyncDump, delete) and reads
 * (query, queryFacet, queryCount).
 */
public interface SearchClient<T> {

    /**
     * 转存数据
     * 
     * @param t
     * @return
     */
    public boolean dump(T t);

    /**
     * 异步转存
     * 
     * @param t
     * @return
     */
    public boolean asyncDump(T t);

    /**
     * 删除数据
     * 
     * @param t
     * @return
     */
    public int delete(T t);

    /**
     * query
     * 
     * @param searchQuery
     * @return
     */
    public SearchResult<T> query(BaseSearchQuery searchQuery);

    /**
     * query facet info
     * 
     * @param searchQuery
     * @return
     */
    public FacetSearchResult queryFacet(BaseSearchQuery searchQuery);

    /**
     * 根据条件查询搜索结果的个数
     * 
     * @param searchQuery
     * @return
     */
    public SearchResult<T> queryCount(BaseSearchQuery searchQuery);

    /**
     * @param searchQuery
     * @return
     */
    @Deprecated
    public SearchResult<T> querySuggestion(BaseSearchQuery searchQuery);

    public DataLoader<T> getSearchClientDataLoader();
}
