/*
 * Declares user lookups by identity, id or keyword, subordinate and boss queries, recent visits,
 * joined versions, contact updates and a per-user list of useful links. Most calls address a user
 * by the String identity, while get and getById also accept an Integer id.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.admin.model.OuterLink;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.top.model.MiniVersion;
import com.taobao.kelude.top.model.RecentVisitDTO;

import java.util.Date;
import java.util.List;

public interface UserTopService {

    Result<User> getByIdentity(String identity);

    Result<List<User>> getSubordinateList(String keyword, Boolean includeDepartment);

    Result<User> getBoss(String userId);

    Result<RecentVisitDTO> getRecentVisitList(String userId, String identity);

    /**
     * includeId and excludeDepartment are list filters, and two Dates bound the last-active window
     * ahead of the paging values.
     */
    PagedResult<List<User>> getList(List<Integer> includeId, String keyword, Boolean active, List<String> excludeDepartment,
                                    Date lastActiveTimeStart, Date lastActiveTimeEnd, Integer pageIndex, Integer pageSize);

    PagedResult<List<User>> search(String keyword, Boolean forQuery, Integer pageIndex, Integer pageSize);

    Result<Boolean> update(String email, String mobilePhone, String identity);

    Result<User> synKeludeUserByBucData(String identity);

    /**
     * Takes a full set of profile fields alongside id and identity and answers with a single User.
     */
    Result<User> get(Integer id, String identity, String name, String alias, String avatar, String certType, String certValue, String mobilePhone, String email, String departmentPath, String department);

    Result<User> getById(Integer id, String identity);

    PagedResult<List<MiniVersion>> getMyJoinVersions(String identity, String keyword);

    Result<List<OuterLink>> getUsefulLinkByUser(String identity);

    Result<Boolean> addUsefulLink(String identity, String title, String link);

    Result<Boolean> deleteUsefulLinkById(Integer id);
}
