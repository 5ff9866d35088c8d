/* Stand-in for the AK platform library (com.alibaba.ak.base.service.MessageService): the message bus (mail, wangwang...). Written from this project's call sites. */
package com.alibaba.ak.base.service;

import java.util.Map;

import com.alibaba.ak.base.common.Result;

public interface MessageService {

    /**
     * Sends one message to the subscribers of a key; payloads holds the content per channel
     * (e.g. "email" -> {subject, content}).
     */
    Result<Boolean> sendMessage(String key, String summary, String category, int level,
                                Map<String, Map<String, Object>> payloads);
}
