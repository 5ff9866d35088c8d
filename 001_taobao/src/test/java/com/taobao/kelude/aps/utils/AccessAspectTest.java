/*
 * Runs the access-logging aspect in a small Spring context, with an in-memory store in place of
 * the tair service, and checks which proxied service calls leave a record. Each call through the
 * proxy hands work to the aspect's thread pool, so the tests wait for completed tasks before
 * reading the store. A record sits under a key made of the service class name and method name, and
 * a method whose key already holds a value is not written again.
 */
package com.taobao.kelude.aps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.aps.common.service.LdbTairService;
import com.taobao.kelude.aps.feedback.service.AuditedFeedbackService;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.ReflectionTestUtils;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AccessAspectTest.Config.class)
public class AccessAspectTest {

    /**
     * MemoryTair joins keyType and key with ":", so a method's record key is this prefix followed
     * by the method name.
     */
    static final String PREFIX = "methodAccessLog:" + AuditedFeedbackService.class.getName() + "_";

    /** In-memory tair: keyType:key -> value, keeps every put. */
    static class MemoryTair implements LdbTairService {
        final Map<String, Object> store = new ConcurrentHashMap<String, Object>();
        /**
         * Counts puts per key, so a test can tell "stored once" from "stored again".
         */
        final Map<String, Integer> puts = new ConcurrentHashMap<String, Integer>();

        @Override
        public Object getValueFromTair(String keyType, String key) {
            return store.get(keyType + ":" + key);
        }

        @Override
        public boolean putDataToTair(String keyType, String key, Serializable value, int version, int expireTime) {
            // version and expireTime are ignored; a later put overwrites the value.
            store.put(keyType + ":" + key, value);
            // merge starts a new key at 1 and adds 1 for each later put.
            puts.merge(keyType + ":" + key, 1, Integer::sum);
            return true;
        }
    }

    @Configuration
    @EnableAspectJAutoProxy
    static class Config {
        @Bean
        public AccessAspect accessAspect() {
            return new AccessAspect();
        }

        @Bean
        public MemoryTair ldbTairService() {
            return new MemoryTair();
        }

        @Bean
        public AuditedFeedbackService auditedFeedbackService() {
            return new AuditedFeedbackService();
        }
    }

    @Autowired
    AuditedFeedbackService service;
    @Autowired
    AccessAspect aspect;
    @Autowired
    MemoryTair tair;

    ThreadPoolExecutor pool;
    /**
     * Completed-task count seen before the test; waits are measured from it.
     */
    long done;

    @Before
    public void countTasks() {
        // The pool lives in the aspect singleton and is shared by all tests, so absolute task
        // counts would depend on the order tests run in.
        pool = (ThreadPoolExecutor) ReflectionTestUtils.getField(aspect, "threadPool");
        done = pool.getCompletedTaskCount();
    }

    @Test
    public void firstCallIsStoredOnce() throws Exception {
        service.countFeedback();
        awaitTasks(1);
        // The value stored for a method is the string "true".
        assertEquals("true", tair.store.get(PREFIX + "countFeedback"));
        service.countFeedback();
        awaitTasks(2);
        // The second call's task also ran, but it found the record and did not put again, so the
        // count stays 1.
        assertEquals(Integer.valueOf(1), tair.puts.get(PREFIX + "countFeedback"));
    }

    @Test
    public void hotOrAlreadyStoredMethodsAreNotStored() throws Exception {
        // Seeding the store means listTags already counts as recorded.
        tair.store.put(PREFIX + "listTags", "true");
        service.listTags();
        service.search();
        // Both calls' tasks must finish before "no put" can be asserted.
        awaitTasks(2);
        assertNull(tair.puts.get(PREFIX + "listTags"));
        assertNull(tair.puts.get(PREFIX + "search"));
        // logKeyMap is static and keyed without the "methodAccessLog:" part; listTags is in it
        // even though nothing was put.
        assertTrue(AccessAspect.logKeyMap.containsKey(AuditedFeedbackService.class.getName() + "_listTags"));
    }

    /**
     * Polls every 10 ms for up to 5 s, and the final assert fails if too few or too many tasks
     * completed.
     */
    private void awaitTasks(int n) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (pool.getCompletedTaskCount() < done + n && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(done + n, pool.getCompletedTaskCount());
    }
}
