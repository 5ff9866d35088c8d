/*
 * Declares saving, deleting and paged listing of Dynamic records by target, user or project.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Dynamic;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface DynamicService {

    public PagedResult<List<Dynamic>> getListByTargetId(Integer targetId, String targetType, String action, Integer page, Integer size);

    public Result<Dynamic> save(Dynamic dynamic);

    public Result<Boolean> deleteById(Integer id, Integer userId);

    public Result<List<Dynamic>> getLastDynamicByIds(String targetType, List<Integer> targetIdList);

    /**
     * The user ID here is a String, while deleteById takes an Integer.
     */
    public PagedResult<List<Dynamic>> getListByStaffId(String userId, Integer page, Integer size);

    public PagedResult<List<Dynamic>> getListByProjectId(Integer targetId, Integer page, Integer size);
}
