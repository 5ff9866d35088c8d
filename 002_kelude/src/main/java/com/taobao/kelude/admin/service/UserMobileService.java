/*
 * Declares recording of user visits by entry type and version for a list of user ids, and
 * returning the staff ids judged valid from a given list.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.common.Result;

import java.util.List;

public interface UserMobileService {

    public Result<Boolean> recordUserVisit(String entryType, String version, List<Integer> userIdList);

    Result<List<String>> getValidStaffIds(List<String> recordStaffId);
}
