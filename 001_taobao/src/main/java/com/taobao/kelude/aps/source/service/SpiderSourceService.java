/*
 * Declares paged source searches driven by SpiderSourceQuery and returned in PagedResult, plus
 * unpaged lists of active source ids, with separate lists for virtual and Weibo sources. The
 * ForAliyun and By variants also take an hsfTraceId string.
 */
package com.taobao.kelude.aps.source.service;

import com.taobao.kelude.aps.source.model.SpiderSourceBean;
import com.taobao.kelude.aps.source.model.SpiderSourceQuery;
import com.taobao.kelude.common.PagedResult;

import java.util.List;

/**
 * 
 * 〈Aps Source接口服务〉
 * 
 */
public interface SpiderSourceService {

    public PagedResult<List<SpiderSourceBean>> getSourcesExceptionSelf(Integer productId, 
                                                                       SpiderSourceQuery query);

    public PagedResult<List<SpiderSourceBean>> getSourcesExceptionSelfForAliyun(String hsfTraceId,
                                                                                SpiderSourceQuery query);
    
    public List<Integer> getActiveVirtualSourceIds();

    public List<Integer> getActiveSourceIds();

    public List<Integer> getActiveWeiboSourceIds();

    public List<Integer> getActiveSourceIdsBy(String hsfTraceId);

	public PagedResult<List<SpiderSourceBean>> getSourceByProductId(
			SpiderSourceQuery query);
}
