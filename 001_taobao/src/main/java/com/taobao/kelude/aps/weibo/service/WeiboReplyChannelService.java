/*
 * Declares reply channel operations per app. These include cloning one app's reply rules to a list
 * of target apps on behalf of a user, which returns an Integer.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.WeiboReplyChannel;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface WeiboReplyChannelService {

    Result<List<WeiboReplyChannel>> queryWeiboReplyChannels(Integer appId);

    Result<Integer> cloneWeiboReplyRules(Integer appId, List<Integer> targetAppIds,
                                         Integer taobaoUserId);

    Result<WeiboReplyChannel> getById(Integer id);

    Result<Integer> update(WeiboReplyChannel channel);

    Result<Integer> delete(Integer id);

}
