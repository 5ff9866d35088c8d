package com.taobao.kelude.issue.service;

import com.taobao.kelude.admin.model.CustomField;
import com.taobao.kelude.common.Result;

/**
 * 项目信息直连自定义字段接口
 * 
 *
 */
public interface ProjectCustomFieldService {
	/**
	 * 根据项目、字段名称、模版ID获取自定义字段
	 * @param akProjectId
	 * @param fieldName
	 * @param templateId
	 * @return
	 */
	public Result<CustomField> getCustomFieldBy(Integer akProjectId,String fieldName,Integer templateId);
	
}
