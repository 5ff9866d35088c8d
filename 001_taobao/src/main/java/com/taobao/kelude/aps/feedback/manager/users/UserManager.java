/*
 * Lookup interface for User records by one Integer id, a list of ids, one staff id string or a
 * list of them, each answer wrapped in a Result.
 */
package com.taobao.kelude.aps.feedback.manager.users;

import com.alibaba.ak.base.model.User;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface UserManager {
    Result<List<User>> getByIds(List<Integer> ids);

    Result<Map<Integer, User>> getMapByIds(List<Integer> ids);

    Result<User> getById(Integer id);
    
    Result<User> getByStaffId(String staffId);
    
    Result<List<User>> getListByStaffIds(List<String> staffIds);

}
