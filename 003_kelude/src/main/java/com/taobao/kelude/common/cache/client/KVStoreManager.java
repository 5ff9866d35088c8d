/*
 * Stores Java-serialized values in Redis under string keys, through a pool of Jedis connections.
 * init builds the pool from the injected host, port and password. afterPropertiesSet creates the
 * synchronized counter list and schedules a CacheMonitor to run every minute. get, set and delete
 * each borrow a connection and pass the elapsed milliseconds, or -1 on an exception, to
 * CacheMonitor.monitor. After a connection exception the connection goes back to the pool as
 * broken; otherwise it goes back as normal. Errors are logged and turned into null or false
 * results instead of being thrown. The pool starts null, so init has to run before any operation.
 */
package com.taobao.kelude.common.cache.client;

import com.alibaba.ak.base.service.MiddlewareMonitorService;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.util.SerializeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.InitializingBean;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.exceptions.JedisConnectionException;

public class KVStoreManager implements InitializingBean {
	
	private String			proxyHost;
	private Integer			port;
	private String			password;
	/**
	 * Created in afterPropertiesSet and read by CacheMonitor. It is null until then, so store
	 * calls made earlier pass a null list to CacheMonitor.monitor.
	 */
	private List<Long>      counter;
	
	@Resource
	private MiddlewareMonitorService middlewareMonitorService;
	
	public List<Long> getCounter() {
        return counter;
    }
	
	public MiddlewareMonitorService getMiddlewareMonitorService() {
		return middlewareMonitorService;
	}

	public void setProxyHost(String proxyHost){
		this.proxyHost = proxyHost;
	}
	public void setPort(Integer port){
		this.port = port;
	}
	public void setPassword(String password){
		this.password = password;
	}
	/**
	 * Passed to JedisPool as the timeout for connections and reads, in milliseconds.
	 */
	private static final int TIMEOUT = 800;
	/**
	 * 86400 seconds, used as the setex expiry when set is called without one.
	 */
	private static final int DEFAULT_EXPIRETIME = 24 * 60 * 60;
	private JedisPool pool = null;
	
	public void init(){
        JedisPoolConfig config = new JedisPoolConfig();
        // Allows at most 500 borrowed connections at once and keeps up to 100 idle ones.
        config.setMaxTotal(500);
        config.setMaxIdle(100);
        pool = new JedisPool(config,proxyHost, port, TIMEOUT,password);
	}
	
	/**
	 * 销毁连接池
	 */
	public void destroy(){
		pool.destroy();
	}
	
	/**
	 * Returns the deserialized value, or null when the key is missing or the call fails.
	 */
	public Object get(String key){
	    long start = System.currentTimeMillis();
		Jedis jedis = null;
		Object ret = null;
		try {
			jedis = pool.getResource();
			byte[] bytes = jedis.get(key.getBytes());
			if(bytes != null){
				ret = SerializeUtils.unserialize(bytes);
			}
			CacheMonitor.monitor(counter, key, System.currentTimeMillis() - start, "");
		} catch (JedisConnectionException e) {
			// A connection that failed is handed back as broken and set to null, so the finally
			// block does not return it a second time.
			if (jedis != null) {
                pool.returnBrokenResource(jedis);
                jedis = null;
            }
			ExceptionLog.printStackTrace("keludeweb_common", e, getPoolInfomation());
			CacheMonitor.monitor(counter, key, -1L, e.getMessage());
        } catch (Exception e) {
        	ExceptionLog.printStackTrace("keludeweb_common", e, getPoolInfomation());
        	CacheMonitor.monitor(counter, key, -1L, e.getMessage());
        	// After a failure that is not a connection error, such as bytes that cannot be
        	// deserialized, the key is deleted so that later reads miss. delete borrows a second
        	// connection while this one is still held.
        	delete(key);
		} finally {
			if (jedis != null) {
				pool.returnResourceObject(jedis);
			}
		}
		return ret;
	}
	
	public boolean set(String key, Serializable value){
		return set(key, value, DEFAULT_EXPIRETIME);
	}
	
