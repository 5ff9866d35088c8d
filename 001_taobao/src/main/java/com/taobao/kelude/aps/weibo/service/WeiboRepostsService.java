/*
 * Declares saving a repost record, filling in its details from an SDK user and status, paging
 * reposts by query, and listing statuses for an id given a last store time.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.WeiboReposts;
import com.taobao.kelude.aps.weibo.model.WeiboRepostsQuery;
import com.taobao.kelude.common.PagedResult;

import java.util.Date;
import java.util.List;

import weibo4j.model.Status;
import weibo4j.model.User;

/**
 * @ClassName: WeiboRepostsService
 */
public interface WeiboRepostsService {

    boolean save(WeiboReposts reposts);

    boolean updateDetail(Long id, Long retweetedId, User user, Status status);

    PagedResult<List<WeiboReposts>> queryRepostsPages(WeiboRepostsQuery query);

    List<Status> queryWeiboRepostsStatus(Long id, Date lastStoreTime);

}
