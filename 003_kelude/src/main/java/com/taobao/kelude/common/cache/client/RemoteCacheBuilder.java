/*
 * Produces LoadingRemoteCache instances preset with environment, namespace and expire time. The
 * injected builder acts as a template: newBuilder copies its store manager, the current
 * environment, the namespace and the expire time into a fresh builder. That builder's setters
 * chain, and its build copies those settings into a new LoadingKVCache.
 */
package com.taobao.kelude.common.cache.client;

import com.google.common.cache.CacheLoader;
import com.taobao.kelude.common.EnvConfig;

import javax.annotation.Resource;

public class RemoteCacheBuilder {
	public final static String NS_ENUMERATION = "ENUMERATION"; // 枚举字典

	public final static String NS_USER = "USER"; // 最近查看人

	public final static String NS_ROLE = "ROLE";

	public final static String NS_PRODUCTLINE = "Productine"; // 产品线

	public final static String NS_ACCESS_RESTRICT = "ACCESS_RESTRICT"; // 权限控制

	public final static String NS_BUG_STATUS = "BUG_STATUS"; // BUG状态

	public final static String NS_ISSUE = "ISSUE";

	public final static String NS_QUICK_ENTRY = "QUICK_ENTRY";

	public final static String NS_TEMPLATE = "TEMPLATE"; // 模板缓存

	public final static String NS_USER_QUERY = "USER_QUERY"; // 自定义查询类型

	@Resource
	private EnvConfig envConfig;

	@Resource
	private KVStoreManager kvStoreManager;
	/**
	 * Assigned only by the copying constructor, so build must be called on a builder from
	 * newBuilder for env to reach the keys.
	 */
	private String env;
	private String ns;
	/**
	 * 3600 * 24 = 86400, the default handed to each built cache.
	 */
	private int expire = 3600 * 24;

	// 获取一个新的builder，可以以此修改namespace和过期时间
	public RemoteCacheBuilder newBuilder() {
		return new RemoteCacheBuilder(kvStoreManager, envConfig.getEnv(), ns, expire);
	}

	private RemoteCacheBuilder() {

	}

	private RemoteCacheBuilder(KVStoreManager kvStoreManager, String env, String ns, int expire) {
		this.env = env;
		this.kvStoreManager = kvStoreManager;
		this.ns = ns;
		this.expire = expire;
	}

	public RemoteCacheBuilder setExpireTime(int expireTime) {
		// Zero or negative values are ignored and the previous expire time is kept.
		if (expireTime > 0) {
			expire = expireTime;
		}
		return this;
	}

	public RemoteCacheBuilder setNs(String ns) {
		this.ns = ns;
		return this;
	}

	public <K, V> LoadingRemoteCache<K, V> build(CacheLoader<K, V> cacheLoader) {
		// Each build makes a new cache holding the current settings, so setter calls made
		// afterwards do not change it.
		LoadingKVCache<K, V> loadingRemoteCache = new LoadingKVCache<K, V>();
		loadingRemoteCache.setEnvConfig(env);
		loadingRemoteCache.setNamespace(ns);
		loadingRemoteCache.setExpireTime(expire);
		loadingRemoteCache.setCacheLoader(cacheLoader);
		loadingRemoteCache.setKvStoreManager(kvStoreManager);
		return loadingRemoteCache;
	}
}
