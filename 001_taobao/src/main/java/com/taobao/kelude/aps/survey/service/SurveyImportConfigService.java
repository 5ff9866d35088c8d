/*
 * Declares survey import operations: listing surveys for a product, and saving or reading an
 * import config, each wrapped in a Result.
 */
package com.taobao.kelude.aps.survey.service;

import com.taobao.kelude.aps.survey.model.Survey;
import com.taobao.kelude.aps.survey.model.SurveyImportConfig;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SurveyImportConfigService {
	
	public Result<List<Survey>> querySurveys(Integer productId, Integer limit);
	
	public Result<Integer> saveImportConfig(SurveyImportConfig config);
	
	/**
	 * Looks up a config by a Long survey id together with an Integer source id.
	 */
	public Result<SurveyImportConfig> getImportConfig(Long surveyId, Integer sourceId);
	
}
