/*
 * Declares Group create, read, update and delete, plus Grouping links that tie a target type and
 * ID to a group.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Group;
import com.taobao.kelude.admin.model.Grouping;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface GroupService {

    public Result<Group> addGroup(Group group);

    /**
     * The group's ID is passed separately from the Group object.
     */
    public Result<Boolean> updateGroup(Integer id, Group group);

    public Result<List<Group>> getGroupByUserId(Integer userId);

    public Result<Group> getGroupById(Integer id);

    public Result<Boolean> deleteById(Integer id);

    public Result<List<Integer>> getGroupIdsByTarget(String targetType, Integer targetId);

    public Result<List<Grouping>> getGroupingsByIssueIds(List<Integer> issueIds);
    public Result<Grouping> addGrouping(Grouping grouping);
    /**
     * Removes a link identified by target type, target ID and group ID together.
     */
    public Result<Boolean> deleteTaskGrouping(String targetType, Integer targetId, Integer groupId);
}
