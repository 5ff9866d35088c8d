/*
 * Sends one monitoring message through MessageService, carrying a short summary plus email and
 * wangwang payloads, with the current environment name appended to the subject.
 */
package com.taobao.kelude.common.message;

import com.alibaba.ak.base.service.MessageService;
import com.taobao.kelude.common.EnvConfig;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

/**
 * 消息总线客户端
 */
public class MessageClient {
    
    @Resource
    private EnvConfig envConfig;
    
    @Resource
    private MessageService messageService;
    
    public int send(String key, String subject, String content) {
        String summary = content;
        // content must be non-null. Above 100 characters, the summary is cut before the first
        // "报错信息" marker if there is one, which can leave it longer than 100 or empty. Otherwise it
        // is cut to the first 100 characters.
        if(summary.length() > 100) {
            int index = summary.indexOf("报错信息");
            if(index != -1) {
                summary = summary.substring(0, index);
            } else {
                summary = summary.substring(0, summary.length() < 100 ? summary.length() : 100);
            }
        }
        subject = subject + "【" + envConfig.getEnv() + "】";
        Map<String, Map<String, Object>> payloads = new HashMap<>();
        
        Map<String, Object> email = new HashMap<>();
        email.put("subject", subject);
        email.put("content", content);
        Map<String, Object> wangwang = new HashMap<>();
        wangwang.put("subject", subject);
        // The wangwang payload is capped at 100 characters, while the email payload keeps the full
        // content.
        int size = content.length() < 100 ? content.length() : 100;
        wangwang.put("content", content.substring(0, size));

        payloads.put("email", email);
        payloads.put("wangwang", wangwang);        
        messageService.sendMessage(key, summary, "monitor", 0, payloads);
        // The return value is the constant 500 whatever sendMessage does.
        return 500;
    }

}
