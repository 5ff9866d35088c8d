package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.weibo.model.WeiboFansAccount;

/**
 * Declares fetching data for a fans account and auto-replying to a feedback through that account
 * within an app.
 */
public interface WeiboDataFetchService {

    void fetch(WeiboFansAccount account);

    Boolean autoReplyWeibo(ApsFeedback feedback, WeiboFansAccount account, Integer appId);

}
