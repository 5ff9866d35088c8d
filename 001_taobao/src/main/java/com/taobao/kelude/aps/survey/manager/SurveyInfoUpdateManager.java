/*
 * Declares a single void, no-argument operation, so its effects show only as side effects.
 */
package com.taobao.kelude.aps.survey.manager;

public interface SurveyInfoUpdateManager {
	
	/**
	 * 问卷基本信息定时同步
	 * 
	 */
	public void syncSurveys();
	
}
