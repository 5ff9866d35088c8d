package com.taobao.kelude.project.service;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Module;
import com.taobao.kelude.project.model.ModuleOwner;

import java.util.List;

/**
 * Both lookups taking a ClientApp are deprecated. getListByTarget is the only non-deprecated
 * method, and it takes no ClientApp.
 */
public interface ModuleService {
	
	/**
	 * 已废弃
	 * @param module
	 * @param clientApp
	 * @return
	 */
	@Deprecated
	Result<List<Module>> getListByDO(Module module, ClientApp clientApp);
	
	/**
	 * 已废弃
	 * @param moduleOwner
	 * @param clientApp
	 * @return
	 */
	@Deprecated
	Result<List<ModuleOwner>> getOwnerListByDO(ModuleOwner moduleOwner, ClientApp clientApp);
	
	/**
     * 查询组件
     * @param targetType
     * @param id
     * @return
     */
    Result<List<Module>> getListByTarget(String targetType, Integer id);
}
