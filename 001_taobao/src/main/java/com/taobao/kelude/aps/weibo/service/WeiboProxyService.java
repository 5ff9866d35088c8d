/*
 * Declares a wrapper over the weibo SDK: counts per user tag since a given id, and replies by
 * comment, by private message or as an oracle message. It also covers a user lookup by uid and a
 * common auto-reply. Each reply method takes an error code and a taobao user id.
 */
package com.taobao.kelude.aps.weibo.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.weibo.model.WeiboCount;
import com.taobao.kelude.aps.weibo.model.WeiboFansAccount;
import com.taobao.kelude.common.Result;

import java.util.List;

import weibo4j.model.User;
import weibo4j.model.WeiboException;

/**
 * ClassName: WeiboProxyService <br/>
 * Description: wrapping the weibo sdk .
 */
public interface WeiboProxyService {

    Result<List<WeiboCount>> getWeiboCounts(String accessToken, Integer taobaoUserTag,
                                            Long sinceId, String taobaoScreenName);

    Result<Boolean> replyViaComment(String content, Boolean commentOri, Long commentId,
                                    Integer errorCode, Integer taobaoUserId);

    Result<Boolean> replyViaPriMessage(String content, Long commentId, Integer errorCode,
                                       Integer taobaoUserId);

    Result<Boolean> replyOracleMessage(String weiboMid, Long commentId, Integer errorCode,
                                       Integer taobaoUserId);

    Result<User> getWeiboUserInfoByUid(String uid);

    /**
     * Unlike the other replies, this one returns the SDK's WeiboException inside the Result
     * instead of a Boolean.
     */
    Result<WeiboException> replyAutoCommon(String reply, ApsFeedback feedback,
                                           WeiboFansAccount account, Integer errorCode,
                                           JSONObject extraObject, Integer taobaoUserId);

}
