package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Member;
import com.taobao.kelude.admin.model.Role;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Membership of users in targets, by role. Single-target methods return flat lists or maps, while
 * the batch overloads key their answer by target ID. resetUserIdsOfRole comes in two forms: one
 * role with a user list, or a map of role IDs to user lists for setting several roles at once.
 * getByDO and getListByDO take the same Member filter and ClientApp and have the same return type.
 * Most methods take the calling ClientApp; update, getUserIdsOfRole, getTargetByUserId and the map
 * form of addUserIdsOfRole do not.
 */
public interface MemberService {

    /**
     * 根据ID获取 Member
     *
     * @param id
     * @return
     */
    Result<Member> getById(Integer id, ClientApp clientApp);

    /**
     * 根据条件获取 Member
     *
     * @param member
     * @param clientApp
     * @return
     */
    Result<List<Member>> getByDO(Member member, ClientApp clientApp);

    /**
     * 根据 id 列表获取 Member
     *
     * @param ids
     * @param clientApp
     * @return
     */
    public Result<List<Member>> getListByIds(List<Integer> ids, ClientApp clientApp);

    /**
     * 根据 id 列表获取 Member，返回 map 形式
     *
     * @param ids
     * @param clientApp
     * @return
     */
    public Result<Map<Integer, Member>> getMapByIds(List<Integer> ids, ClientApp clientApp);

    /**
     * 增加一个对象角色
     *
     * @param member
     * @param clientApp
     * @return
     */
    Result<Member> addMember(Member member, ClientApp clientApp);

    /**
     * 移除一个对象成员，实际是更新了对象状态
     *
     * @param member
     * @param clientApp
     * @return
     */
    Result<Boolean> removeMember(Member member, ClientApp clientApp);

    /**
     * 根据ID删除Member，仅供修改错误数据时使用
     *
     * @param id
     * @return
     */
    Result<Boolean> deleteById(Integer id, ClientApp clientApp);

    /**
     * 获取拥有特定角色的用户
     *
     * @param targetType
     * @param targetId
     * @param roleId
     * @return
     */
    public Result<List<User>> getUsersOfRole(String targetType, Integer targetId, Integer roleId, ClientApp clientApp);

    /**
     * 获取拥有特定角色的用户 ID
     *
     * @param targetType
     * @param targetIds
     * @param roleId
     * @return
     */
    public Result<List<Integer>> getUserIdsOfRole(String targetType, List<Integer> targetIds, Integer roleId);

    /**
     * 获取拥有任一角色的用户 ID
     *
     * @param targetType
     * @param targetId
     * @param roleIds
     * @param clientApp
     * @return
     */
    public Result<List<Integer>> getUserIdsByRoleIds(String targetType, Integer targetId, List<Integer> roleIds, ClientApp clientApp);

    /**
     * 将用户添加为某个角色
     *
     * @param targetType
     * @param targetId
     * @param roleId
     * @param userIds
     * @return
     */
    public Result<List<Integer>> addUserIdsOfRole(String targetType, Integer targetId,
                                                  Integer roleId, List<Integer> userIds, ClientApp clientApp);

    /**
     * 设置拥有某个角色的用户为
     *
     * @param targetType
     * @param targetId
     * @param roleId
     * @param userIds
     * @return
     */
    public Result<List<Integer>> resetUserIdsOfRole(String targetType, Integer targetId,
                                                    Integer roleId, List<Integer> userIds, ClientApp clientApp);

    /**
     * 设置所有角色的人员
     *
     * @param targetType
     * @param targetId
     * @param roleUserIds
     * @param clientApp
     * @return
     */
    public Result<List<Integer>> resetUserIdsOfRole(String targetType, Integer targetId,
                                                    Map<Integer, List<Integer>> roleUserIds, ClientApp clientApp);

    /**
     * 删除拥有某种角色的某些用户
     *
     * @param targetType
     * @param targetId
     * @param roleId
     * @param userIds
     * @return
     */
    public Result<Boolean> removeUserIdsOfRole(String targetType, final Integer targetId,
                                               Integer roleId, List<Integer> userIds, ClientApp clientApp);

    /**
     * 从对象中移除某种角色的用户
     *
     * @param targetType
     * @param targetId
     * @param roleId
     * @return
     */
    public Result<Boolean> removeAllUserIdsOfRole(String targetType, final Integer targetId, final Integer roleId, ClientApp clientApp);

    /**
     * 根据用户和对象获取所拥有的所有角色
     *
     * @param targetType
     * @param targetId
     * @param userId
     * @return
     */
    public Result<List<Role>> getRolesOfUser(String targetType, Integer targetId, Integer userId, ClientApp clientApp);

    /**
     * 根据用户和对象添加角色
     *
     * @param targetType
     * @param targetId
     * @param userId
     * @param roleIds
     * @return
     */
    public Result<List<Integer>> addRoleIdsOfUser(String targetType, Integer targetId,
                                                  Integer userId, List<Integer> roleIds, ClientApp clientApp);

