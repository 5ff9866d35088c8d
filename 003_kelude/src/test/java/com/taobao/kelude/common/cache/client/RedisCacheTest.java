/*
 * Runs the cache classes against a Redis server started for each test. CacheClient puts, gets and
 * deletes under env_namespace_key keys with a TTL, and LoadingRemoteCache calls its loader only on
 * a miss. CacheMonitor reports server health and marks caches degraded, and LatestChangeLogQueue
 * keeps only the newest entries. RecentVisitHelper reads cached lists, and KvstoreAspect traces
 * and counts store calls per request. The context is rebuilt for every test and the static
 * degraded flag is reset afterwards.
 */
package com.taobao.kelude.common.cache.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.ak.base.model.MiddlewareMonitor;
import com.alibaba.ak.base.service.InMemoryMiddlewareMonitorService;
import com.alibaba.ak.base.service.MiddlewareMonitorService;
import com.google.common.cache.CacheLoader;
import com.taobao.eagleeye.EagleEye;
import com.taobao.kelude.admin.model.ChangeLog;
import com.taobao.kelude.common.EnvConfig;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.aop.KvstoreAspect;
import com.taobao.kelude.common.performance.Performance;
import com.taobao.kelude.common.util.ContextUtils;
import com.taobao.kelude.project.model.RecentVisit;
import com.taobao.kelude.test.RedisServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.context.annotation.Import;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import redis.clients.jedis.Jedis;

public class RedisCacheTest {

    /**
     * Imports the cache beans and turns on proxying so that KvstoreAspect wraps their store calls.
     */
    @Configuration
    @EnableAspectJAutoProxy
    @Import({ RemoteCacheBuilder.class, CacheClient.class, LatestChangeLogQueue.class, RecentVisitHelper.class,
            KvstoreAspect.class })
    static class Config {
        // Static because Spring creates Config itself. start sets it from the rule before the
        // context reads it in kvStoreManager.
        static int port;

        @Bean public EnvConfig envConfig() {
            EnvConfig envConfig = new EnvConfig();
            // The env name becomes the key prefix, as the test_USER_k key below shows.
            envConfig.setEnv("test");
            return envConfig;
        }

        @Bean public MiddlewareMonitorService middlewareMonitorService() {
            // An in-memory monitor service lets the test read back what CacheMonitor records.
            return new InMemoryMiddlewareMonitorService();
        }

        // Spring calls init after the host and port are set, and calls destroy when the context is
        // closed.
        @Bean(initMethod = "init", destroyMethod = "destroy") public KVStoreManager kvStoreManager() {
            KVStoreManager manager = new KVStoreManager();
            manager.setProxyHost("127.0.0.1");
            manager.setPort(port);
            return manager;
        }
    }

    /** A change log the test can tell apart from the others. */
    static class Change extends ChangeLog {
        private static final long serialVersionUID = 1L;
        /**
         * Push order, read back to see which entries the queue kept.
         */
        final int no;

        Change(int no) {
            this.no = no;
        }
    }

    @Rule
    public RedisServer redis = new RedisServer();

    private AnnotationConfigApplicationContext context;
    private CacheClient cacheClient;

    @Before
    public void start() {
        // Must be set before the context is built, because its KVStoreManager bean reads the port.
        Config.port = redis.getPort();
        context = new AnnotationConfigApplicationContext(Config.class);
        cacheClient = context.getBean(CacheClient.class);
    }

