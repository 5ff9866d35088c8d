/*
 * Declares two lookups that each return a string-to-string map wrapped in a Result.
 */
package com.taobao.kelude.aps.umeng.service;

import com.taobao.kelude.common.Result;

import java.util.Map;

public interface UbsmsInnerService {
	Result<Map<String,String>> getCacheStatuses(String msg);
	Result<Map<String,String>> getStatuses(String msg);
}