    /**
     * 设定某个用户的角色
     *
     * @param targetType
     * @param targetId
     * @param userId
     * @param roleIds
     * @return
     */
    public Result<List<Integer>> resetRoleIdsOfUser(String targetType, Integer targetId,
                                                    Integer userId, List<Integer> roleIds, ClientApp clientApp);

    /**
     * 删除某个用户的局部角色
     *
     * @param targetType
     * @param targetId
     * @param userId
     * @param roleIds
     * @return
     */
    public Result<Boolean> removeRoleIdsOfUser(String targetType, Integer targetId,
                                               Integer userId, List<Integer> roleIds, ClientApp clientApp);

    /**
     * 从对象内删除用户
     *
     * @param targetType
     * @param targetId
     * @return
     */
    public Result<Boolean> removeAllUserOfObject(String targetType, Integer targetId, ClientApp clientApp);

    /**
     * 取消某个用户的所有角色
     *
     * @param targetType
     * @param targetId
     * @param userId
     * @return
     */
    public Result<Boolean> removeAllRoleIdsOfUser(String targetType, Integer targetId, Integer userId, ClientApp clientApp);

    /**
     * 获取拥有所有角色的用户
     *
     * @param targetType
     * @param targetId
     * @return
     */
    public Result<Map<Role, List<User>>> getUsersMappedWithRole(String targetType, Integer targetId, ClientApp clientApp);

    /**
     * 批量获取拥有所有角色的用户
     *
     * @param targetType
     * @param targetIds
     * @return
     */
    public Result<Map<Integer, Map<Role, List<User>>>> getUsersMappedWithRole(String targetType, List<Integer> targetIds, ClientApp clientApp);
    /**
     * Same as the batch getUsersMappedWithRole above, with an extra Role argument.
     */
    public Result<Map<Integer, Map<Role, List<User>>>> getUsersMappedWithRole(String targetType, List<Integer> targetIds, Role role, ClientApp clientApp);

    /**
     * 获取拥有所有角色的用户
     *
     * @param targetType
     * @param targetId
     * @return
     */
    public Result<Map<User, List<Role>>> getRolesMappedWithUser(String targetType, Integer targetId, ClientApp clientApp);

    /**
     * 批量获取拥有所有角色的用户
     *
     * @param targetType
     * @param targetIds
     * @param clientApp
     * @return
     */
    public Result<Map<Integer, Map<User, List<Role>>>> getRolesMappedWithUser(String targetType, List<Integer> targetIds, ClientApp clientApp);

    /**
     * 根据用户id获取该用户的项目列表
     *
     * @param targetType
     * @param userId
     * @param clientApp
     * @return
     */
    Result<List<Integer>> getTargetIdListByUserId(String targetType, Integer userId, ClientApp clientApp);

    /**
     * 根据对象类型和用户获取用户拥有的对象 ID
     *
     * @param userId
     * @return
     */
    public Result<List<Integer>> getTargetIdListByUserId(String targetType, Integer userId, Role role, ClientApp clientApp);

    /**
     * 判断某个用户对某个对象是否有权限
     *
     * @param targetType
     * @param targetId
     * @param userId
     * @param action 需要检查的权限内容
     * @return
     */
    public Result<Boolean> hasPermissionOn(String targetType, Integer targetId, Integer userId, String action, ClientApp clientApp);

    /**
     * Batch form of hasPermissionOn. The answer is keyed by target ID and checks the same action
     * for one user.
     */
    public Result<Map<Integer, Boolean>> hasPermissionOn(String targetType, List<Integer> targetIds, Integer userId, String action, ClientApp clientApp);

    /**
     * 根据条件返回 Member 列表
     *
     * @param member
     * @return
     */
    public Result<List<Member>> getListByDO(Member member, ClientApp clientApp);

    /**
     * Tells whether the user is a member of the given target.
     */
    Result<Boolean> isMembers(String targetType, Integer targetId, Integer userId, ClientApp clientApp);

    /**
     * Returns target IDs matching a Member filter. The user ID is given separately from the
     * filter.
     */
    Result<List<Integer>> getTargetIdsByDO(Member member, Integer userId, ClientApp clientApp);

    /**
     * Returns the user IDs of all members of one target.
     */
    Result<List<Integer>> getUserIdsByTarget(String targetType, Integer targetId, ClientApp clientApp);


    /**
     * Updates a member record directly and takes no ClientApp.
     */
    Result<Member> update(Member member);

    /**
     * Pages through a user's targets of the given types by offset and createDate instead of a page
     * number.
     */
    PagedResult<List<Member>> getTargetByUserId(Integer userId, List<String> targetTypes, Integer offset, Date createDate);

    /**
     * Map form of addUserIdsOfRole, taking a map shaped like the roleUserIds of
     * resetUserIdsOfRole. It takes no ClientApp.
     */
    Result<List<Integer>> addUserIdsOfRole(String targetType, Integer targetId, Map<Integer, List<Integer>> roleUserIds);
}
