package com.taobao.kelude.openapi;

import com.alibaba.ak.base.common.Param;
import com.taobao.kelude.common.Result;

import java.util.Map;

public interface IssueConfigApiFacade {
	/**
	 * 配置自定义字段
	 *
	 * @param akProjectId
	 * @param templateId
	 * @param customFieldId
	 * @param enable
	 * @param required
	 * @param defaultValue
	 * @return
	 */
	Result<Boolean> configureForCustomField(@Param("akProjectId")Integer akProjectId, @Param("templateId")Integer templateId,
			@Param("customFieldId")Integer customFieldId, @Param("enable")Boolean enable, @Param("required")Boolean required,
			@Param("defaultValue")String defaultValue);

	/**
	 * 获取工作流状态下的字段配置
	 *
	 * @param akProjectId
	 * @param workflowId
	 * @return
	 */
	Result<Map<String, Object>> getWorkflowStatusDetail(@Param("akProjectId")Integer akProjectId,
			@Param("workflowId")Integer workflowId);

}
