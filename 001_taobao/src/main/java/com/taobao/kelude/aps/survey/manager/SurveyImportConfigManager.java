/*
 * Manager type that inherits every SurveyImportConfigService operation and adds none of its own.
 */
package com.taobao.kelude.aps.survey.manager;

import com.taobao.kelude.aps.survey.service.SurveyImportConfigService;

public interface SurveyImportConfigManager extends SurveyImportConfigService {
	
}
