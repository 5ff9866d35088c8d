/*
 * Declares watch relations between a user and a target, scoped by product id and a string target
 * type: add, remove, test one or many targets, and list the watched target ids for a user.
 */
package com.taobao.kelude.aps.feedback.service.relation;

import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface ApsWatcherService {
    Result<Boolean> addWatcherOfTarget(Integer productId, String targetType, Long targetId, Long userId);

    Result<Boolean> removeWatcherOfTarget(Integer productId, String targetType, Long targetId, Long userId);

    Result<Boolean> isWatched(Integer productId, String targetType, Long targetId, Long userId);
    
    Result<Map<Long, Boolean>> isWatched(Integer productId, String targetType, List<Long> idlist, Long userId);
    
    Result<List<Long>> getWarchedListByUserId(Integer productId, Long userId, String targetType);
}
