package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.AccessRestrict;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * Reads, writes and checks access rules for a target, named by a type string plus an ID. getRule
 * takes the ID as an Integer, while every other method here takes it as a String, so callers
 * holding numeric IDs must convert for those. The two check overloads differ only in whether a
 * User or a user ID is passed. batchCheckForUser keys its answer by user ID, and
 * batchCheckForTarget keys it by target ID.
 */
public interface AccessRestrictService {
    /**
     * 根据类型和对象ID，返回权限规则
     *
     * @param targetType
     * @param targetId
     * @param clientApp
     * @return
     */
    Result<AccessRestrict> getRule(String targetType, Integer targetId, ClientApp clientApp);

    /**
     * 设置权限，存在则更新
     *
     * @param accessRestrict
     * @param clientApp
     * @return
     */
    Result<AccessRestrict> setRule(AccessRestrict accessRestrict, ClientApp clientApp);

    /**
     * 根据类型和对象ID，批量返回权限规则
     *
     * @param targetType
     * @param targetIds
     * @param clientApp
     * @return
     */
    Result<List<AccessRestrict>> getByTargetIds(String targetType, List<String> targetIds, ClientApp clientApp);

    /**
     * 根据类型和对象ID删除权限数据
     *
     * @param targetType
     * @param targetId
     * @param clientApp
     * @return
     */
    Result<Boolean> remove(String targetType, String targetId, ClientApp clientApp);

    /**
     * 根据类型和对象ID批量删除权限数据
     *
     * @param targetType
     * @param targetIds
     * @param clientApp
     * @return
     */
    Result<Boolean> removeByTargetIds(String targetType, List<String> targetIds, ClientApp clientApp);

    /**
     * 检查用户权限，先检查using 和 belong
     *
     * @param targetType
     * @param targetId
     * @param user
     * @param action
     * @param clientApp
     * @return
     */
    Result<Boolean> check(User user, String targetType, String targetId, String action, ClientApp clientApp);

    /**
     * 检查用户权限，先检查using 和 belong
     *
     * @param userId
     * @param targetType
     * @param targetId
     * @param action
     * @param clientApp
     * @return
     */
    public Result<Boolean> check(Integer userId, String targetType, String targetId, String action, ClientApp clientApp);

    /**
     * 批量检查用户权限
     *
     * @param userIds
     * @param targetType
     * @param targetId
     * @param action
     * @param clientApp
     * @return
     */
    Result<Map<Integer, Boolean>> batchCheckForUser(List<Integer> userIds, String targetType, String targetId, String action, ClientApp clientApp);

    /**
     * 批量检查多个对象，用户的权限
     *
     * @param user
     * @param targetType
     * @param action
     * @param targetIds
     * @param clientApp
     * @return
     */
    Result<Map<String, Boolean>> batchCheckForTarget(User user, String targetType, String action, List<String> targetIds, ClientApp clientApp);

    /**
     * 批量检查多个对象，用户的权限
     *
     * @param userId
     * @param targetType
     * @param action
     * @param targetIds
     * @param clientApp
     * @return
     */
    Result<Map<String, Boolean>> batchCheckForTarget(Integer userId, String targetType, String action, List<String> targetIds, ClientApp clientApp);
}
