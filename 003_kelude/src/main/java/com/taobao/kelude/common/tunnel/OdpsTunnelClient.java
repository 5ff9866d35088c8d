/*
 * Batches rows in memory per project, table and partition, and uploads each batch through a
 * TableTunnel. transfer adds a copy of the row under the pendingBlocks lock; when the block is
 * full it is uploaded after the lock is released. A daemon scheduler, started lazily by the first
 * transfer, calls flush at fixed delays, and destroy stops it and flushes once more. Uploads can
 * therefore run on the caller's thread and the flusher thread at the same time.
 */
package com.taobao.kelude.common.tunnel;

import com.aliyun.odps.tunnel.TableTunnel;
import com.aliyun.odps.tunnel.TunnelException;
import com.google.common.eventbus.EventBus;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.taobao.kelude.common.event.odps.tunnel.client.EventOdpsTunnelDataBlockTransferCompleted;
import com.taobao.kelude.common.event.odps.tunnel.client.EventOdpsTunnelDataBlockTransferFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ODPS tunnel 客户端：把数据行写入ODPS表的分区。
 * <p>
 * 行先按 project/table/partition 攒成数据块，数据块满 blockSize 行或每隔 flushInterval 毫秒写入一次；
 * 写完后在 eventBus 上发布 {@link EventOdpsTunnelDataBlockTransferCompleted}，写失败则发布
 * {@link EventOdpsTunnelDataBlockTransferFailure}，事件中的 blocks 为 数据id -> 该块中此id的行数。
 * </p>
 */
public class OdpsTunnelClient {

    private static final Logger logger = LoggerFactory.getLogger(OdpsTunnelClient.class);

    /**
     * Default instance, replaceable through setTableTunnel before use.
     */
    private TableTunnel tableTunnel = new TableTunnel();

    /**
     * A Guava EventBus delivers to subscribers on the posting thread, so slow subscribers delay
     * transfer or the flusher.
     */
    private EventBus eventBus = new EventBus("odps-tunnel");

    /** 每个数据块的最大行数 */
    private int blockSize = 100;

    /** 定时写入间隔，单位毫秒 */
    private long flushInterval = 1000L;

    /** project/table/partition -> 待写入的数据块 */
    private final Map<String, DataBlock> pendingBlocks = new LinkedHashMap<String, DataBlock>();

    /**
     * Guarded by pendingBlocks; null until the first transfer.
     */
    private ScheduledExecutorService flusher;

    /**
     * 传输一行数据
     *
     * @param project odps项目
     * @param table odps表
     * @param partition 分区，如 logdate='20240101'
     * @param id 数据id
     * @param datamap 行数据
     */
    public void transfer(String project, String table, String partition, Integer id, Map<String, Object> datamap) {
        // A full block is removed inside the lock but written after it, so other threads can fill
        // a new block for the same key during the upload.
        DataBlock full = null;
        synchronized (pendingBlocks) {
            // Starting here under the lock means concurrent first transfers create only one
            // scheduler.
            startFlusher();
            // For project p, table t and partition logdate='20240101' the key is
            // "p/t/logdate='20240101'".
            String key = project + "/" + table + "/" + partition;
            DataBlock block = pendingBlocks.get(key);
            if (block == null) {
                block = new DataBlock(project, table, partition);
                pendingBlocks.put(key, block);
            }
            // The row is copied so later changes by the caller do not reach the queued row; a null
            // datamap throws NullPointerException from the HashMap copy.
            block.add(id, new HashMap<String, Object>(datamap));
            // With blockSize 100, the 100th row for a key triggers the write. A blockSize of 0 or
            // less makes every row its own block.
            if (block.rows.size() >= blockSize) {
                full = pendingBlocks.remove(key);
            }
        }
        if (full != null) {
            write(full);
        }
    }

