/*
 * Exposes a single batch operation over historically tagged events, returning a Boolean inside
 * Result.
 */
package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.common.Result;

public interface EventHistoryTagService {

	/**
	 * 历史标记事件清洗
	 * @return
	 */
	Result<Boolean> dealHistoryTag();
}