	/**
	 * setex stores the value with an expiry in seconds. The result is true only when Redis answers
	 * OK.
	 */
	public boolean set(String key, Serializable value, int expiration){
		long start = System.currentTimeMillis();
	    Jedis jedis = null;
		boolean ret = false;
		try {
			jedis = pool.getResource();
			byte [] data = SerializeUtils.serialize(value);
			String jedisRes =  jedis.setex(key.getBytes(), expiration, data);
			ret = "OK".equals(jedisRes);
			CacheMonitor.monitor(counter, key, System.currentTimeMillis() - start, "");
		} catch (JedisConnectionException e) {
			if (jedis != null) {
                pool.returnBrokenResource(jedis);
                jedis = null;
            }
        	ExceptionLog.printStackTrace("keludeweb_common", e, getPoolInfomation());
        	CacheMonitor.monitor(counter, key, -1L, e.getMessage());
        } catch (Exception e) {
        	ExceptionLog.printStackTrace("keludeweb_common", e, getPoolInfomation());
        	CacheMonitor.monitor(counter, key, -1L, e.getMessage());
		} finally {
			if(jedis != null){
				pool.returnResourceObject(jedis);
			}
		}
		return ret;
	}
	
	public boolean delete(String key){
		long start = System.currentTimeMillis();
		Jedis jedis = null;
		boolean ret = false;
		try {
			jedis = pool.getResource();
			// DEL returns the number of keys removed, so a missing key gives false.
			ret = jedis.del(key.getBytes()) == 1;
			CacheMonitor.monitor(counter, key, System.currentTimeMillis() - start, "");
		}catch (JedisConnectionException e) {
			if (jedis != null) {
                pool.returnBrokenResource(jedis);
                jedis = null;
            }
        	ExceptionLog.printStackTrace("keludeweb_common", e, getPoolInfomation());
        	// Failed deletes are recorded as -1 with an empty detail message.
        	CacheMonitor.monitor(counter, key, -1L, "");
        } catch (Exception e) {
        	ExceptionLog.printStackTrace("keludeweb_common", e, getPoolInfomation());
        	CacheMonitor.monitor(counter, key, -1L, "");
		} finally {
			if (jedis != null) {
				pool.returnResourceObject(jedis);
			}
		}
		return ret;
	}
	
	/**
	 * Builds a summary of active, idle and waiting pool counts that is attached to each logged
	 * exception.
	 */
	public String getPoolInfomation() {
		StringBuilder sb = new StringBuilder();
		sb.append("active - " + pool.getNumActive()).append(
				", idle - " + pool.getNumIdle()).append(
				", waiters - " + pool.getNumWaiters());
		return sb.toString();
	}
	
	
	/**
	 * Returns the values in the same order as keys, or null on any exception. Failures here are
	 * logged but not added to the counter, and a success is recorded under the keys joined by
	 * commas.
	 */
	public List<Object> mget(List<String> keys) {
	    long start = System.currentTimeMillis();
	    Jedis jedis = null;
		List<Object> ret = null;
		try {
			jedis = pool.getResource();
			byte[][] bKeys = new byte[keys.size()][];
			for (int i = 0; i < keys.size(); i++) {
				String key = keys.get(i);
				bKeys[i] = key.getBytes();
			}
			ret = new ArrayList<>();
			List<byte[]> result = jedis.mget(bKeys);
			for (byte[] r : result) {
				Object resultObj = SerializeUtils.unserialize(r);
				ret.add(resultObj);
			}
			CacheMonitor.monitor(counter, StringUtils.join(keys, ","), System.currentTimeMillis() - start, "");
		}catch (JedisConnectionException e) {
			if (jedis != null) {
                pool.returnBrokenResource(jedis);
                jedis = null;
            }
        	ExceptionLog.printStackTrace("keludeweb_common", e, getPoolInfomation());
        } catch (Exception e) {
        	ExceptionLog.printStackTrace("keludeweb_common", e, getPoolInfomation());
		} finally {
			if (jedis != null) {
				pool.returnResourceObject(jedis);
			}
		}
		return ret;
	}

    @Override
    public void afterPropertiesSet() throws Exception {
        // A synchronized list, because store calls on many threads append to it while the monitor
        // thread copies and clears it.
        counter = Collections.synchronizedList(new ArrayList<Long>());
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
        CacheMonitor monitor = new CacheMonitor(this);
        // The first run happens 60 seconds after startup and then every 60 seconds, on a
        // two-thread scheduler.
        executor.scheduleAtFixedRate(monitor, 1 * 60, 1 * 60, TimeUnit.SECONDS);
    }
}
