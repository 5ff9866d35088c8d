/*
 * Declares saving a UserPreference and reading preferences back as a fastjson JSONObject. Reads go
 * either by stamp and user id for a client application or, through getWithoutRegion, by model and
 * user id.
 */
package com.taobao.kelude.admin.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.admin.model.UserPreference;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

public interface UserPreferenceService {
    public Result<UserPreference> save(UserPreference userPreference, ClientApp clientApp);

    public Result<JSONObject> getByStampAndUserId(String boardStamp, Integer id, ClientApp clientApp);

    /**
     * Takes no ClientApp, unlike the other two methods.
     */
    Result<JSONObject> getWithoutRegion(String model, Integer userId);
}
