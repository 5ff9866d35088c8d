/*
 * Starts a Spring context from example-context.xml and uses three parts once each. It writes a
 * cache entry and reads it back, runs a tiny worker through IntegrateCenter, and builds a
 * ProjectQuery. The context is closed in finally, and then System.exit ends the JVM whatever
 * threads are still running.
 */
package com.taobao.kelude.example;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.cache.client.CacheClient;
import com.taobao.kelude.common.search.TSearchDriver;
import com.taobao.kelude.integrate.IntegrateCenter;
import com.taobao.kelude.integrate.worker.RealtimeIntegrateWorker;
import com.taobao.kelude.search.model.ProjectQuery;

import java.util.Arrays;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads the beans a Kelude web application loads (example-context.xml), then puts and gets a cached value,
 * integrates one record through IntegrateCenter and constructs a project search query.
 */
public class Example {

    /** Copies a project name into an upper-cased target name. */
    static class ProjectNameWorker extends RealtimeIntegrateWorker<String, String> {
        ProjectNameWorker(String name) {
            super(name, "kelude", "example");
        }

        /**
         * "kelude" becomes "KELUDE", and load returns that target unchanged.
         */
        protected String transform(String name) {
            return name.toUpperCase();
        }

        protected String load(String target) {
            return target;
        }

        /**
         * Ids are string lengths, so the source "kelude" and its target both get 6, and
         * getSourceIdByTarget agrees with getSourceId.
         */
        protected Integer getSourceId(String name) {
            return name.length();
        }

        protected Integer getTargetId(String target) {
            return target.length();
        }

        protected Integer getSourceIdByTarget(String target) {
            return target.length();
        }
    }

    public static void main(String[] args) {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example-context.xml");
        try {
            CacheClient cacheClient = context.getBean(CacheClient.class);
            cacheClient.put(CacheClient.NS_USER, "example", "hello from redis");
            // Reads back the same namespace and key written just above and prints the Result's
            // payload.
            System.out.println("cache get: " + cacheClient.get(CacheClient.NS_USER, "example").getResult());

            // The worker is built with name "kelude"; the outcome is reported through the Result's
            // success flag and payload.
            Result<Object> integrated = context.getBean(IntegrateCenter.class).integrate(new ProjectNameWorker("kelude"));
            System.out.println("integrate: success=" + integrated.isSuccess() + " result=" + integrated.getResult());

            ProjectQuery query = new ProjectQuery("kelude");
            query.setCompanyId(7);
            query.setProjectIdList(Arrays.asList(1, 2));
            query.setSearchDriver(new TSearchDriver());
            // construct() is called only after the company, project list and search driver are
            // set; q, fq, offset and limit are read after it.
            query.construct();
            System.out.println("project query: q=" + query.getQ() + " fq=" + query.getFq() + " offset="
                    + query.getOffset() + " limit=" + query.getLimit());
        } finally {
            // Closing in finally shuts the context down even if a call above throws; in that case
            // System.exit is never reached.
            context.close();
        }
        System.exit(0);
    }
}
