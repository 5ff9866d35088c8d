/*
 * Declares lookup, insert and update of UserGroup records, plus listing the groups a given user
 * manages.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.UserGroup;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface UserGroupService {
    public Result<UserGroup> getByGroupId(Integer id, ClientApp clientApp);

    public Result<List<UserGroup>> getManagedUserGroup(Integer userId);

    /**
     * Both insert and update return the UserGroup inside a Result.
     */
    public Result<UserGroup> insert(UserGroup userGroupModel);

    public Result<UserGroup> update(UserGroup userGroupModel);
}
