/*
 * Declares two deprecated lookups keyed by akProjectId. One returns sprints as string-keyed maps
 * and the other as Sprint objects, each wrapped in a Result.
 */
package com.taobao.kelude.project.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Sprint;

import java.util.List;
import java.util.Map;

public interface SprintMobileService {
	/**
	 * 已废弃
	 * @param akProjectId
	 * @return
	 */
	@Deprecated
	Result<List<Map<String,Object>>> getSprings(Integer akProjectId);
	
	/**
	 * 已废弃
	 * @param akProjectId
	 * @return
	 */
	@Deprecated
	Result<List<Sprint>> getListByAkprojectId(Integer akProjectId);
}
