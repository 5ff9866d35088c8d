/*
 * Declares tag operations over weibo users keyed by screen name: paged search, setting a tag,
 * adding a user, and tag counts returned as a map.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.WeiboUserTag;
import com.taobao.kelude.aps.weibo.model.WeiboUserTagQuery;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface WeiboUserTagService {

    PagedResult<List<WeiboUserTag>> search(WeiboUserTagQuery query);

    Result<Boolean> setTag(String screenName, Integer tag);

    Result<Boolean> addUser(String userScreenName);
    
    Result<Map<Integer, Integer>> getAllTagsCounts();

}
