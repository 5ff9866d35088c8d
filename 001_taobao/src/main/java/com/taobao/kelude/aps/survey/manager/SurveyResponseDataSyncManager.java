/*
 * Declares two void sync operations: only the daily one takes a SurveySourceType, while the
 * realtime one takes no argument.
 */
package com.taobao.kelude.aps.survey.manager;

import com.taobao.kelude.aps.survey.enums.SurveySourceType;

public interface SurveyResponseDataSyncManager {
	
	/**
	 * 问卷所属产品线实时增量同步
	 * 
	 */
	public void realtimeSyncResponseData();
	/**
	 * 所有问卷所属产品线定时同步
	 * 
	 */
	public void dailySyncResponseData(SurveySourceType sourceType);
	
}
