/*
 * Contract for a cache that reads, writes, invalidates, reloads and batch-reads by key, filling
 * misses from a loader and reporting each outcome in a Result.
 */
package com.taobao.kelude.common.cache.client;

import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.concurrent.Callable;

public interface LoadingRemoteCache<K, V> {
	public Result<V> get(K key);

	public Result<V> get(K key, Callable<V> callback);

	public Result<Boolean> put(K key, V val);

	public Result<Boolean> put(K key, V val, int expire);

	public Result<Boolean> invalidate(K key);

	Result<Boolean> reset(K key);

	public Result<List<V>> mget(List<K> keys);
}
