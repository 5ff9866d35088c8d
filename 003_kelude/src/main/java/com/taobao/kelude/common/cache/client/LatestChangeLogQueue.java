/*
 * Keeps a capped list of the latest ChangeLog entries for each namespace and key, stored as one
 * value through CacheClient. push stamps the entry with the current time and reads the list
 * already cached. If the list is full it drops the oldest entry, then appends the new one and
 * writes the whole list back. get casts whatever is cached to a list. The cap starts at 10 and can
 * be set anywhere from 1 to 100.
 */
package com.taobao.kelude.common.cache.client;

import com.taobao.kelude.admin.model.ChangeLog;
import com.taobao.kelude.common.Result;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

/** 
 * @Desc 变更变量缓存
 * @ClassName: LatestChangeLogQueue 
 *
 */
public class LatestChangeLogQueue {
	
	@Resource
	private CacheClient cacheClient;
	
	private int actualCacheNumber = 10;
	
	public static String LC_PROJECT = "LC_PROJECT";
	public static String LC_VERSION = "LC_VERSION_DAILY";
	public static String LC_APP = "LC_APP";
	public static String LC_ISSUE = "LC_ISSUE";
	/** 
	 * @Desc 默认最大存储最新变更的数量 
	 */
	public static final int SUGGEST_MAX_STORED_LATEST_CHANGE_NUMBER = 10;
	
	/** 
	 * @Desc 将记录追加到变更队列末尾。若超过最大限制数量，则删除最早的一条。
	 * @param key：队列的key
	 */
	public Result<Boolean> push(String ns,String key,ChangeLog change){
		change.setCreatedAt(new Date());
		Result<List<ChangeLog>> result = get(ns, key);
		List<ChangeLog> changelogs = new ArrayList<ChangeLog>();
		if(result.isSuccess()){
			changelogs = result.getResult();
			if(changelogs == null){
				changelogs = new ArrayList<ChangeLog>();
			}
			// With the cap at 10 and 10 stored entries, index 0 is removed before adding, so the
			// size stays at 10. Only one entry is removed per push.
			if(changelogs.size() >= actualCacheNumber){
				changelogs.remove(0);
			}
			changelogs.add(change);
		}else{
			changelogs.add(change);
		}
		// The result of the write is ignored, so push returns true even if the cache put fails.
		cacheClient.put(ns, key, changelogs);
		return new Result<Boolean>(true);
	}
	
	/** 
	 * @Desc 获取缓存中的变更记录
	 * @param key
	 */
	public Result<List<ChangeLog>> get(String ns,String key){
		Result<Object> result = cacheClient.get(ns, key);
		// This is an unchecked cast: the value stored under this key must be a list of ChangeLog
		// or null, or the caller fails later with ClassCastException.
		List<ChangeLog> changelogs = (List<ChangeLog>)result.getResult();
		return new Result<List<ChangeLog>>(changelogs);
	}

	/** 
	 * @Desc 自定义存储变更数量
	 * @param number 不在1到100之间时保持原有数量（默认存储最新的10条变更）
	 */
	public void setMaxStoredChangesNumber(int number){
		// Values of 0 or less and values above 100 are ignored and the current cap is kept.
		if(number <= 0 || number > 100){
			return;
		}else{
			this.actualCacheNumber = number;
		}
	}
	
	/** 
	 * @Desc 获取最大存储变更数量
	 */
	public int getMaxStoredChangesNumner(){
		return actualCacheNumber;
	}
}
