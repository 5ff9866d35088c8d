package com.taobao.kelude.admin.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.admin.model.Permission;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * Checks module and object permissions. Both module checks are deprecated. hasPermissionOfObject
 * takes a User and an Integer target ID.
 */
public interface PermissionService {
    /**
     * 判断是否拥有某个模块的权限
     *
     * @param user
     * @param module
     * @return
     */
    @Deprecated
    public Result<Boolean> hasPermissionOfModule(User user, String module);

    /**
     * 判断是否拥有某个模块的权限
     * @param userId
     * @param regionId
     * @param module
     * @return
     */
    @Deprecated
    public Result<Boolean> hasPermissionOfModule(Integer userId, Integer regionId, String module);

    /**
     * 判断是否拥有对某个对象的某种权限
     * @param user
     * @param targetType
     * @param targetId
     * @param action
     * @return
     */
    public Result<Boolean> hasPermissionOfObject(User user, String targetType, Integer targetId, String action);

    /**
     * 获取所有的权限列表
     *
     * @return
     */
    public Result<List<Permission>> getList();

    /**
     * Deprecated. Returns a user's permissions as a JSONObject for one project type.
     */
    @Deprecated
    public Result<JSONObject> getUserPermission(Integer userId, String projectType);

    /**
     * Looks up a single permission by its name.
     */
    public Result<Permission> getByName(String name);
}
