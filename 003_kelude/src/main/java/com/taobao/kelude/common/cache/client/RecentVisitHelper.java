/*
 * Reads recent-visit lists stored under the "USER" namespace of CacheClient and turns them into
 * plain lists. An unsuccessful read gives an empty list. An exception from the read itself deletes
 * the entry, so the next read starts empty.
 */
package com.taobao.kelude.common.cache.client;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.project.model.RecentVisit;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

/**
 * 获取最近访问的人或项目
 * 
 */
@Deprecated
public class RecentVisitHelper {
	@Resource
	private CacheClient cacheClient;

	public void add(String tairkey, Integer userId, Integer node) {
	}

	/**
	 * 获取最近的访问数据
	 * 
	 */
	public List<Integer> getIntegerList(String tairkey) {
		try {
			Result<Object> cacheResult = cacheClient.get("USER", tairkey);
			if (!cacheResult.isSuccess()) {
				return new ArrayList<Integer>();
			} else {
				List<Integer> result = new ArrayList<Integer>();
				try {
					@SuppressWarnings("unchecked")
					List<RecentVisit> recentVisitHistory = (List<RecentVisit>) cacheResult.getResult();
					// Generic casts are unchecked, so a list whose elements are not RecentVisit
					// fails only here, at its first element; the catch below then retries the same
					// value as a List of Integer, which replaces any ids collected so far.
					for (RecentVisit rv : recentVisitHistory) {
						result.add(rv.getVisitedId());
					}
				} catch (Exception e) {
					try {
						@SuppressWarnings("unchecked")
						List<Integer> re = (List<Integer>) cacheResult.getResult();
						result = re;
					} catch (Exception e1) {
						ExceptionLog.printStackTrace("keludeweb_common", e1, "tair");
					}
					ExceptionLog.printStackTrace("keludeweb_common", e, "tair");
				}
				return result;
			}
		} catch (Exception e) {
			// Only exceptions from the read or isSuccess reach here, since the inner blocks catch
			// their own.
			cacheClient.delete("USER", tairkey);
			return new ArrayList<Integer>();
		}
	}

	public List<String> getStringList(String tairkey) {
		try {
			Result<Object> cacheResult = cacheClient.get("USER", tairkey);
			if (cacheResult.isSuccess()) {
				@SuppressWarnings("unchecked")
				List<String> recentVisitedProjectHistory = (List<String>) cacheResult.getResult();
				// The cached list is returned as is with an unchecked cast; non-String elements
				// surface only when the caller reads them.
				return recentVisitedProjectHistory;
			} else {
				List<String> recentVisitedProjectHistory = new ArrayList<String>();
				return recentVisitedProjectHistory;
			}
		} catch (Exception e) {
			cacheClient.delete("USER", tairkey);
			ExceptionLog.printStackTrace("keludeweb_common", e, "tair");
			return new ArrayList<String>();
		}
	}
}
