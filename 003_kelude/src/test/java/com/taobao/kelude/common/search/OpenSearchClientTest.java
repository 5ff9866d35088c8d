/*
 * Runs OpenSearchClientWithOdps in a Spring context with an aspect around it, a local Redis that
 * holds the set of pending ids, and an ODPS tunnel writing into a temporary folder. A dump indexes
 * the loader's row and adds its id to the pending set; a tunnel flush writes the row and removes
 * the id, and a failed write leads the client to dump the row again from the source. The last test
 * goes through BetaSearchClient, which routes writes and queries by environment and beta user. All
 * tests share one context, Redis and folder, so each uses its own ids.
 */
package com.taobao.kelude.common.search;

import static com.taobao.kelude.common.search.SearchFixture.await;
import static com.taobao.kelude.common.search.SearchFixture.ids;
import static com.taobao.kelude.common.search.SearchFixture.names;
import static com.taobao.kelude.common.search.SearchFixture.proj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.ak.base.service.InMemoryMiddlewareMonitorService;
import com.alibaba.ak.base.service.MiddlewareMonitorService;
import com.aliyun.odps.tunnel.TableTunnel;
import com.aliyun.opensearch.CloudsearchClient;
import com.taobao.eagleeye.EagleEye;
import com.taobao.kelude.common.EnvConfig;
import com.taobao.kelude.common.aop.OpensearchAspect;
import com.taobao.kelude.common.cache.client.KVStoreManager;
import com.taobao.kelude.common.search.SearchFixture.Proj;
import com.taobao.kelude.common.search.SearchFixture.ProjCorrector;
import com.taobao.kelude.common.search.SearchFixture.ProjLoader;
import com.taobao.kelude.common.search.client.OpenSearchClientWithOdps;
import com.taobao.kelude.common.tunnel.OdpsTunnelClient;
import com.taobao.kelude.common.util.BetaConfigClient;
import com.taobao.kelude.common.util.ContextUtils;
import com.taobao.kelude.common.util.SerializeUtils;
import com.taobao.kelude.search.model.FacetSearchResult;
import com.taobao.kelude.search.model.ProjectQuery;
import com.taobao.kelude.test.RedisServer;
import com.taobao.kelude.test.StdErr;
import com.taobao.terminator.hdfs.client.bean.HdfsRealTimeTerminatorBean;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

import redis.clients.jedis.Jedis;

public class OpenSearchClientTest {

    /**
     * Both rules are class-wide, so one Redis server and one folder serve every test and the
     * context built in start().
     */
    @ClassRule public static RedisServer redis = new RedisServer();
    @ClassRule public static TemporaryFolder odps = new TemporaryFolder();

    /**
     * Static so the anonymous corrector bean and the tests see the same lists; copy-on-write lists
     * tolerate adds from other threads.
     */
    static final List<Integer> OFFERED = new CopyOnWriteArrayList<Integer>();
    static final List<Integer> OFFERED_TO_DELETE = new CopyOnWriteArrayList<Integer>();

    @Configuration
    @EnableAspectJAutoProxy(proxyTargetClass = true, exposeProxy = true)
    static class Config {
        @Bean public OpensearchAspect opensearchAspect() {
            return new OpensearchAspect();
        }

        /** Takes the ids the aspect offers (BaseIndexCorrectorTest verifies what a corrector does with them). */
        @Bean public ProjCorrector issueIndexCorrector() {
            ProjCorrector corrector = new ProjCorrector(null, null) {
                @Override public void offer(Integer id) { OFFERED.add(id); }
                @Override public void offerToDelete(Integer id) { OFFERED_TO_DELETE.add(id); }
            };
            corrector.setIndexName("proj");
            return corrector;
        }

        @Bean public EnvConfig envConfig() {
            EnvConfig envConfig = new EnvConfig();
            // The beta test switches this shared bean between daily and prod at run time.
            envConfig.setEnv("daily");
            return envConfig;
        }

        @Bean public BetaConfigClient betaConfigClient() {
            return new BetaConfigClient() {
                @Override public boolean isBetaUser(String module, String staffId) {
                    // Only staff b1 counts as a beta user, and only for the proj module.
                    return "proj".equals(module) && "b1".equals(staffId);
                }
            };
        }

