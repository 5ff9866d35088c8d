/* Stand-in for the remote Kelude user service (com.taobao.kelude.admin.service.UserService): keeps the users it is
 * given (insert / update) in memory, keyed by staff id, and answers getByStaffId from them. The other methods of the
 * remote API are not called by this code and answer null. */
package com.taobao.kelude.stubs.services;

import com.alibaba.platform.buc.sso.common.dto.SimpleSSOUser;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.admin.service.UserService;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.search.model.UserQuery;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryUserService implements UserService {

    /** staff id -> user */
    private final Map<String, User> users = new ConcurrentHashMap<String, User>();

    @Override
    public Result<User> getByStaffId(String staffId, ClientApp clientApp) {
        return new Result<User>(staffId == null ? null : users.get(staffId));
    }

    @Override
    public Result<User> insert(User user, ClientApp clientApp) {
        return keep(user);
    }

    @Override
    public Result<User> update(User user, ClientApp clientApp) {
        return keep(user);
    }

    private Result<User> keep(User user) {
        if (user == null || user.getStaffId() == null) {
            return new Result<User>("staffId is required");
        }
        users.put(user.getStaffId(), user);
        return new Result<User>(user);
    }

    /**
     * None of these lookups reads the stored users, so a user kept by insert or update can be
     * found again only through getByStaffId, whereas the remote service answers these queries.
     */
    @Override
    public Result<List<User>> getLeafUserByBossId(String bossId) { return null; }

    @Override
    public Result<User> getById(Integer id, ClientApp clientApp) { return null; }

    @Override
    public Result<List<User>> getByIds(List<Integer> leaders, ClientApp clientApp) { return null; }

    @Override
    public Result<Map<Integer, User>> getMapByIds(List<Integer> userIdList, ClientApp clientApp) { return null; }

    @Override
    public Result<List<User>> getSubordinates(String staffId, ClientApp clientApp) { return null; }

    @Override
    public Result<List<User>> getListByStaffIds(List<String> boss, ClientApp clientApp) { return null; }

    @Override
    public Result<Map<String, User>> getMapByStaffIds(List<String> staffIds, ClientApp clientApp) { return null; }

    @Override
    public Result<User> getByEmail(String email, ClientApp clientApp) { return null; }

    @Override
    public Result<List<User>> getListByEmails(List<String> emails) { return null; }

    @Override
    public Result<User> getByWangwang(String wangwangId, ClientApp clientApp) { return null; }

    @Override
    public Result<User> getByDomainAccount(String domainAccount, ClientApp clientApp) { return null; }

    @Override
    public Result<List<User>> getListByDomainAccounts(List<String> domainAccount, ClientApp clientApp) { return null; }

    @Override
    public Result<Map<String, User>> getMapByDomainAccounts(List<String> domainAccounts, ClientApp clientApp) { return null; }

    @Override
    public Result<User> getByNickname(String nickname, ClientApp clientApp) { return null; }

    @Override
    public Result<List<User>> getListByNicknames(List<String> nicknameList, ClientApp clientApp) { return null; }

    @Override
    public Result<Map<String, User>> getMapByNicknames(List<String> nicknameList, ClientApp clientApp) { return null; }

    @Override
    public Result<List<User>> searchByName(String name, ClientApp clientApp) { return null; }

    @Override
    public Result<List<User>> search(Map<String, Object> params, ClientApp clientApp) { return null; }

    @Override
    public Result<Boolean> isTemporaryAccount(Integer userId, ClientApp clientApp) { return null; }

    @Override
    public Result<User> synKeludeUserByHavanaId(Long longHavanaId, ClientApp clientApp) { return null; }

    @Override
    public Result<User> synKeludeUserByTaobaoNick(String taobaoNick, ClientApp clientApp) { return null; }

    @Override
    public Result<User> synKeludeUserByBucData(SimpleSSOUser bucUserDTO, ClientApp clientApp) { return null; }

    @Override
    public Result<User> syncUsercenterUser(String staffId, String value, String nickName) { return null; }

    @Override
    public Result<User> synKeludeUserBySource(User user) { return null; }

    @Override
    public Result<User> getAllById(Integer id) { return null; }

    @Override
    public Result<Integer> getBucIdByStaffId(String staffId) { return null; }

    @Override
    public Result<List<User>> searchByQuery(UserQuery q) { return null; }

    @Override
    public Result<User> getUserFromBuc(String staffId) { return null; }

    @Override
    public Result<List<User>> getByQADepartment() { return null; }

    @Override
    public User searchDBByEmail(String staffId) { return null; }

    @Override
    public Result<Void> refreshCache(String userId) { return null; }

    @Override
    public Result<User> getBySource(String source, Long sourceId) { return null; }

    @Override
    public Result<User> syncUserByStaffId(String staffId) { return null; }
}
