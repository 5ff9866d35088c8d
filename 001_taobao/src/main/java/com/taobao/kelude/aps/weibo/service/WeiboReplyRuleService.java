/*
 * Declares reply rules listed per channel, plus add, update and delete. It also declares four
 * moves that change a rule's position, each by rule id: up, upToTop, down and downToBottom.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.WeiboReplyRule;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface WeiboReplyRuleService {

    Result<List<WeiboReplyRule>> queryWeiboReplyRules(Integer channelId);

    Result<WeiboReplyRule> getById(Integer id);

    Result<Integer> up(Integer id);

    Result<Integer> upToTop(Integer id);

    Result<Integer> down(Integer id);

    Result<Integer> downToBottom(Integer id);

    Result<Integer> update(WeiboReplyRule rule);

    Result<Integer> add(WeiboReplyRule rule);

    Result<Integer> delete(Integer id);

}