        @Bean public MiddlewareMonitorService middlewareMonitorService() {
            return new InMemoryMiddlewareMonitorService();
        }

        @Bean(initMethod = "init", destroyMethod = "destroy") public KVStoreManager kvStoreManager() {
            KVStoreManager manager = new KVStoreManager();
            manager.setProxyHost("127.0.0.1");
            manager.setPort(redis.getPort());
            return manager;
        }

        @Bean public OdpsTunnelClient odpsTunnelClient() {
            OdpsTunnelClient tunnel = new OdpsTunnelClient();
            tunnel.setTableTunnel(new TableTunnel(odps.getRoot()));
            // 3600 * 1000 ms is one hour, longer than a test run, so the tests call flush()
            // themselves to get rows written.
            tunnel.setFlushInterval(3600 * 1000L);
            return tunnel;
        }

        @Bean public ProjLoader loader() {
            // Each test uses its own ids (1 to 4, 5, 11 and 12, 21 and 22), so the shared index
            // and pending set don't mix their checks.
            return new ProjLoader(proj(1, "alpha"), proj(2, "beta"), proj(4, "skip"), proj(5, "epsilon"),
                    proj(11, "kappa"), proj(12, "lambda"), proj(21, "phi"), proj(22, "chi"));
        }

        @Bean public OpenSearchClientWithOdps<Proj> opensearch() {
            return openSearchClient(odpsTunnelClient());
        }

        /** The beta client's own OpenSearch client, without the ODPS mirror (and so without pending ids). */
        @Bean public OpenSearchClientWithOdps<Proj> betaOpensearch() {
            return openSearchClient(null);
        }

        /**
         * Both OpenSearch beans share the loader and the Redis-backed store; only the tunnel
         * differs.
         */
        private OpenSearchClientWithOdps<Proj> openSearchClient(OdpsTunnelClient tunnel) {
            OpenSearchClientWithOdps<Proj> client = new OpenSearchClientWithOdps<Proj>();
            client.setIndexName("proj");
            client.setClient(new CloudsearchClient());
            client.setDataLoader(loader());
            client.setKvStoreManager(kvStoreManager());
            client.setOdpsTunnelClient(tunnel);
            client.setOdpsProject("kelude");
            client.setOdpsTable("proj_index");
            return client;
        }

        @Bean public HsfSearchClient<Proj> tsearch() {
            HdfsRealTimeTerminatorBean terminator = new HdfsRealTimeTerminatorBean();
            terminator.setServiceName("proj");
            HsfSearchClient<Proj> client = new HsfSearchClient<Proj>();
            client.setTerminatorClient(terminator);
            client.setDataLoader(loader());
            return client;
        }

        @Bean public BetaSearchClient<Proj> beta() {
            BetaSearchClient<Proj> beta = new BetaSearchClient<Proj>();
            beta.setSearchModuleName("proj");
            beta.setTsearchClient(tsearch());
            beta.setOpensearchClient(betaOpensearch());
            return beta;
        }
    }

    /**
     * The pending-id key ends with this host's IP, the same key the client reads, so the seed
     * below is found at startup.
     */
    private static final String PENDING_KEY = "proj_data_odps_index_" + ContextUtils.getIpAddr();
    private static AnnotationConfigApplicationContext context;
    private static OpenSearchClientWithOdps<Proj> opensearch;

    @BeforeClass
    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        // what the previous run left pending (99 is no longer in the source): re-dumped when the client starts
        try (Jedis jedis = new Jedis("127.0.0.1", redis.getPort())) {
            // Seeded before the context is built, so the set is already there when the client
            // starts.
            jedis.set(PENDING_KEY.getBytes(), SerializeUtils.serialize(new HashSet<Integer>(Arrays.asList(5, 99))));
        }
        context = new AnnotationConfigApplicationContext(Config.class);
        opensearch = context.getBean("opensearch", OpenSearchClientWithOdps.class);
        // Waits until 5 is searchable and the set holds just 5: 99 drops out, while 5 stays
        // pending until a flush writes it.
        await("re-dump on init", () -> "epsilon".equals(names(opensearch, ids(5)))
                && Collections.singleton(5).equals(pending()));
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> pending() {
        Object ids = context.getBean(KVStoreManager.class).get(PENDING_KEY);
        // An absent key reads as an empty set, so callers can call contains() directly.
        return ids == null ? Collections.<Integer>emptySet() : (Set<Integer>) ids;
    }

