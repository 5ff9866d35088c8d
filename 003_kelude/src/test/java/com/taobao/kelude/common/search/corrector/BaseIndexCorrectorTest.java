/*
 * Runs one ProjCorrector against an OpenSearch client over an in-memory ProjLoader. It checks both
 * the corrected index and the lines the corrector writes to standard error. A deletion case runs
 * first, then four ids covering absent, current, stale and missing entries.
 */
package com.taobao.kelude.common.search.corrector;

import static com.taobao.kelude.common.search.SearchFixture.await;
import static com.taobao.kelude.common.search.SearchFixture.ids;
import static com.taobao.kelude.common.search.SearchFixture.names;
import static com.taobao.kelude.common.search.SearchFixture.proj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aliyun.opensearch.CloudsearchClient;
import com.taobao.kelude.common.search.OpenSearchClient;
import com.taobao.kelude.common.search.SearchFixture.Proj;
import com.taobao.kelude.common.search.SearchFixture.ProjCorrector;
import com.taobao.kelude.common.search.SearchFixture.ProjLoader;
import com.taobao.kelude.test.StdErr;

import org.junit.Test;

public class BaseIndexCorrectorTest {

    @Test
    public void offeredIdsAreVerifiedAndStaleEntriesCorrected() throws Exception {
        final ProjLoader loader = new ProjLoader(proj(1, "alpha"), proj(2, "beta"), proj(3, "gamma"), proj(6, "zeta"));
        final OpenSearchClient<Proj> client = new OpenSearchClient<Proj>();
        client.setIndexName("proj");
        client.setClient(new CloudsearchClient());
        client.setDataLoader(loader);
        // The client gets its index name, search client and loader before init, and the corrector
        // is built on it afterwards.
        client.init();
        final ProjCorrector corrector = new ProjCorrector(client, loader);
        corrector.setIndexName("proj");
        corrector.init();
        // Only ids reach dump, yet the later checks expect alpha for entry 1 and zeta for entry 6,
        // so the index holds the source copies.
        assertTrue(client.dump(proj(1, null)) && client.dump(proj(3, null)) && client.dump(proj(6, null)));

        // gone from the source but still in the index
        loader.source.remove(3);
        String log = StdErr.capture(() -> {
            // The index still holds id 3 while the source has none; the corrector logs it as not
            // deleted, and the entry is then expected to vanish from the index.
            corrector.offerToDelete(3);
            await("removed", () -> names(client, ids(3)).isEmpty());
        });
        assertTrue(log, log.contains("proj VERIFY FAIL 0.0 0 id=3, not deleted"));

        // not in the source (7), up to date (6), stale (1) and missing (2): verified one after another
        loader.source.get(1).setName("alpha2");
        log = StdErr.capture(() -> {
            for (int id : new int[] { 7, 6, 1, 2 }) {
                corrector.offer(id);
            }
            await("corrected", () -> "alpha2,beta".equals(names(client, ids(1, 2))));
        });
        assertTrue(log, log.contains("proj OTHER FAIL 0.0 0 expected null, id=7"));
        assertTrue(log, log.contains("id=1, com.taobao.kelude.common.search.corrector.IndexDataVerifyException: field=name, expected=alpha2, actual=alpha"));
        assertTrue(log, log.contains("proj VERIFY FAIL 0.0 0 id=2, index not exists"));
        // Verify time varies, so the OK line for id 6 is matched with \S+. The next line checks
        // that no correction followed.
        assertTrue(log, log.matches("(?s).*proj VERIFY OK \\S+ 0 id=6\\b.*"));
        assertFalse(log, log.contains("CORRECT OK 0.0 0 id=6"));
        assertEquals("zeta", names(client, ids(6)));
    }
}
