/*
 * Exercises HsfSearchClient against an HdfsRealTimeTerminatorBean named proj, with a ProjLoader as
 * the data source. Dumps pass only an id, yet the stored document holds the loader's fields, so
 * what gets indexed is the loader's row rather than the argument. The first test walks through
 * dump, async dump, several filtered queries, a facet query and delete. The second checks that a
 * missing or failing row and an unparsable query give failed results. Both tests share one context
 * and one index.
 */
package com.taobao.kelude.common.search;

import static com.taobao.kelude.common.search.SearchFixture.await;
import static com.taobao.kelude.common.search.SearchFixture.ids;
import static com.taobao.kelude.common.search.SearchFixture.names;
import static com.taobao.kelude.common.search.SearchFixture.proj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.common.search.SearchFixture.Proj;
import com.taobao.kelude.common.search.SearchFixture.ProjLoader;
import com.taobao.kelude.search.model.FacetSearchResult;
import com.taobao.kelude.search.model.ProjectQuery;
import com.taobao.kelude.search.model.SearchResult;
import com.taobao.terminator.hdfs.client.bean.HdfsRealTimeTerminatorBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.TreeMap;

import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.common.SolrDocument;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

public class HsfSearchClientTest {

    @Configuration
    static class Config {
        @Bean public HdfsRealTimeTerminatorBean terminator() {
            HdfsRealTimeTerminatorBean terminator = new HdfsRealTimeTerminatorBean();
            terminator.setServiceName("proj");
            return terminator;
        }

        @Bean public ProjLoader loader() {
            // Row 4 is in the source, but its dump is expected to fail in the second test.
            return new ProjLoader(proj(1, "alpha"), proj(2, "beta"), proj(3, "gamma"), proj(4, "skip"));
        }

        @Bean public HsfSearchClient<Proj> client() {
            HsfSearchClient<Proj> client = new HsfSearchClient<Proj>();
            client.setTerminatorClient(terminator());
            client.setDataLoader(loader());
            return client;
        }
    }

    private static AnnotationConfigApplicationContext context;
    private static HsfSearchClient<Proj> client;
    private static HdfsRealTimeTerminatorBean terminator;

    @BeforeClass
    @SuppressWarnings("unchecked")
    public static void start() {
        context = new AnnotationConfigApplicationContext(Config.class);
        client = context.getBean(HsfSearchClient.class);
        terminator = context.getBean(HdfsRealTimeTerminatorBean.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    @Test
    public void dumpsQueriesAndDeletesThroughTheIndex() throws Exception {
        assertTrue(client.dump(proj(1, null)));
        SolrDocument stored = terminator.query(new SolrQuery("id:1")).getResults().get(0);
        // Copying into a TreeMap sorts the fields, so the whole document can be compared as one
        // stable string.
        assertEquals("{id=1, is_leaf=1, name=alpha, stamp=Project, status=1, updated_at=1700000000000}", new TreeMap<String, Object>(stored).toString());
        assertTrue(client.asyncDump(proj(2, null)));
        // asyncDump returns before the row is indexed, so the test waits until a count query sees
        // both rows.
        await("async dump", () -> client.queryCount(new ProjectQuery()).getNumFound() == 2);
        assertTrue(client.dump(proj(3, null)));

        SearchResult<Proj> found = client.query(new ProjectQuery("beta"));
        assertEquals(1, found.getNumFound());
        assertEquals(Integer.valueOf(2), found.getResult().get(0).getId());
        assertEquals(new Date(1700100000000L), found.getResult().get(0).getUpdatedAt());
        assertEquals("alpha,beta,gamma", names(client, ids(1, 2, 3)));
        ProjectQuery range = new ProjectQuery();
        // Alpha is stamped 1700000000000 and beta 1700100000000, so this window keeps beta and
        // gamma, and the open-start query below keeps only alpha.
        range.setUpdatedAtFrom(new Date(1700050000000L));
        range.setUpdatedAtTo(new Date(1700250000000L));
        assertEquals("beta,gamma", names(client, range));
        ProjectQuery before = new ProjectQuery();
        before.setUpdatedAtTo(new Date(1700050000000L));
        assertEquals("alpha", names(client, before));
        ProjectQuery leaves = new ProjectQuery();
        leaves.setIsLeaf(true);
        // Beta is the only non-leaf row among the three that were dumped.
        assertEquals("alpha,gamma", names(client, leaves));

        ProjectQuery facet = new ProjectQuery();
        facet.addFacetField("name");
        // The limit caps the returned buckets at 2, while the facet count still covers all 3 rows.
        facet.setFacetLimit(2);
        FacetSearchResult facets = client.queryFacet(facet);
        assertEquals(3, facets.getTotalCount());
        assertEquals(Collections.singleton("name"), facets.getFacets().keySet());
        assertEquals(2, facets.getFacets().get("name").size());
        assertEquals(3, facets.getFacetCount());

        assertEquals(1, client.delete(proj(1, null)));
        // A second delete of the same id reports 0 removed rather than failing.
        assertEquals(0, client.delete(proj(1, null)));
        assertEquals("beta,gamma", names(client, ids(1, 2, 3)));
    }

    @Test
    public void failuresGiveFailedResults() {
        assertFalse(client.dump(proj(9, "not in the source")));
        assertFalse(client.dump(proj(4, null)));
        ProjectQuery broken = new ProjectQuery();
        // An unbalanced parenthesis makes every query kind fail; each returns a result flagged
        // unsuccessful, and query() carries the exception's simple class name as its message.
        broken.setStampList(Arrays.asList("(a"));
        SearchResult<Proj> result = client.query(broken);
        assertFalse(result.isSuccess());
        assertEquals("TerminatorServiceException", result.getMessage());
        assertFalse(client.queryCount(broken).isSuccess());
        assertFalse(client.queryFacet(broken).isSuccess());
    }
}
