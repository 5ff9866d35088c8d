/*
 * Declares two send calls with the same title, content and user string parameters, each returning
 * a Boolean in a Result.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.common.Result;

/**
 * top-业务-消息
 */
public interface MessageTopService {

    public Result<Boolean> sendMessage(String title,
                                       String content,
                                       String user);

    public Result<Boolean> sendWangMessage(String title,
                                           String content,
                                           String user);
}
