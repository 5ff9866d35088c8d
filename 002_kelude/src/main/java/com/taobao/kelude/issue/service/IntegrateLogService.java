package com.taobao.kelude.issue.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.IntegrateLog;

/**
 * 集成记录服务
 * 
 *
 */
public interface IntegrateLogService {

	/**
	 * 保存IntegrateLog
	 * @param log
	 * @return
	 */
	Result<IntegrateLog> save(IntegrateLog log);
	
	/**
	 * 根据Id获取IntegrateLog
	 * @param id
	 * @return
	 */
	Result<IntegrateLog> getById(Integer id);
	
	/**
	 * 根据目标获取IntegrateLog
	 * 
	 * @param targetType
	 *            :AK或者KELUDE_PROJECT
	 * @param targetId
	 *            : 目标id
	 * @param stamp
	 * @return
	 */
	Result<IntegrateLog> getByTarget(String targetType, Integer targetId, String stamp);

	/**
	 * 根据源获取IntegrateLog
	 * @param sourceType
	 * @param sourceId
	 * @param stamp
	 * @return
	 */
	Result<IntegrateLog> getBySource(String sourceType, Integer sourceId, String stamp);
	
	/**
	 * 删除IntegrateLog
	 * @param id
	 * @return
	 */
	Result<Boolean> deleteById(Integer id);
	
	/**
	 * Looks up an IntegrateLog by message id rather than by the numeric id used by getById and
	 * deleteById. Unlike the target and source lookups, it takes no stamp.
	 */
	Result<IntegrateLog> getByMessageId(String messageId);
	
	/**
	 * 根据目标获取关联的Id
	 * @param targetType
	 *            :AK或者KELUDE_PROJECT
	 * @param targetId
	 *            : 目标id
	 * @param stamp
	 * @return
	 */
	Result<Integer> getRelatedIdByTarget(String targetType, Integer targetId, String stamp);

}
