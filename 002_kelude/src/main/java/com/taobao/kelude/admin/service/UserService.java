/*
 * Declares lookups and updates of User records. Single and batch lookups go by id, staff id,
 * email, wangwang id, domain account and nickname, and batches come in list and map forms. Search,
 * insert and update are also declared, along with sync methods that build a User from an SSO user
 * DTO, a Long id, a nick, a staff id or a source record. Many methods take the calling ClientApp,
 * while most of the later sync and lookup methods do not.
 */
package com.taobao.kelude.admin.service;

import com.alibaba.platform.buc.sso.common.dto.SimpleSSOUser;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.search.model.UserQuery;

import java.util.List;
import java.util.Map;

public interface UserService {

    /**
     * Takes a boss id string and no ClientApp.
     */
    Result<List<User>> getLeafUserByBossId(String bossId);

    /**
     * 根据ID获取用户信息
     *
     * @param id
     * @return
     */
    public Result<User> getById(Integer id, ClientApp clientApp);

    public Result<List<User>> getByIds(List<Integer> leaders, ClientApp clientApp);

    /**
     * Map form of getByIds, keyed by Integer to match the id list it takes.
     */
    Result<Map<Integer, User>> getMapByIds(List<Integer> userIdList, ClientApp clientApp);

    /**
     * 根据工号获取用户信息
     *
     * @param staffId
     * @return
     */
    public Result<User> getByStaffId(String staffId, ClientApp clientApp);

    public Result<List<User>> getSubordinates(String staffId, ClientApp clientApp);

    public Result<List<User>> getListByStaffIds(List<String> boss, ClientApp clientApp);

    /**
     * Map form of getListByStaffIds, keyed by String to match the staff id list it takes.
     */
    Result<Map<String, User>> getMapByStaffIds(List<String> staffIds, ClientApp clientApp);

    /**
     * 根据邮箱获取用户信息
     *
     * @param email
     * @return
     */
    public Result<User> getByEmail(String email, ClientApp clientApp);

    /**
     * The only batch email lookup, and unlike getByEmail it takes no ClientApp.
     */
    public Result<List<User>> getListByEmails(List<String> emails);

    /**
     * 根据旺旺号获取用户信息
     *
     * @param wangwangId
     * @return
     */
    public Result<User> getByWangwang(String wangwangId, ClientApp clientApp);

    /**
     * 根据域账号获取用户信息
     *
     * @param domainAccount
     * @return
     */
    public Result<User> getByDomainAccount(String domainAccount, ClientApp clientApp);

    Result<List<User>> getListByDomainAccounts(List<String> domainAccount, ClientApp clientApp);

    Result<Map<String, User>> getMapByDomainAccounts(List<String> domainAccounts, ClientApp clientApp);

    /**
     * 根据阿里花名获取用户信息
     *
     * @param nickname
     * @return
     */
    public Result<User> getByNickname(String nickname, ClientApp clientApp);

    Result<List<User>> getListByNicknames(List<String> nicknameList, ClientApp clientApp);

    Result<Map<String, User>> getMapByNicknames(List<String> nicknameList, ClientApp clientApp);

    /**
     * 更新用户信息
     *
     * @param user
     * @return
     */
    public Result<User> update(User user, ClientApp clientApp);

    public Result<User> insert(User user, ClientApp clientApp);

    public Result<List<User>> searchByName(String name, ClientApp clientApp);

    /**
     * Takes its search criteria as a map of String keys to Object values, whereas searchByQuery
     * takes a typed UserQuery.
     */
    Result<List<User>> search(Map<String, Object> params, ClientApp clientApp);

    public Result<Boolean> isTemporaryAccount(Integer userId, ClientApp clientApp);

    Result<User> synKeludeUserByHavanaId(Long longHavanaId, ClientApp clientApp);

    Result<User> synKeludeUserByTaobaoNick(String taobaoNick, ClientApp clientApp);

    /**
     * Each sync method returns the resulting User inside a Result.
     */
    Result<User> synKeludeUserByBucData(SimpleSSOUser bucUserDTO, ClientApp clientApp);

    Result<User> syncUsercenterUser(String staffId, String value, String nickName);

    Result<User> synKeludeUserBySource(User user);

    Result<User> getAllById(Integer id);

    Result<Integer> getBucIdByStaffId(String staffId);

    Result<List<User>> searchByQuery(UserQuery q);

    Result<User> getUserFromBuc(String staffId);

    Result<List<User>> getByQADepartment();

    /**
     * Returns a bare User rather than a Result.
     */
    User searchDBByEmail(String staffId);

    /**
     * Takes the user id as a String and returns a Result of Void, so only the outcome carries
     * information.
     */
    Result<Void> refreshCache(String userId);

    /**
     * Looks up a user by a source name together with a Long source id.
     */
    Result<User> getBySource(String source, Long sourceId);

    Result<User> syncUserByStaffId(String staffId);
}
