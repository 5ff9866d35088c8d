/*
 * Runs IntegrateCenter end to end in a plain Spring context with an in-memory integrate log
 * service, a NotifyManagerBean and an IntegrateClient over Items. Realtime and Batch are test
 * workers that map n to n + 1000, with switches that make them fail: a negative input, or a page
 * that cannot be extracted. Batch also has a pair of latches, so a test can hold it inside extract
 * while steering it through center.console. The context and log service are shared by every test,
 * so logs pile up, and tests compare counts against a size taken first or read the newest entry.
 * The tests check results, monitor states, log contents, DataRevisionWorker paging, and the
 * client's async dump and notify ack.
 */
package com.taobao.kelude.integrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.EnvConfig;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.integrate.client.IntegrateClient;
import com.taobao.kelude.integrate.exception.ExtractException;
import com.taobao.kelude.integrate.util.IntegrateDataProcessor;
import com.taobao.kelude.integrate.util.IntegrateMonitor.Mode;
import com.taobao.kelude.integrate.util.IntegrateMonitor.State;
import com.taobao.kelude.integrate.worker.BatchIntegrateWorker;
import com.taobao.kelude.integrate.worker.DataRevisionWorker;
import com.taobao.kelude.integrate.worker.RealtimeIntegrateWorker;
import com.taobao.kelude.issue.model.IntegrateLog;
import com.taobao.kelude.stubs.services.InMemoryIntegrateLogService;
import com.taobao.notify.message.StringMessage;
import com.taobao.notify.remotingclient.NotifyManagerBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

public class IntegrateTest {

    /**
     * An Item's id, source and sourceId reach the integrate client through the fetch methods of
     * Items.
     */
    public static class Item {
        final int id;
        final String source;
        final int sourceId;

        Item(int id, String source, int sourceId) {
            this.id = id;
            this.source = source;
            this.sourceId = sourceId;
        }
    }

    /** Dumps items to the remote side; an item with a negative id fails to dump. */
    static class Items implements IntegrateDataProcessor<Item> {
        public boolean needToBeIntegrated(Item item) { return true; }
        public Result<Item> integrateDump(Item item) {
            // A negative id gives a failed Result carrying only the message "remote down".
            // Otherwise the Result carries the item, a success flag and "MSG" plus the id, such as
            // "MSG7".
            return item.id < 0 ? new Result<Item>("remote down") : new Result<Item>(item, true, "MSG" + item.id);
        }
        public String fetchObjSource(Item item) { return item.source; }
        public Integer fetchObjSourceId(Item item) { return item.sourceId; }
        public String fetchObjType(Item item) { return "Item"; }
        public Integer fetchObjId(Item item) { return item.id; }
        /**
         * No remote id is ever parsed from a message.
         */
        public Integer fetchRemoteId(String message) { return null; }
    }

    @Configuration
    @Import(IntegrateCenter.class)
    static class Config {
        @Bean public EnvConfig envConfig() {
            EnvConfig envConfig = new EnvConfig();
            envConfig.setEnv("test");
            return envConfig;
        }

        @Bean public InMemoryIntegrateLogService integrateLogService() {
            return new InMemoryIntegrateLogService();
        }

        @Bean public NotifyManagerBean notifyManagerPublish() {
            return new NotifyManagerBean();
        }

        /**
         * The client is wired by hand with the shared log service and notify bean, so its dumps
         * and acks can be read back from those beans.
         */
        @Bean public IntegrateClient<Item> integrateClient(InMemoryIntegrateLogService logs, NotifyManagerBean notify) {
            IntegrateClient<Item> client = new IntegrateClient<Item>();
            // A client in the corporate environment accepts items, while the client set to the
            // cloud environment in the last test refuses them.
            client.setCloudEnv(EnvConfig.CLOUD_ENV_CORP);
            client.setIntegrateDataProcessor(new Items());
            client.setIntegrateLogService(logs);
            client.setNotifyManagerPublish(notify);
            return client;
        }
    }

