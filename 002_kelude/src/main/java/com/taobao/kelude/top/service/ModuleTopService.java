/*
 * Declares module lookup and creation for a project. Both take an akProject integer, and create
 * also takes watcher names and the operator.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Module;

import java.util.List;

public interface ModuleTopService {
	//获取指定项目的模块
	public Result<List<Module>> get(Integer projectId, Integer parentId, List<Integer> moduleIds, Integer akProject);
	//创建模块
	public Result<Module> create(Integer projectId, Integer parentId, String name, String description, Integer akProject, List<String> watchers, String operator);
}
