/*
 * Declares membership operations keyed by a targetType string and a target id: listing members,
 * resetting role assignments, searching target ids for a user, adding and removing members, and
 * checking permissions. Several calls come as single-target and multi-target pairs, with the
 * multi-target form returning lists or maps keyed by target id.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.admin.model.Member;
import com.taobao.kelude.admin.model.Role;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.top.model.MemberDTO;
import com.taobao.kelude.top.model.MemberMapDTO;

import java.util.List;
import java.util.Map;

/**
 * top-业务-成员
 */
public interface MemberTopService {
    // get members of target with type and targetId
    public Result<List<MemberDTO>> getOneObjectMembers(String targetType, Integer targetId);
    /**
     * Multi-target form returning MemberMapDTO entries, each pairing a target id with its member
     * list.
     */
    public Result<List<MemberMapDTO>> getSomeObjectMembers(String targetType, List<Integer> targetIds);
    public Result<List<Integer>> resetUserIdsOfRole(String targetType, Integer targetId,Integer roleId,List<Integer> userIds);
    /**
     * Takes a map from Integer role id to user id lists, covering many roles in one call where
     * resetUserIdsOfRole covers one.
     */
    public Result<List<Integer>> resetUserIds(String targetType, Integer targetId,Map<Integer,List<Integer>> roleUserIdsmap);

    public Result<List<Integer>> searchTargetIdList(String targetType,Integer userId, String keyword);
    /**
     * Paged form of searchTargetIdList with the same filters plus page and perPage.
     */
    public PagedResult<List<Integer>> searchTargetIdListPage(String targetType,Integer userId, String keyword, Integer page, Integer perPage);
    public Result<List<User>> getUsersOfRole(String targetType, Integer targetId, Integer roleId);

    public Result<Member> addMember(Integer targetId, String targetType, Integer userId, Integer roleId);
    public Result<Boolean> removeMember(Integer targetId, String targetType, Integer userId, Integer roleId);
    public Result<List<Role>> getRolesOfUser(String targetType, Integer targetId, Integer userId);
    /**
     * Takes userId before targetId, whereas the multi-target form below takes targetIds before
     * userId; keep the order in mind when switching between them.
     */
    public Result<Boolean> oneObjecthasPermissionOn(String targetType, Integer userId, Integer targetId,
    		String operation);
    public Result<Map<Integer,Boolean>> someObjectHasPermissionOn(String targetType, List<Integer> targetIds,
		Integer userId, String operation);
    
    /**
     * 根据targetType和targetIds获取projectId
     */
    public Result<Map<Integer, List<Integer>>> getProjectIds(String targetType, List<Integer> targetIds, boolean withTeams);
}