    /** Integrates n into n + 1000; a negative n transforms to nothing. */
    static class Realtime extends RealtimeIntegrateWorker<Integer, Integer> {
        Realtime(int n) { super(n, "src", "dst"); }
        /**
         * A negative input transforms to null, which the failure test expects to crash the worker
         * and leave a log with no target id.
         */
        protected Integer transform(Integer n) { return n < 0 ? null : n + 1000; }
        protected Integer load(Integer target) { return target; }
        protected Integer getSourceId(Integer n) { return n; }
        protected Integer getTargetId(Integer target) { return target; }
        /**
         * This inverts transform, so 1007 maps back to source 7.
         */
        protected Integer getSourceIdByTarget(Integer target) { return target - 1000; }
    }

    /** Integrates 1..total into n + 1000 page by page; page failPage cannot be extracted; extract waits for go. */
    static class Batch extends BatchIntegrateWorker<Integer, Integer> {
        final int total;
        final int failPage;
        final List<Integer> pages = new ArrayList<Integer>();
        /**
         * extracting drops to zero on the first extract, so a test can wait until the worker is
         * inside it. go starts at the held count and blocks every extract until it reaches zero; a
         * held count of 0 means no blocking.
         */
        final CountDownLatch extracting = new CountDownLatch(1);
        final CountDownLatch go;

        Batch(int total, int failPage, int held) {
            super("src", "dst");
            this.total = total;
            this.failPage = failPage;
            this.go = new CountDownLatch(held);
        }

        protected PagedResult<List<Integer>> extract(int page, int size) {
            extracting.countDown();
            try {
                go.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Every requested page is recorded, including the failing one, so tests can check
            // which pages were asked for.
            pages.add(page);
            if (page == failPage) {
                return new PagedResult<List<Integer>>("source down");
            }
            List<Integer> rows = new ArrayList<Integer>();
            // A page holds the numbers from (page - 1) * size + 1 up to min(total, page * size).
            // With a total of 45 and a size of 20, page 3 yields 41 to 45.
            for (int n = (page - 1) * size + 1; n <= Math.min(total, page * size); n++) {
                rows.add(n);
            }
            // The result carries the total as well as the rows. With 45 items at 20 per page the
            // worker requested pages 1, 2 and 3 and no more.
            return new PagedResult<List<Integer>>(rows, total, page, size);
        }

        protected List<Integer> transform(List<Integer> sources) {
            List<Integer> targets = new ArrayList<Integer>();
            for (Integer n : sources) {
                targets.add(n + 1000);
            }
            return targets;
        }

        protected List<Integer> load(List<Integer> targets) {
            Thread.currentThread().interrupt(); // cuts short checkSignal's 5 s pause after the page
            return targets;
        }

        protected Integer getSourceId(Integer n) { return n; }
        protected Integer getTargetId(Integer target) { return target; }
        protected Integer getSourceIdByTarget(Integer target) { return target - 1000; }
    }

    /**
     * These are set once per class and shared by every test.
     */
    private static AnnotationConfigApplicationContext context;
    private static IntegrateCenter center;
    private static InMemoryIntegrateLogService logs;
    private static IntegrateClient<Item> client;

    @BeforeClass
    @SuppressWarnings("unchecked")
    public static void start() {
        context = new AnnotationConfigApplicationContext(Config.class);
        center = context.getBean(IntegrateCenter.class);
        logs = context.getBean(InMemoryIntegrateLogService.class);
        // The bean is fetched by its raw type, hence the unchecked warning.
        client = context.getBean(IntegrateClient.class);
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // This polls every 50 ms up to 100 times, about 5 s in all. It returns quietly on timeout
        // and leaves the caller's next assertion to fail.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    private static IntegrateLog lastLog() {
        List<IntegrateLog> all = logs.getLogs();
        // This is the newest log, and it throws if no log has been written yet.
        return all.get(all.size() - 1);
    }