    @After
    public void stop() {
        context.close();
        // The degraded flag is static, so it is cleared here; otherwise later tests would find the
        // cache still degraded.
        LoadingKVCache.setDegraded(false);
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    public void cacheClientPutsGetsAndDeletesUnderEnvNsKeyWithTtl() {
        assertTrue(cacheClient.put(CacheClient.NS_USER, "k", "v").isSuccess());
        assertEquals("v", cacheClient.get(CacheClient.NS_USER, "k").getResult());
        try (Jedis jedis = new Jedis("127.0.0.1", redis.getPort())) {
            // The TTL must be above 86000 seconds and at most EXPIRE_TIME, leaving slack for the
            // seconds already passed.
            long ttl = jedis.ttl("test_USER_k");
            assertTrue("ttl " + ttl, ttl > 86000 && ttl <= CacheClient.EXPIRE_TIME);
        }
        assertEquals(Integer.valueOf(1), cacheClient.delete(CacheClient.NS_USER, "k").getResult());
        Result<Object> gone = cacheClient.get(CacheClient.NS_USER, "k");
        // A missing key gives a failed result holding null, not a success holding null.
        assertFalse(gone.isSuccess());
        assertNull(gone.getResult());
    }

    @Test
    public void loadingCacheLoadsOnceThenServesFromRedis() {
        final AtomicInteger loads = new AtomicInteger();
        LoadingRemoteCache<String, String> cache = context.getBean(RemoteCacheBuilder.class).newBuilder()
                .setNs(RemoteCacheBuilder.NS_ISSUE).setExpireTime(60).build(new CacheLoader<String, String>() {
                    public String load(String key) {
                        loads.incrementAndGet();
                        return key.toUpperCase();
                    }
                });
        assertEquals("A", cache.get("a").getResult());
        assertEquals("A", cache.get("a").getResult());
        // The second get is served from Redis, so the loader ran only once.
        assertEquals(1, loads.get());
        try (Jedis jedis = new Jedis("127.0.0.1", redis.getPort())) {
            assertTrue(jedis.ttl("test_ISSUE_a") <= 60);
        }
        // Only b is missing, so mget loads one more value and keeps the order of the keys.
        assertEquals(Arrays.asList("A", "B"), cache.mget(Arrays.asList("a", "b")).getResult());
        assertEquals(2, loads.get());
        assertTrue(cache.invalidate("a").getResult());
        assertEquals("A", cache.get("a").getResult());
        // Invalidation removes the key, so the next get calls the loader again.
        assertEquals(3, loads.get());
    }

    @Test
    public void stoppedServerGivesFailedResultAndMonitorDegradesTheCache() {
        cacheClient.put(CacheClient.NS_USER, "k", "v");
        assertEquals("v", cacheClient.get(CacheClient.NS_USER, "k").getResult());
        KVStoreManager manager = context.getBean(KVStoreManager.class);
        MiddlewareMonitorService monitors = context.getBean(MiddlewareMonitorService.class);
        new CacheMonitor(manager).run();
        // CacheMonitor records its check under the name k3_kvstore and this host's IP address.
        MiddlewareMonitor monitor = monitors.getMonitor("k3_kvstore", ContextUtils.getIpAddr()).getResult();
        assertEquals("OK", monitor.getStatus());
        assertFalse(monitor.getIsDegraded());

        redis.stop();
        Result<Object> result = cacheClient.get(CacheClient.NS_USER, "k");
        // With the server stopped, get reports a failure instead of throwing.
        assertFalse(result.isSuccess());
        assertNull(result.getResult());

        new CacheMonitor(manager).run();
        monitor = monitors.getMonitor("k3_kvstore", ContextUtils.getIpAddr()).getResult();
        assertEquals("ERROR", monitor.getStatus());
        assertTrue(monitor.getIsDegraded());
        assertTrue(LoadingKVCache.isDegraded());
        // Once the monitor sees the error it marks the cache degraded, and puts then fail with
        // this message.
        assertEquals("cache degraded", cacheClient.put(CacheClient.NS_USER, "k", "v").getMessage());
    }

    @Test
    public void changeLogQueueKeepsLastNAndRecentVisitsAreRead() {
        LatestChangeLogQueue queue = context.getBean(LatestChangeLogQueue.class);
        queue.setMaxStoredChangesNumber(3);
        for (int i = 1; i <= 4; i++) {
            queue.push(LatestChangeLogQueue.LC_ISSUE, "7", new Change(i));
        }
        List<ChangeLog> kept = queue.get(LatestChangeLogQueue.LC_ISSUE, "7").getResult();
        // With a cap of 3, four pushes drop the oldest entry; the rest stay in push order, 2 to 4.
        assertEquals(3, kept.size());
        assertEquals(2, ((Change) kept.get(0)).no);
        assertEquals(4, ((Change) kept.get(2)).no);

        RecentVisitHelper helper = context.getBean(RecentVisitHelper.class);
        ArrayList<RecentVisit> visits = new ArrayList<RecentVisit>();
        for (int id : new int[] { 5, 9 }) {
            RecentVisit visit = new RecentVisit();
            visit.setVisitedId(id);
            visits.add(visit);
        }
        cacheClient.put("USER", "visits", visits);
        cacheClient.put("USER", "ids", new ArrayList<Integer>(Arrays.asList(3, 4)));
        cacheClient.put("USER", "names", new ArrayList<String>(Arrays.asList("p1")));
        // A cached list of RecentVisit reads as their visited ids, and a list of Integer reads as
        // it is.
        assertEquals(Arrays.asList(5, 9), helper.getIntegerList("visits"));
        assertEquals(Arrays.asList(3, 4), helper.getIntegerList("ids"));
        assertEquals(Arrays.asList("p1"), helper.getStringList("names"));
        // A missing key gives an empty list, not null.
        assertTrue(helper.getIntegerList("none").isEmpty());
        assertTrue(helper.getStringList("none").isEmpty());
    }

    @Test
    public void kvstoreCallsAreTracedAndCountedForTheRequest() {
        // A request is bound because the counts belong to the current request.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
        Performance.start();
        cacheClient.put(CacheClient.NS_USER, "k", "v");
        cacheClient.get(CacheClient.NS_USER, "k");
        assertEquals("KvStore " + KVStoreManager.class.getName() + ".get 00", EagleEye.lastEndedSpan());
        Performance.complete();
        // Both calls are counted: the stats show kvstore=2 followed by a number in parentheses.
        assertTrue(Performance.getStatsLog(), Performance.getStatsLog().matches(".*stats=\\{kvstore=2\\(\\d+\\)\\}"));
    }
}
