/*
 * Looks up a weibo's JSON, either by source feedback id or by app plus feedback id.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.common.Result;

public interface WeiboDetailService {

    Result<String> getWeiboJsonBySourceFeedbackId(Long sourceFeedbackId);

    Result<String> getWeiboJsonByFeedbackId(Integer appId, Long feedbackId);

}
