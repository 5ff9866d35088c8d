/*
 * Extends ManualHeadlineService with a single limit constant.
 */
package com.taobao.kelude.aps.feedback.manager.headline;

import com.taobao.kelude.aps.feedback.service.headline.ManualHeadlineService;

/**
 * 人工加评管理接口
 */
public interface ManualHeadlineManager extends ManualHeadlineService {
	
	/**
	 * The field is implicitly public static final, as every interface field is.
	 */
	final int VALID_MANUAL_HEADLINE_MAX_COUNT = 100;
}