    /** Every row the ODPS tunnel has written. */
    private static String odpsRows() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Walks every file under the folder at any depth; callers only search the result with
        // contains and regexes, so file order does not matter.
        for (Object file : Files.walk(odps.getRoot().toPath()).filter(Files::isRegularFile).toArray()) {
            rows.append(new String(Files.readAllBytes((Path) file), StandardCharsets.UTF_8));
        }
        return rows.toString();
    }

    private static void assertLogged(String log, String regex) {
        // find() rather than matches(), so the regex may hit any part of the multi-line log.
        assertTrue(regex + " in:\n" + log, Pattern.compile(regex).matcher(log).find());
    }

    @Test
    public void beanDumpsQueriesAndDeletesThroughTheAspect() throws Exception {
        // OFFERED is static and its exact contents are asserted below, so it must start empty.
        OFFERED.clear();
        String log = StdErr.capture(() -> {
            assertTrue(opensearch.dump(proj(1, null)));
            // The trace span of each call through the aspect ends with the method name followed by
            // 00.
            assertTrue(EagleEye.lastEndedSpan(), EagleEye.lastEndedSpan().endsWith(".dump 00"));
            assertTrue(opensearch.asyncDump(proj(2, null)));
            assertTrue(EagleEye.lastEndedSpan(), EagleEye.lastEndedSpan().endsWith(".asyncDump 00"));
            // The async dump is done once both ids are counted and 2 has joined the pending set.
            await("async dump", () -> opensearch.queryCount(ids(1, 2)).getNumFound() == 2 && pending().contains(2));
            // Row 4 is in the source but its dump fails; the log checks below see both its PRE and
            // its SYNC stage marked FAIL.
            assertFalse(opensearch.dump(proj(4, null)));
            assertEquals("alpha,beta", names(opensearch, ids(1, 2)));

            ProjectQuery facet = ids(1, 2);
            facet.addFacetField("name");
            // With limit 1 only the alpha bucket comes back, while the facet count still covers
            // both rows.
            facet.setFacetLimit(1);
            FacetSearchResult facets = opensearch.queryFacet(facet);
            assertEquals(2, facets.getTotalCount());
            assertEquals(2, facets.getFacetCount());
            assertEquals(Collections.singletonMap("alpha", 1), facets.getFacets().get("name"));

            assertEquals(1, opensearch.delete(proj(1, null)));
            assertTrue(EagleEye.lastEndedSpan(), EagleEye.lastEndedSpan().endsWith(".delete 00"));
            assertEquals("beta", names(opensearch, ids(1, 2)));
        });
        // Each line reads index name, stage, OK or FAIL, two numbers, then details such as the id
        // or the request id.
        assertLogged(log, "proj PRE OK 0.0 0 id=1\\b");
        assertLogged(log, "proj DUMP OK \\S+ 0 requestId=\\w+");
        assertLogged(log, "proj SYNC OK 0.0 0 id=1\\b");
        assertLogged(log, "proj ASYNC OK 0.0 0 id=2\\b");
        assertLogged(log, "proj PRE FAIL 0.0 0 id=4\\b");
        assertLogged(log, "proj SYNC FAIL 0.0 0 id=4\\b");
        assertLogged(log, "proj QUERY OK \\S+ 2 q=null, fq=.*in\\(id, \"1\\|2\"\\), pagin=0\\|20, found=2, requestId=\\w+");
        assertLogged(log, "proj QUERY OK \\S+ 2 .* aggregate=\\[\\{.*\"group_key\":\"name\"");
        assertLogged(log, "proj DELETE OK \\S+ 1 requestId=\\w+ id=1\\b");
        // Every dump attempt, the failed one for 4 included, offers its id to the corrector, in
        // call order.
        assertEquals(Arrays.asList(1, 2, 4), OFFERED);
        assertTrue(OFFERED_TO_DELETE.contains(1));
    }

    @Test
    public void dumpsAndDeletesAreMirroredToOdpsAndPendingIdsKeptInRedis() throws Exception {
        OdpsTunnelClient tunnel = context.getBean(OdpsTunnelClient.class);
        ProjLoader loader = context.getBean(ProjLoader.class);
        assertTrue(opensearch.dump(proj(11, null)));
        // A dump puts the id into the pending set; the flush writes the row as JSON and clears the
        // id.
        assertTrue(pending().contains(11));
        tunnel.flush();
        assertFalse(pending().contains(11));
        assertTrue(odpsRows().contains("\"name\":\"kappa\""));

        // a block that fails to be written is dumped again from the source
        assertTrue(opensearch.dump(proj(12, null)));
        // Renaming in the source after the dump shows that the retry re-reads the loader rather
        // than resending the first row.
        loader.source.get(12).setName("lambda2");
        // A regular file where the tunnel expects a folder makes the write fail.
        tunnel.setTableTunnel(new TableTunnel(odps.newFile("not-a-folder")));
        tunnel.flush();
        await("re-dump after a failed block", () -> "lambda2".equals(names(opensearch, ids(12))));
        tunnel.setTableTunnel(new TableTunnel(odps.getRoot()));
        // Flushes on every poll until the re-dumped row is written and 12 has left the pending
        // set.
        await("re-dumped row written", () -> {
            tunnel.flush();
            return odpsRows().contains("\"name\":\"lambda2\"") && !pending().contains(12);
        });

        assertEquals(1, opensearch.delete(proj(12, null)));
        // A delete is mirrored too: it puts 12 back into the pending set, and the flushed row has
        // the id but no name field.
        assertTrue(pending().contains(12));
        tunnel.flush();
        // (?m) anchors ^ at each line, and the negative lookahead rejects any line containing
        // name, so only a name-less row for 12 matches.
        assertTrue(odpsRows(), Pattern.compile("(?m)^(?!.*name).*\"id\":\"12\"").matcher(odpsRows()).find());
    }

    @Test
    public void initReDumpedWhatThePreviousRunLeftPending() throws Exception {
        assertEquals("epsilon", names(opensearch, ids(5)));
        // Id 5 is pending from start() unless another test's flush wrote it first; either way,
        // after this flush the row is in the folder and 5 is out of the set.
        context.getBean(OdpsTunnelClient.class).flush();
        assertTrue(odpsRows().contains("\"name\":\"epsilon\""));
        assertFalse(pending().contains(5));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void betaClientRoutesWritesAndQueries() throws Exception {
        BetaSearchClient<Proj> beta = context.getBean(BetaSearchClient.class);
        HsfSearchClient<Proj> tsearch = context.getBean(HsfSearchClient.class);
        OpenSearchClientWithOdps<Proj> own = context.getBean("betaOpensearch", OpenSearchClientWithOdps.class);
        EnvConfig env = context.getBean(EnvConfig.class);
        // The EnvConfig bean is shared, so the test sets daily itself rather than rely on its
        // current value.
        env.setEnv("daily");
        // In daily a dump goes to the beta OpenSearch client, asynchronously, and not to TSearch,
        // while queries read OpenSearch.
        assertTrue(beta.dump(proj(21, null)));
        await("OpenSearch dump", () -> "phi".equals(names(own, ids(21))));
        assertEquals("", names(tsearch, ids(21)));
        assertEquals("phi", names(beta, ids(21)));

        env.setEnv("prod");
        // In prod queries go to TSearch, which lacks 21, unless the query's staff id is a beta
        // user.
        assertEquals("", names(beta, ids(21)));
        ProjectQuery betaUser = ids(21);
        betaUser.setCurrentStaffId("b1");
        assertEquals("phi", names(beta, betaUser));

        assertTrue(beta.dump(proj(22, null)));
        // In prod a dump reaches TSearch at once and OpenSearch later, and a delete removes the
        // row from both.
        assertEquals("chi", names(tsearch, ids(22)));
        await("OpenSearch dump", () -> "chi".equals(names(own, ids(22))));
        assertEquals(1, beta.delete(proj(22, null)));
        assertEquals("", names(tsearch, ids(22)));
        await("OpenSearch delete", () -> "".equals(names(own, ids(22))));
    }
}
