/*
 * Sends messages and reads their settings: sendMessage takes either one field map with a ClientApp
 * or nested per-trigger maps with a language and user id.
 */
package com.taobao.kelude.message.service;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * 消息发送服务
 *
 */
public interface MessageService {
	
	public Result<Boolean> sendMessage(String itemKey,String appName,Map<String,Object> fields, ClientApp clientApp);
	
	public Result<Boolean> sendMessage(String itemKey, String posLang,String appName,Integer loginUserId,Map<String,Map<String,Object>> triggerList);
	
	/**
	 * Returns one Boolean per String key for a project and tenant.
	 */
	public Result<Map<String, Boolean>> needSendMessageMap(String itemKey, Integer project_id, String tenant_id, ClientApp clientApp);
	
	public Result<List<Map<String, Object>>> getCallbackListByKeyString(String key);
}
