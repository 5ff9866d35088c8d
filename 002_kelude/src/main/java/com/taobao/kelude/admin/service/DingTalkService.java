package com.taobao.kelude.admin.service;

import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * Sends DingTalk messages and reads them back by the flow ID that createDingTalk returns. Both
 * calls take the acting user's ID.
 */
public interface DingTalkService {
    /**
     * 发钉钉
     *
     * @param title  钉钉标题
     * @param text   钉钉内容
     * @param to     接收人
     * @param url    链接地址
     * @param userId
     * @return flowId
     */
    public Result<String> createDingTalk(String title, String text, List<String> to, String url, Integer userId);

    /**
     * 获取某个 flow 的详细信息
     *
     * @param flowId
     * @param userId
     * @return
     */
    public Result<String> getDingTalk(String flowId, Integer userId);
}
