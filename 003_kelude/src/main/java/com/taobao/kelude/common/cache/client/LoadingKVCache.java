/*
 * Read-through cache over a key-value store: each key is prefixed with environment and namespace,
 * a miss is filled from a Guava CacheLoader or a per-call Callable, and the loaded value is
 * written back. A static degraded flag is shared by every instance and turns off all store reads
 * and writes, so gets go straight to the loader and writes return a failed Result. Configuration
 * arrives through setters, as RemoteCacheBuilder.build does, and must be in place before any call.
 */
package com.taobao.kelude.common.cache.client;

import com.google.common.cache.CacheLoader;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.exception.ExceptionLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadingKVCache<K, V> implements LoadingRemoteCache<K, V> {
	private final static Logger logger = LoggerFactory.getLogger(LoadingKVCache.class);
	// 是否降级,若降级则不读写tair缓存
	private static boolean degraded = false;
	/**
	 * Read by put(key, val), get and reset; get and reset rewrite a value of 0 to -1 on this field
	 * itself, so later put calls also see -1.
	 */
	private int expireTime = 0;
	private KVStoreManager kvStoreManager;
	private String envConfig;
	private String namespace;
	private CacheLoader<K, V> cacheLoader;

	public CacheLoader<K, V> getCacheLoader() {
		return cacheLoader;
	}

	public void setCacheLoader(CacheLoader<K, V> cacheLoader) {
		this.cacheLoader = cacheLoader;
	}

	public static boolean isDegraded() {
		return degraded;
	}

	public static void setDegraded(boolean degraded) {
		LoadingKVCache.degraded = degraded;
	}

	public KVStoreManager getKvStoreManager() {
		return kvStoreManager;
	}

	public void setKvStoreManager(KVStoreManager kvStoreManager) {
		this.kvStoreManager = kvStoreManager;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getEnvConfig() {
		return envConfig;
	}

	public void setEnvConfig(String envConfig) {
		this.envConfig = envConfig;
	}

	public int getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(int expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * Builds the store key as env_ns_key from the key's string form; with env "e", ns "ISSUE" and
	 * key 42 the result is "e_ISSUE_42", and a null key appears as "null".
	 */
	private String getTairKey(String ns, K key) {
		return envConfig + "_" + ns + "_" + key;
	}

	@Override
	public Result<Boolean> put(K key, V val) {
		if (degraded) {
			return new Result<Boolean>(false, false, "cache degraded");
		}
		String tairKey = getTairKey(namespace, key);
		// The value is cast to Serializable, so a V that is not Serializable throws
		// ClassCastException here, and it is not caught.
		boolean ret = kvStoreManager.set(tairKey, (Serializable) val, expireTime);
		return new Result<Boolean>(ret, ret, "");
	}

	@Override
	public Result<Boolean> put(K key, V val, int expireTime) {
		if (degraded) {
			return new Result<Boolean>(false, false, "cache degraded");
		}
		String tairKey = getTairKey(namespace, key);
		// Uses the expire time passed in, not the field.
		boolean ret = kvStoreManager.set(tairKey, (Serializable) val, expireTime);
		return new Result<Boolean>(ret, ret, "");
	}

	@Override
	public Result<Boolean> invalidate(K key) {
		if (degraded) {
			return new Result<Boolean>(false, false, "cache degraded");
		}
		String tairKey = getTairKey(namespace, key);
		boolean ret = kvStoreManager.delete(tairKey);
		return new Result<Boolean>(ret, ret, "");
	}

	@SuppressWarnings("unchecked")
	@Override
	public Result<V> get(K key) {
		String tairKey = getTairKey(namespace, key);
		Object obj = null;
		// When degraded, the store is skipped and obj stays null, so every call reaches the
		// loader.
		if (!degraded) {
			obj = kvStoreManager.get(tairKey);
		}
		boolean success = true;
		if (obj == null) {
			if (!degraded) {
				logger.info("could not find key [" + tairKey + "], try to load from cacheLoader");
			}
			try {
				obj = cacheLoader.load(key);
				// Only non-null loads are cached; a null load returns a Result holding null with
				// success false.
				if (obj != null) {
					// 默认是-1
					if (expireTime == 0) {
						expireTime = -1;
					}
					if (!degraded) {
						kvStoreManager.set(tairKey, (Serializable) obj, expireTime);
					}
					logger.info("load [" + tairKey + "] sucess");
				} else {
					success = false;
				}
			} catch (Exception e) {
				ExceptionLog.printStackTrace("keludeweb_common", e, "tair");
				// A loader exception ends the call with a failed Result carrying the exception
				// message, and nothing is written.
				return new Result<V>(null, false, e.getMessage());
			}
		}
		Result<V> result = new Result<V>((V) obj);
		result.setSuccess(success);
		return result;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Result<V> get(K key, Callable<V> callback) {

		String tairKey = getTairKey(namespace, key);
		Object obj = null;
		if (!degraded) {
			obj = kvStoreManager.get(tairKey);
		}
		boolean success = true;
		if (obj == null) {
			if (!degraded) {
				logger.info("could not find key [" + tairKey + "], try to load from cacheLoader");
			}
			try {
				// The callback runs on a new thread while this thread blocks in t.get(); an
				// exception from the callback arrives wrapped in ExecutionException and is
				// reported with a fixed message rather than its own.
				FutureTask<V> t = new FutureTask<V>(callback);
				new Thread(t).start();
				obj = t.get();
				if (obj == null) {
					success = false;
				}
				if (!degraded) {
					// Written with the two-argument set, so this path does not use expireTime.
					kvStoreManager.set(tairKey, (Serializable) obj);
				}
			} catch (Exception e) {
				ExceptionLog.printStackTrace("keludeweb_common", e, "tair");
				return new Result<V>(null, false, "exception occurs when loading object to cache");
			}
		}
		Result<V> result = new Result<V>((V) obj);
		result.setSuccess(success);
		return result;
	}

	@Override
	public Result<Boolean> reset(K key) {
		if (degraded) {
			return new Result<Boolean>(false, false, "cache degraded");
		}
		String tairKey = getTairKey(namespace, key);

		try {
			// Loads without reading the store first and overwrites whatever is stored; a null load
			// writes nothing but still returns true.
			Object obj = cacheLoader.load(key);
			if (obj != null) {
				// 默认是-1
				if (expireTime == 0) {
					expireTime = -1;
				}
				if (!degraded) {
					kvStoreManager.set(tairKey, (Serializable) obj, expireTime);
				}
				logger.info("load [" + tairKey + "] sucess");
			}
		} catch (Exception e) {
			ExceptionLog.printStackTrace("keludeweb_common", e, "tair");
			return new Result<Boolean>(null, false, e.getMessage());
		}
		return new Result<Boolean>(true);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Result<List<V>> mget(List<K> keys) {
		List<String> strKeys = new ArrayList<String>();
		for (K key : keys) {
			String tairKey = getTairKey(namespace, key);
			strKeys.add(tairKey);
		}
		List<V> list = new ArrayList<V>();
		try {
			if (!degraded) {
				// ret is read by index, so it must hold one entry per key in the same order as
				// strKeys.
				List<Object> ret = kvStoreManager.mget(strKeys);
				for (int i = 0; i < keys.size(); i++) {
					K key = keys.get(i);
					Object v = ret.get(i);
					if (v == null) {
						try {
							// A miss is loaded but not written back to the store; a failing load
							// is logged and that key is skipped.
							v = cacheLoader.load(key);
						} catch (Exception e) {
							ExceptionLog.printStackTrace("keludeweb_common", e, "tair");
						}
					}
					// Null values are dropped, so the list can be shorter than keys and positions
					// need not match; keys [a, b, c] with b missing and unloadable give [va, vc].
					if (v != null) {
						list.add((V) v);
					}
				}
			} else {
				for (int i = 0; i < keys.size(); i++) {
					K key = keys.get(i);
					// In degraded mode, a loader exception here jumps to the outer catch and ends
					// the loop, so the Result holds only the values loaded before it.
					V v = cacheLoader.load(key);
					if (v != null) {
						list.add(v);
					}
				}
			}

		} catch (Exception e) {
			ExceptionLog.printStackTrace("keludeweb_common", e, "tair");
		}
		Result<List<V>> result = new Result<List<V>>(list);
		return result;
	}
}
