/*
 * Declares saving custom values and reading form configuration data. Each comes in two forms,
 * keyed by projectId or by akProjectId.
 */
package com.taobao.kelude.admin.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.Map;

public interface FormDataService {

    Result<Map<String, Object>> save(Integer projectId, String targetType, Integer targetId, Map<String, Object> customValues, ClientApp clientApp);

    /**
     * Returns Result<Void>, so callers learn only success or failure, unlike save, which returns a
     * map.
     */
    Result<Void> saveByAkProjectId(Integer akProjectId, String targetType, Integer targetId, Map<String, Object> customValues, ClientApp clientApp);

    Result<JSONObject> getConfigData(Integer projectId, String targetType, Integer userId, ClientApp clientApp);

    Result<JSONObject> getConfigDataByAkProjectId(Integer akProjectId, String targetType, Integer userId, ClientApp clientApp);

    /**
     * Returns an Integer of the same kind as the akProjectId taken above.
     */
    Result<Integer> getLatestAkProjectIdByUserId(Integer userId);
}
