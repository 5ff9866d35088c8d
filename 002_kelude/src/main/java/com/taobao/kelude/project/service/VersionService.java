package com.taobao.kelude.project.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Version;
import com.taobao.kelude.search.model.VersionQuery;

import java.util.List;

/**
 * getBySourceIdAndSource and getVersionByAoneId return a bare Version rather than a Result.
 * getById takes the ClientApp as app, while insert, update and the config calls take none.
 * getBySourceIdAndSource takes sourceId first, the reverse order of ProjectService.getBySource.
 */
public interface VersionService {
	/**
	 * 查询版本列表
	 * @param query
	 * @return
	 */
	PagedResult<List<Version>> getListByQuery(VersionQuery query);
	
	/**
	 * 新增版本信息
	 * @param version
	 * @return
	 */
	Result<Version> insert(Version version);
	
	/**
	 * 根据id获取版本
	 * @param id
	 * @param app
	 * @return
	 */
	Result<Version> getById(Integer id, ClientApp app);
	
	/**
	 * 更新版本
	 * @param version
	 * @param userId
	 * @return
	 */
	Result<Version> update(Version version, Integer userId);
	
	/**
	 * 添加版本的相关配置项
	 * @param versionId
	 * @param config
	 * @return
	 */
	Result<JSONObject> addConfigOfVersion(Integer versionId, JSONObject config);
	
	/**
	 * 根据id获取版本的相关配置
	 * @param id
	 * @return
	 */
	Result<JSONObject> getConfigById(Integer id);

	/**
	 * 根据版本id和来源获取相关的版本
	 * @param sourceId
	 * @param source
	 * @return
	 */
	Version getBySourceIdAndSource(Integer sourceId, String source);

	/**
	 * 可根据appId，sourceList和idList获取版本
	 * @param appId
	 * @param sourceList
	 * @param idList
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	PagedResult<List<Version>> getUserRelationedVersions(Integer appId, List<String> sourceList, List<Integer> idList, Integer pageNo, Integer pageSize);

	/**
	 * 迁移版本
	 * @param version
	 * @return
	 */
	Result<Version> migrate(Version version);

	/**
	 * 将版本信息同步到AK
	 * @param versionId
	 * @return
	 */
	Result<Void> syncToAk(Integer versionId);

	/**
	 * 根据AONE id获取版本
	 * @param aoneId
	 * @return
	 */
	Version getVersionByAoneId(Integer aoneId);
}
