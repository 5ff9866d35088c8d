package com.taobao.kelude.project.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Project;
import com.taobao.kelude.search.model.ProjectQuery;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Most methods wrap their answer in Result or PagedResult, but getProjectByAoneId returns a bare
 * Project, so no Result status exists for it. Callers are identified in several ways: ClientApp
 * for insert, getById and the config calls; a userId for deleteById; both for update; an appId for
 * getUserRelatedProjects; none for getListByQuery, getBySource and migrate.
 */
public interface ProjectService {
	/**
	 * 新增项目
	 * @param project
	 * @param clientApp
	 * @return
	 */
	Result<Project> insert(Project project, ClientApp clientApp);

	/**
	 * 根据主键获取项目
	 * @param id
	 * @param clientApp
	 * @return
	 */
	Result<Project> getById(Integer id, ClientApp clientApp);

	/**
	 * 查询项目列表
	 * @param query
	 * @return
	 */
	PagedResult<List<Project>> getListByQuery(ProjectQuery query);

	/**
	 * 根据id删除项目
	 * @param id
	 * @param userId
	 * @return
	 */
	Result<Boolean> deleteById(Integer id, Integer userId);

	/**
	 * 更新项目
	 * @param project
	 * @param userId
	 * @param clientApp
	 * @return
	 */
	Result<Project> update(Project project, Integer userId, ClientApp clientApp);

	/**
	 * 根据id获取项目相关配置
	 * @param id
	 * @param clientApp
	 * @return
	 */
	Result<JSONObject> getConfigById(Integer id,  ClientApp clientApp);

	/**
	 * 添加项目相关配置
	 * @param id
	 * @param config
	 * @param clientApp
	 * @return
	 */
	Result<JSONObject> addConfigOfProject(Integer id, JSONObject config, ClientApp clientApp);

	/**
	 * 根据来源获取项目
	 * @param source
	 * @param sourceId
	 * @return
	 */
	Result<Project> getBySource(String source, Integer sourceId);

	/**
	 * 查询项目开通的服务
	 * @param projectId
	 * @return
	 */
	Result<Map<String, Boolean>> getOpenService(Integer projectId);

	/**
	 * 可根据appId、sourceList和已有的idList获取项目
	 * @param appId
	 * @param sourceList
	 * @param idList
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	PagedResult<List<Project>> getUserRelatedProjects(Integer appId, List<String> sourceList, List<Integer> idList, Integer pageNo, Integer pageSize);

	/**
	 * 迁移项目
	 * @param project
	 * @return
	 */
	Result<Project> migrate(Project project);
	
	/**
	 * 根据项目的AONE Id获取项目
	 * @param aoneId
	 * @return
	 */
	Project getProjectByAoneId(Integer aoneId);
	
	/**
	 * 根据项目id更新createTime
	 * @param projectId
	 * @param updateTime
	 * @return
	 */
	Result<Integer> updateProjectCreateTime(Integer projectId, Date updateTime);
}
