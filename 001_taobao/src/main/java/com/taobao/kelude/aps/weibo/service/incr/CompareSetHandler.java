/*
 * Contract that takes an old and a new analysis index and returns a boolean outcome.
 */
package com.taobao.kelude.aps.weibo.service.incr;

import com.taobao.kelude.aps.weibo.model.WeiboAnalysisIndex;

public interface CompareSetHandler {

	public boolean handle(WeiboAnalysisIndex oldSet, WeiboAnalysisIndex newSet);
}