    /**
     * 写入所有待写入的数据块
     */
    public void flush() {
        List<DataBlock> blocks;
        synchronized (pendingBlocks) {
            // The map is emptied under the lock and the snapshot is uploaded afterwards, so rows
            // arriving during the upload wait for the next flush.
            blocks = new ArrayList<DataBlock>(pendingBlocks.values());
            pendingBlocks.clear();
        }
        // A TunnelException in one block posts a failure event and the loop moves on to the next
        // block.
        for (DataBlock block : blocks) {
            write(block);
        }
    }

    @PreDestroy
    public void destroy() {
        synchronized (pendingBlocks) {
            // shutdown stops future timed runs without waiting for a running one. That run and the
            // flush below take separate snapshots, so no row is written twice.
            if (flusher != null) {
                flusher.shutdown();
            }
        }
        flush();
    }

    private void startFlusher() {
        // Callers hold the pendingBlocks lock, so this check and the creation below cannot
        // interleave.
        if (flusher != null) {
            return;
        }
        // The daemon thread does not keep the JVM alive; with fixed delay, each flush starts
        // flushInterval ms after the previous one ends.
        flusher = Executors.newSingleThreadScheduledExecutor(
                new ThreadFactoryBuilder().setNameFormat("odps-tunnel-flusher").setDaemon(true).build());
        flusher.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Caught because an exception escaping a scheduled task cancels all its later
                // runs.
                try {
                    flush();
                } catch (Exception e) {
                    logger.error("odps tunnel flush error", e);
                }
            }
        }, flushInterval, flushInterval, TimeUnit.MILLISECONDS);
    }

    private void write(DataBlock block) {
        try {
            // The events carry block.counts rather than the rows; for example, rows for ids 7, 7
            // and 9 give {7=2, 9=1}.
            tableTunnel.upload(block.project, block.table, block.partition, block.rows);
            logger.info("odps tunnel wrote " + block.rows.size() + " rows to " + block.project + "." + block.table
                    + " " + block.partition);
            eventBus.post(new EventOdpsTunnelDataBlockTransferCompleted(block.counts));
        } catch (TunnelException e) {
            logger.error("odps tunnel failed to write " + block.rows.size() + " rows to " + block.project + "."
                    + block.table + " " + block.partition, e);
            // Only TunnelException becomes a failure event; other runtime exceptions propagate to
            // transfer's caller or to the flusher's catch.
            eventBus.post(new EventOdpsTunnelDataBlockTransferFailure(block.counts));
        }
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public void setEventBus(EventBus eventBus) {
        // Subscribers registered on the old bus receive no events from the new one.
        this.eventBus = eventBus;
    }

    public void setTableTunnel(TableTunnel tableTunnel) {
        this.tableTunnel = tableTunnel;
    }

    public void setBlockSize(int blockSize) {
        this.blockSize = blockSize;
    }

    public void setFlushInterval(long flushInterval) {
        // Read only when the flusher starts on the first transfer; 0 or less makes that start
        // throw IllegalArgumentException from scheduleWithFixedDelay.
        this.flushInterval = flushInterval;
    }

    /**
     * 一个分区的数据块
     */
    private static class DataBlock {
        private final String                    project;
        private final String                    table;
        private final String                    partition;
        /**
         * Rows in arrival order; counts skips rows with a null id, so its sum can be below
         * rows.size().
         */
        private final List<Map<String, Object>> rows   = new ArrayList<Map<String, Object>>();
        /** 数据id -> 行数 */
        private final Map<Integer, Long>        counts = new HashMap<Integer, Long>();

        private DataBlock(String project, String table, String partition) {
            this.project = project;
            this.table = table;
            this.partition = partition;
        }

        private void add(Integer id, Map<String, Object> row) {
            rows.add(row);
            if (id != null) {
                Long count = counts.get(id);
                // Counts rows per id, so adding id 7 twice gives 7=2.
                counts.put(id, count == null ? 1L : count + 1L);
            }
        }
    }
}
