/*
 * Contract for event list results: a paged listing per product, plus fetching a single result by
 * id and removing one by id, with removal reporting a Long.
 */
package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.aps.feedback.event.model.EventListResult;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface EventListResultService {

	PagedResult<List<EventListResult>> getEventListResults(Integer productId, Integer pageNo, Integer pageSize);
	
	Result<Long> removeEventListResult(Long eventListResultId);
	
	Result<EventListResult> getEventListResult(Long eventListResultId);
}
