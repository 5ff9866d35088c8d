/*
 * Declares a signature check over signature, timestamp and nonce, plus a data post.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.common.Result;

public interface PushDataService {

    Result<Boolean> validateSHA(String signature, String timestamp, String nonce);

    Result<String> postData(String data);

}
