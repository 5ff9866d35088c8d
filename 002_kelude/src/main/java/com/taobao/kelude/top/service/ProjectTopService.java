/*
 * Declares the service contract for project listing, lookup, creation, update and deletion, along
 * with member, role, repository id and path lookups keyed by a project id. Each method returns its
 * payload inside a Result or, for the two list queries, inside a PagedResult, so callers unwrap
 * data from that wrapper.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.admin.model.Role;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Project;
import com.taobao.kelude.top.model.MemberDTO;

import java.util.Date;
import java.util.List;

public interface ProjectTopService {

    /**
     * Paging values come first, then the filter criteria; idList and tagList are the only
     * list-valued ones, and the matching page of projects arrives as a List inside PagedResult.
     */
    PagedResult<List<Project>> search(Integer pageNo, Integer pageSize, Integer id, String sort, Date start, Date end, Integer principal,
                                      Integer status, String keyword, Integer groupId, String code, Integer parentId,
                                      Integer type, String extra, Integer creator, List<Integer> idList, List<String> tagList);

    Result<List<Project>> getFirstProject();

    PagedResult<List<Project>> myProject(Integer status, String type, Integer pageIndex, Integer pageSize); // 我的项目列表

    Result<Project> get(Integer id);

    Result<List<MemberDTO>> getMemberList(Integer id);

    Result<Project> create(Integer creator, Integer groupId, String code, String icon,
                           String title, Integer parentId, Integer status, String description, String line, Integer priority, String type, String extra, String tag, String remark, Date start);

    /**
     * Unlike create, the start and end dates are passed here as Strings, while gmtModified is a
     * Date.
     */
    Result<Project> update(Integer id, Integer priorityId, Integer status, String title,
                           String icon, String lineCode, Integer parentId, Integer groupId, String groupCode, String description, String startDate,
                           String endDate, Date gmtModified);

    Result<Boolean> delete(Integer id);

    Result<List<Role>> getRoleList();

    Result<List<Integer>> getRepoIds(Integer projectId);

    Result<String> getPathinfoById(Integer projectId);
}
