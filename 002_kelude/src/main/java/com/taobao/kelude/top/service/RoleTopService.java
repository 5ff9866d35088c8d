/*
 * Declares one role search by keyword and code, returning a Result-wrapped role list.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.admin.model.Role;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface RoleTopService {

    Result<List<Role>> search(String keyword, String code); // 角色列表

}
