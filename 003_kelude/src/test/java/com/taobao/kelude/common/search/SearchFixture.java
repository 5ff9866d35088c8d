/*
 * Test support for the search client and index corrector tests, built around one bean type, Proj,
 * keyed by its integer id. ProjLoader keeps the source of truth in a map and hands models to a
 * client by id. ProjCorrector compares what the client finds in the index with that map and
 * corrects any differences through the same client. ids() and names() turn ids into a query and a
 * query's hits into a comma-joined string, and await() polls such checks until the index catches
 * up.
 */
package com.taobao.kelude.common.search;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.search.corrector.BaseIndexCorrector;
import com.taobao.kelude.common.search.corrector.IndexDataVerifyException;
import com.taobao.kelude.common.search.dataloader.ReflectiveDataloader;
import com.taobao.kelude.search.model.ProjectQuery;
import com.taobao.kelude.search.model.SearchResult;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the search tests share: a small model indexed under the field names ProjectQuery searches, the data loader
 * a search client is given for it (over an in-memory source), an index corrector for it, and a bounded wait.
 */
public final class SearchFixture {

    private SearchFixture() {
    }

    public static class Proj {
        private Integer id;
        private String name;
        private Integer status;
        private String stamp;
        private Date updatedAt;
        private Integer isLeaf;

        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Integer getStatus() { return status; }
        public void setStatus(Integer status) { this.status = status; }
        public String getStamp() { return stamp; }
        public void setStamp(String stamp) { this.stamp = stamp; }
        public Date getUpdatedAt() { return updatedAt; }
        public void setUpdatedAt(Date updatedAt) { this.updatedAt = updatedAt; }
        public Integer getIsLeaf() { return isLeaf; }
        public void setIsLeaf(Integer isLeaf) { this.isLeaf = isLeaf; }
    }

    /**
     * Builds a model with status 1 and stamp "Project", and derives a time and a leaf flag from
     * the id so each id gets its own values. For id 3, updatedAt is the base millis plus 300000000
     * ms and isLeaf is 1; id 2 gives isLeaf 0. The product uses a long factor, so it is computed
     * in long arithmetic.
     */
    public static Proj proj(int id, String name) {
        Proj proj = new Proj();
        proj.setId(id);
        proj.setName(name);
        proj.setStatus(1);
        proj.setStamp("Project");
        proj.setUpdatedAt(new Date(1699900000000L + id * 100000000L));
        proj.setIsLeaf(id % 2);
        return proj;
    }

    /** The source of truth: id -> model; a model named "skip" fails the preprocessing before a dump. */
    public static class ProjLoader extends ReflectiveDataloader<Proj> {
        /**
         * Public and concurrent, so a test can add, remove or rename models while other threads
         * read them.
         */
        public final Map<Integer, Proj> source = new ConcurrentHashMap<Integer, Proj>();

        public ProjLoader(Proj... projs) {
            // Tells the base class which class it loads. A later argument with the same id
            // replaces an earlier one in the map.
            setDataType(Proj.class);
            for (Proj proj : projs) {
                source.put(proj.getId(), proj);
            }
        }

        /**
         * Both lookups go by id only, so a model carrying just an id, as proj(id, null) does,
         * fetches the full source copy, or null once the id is gone.
         */
        @Override public Proj fetchRealObject(Proj proj) { return source.get(proj.getId()); }
        @Override public Proj fetchRealObject(Integer id) { return source.get(id); }
        @Override public Integer fetchObjectId(Proj proj) { return proj.getId(); }
        /**
         * Reads the map entry under key "name". A missing or null name passes; only the exact
         * string "skip" is refused.
         */
        @Override public boolean preprocessBeforeDump(Map<String, Object> datamap) { return !"skip".equals(datamap.get("name")); }
        @Override public String getDataTypeName() { return "proj"; }
    }

    /** A ProjectQuery for the given ids. */
    public static ProjectQuery ids(Integer... ids) {
        ProjectQuery query = new ProjectQuery();
        query.setProjectIdList(Arrays.asList(ids));
        return query;
    }

    /** The names of the models a client finds for a query, comma separated (the query must succeed). */
    public static String names(SearchClient<Proj> client, ProjectQuery query) {
        SearchResult<Proj> result = client.query(query);
        // A failed search raises AssertionError with the client's message, so a failing query
        // cannot pass for one with no hits.
        if (!result.isSuccess()) {
            throw new AssertionError("query failed: " + result.getMessage());
        }
        StringBuilder names = new StringBuilder();
        for (Proj proj : result.getResult()) {
            // A comma goes before every name but the first, in result order: hits alpha then beta
            // give "alpha,beta", and no hits give "".
            names.append(names.length() > 0 ? "," : "").append(proj.getName());
        }
        return names.toString();
    }

    /** Verifies the name of the OpenSearch entry of a model against its source and corrects through the client. */
    public static class ProjCorrector extends BaseIndexCorrector<Proj> {
        private final OpenSearchClient<Proj> client;
        private final ProjLoader loader;

        public ProjCorrector(OpenSearchClient<Proj> client, ProjLoader loader) {
            this.client = client;
            this.loader = loader;
        }

        @Override
        protected Result<Proj> fetchRealObject(Integer id) {
            return new Result<Proj>(loader.fetchRealObject(id));
        }

        @Override
        protected Result<Proj> fetchIndexObject(Integer id) {
            // Searches for the single id and takes the first hit, or null when the index has none.
            List<Proj> found = client.query(ids(id)).getResult();
            return new Result<Proj>(found.isEmpty() ? null : found.get(0));
        }

        @Override
        protected void verify(Proj expected, Proj actual) throws IndexDataVerifyException {
            // Only the name is compared, so status, stamp and the other fields may differ without
            // a verify failure.
            verify("name", expected.getName(), actual.getName());
        }

        @Override
        protected Result<Void> correct(Integer id) {
            client.reDump(loader.fetchRealObject(id));
            return new Result<Void>();
        }

        @Override
        protected Result<Void> reDelete(Integer id) {
            Result<Void> result = new Result<Void>();
            // Deletes by a model that carries only the id. Success is reported only when the
            // client says exactly one entry was removed.
            result.setSuccess(client.reDelete(proj(id, null)) == 1);
            return result;
        }

        @Override protected Date getExpectedGmtModified(Proj obj) { return null; }
        @Override protected Date getActualGmtModified(Proj obj) { return null; }
    }

    /** Waits (at most 15 s) until the condition holds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        // The condition runs before any time check, so one that already holds returns at once, and
        // one that throws ends the wait with its exception.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
