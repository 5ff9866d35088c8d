/*
 * Declares reading and writing of UserConfiguration records tied to a target given as a type name
 * and an id, optionally narrowed to a user and a stamp.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.UserConfiguration;
import com.taobao.kelude.common.Result;

public interface UserConfigurationService {

    public Result<UserConfiguration> getByTargetAndUserId(Integer userIds, String tagetName, Integer id);
    public Result<UserConfiguration> getByTarget(Integer id ,String targetName);

    public Result<Boolean> insert(UserConfiguration userConfigurationDO);

    public Result<Boolean> update(UserConfiguration userConfigurationDO);

    /**
     * The only method returning void, so this delete gives its caller no Result.
     */
    public void deleteAllByTargetTypeAndTargetId(String targetType,Integer targetId);

    /**
     * The parameter order differs from getByTargetAndUserId: the target id comes first and the
     * user id third.
     */
    public Result<UserConfiguration> getByTargetAndUserIdAndStamp(Integer id, String targetName, Integer userId, String stampName);
}
