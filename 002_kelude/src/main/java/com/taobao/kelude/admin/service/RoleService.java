/*
 * Declares read-only lookups of Role records, by id, by list of ids, by example Role, by stamp, or
 * by role names within a stamp. Every method except getByStampAndRoleName also takes the calling
 * ClientApp.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Role;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface RoleService {
    public Result<Role> getById(Integer roleId, ClientApp clientApp);

    Result<List<Role>> getListByIds(List<Integer> defaultRoleIds, ClientApp clientApp);

    /**
     * Map form of getListByIds, keyed by Integer.
     */
    Result<Map<Integer, Role>> getMapByIds(List<Integer> roleIds, ClientApp clientApp);

    Result<List<Role>> getListByDO(Role role, ClientApp clientApp);

    Result<List<Integer>> getRoleIdsByRoleNames(List<String> roleNames, String stamp, ClientApp clientApp);

    Result<List<Role>> getByStamp(String stamp, ClientApp clientApp);

    /**
     * Returns an Integer rather than a Role, and takes no ClientApp.
     */
    Result<Integer> getByStampAndRoleName(String storeId, String roleName);
}
