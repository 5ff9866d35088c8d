/*
 * Offers put, get and delete on a remote cache, addressed by a namespace string and a key and
 * answered in a Result. Each call builds a fresh LoadingRemoteCache from the injected
 * RemoteCacheBuilder, set to the default expiry and the given namespace, with a loader that
 * returns null for every key. No cache object is kept between calls, so the namespace passed in is
 * the only thing that separates entries. Delete turns the Boolean from invalidate into a count of
 * 1 or 0. The string constants are the namespaces and keys that callers pass in.
 */
package com.taobao.kelude.common.cache.client;

import com.google.common.cache.CacheLoader;
import com.taobao.kelude.common.EnvConfig;
import com.taobao.kelude.common.Result;

import java.io.Serializable;

import javax.annotation.Resource;

public class CacheClient {
	
	/**
	 * 缓存时效为24小时
	 */
	public static final Integer EXPIRE_TIME = 24 * 60 * 60;
	
	private EnvConfig envConfig;
	@Resource
	private RemoteCacheBuilder remoteCacheBuilder;
	
	//kv存储的namespace
	public static final String NS_ENUMERATION = "ENUMERATION";
	public static final String NS_USER = "USER";
	public static final String NS_ROLE = "ROLE";
	public static final String NS_PRODUCTLINE = "Productine";
	public static final String NS_ACCESS_RESTRICT = "ACCESS_RESTRICT";
	public static final  String NS_ISSUE_STATUS = "ISSUE_STATUS_KV";	
	public static final  String ISSUE_STATUS_OBJ = "ISSUE_STATUS_OBJ";
	public static final String NS_ISSUE = "ISSUE";

	public static final String NS_QUICK_ENTRY = "QUICK_ENTRY";
	public static final String NS_TEMPLATE = "TEMPLATE_KV";
	public static final String NS_SERVICE = "SERVICE";
	public static final String NS_HOT = "HOT";
	public static final String NS_TEMPLATE_CUSTOMFIELD = "TEMPLATECUSTOMFIELD";
	public static final String NS_SYSTEM = "system";
	public static final String NS_ISSUE_CONFIG_RELATION_PLAN = "NS_ISSUE_CONFIG_RELATION_PLAN";
	
	public static final String NS_ISSUE_RELATION = "NS_ISSUE_RELATION";
	public static final String NS_USER_QUERY = "USER_QUERY_KV";
	public static final String NS_QUERY_TOOLTIP = "QUERY_TOOLTIP";
	
	public static final String NS_ISSUE_RB = "ISSUE_RB";
	
	public static final String NS_PROJECT = "Project";
	
	public static final String NS_BUGFREE = "BUGFREE";
	
	public static final String NS_SEARCH = "SEARCH";
	
	public static final String NS_TESTLAB = "TESTLAB";
	
	public static final String NS_MTOP = "MTOP";
	
	public static final String KEY_APP_USERIDS = "appUserIds";
	
	public static final String NS_TOKEN = "TOKEN";
	
	public static final String NS_PIPELINE="PIPELINE";
	
	public static final String NS_CODE="CODE";

    public static final String NS_USER_CONFIG = "USER_CONFIG";
	
	public void setKvStoreManager(KVStoreManager kvStoreManager){
	}
	
	public EnvConfig getEnvConfig() {
		return envConfig;
	}

	public void setEnvConfig(EnvConfig envConfig) {
		this.envConfig = envConfig;
	}
	
	/**
	 * The value is cast to Serializable before the cache is called, so a value that does not
	 * implement it throws ClassCastException and nothing is stored.
	 */
	public Result<Boolean> put(String namespace, String key, Object value){
		LoadingRemoteCache<String,Object> cache = remoteCacheBuilder.newBuilder().setExpireTime(EXPIRE_TIME).setNs(namespace).build(new ReturnNullLoader());
		return cache.put(key, (Serializable)value);
	}
	
	/**
	 * The expire argument is passed straight to the cache's put, beside the 24-hour builder
	 * default, and is unboxed with intValue, so a null expire throws NullPointerException.
	 */
	public Result<Boolean> put(String namespace, String key, Object value, Integer expire ){
		LoadingRemoteCache<String,Object> cache = remoteCacheBuilder.newBuilder().setExpireTime(EXPIRE_TIME).setNs(namespace).build(new ReturnNullLoader());
		return cache.put(key, (Serializable)value, expire.intValue());
	}

	public Result<Object> get(String namespace, String key){
		LoadingRemoteCache<String,Object> cache = remoteCacheBuilder.newBuilder().setExpireTime(EXPIRE_TIME).setNs(namespace).build(new ReturnNullLoader());
		return cache.get(key);
	}
	
	/**
	 * The result is 1 only when invalidate reports true; a null or false answer gives 0, so
	 * callers cannot tell a miss from a failed call.
	 */
	public Result<Integer> delete(String namespace, String key){
		Result<Integer> result = new Result<>();
		LoadingRemoteCache<String,Object> cache = remoteCacheBuilder.newBuilder().setExpireTime(EXPIRE_TIME).setNs(namespace).build(new ReturnNullLoader());
		Result<Boolean> res = cache.invalidate(key);
		if(res.getResult() != null && res.getResult()){
			result.setResult(1);
		}else {
			result.setResult(0);
		}
		return result;
	}
	
	/**
	 * The loader handed to every cache built here: it answers null for any key instead of loading
	 * a value from another source.
	 */
	private class ReturnNullLoader extends CacheLoader<String,Object> {

		@Override
		public Object load(String key) throws Exception {
			return null;
		}
		
	}
	
}
