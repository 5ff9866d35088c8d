/*
 * Returns one page of WeiboHotData for a product, within a time window given as Integer start and
 * end values.
 */
package com.taobao.kelude.aps.feedback.manager.collection;

import com.taobao.kelude.aps.feedback.model.WeiboHotData;
import com.taobao.kelude.common.PagedResult;

import java.util.List;

public interface WeiboHotDataManager {
	public PagedResult<List<WeiboHotData>> queryWeiboHotDatas(Integer productId, Integer startTime, Integer endTime, Integer pageIndex, Integer pageSize);
}
