/*
 * Declares the operations on watchers, meaning user ids attached to a target that is identified by
 * a type string and an Integer id. Watchers can be added or removed one at a time or as a list.
 * The interface also checks whether a user watches one or many targets, lists watcher user ids or
 * watched target ids, and counts or deletes watches per target. Every method takes the calling
 * ClientApp.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.admin.model.Watcher;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Page;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface WatcherService {

    public Result<Boolean> addWatcherOfTarget(String targetType, Integer targetId, Integer userId, ClientApp clientApp);

    /**
     * List overload of addWatcherOfTarget; removeWatcherOfTarget has the same pair of single and
     * list forms.
     */
    public Result<Boolean> addWatcherOfTarget(String targetType, Integer targetId, List<Integer> userIds, ClientApp clientApp);

    public Result<Boolean> removeWatcherOfTarget(String targetType, Integer targetId, Integer userId, ClientApp clientApp);

    public Result<Boolean> removeWatcherOfTarget(String targetType, Integer targetId, List<Integer> userIds, ClientApp clientApp);

    public Result<List<Integer>> getWatcherUserIdsOfTarget(String targetType, Integer targetId, ClientApp clientApp);

    public Result<List<Watcher>> getWatcherByIssueIds(List<Integer> targetIds, ClientApp clientApp);

    public Result<List<Watcher>> getByDO(Watcher watcherDO, ClientApp clientApp);

    /**
     * Overload of getByDO that takes a user id beside the example Watcher.
     */
    public Result<List<Watcher>> getByDO(Watcher watcher, Integer userId, ClientApp clientApp);

    public Result<Boolean> isWatched(String targetType, Integer targetId, Integer userId, ClientApp clientApp);

    /**
     * Batch form of isWatched for one user, returning a Boolean per Integer key.
     */
    public Result<Map<Integer, Boolean>> isWatched(String targetType, List<Integer> targetId, Integer userId, ClientApp clientApp);

    public Result<List<Integer>> getWarchedListByUserId(Integer userId, String targetType, ClientApp clientApp);

    /**
     * This paged overload takes a single Integer named targetIds and a page number, and maps Long
     * keys to Long values; the unpaged overload below takes a list of target ids.
     */
    public PagedResult<Map<Long,Long>> countWatcherGroup(String targetType, Integer targetIds, Integer pageNo, ClientApp clientApp);

    Result<List<User>> getUsersByIssueId(Integer issueId, ClientApp clientApp);

    Result<Map<Long, Long>> countWatcherGroup(String targetType, List<Integer> targetIds, ClientApp clientApp);

    Result<List<Integer>> getTargetIdsByTargetType(String targetType, ClientApp clientApp);

    Result<List<Integer>> getUserIdsByTargetType(String targetType, ClientApp clientApp);

    /**
     * Takes a Page object for paging, where the paged countWatcherGroup takes a bare page number.
     */
    PagedResult<List<Integer>> getUserIdsByTarget(String targetType, Integer targetId, Page page, ClientApp clientApp);

    Result<Integer> countWatchByTarget(String targetType, Integer targetId, ClientApp clientApp);

    /**
     * Returns an Integer, unlike the Boolean results of the remove methods.
     */
    Result<Integer> deleteWatchByTarget(String targetName, List<Integer> targetIds, ClientApp clientApp);

}
