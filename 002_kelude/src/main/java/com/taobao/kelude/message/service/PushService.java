/*
 * Sends a push from one field map to a list of receiver ids, returning a wrapped Boolean.
 */
package com.taobao.kelude.message.service;

import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * Push消息服务
 * 
 *
 */
public interface PushService {

	public Result<Boolean> sendPush(List<Integer> receiverIds,Map<String,Object> fields);
}
