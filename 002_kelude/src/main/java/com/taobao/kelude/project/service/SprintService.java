package com.taobao.kelude.project.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Sprint;

import java.util.List;

/**
 * createSprint and updateSprint take accessKeyIds, while getById takes none. lockSprint also needs
 * akProjectId plus a single stringList string.
 */
public interface SprintService {
	/**
	 * 根据id获取sprint
	 * @param id
	 * @return
	 */
	Result<Sprint> getById(Integer id);
	
	/**
	 * 新增sprint
	 * @param sprint
	 * @param accessKeyIds
	 * @return
	 */
	Result<Sprint> createSprint(Sprint sprint, List<String> accessKeyIds);
	
	/**
	 * 更新sprint
	 * @param sprint
	 * @param accessKeyIds
	 * @return
	 */
	Result<Boolean> updateSprint(Sprint sprint, List<String> accessKeyIds);
	
	/**
	 * 锁定sprint
	 * @param id
	 * @param akProjectId
	 * @param accessKeyIds
	 * @param stringList
	 * @return
	 */
	Result<Boolean> lockSprint(Integer id, Integer akProjectId, List<String> accessKeyIds, String stringList);
}