    @Test
    public void integrateRunsRealtimeAndBatchWorkersAndLogsEveryLoad() {
        int before = logs.getLogs().size();
        Realtime realtime = new Realtime(7);
        // Source 7 loads as target 1007, and the integration writes one log with both ids.
        assertEquals(1007, center.integrate(realtime).getResult());
        assertEquals(State.FINISHED, realtime.getMonitor().getState());
        assertEquals(Integer.valueOf(7), lastLog().getSourceId());
        assertEquals(Integer.valueOf(1007), lastLog().getTargetId());

        Batch batch = new Batch(45, 0, 0);
        batch.setPageSize(20);
        // The batch result holds only the last page's targets, 1041 to 1045, not all 45.
        assertEquals(Arrays.asList(1041, 1042, 1043, 1044, 1045), center.integrate(batch).getResult());
        assertEquals(Arrays.asList(1, 2, 3), batch.pages);
        // One log comes from the realtime run and one from each of the 45 loaded batch items.
        assertEquals(before + 1 + 45, logs.getLogs().size());
        assertEquals(Integer.valueOf(45), lastLog().getSourceId());
        assertEquals(State.FINISHED, batch.getMonitor().getState());
    }

    @Test
    public void failuresAreLoggedWithTheirStageAndCrashTheWorker() {
        Realtime realtime = new Realtime(-3);
        assertNull(center.integrate(realtime).getResult());
        assertEquals(State.CRASH, realtime.getMonitor().getState());
        assertEquals(Integer.valueOf(-3), lastLog().getSourceId());
        assertNull(lastLog().getTargetId());

        // With failPage set to 2, page 1 loads, page 2 fails, and page 3 is never requested.
        Batch batch = new Batch(45, 2, 0);
        center.integrate(batch);
        assertEquals(Arrays.asList(1, 2), batch.pages);
        assertEquals(State.CRASH, batch.getMonitor().getState());
        // The last log message is JSON whose exception object names the failing page and a message
        // ending in the source's text.
        JSONObject failure = JSONObject.parseObject(lastLog().getMessage()).getJSONObject("exception");
        assertEquals(Integer.valueOf(2), failure.getInteger("page"));
        assertTrue(failure.getString("message"), failure.getString("message").endsWith("source down"));

        // An extract that throws ExtractException, instead of returning a failed PagedResult, also
        // crashes the worker.
        Batch unreadable = new Batch(5, 0, 0) {
            protected PagedResult<List<Integer>> extract(int page, int size) {
                throw new ExtractException(new IllegalStateException("source down"));
            }
        };
        center.integrate(unreadable);
        assertEquals(State.CRASH, unreadable.getMonitor().getState());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> lastAction(Object dashboard) {
        // A console call returns a map whose lastAction entry describes the action it just
        // handled.
        return (Map<String, Object>) ((Map<String, Object>) dashboard).get("lastAction");
    }

    @Test
    public void consoleSteersAnAsyncWorkerAndReportsTheLastAction() throws Exception {
        // A held count of 1 keeps the async worker blocked in its first extract until the test
        // releases go.
        final Batch batch = new Batch(5, 0, 1);
        center.asyncIntegrate(batch);
        // The test waits until the worker is really inside extract before steering it.
        assertTrue(batch.extracting.await(5, TimeUnit.SECONDS));
        // The console finds a worker by its toString value.
        String hash = batch.toString();
        center.console("pause", hash);
        assertEquals(State.PAUSED, batch.getMonitor().getState());
        center.console("resume", hash);
        assertEquals(State.RESUMED, batch.getMonitor().getState());
        // Switching to manual mode also leaves the worker paused.
        Map<String, Object> lastAction = lastAction(center.console("switchMode", hash));
        assertEquals(Mode.MANUAL, batch.getMonitor().getMode());
        assertEquals(State.PAUSED, batch.getMonitor().getState());
        assertEquals(hash, lastAction.get("worker"));
        assertEquals("switchMode", lastAction.get("action"));

        // Releasing extract first and then switching back to auto mode lets the worker run on to
        // FINISHED.
        batch.go.countDown();
        center.console("switchMode", hash);
        assertEquals(Mode.AUTO, batch.getMonitor().getMode());
        await(() -> batch.getMonitor().getState() == State.FINISHED);
        assertEquals(State.FINISHED, batch.getMonitor().getState());

        // An unknown action or an unknown worker is reported in the lastAction message, not
        // thrown.
        assertEquals("unknown action", lastAction(center.console("stop", hash)).get("message"));
        assertEquals("worker not found", lastAction(center.console("pause", "nobody")).get("message"));
    }

    @Test
    public void dataRevisionWorkerRevisesEveryRowOfItsPages() {
        final List<Object> revised = Collections.synchronizedList(new ArrayList<Object>());
        // A null total makes fetchTotalCount fail, which is how the test simulates a database that
        // is down.
        class Rows extends DataRevisionWorker {
            Integer total;

            public Result<Integer> fetchTotalCount(String tableName) {
                return total == null ? new Result<Integer>("db down") : new Result<Integer>(total);
            }

            public Result<List<Map<String, Object>>> batchFetchData(String tableName, Integer limit, Integer offset) {
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                // A fetch returns rows with ids from offset + 1 up to min(total, offset + limit),
                // so the last page comes back short.
                for (int id = offset + 1; id <= Math.min(total, offset + limit); id++) {
                    rows.add(Collections.<String, Object>singletonMap("id", id));
                }
                return new Result<List<Map<String, Object>>>(rows);
            }

            protected String extractId(Map<String, Object> row) { return String.valueOf(row.get("id")); }

            protected Result<Void> doRevise(Map<String, Object> row) {
                revised.add(row.get("id"));
                return new Result<Void>();
            }
        }
        Rows rows = new Rows();
        rows.total = 250;
        // All 250 rows are revised, and both the first and the last are present.
        assertTrue(rows.revise().isSuccess());
        assertEquals(250, revised.size());
        assertTrue(revised.contains(1) && revised.contains(250));

        revised.clear();
        // Starting at page 3, 50 of the 250 rows are revised, so the first 200 rows are skipped.
        rows.setStartPage(3);
        rows.revise();
        assertEquals(50, revised.size());

        rows.total = null;
        Result<Boolean> failed = rows.revise();
        // A failed count gives a false result whose message prefixes the source's own message.
        assertFalse(failed.getResult());
        assertEquals("fail to get count, message=db down", failed.getMessage());
    }

    @Test
    public void clientDumpsAsyncLogsAndAcksThroughNotify() throws Exception {
        final int before = logs.getLogs().size();
        Item item = new Item(7, "integrate.ko", 70);
        // true means the item was queued. The dump runs on another thread, hence the wait for a
        // new log.
        assertTrue(client.asyncIntegrate(item));
        await(() -> logs.getLogs().size() > before);
        // The first log written after the recorded size belongs to this item.
        IntegrateLog log = logs.getLogs().get(before);
        assertEquals(Integer.valueOf(7), log.getSourceId());
        // The log's target id is the item's sourceId and its target system is the item's source.
        assertEquals(Integer.valueOf(70), log.getTargetId());
        assertEquals("integrate.ko", log.getTargetSystem());

        client.integrateACK(item, "MSG7");
        NotifyManagerBean notify = context.getBean(NotifyManagerBean.class);
        // The ack is the newest message the notify bean has sent.
        StringMessage ack = notify.getSentMessages().get(notify.getSentMessages().size() - 1);
        assertEquals("NM-kelude-integrate-ack", ack.getMessageType());
        JSONObject body = JSONObject.parseObject(ack.getBody());
        // The ack body carries the source, source id, data type, data id and message id given to
        // integrateACK.
        assertEquals("integrate.ko/70/Item/7/MSG7", body.getString("source") + "/" + body.getString("sourceId") + "/"
                + body.getString("dataType") + "/" + body.getString("dataId") + "/" + body.getString("messageId"));
    }

    @Test
    public void clientLogsAFailedDumpUnderTheItemAndRefusesWhatItCannotQueue() throws Exception {
        final int before = logs.getLogs().size();
        // An item whose dump fails is still queued, and the failure is logged under its id -8.
        assertTrue(client.asyncIntegrate(new Item(-8, "k3", 80)));
        await(() -> logs.getLogs().size() > before);
        assertEquals(Integer.valueOf(-8), logs.getLogs().get(before).getSourceId());

        // A null item is refused.
        assertFalse(client.asyncIntegrate(null));
        IntegrateClient<Item> cloud = new IntegrateClient<Item>();
        cloud.setCloudEnv(EnvConfig.CLOUD_ENV_CLOUD);
        // A client set to the cloud environment refuses to queue even a valid item.
        cloud.afterPropertiesSet();
        assertFalse(cloud.asyncIntegrate(new Item(9, "k3", 90)));
    }
}
