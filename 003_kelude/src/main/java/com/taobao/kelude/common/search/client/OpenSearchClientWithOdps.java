/*
 * When a tunnel client is set, OpenSearch writes and deletes are mirrored into an ODPS table
 * through the tunnel client, one row per object with a millisecond timestamp, in a partition named
 * after the current day. Each id sent to the tunnel is counted in dataBlockRC until the tunnel's
 * event bus reports its block completed or failed, and ids in failed blocks are dumped again. The
 * set of still-pending ids is saved in the KV store under a key per data type and host address, so
 * init can re-dump those ids after a restart. setKvStoreManager and the tunnel settings must be in
 * place before init, which registers for tunnel events and reads the store.
 */
package com.taobao.kelude.common.search.client;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.opensearch.OpensearchDoc;
import com.google.common.eventbus.Subscribe;
import com.google.common.util.concurrent.RateLimiter;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.taobao.kelude.common.cache.client.KVStoreManager;
import com.taobao.kelude.common.event.odps.tunnel.client.EventOdpsTunnelDataBlockTransferCompleted;
import com.taobao.kelude.common.event.odps.tunnel.client.EventOdpsTunnelDataBlockTransferFailure;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.search.OdpsFullDumper;
import com.taobao.kelude.common.search.OpenSearchClient;
import com.taobao.kelude.common.search.SearchClient;
import com.taobao.kelude.common.tunnel.OdpsTunnelClient;
import com.taobao.kelude.common.util.ContextUtils;
import com.taobao.kelude.common.util.DateUtils;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OpenSearchClientWithOdps<T> extends OpenSearchClient<T> implements SearchClient<T>, OdpsFullDumper {

    /**
     * Null turns off ODPS mirroring and event registration; it is set here or through
     * setOdpsTableProperties.
     */
    private OdpsTunnelClient odpsTunnelClient;
    private String           odpsProject;
    private String           odpsTable;
    private String           odpsPartition;

    /**
     * Holds the persisted set of pending ids; it must be set before init, which reads it, and it
     * is written whenever the pending set changes.
     */
    private KVStoreManager   kvStoreManager;
    /**
     * Built in init from the data type name plus the host IP, so each server saves and recovers
     * only its own pending ids.
     */
    private String           contextKey;

    public OdpsTunnelClient getOdpsTunnelClient() {
        return odpsTunnelClient;
    }

    public void setOdpsTunnelClient(OdpsTunnelClient odpsTunnelClient) {
        this.odpsTunnelClient = odpsTunnelClient;
    }

    public String getOdpsProject() {
        return odpsProject;
    }

    public void setOdpsProject(String odpsProject) {
        this.odpsProject = odpsProject;
    }

    public String getOdpsTable() {
        return odpsTable;
    }

    public void setOdpsTable(String odpsTable) {
        this.odpsTable = odpsTable;
    }

    public String getOdpsPartition() {
        return odpsPartition;
    }

    public void setOdpsPartition(String odpsPartition) {
        this.odpsPartition = odpsPartition;
    }

    /**
     * id : reference count
     */
    private Map<Integer, Long> dataBlockRC = new ConcurrentHashMap<>();

    /**
     * Returns true only when OpenSearch reports status "OK"; the ODPS row is sent whatever that
     * status is and does not change the result. Any exception, including one from the tunnel, is
     * logged and yields false. List fields are flattened only after the OpenSearch write, so the
     * index still receives the original lists.
     */
    @Override
    public boolean dump(T obj) {
        T realObject = dataLoader.fetchRealObject(obj);
        if (realObject == null) {
            return false;
        }
        try {
            Map<String, Object> datamap = dataLoader.parseFrom(realObject);
            if (!getProxy().preprocessBeforeDump(indexName, datamap)) {
                return false;
            }
            OpensearchDoc doc = new OpensearchDoc(indexName, client);
            JSONObject jo = getProxy().doDump(indexName, doc, datamap);
            boolean succeed = "OK".equals(jo.getString("status"));
            if (odpsTunnelClient != null) {
                datamap = parseArrayFieldToString(datamap);
                datamap.put("odps_dump_timestamp", System.currentTimeMillis()); // add current timestamp
                triggerOdpsTableFullDump(dataLoader.fetchObjectId(obj), datamap);
            }
            return succeed;
        } catch (Exception e) {
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "Realtime update ERROR");
        }
        return false;
    }

    /**
     * Same as dump, except that the document is written by calling doDump on this object directly
     * instead of through getProxy().
     */
    @Override
    public boolean reDump(T obj) {
        T realObject = dataLoader.fetchRealObject(obj);
        if (realObject == null) {
            return false;
        }
        try {
            Map<String, Object> datamap = dataLoader.parseFrom(realObject);
            if (!getProxy().preprocessBeforeDump(indexName, datamap)) {
                return false;
            }
            OpensearchDoc doc = new OpensearchDoc(indexName, client);
            JSONObject jo = doDump(indexName, doc, datamap);
            boolean succeed = "OK".equals(jo.getString("status"));
            if (odpsTunnelClient != null) {
                datamap = parseArrayFieldToString(datamap);
                datamap.put("odps_dump_timestamp", System.currentTimeMillis()); // add current timestamp
                triggerOdpsTableFullDump(dataLoader.fetchObjectId(obj), datamap);
            }
            return succeed;
        } catch (Exception e) {
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "Realtime update ERROR");
        }
        return false;
    }

    /**
     * After the superclass delete, sends an ODPS row holding only the id as a string and the
     * timestamp; the superclass's return value is passed through unchanged.
     */
    @Override
    public int delete(T obj) {
        int ret = super.delete(obj);
        Integer realObjectId = dataLoader.fetchObjectId(obj);
        // delete trigger
        if (odpsTunnelClient != null) {
            Map<String, Object> datamap = new HashMap<String, Object>();
            datamap.put("id", String.valueOf(realObjectId));
            datamap.put("odps_dump_timestamp", System.currentTimeMillis()); // add current timestamp
            triggerOdpsTableFullDump(dataLoader.fetchObjectId(obj), datamap);
        }
        return ret;
    }

    @Override
    public int reDelete(T obj) {
        int ret = super.reDelete(obj);
        Integer realObjectId = dataLoader.fetchObjectId(obj);
        // delete trigger
        if (odpsTunnelClient != null) {
            Map<String, Object> datamap = new HashMap<String, Object>();
            datamap.put("id", String.valueOf(realObjectId));
            datamap.put("odps_dump_timestamp", System.currentTimeMillis()); // add current timestamp
            triggerOdpsTableFullDump(dataLoader.fetchObjectId(obj), datamap);
        }
        return ret;
    }

    /**
     * Replaces each List value in place with its items joined by commas, so [3, 5, 8] becomes
     * "3,5,8", an empty list becomes "" and null items become "null". Only the values of existing
     * keys are replaced, so writing during the entrySet loop adds no entries. The same map is
     * returned.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> parseArrayFieldToString(Map<String, Object> datamap) {
        for (Map.Entry<String, Object> entry : datamap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof List) {
                Iterator it = ((List<?>) value).iterator();
                StringBuilder builder = new StringBuilder();
                while (it.hasNext()) {
                    Object item = it.next();
                    builder.append(String.valueOf(item));
                    if (it.hasNext()) {
                        builder.append(",");
                    }
                }
                datamap.put(key, builder.toString());
            }
        }
        return datamap;
    }

    /**
     * The partition is logdate='...' with the current day in yyyyMMdd form, so rows go under the
     * day they were sent, independent of odpsPartition. The count is raised only after transfer
     * returns, so an exception from transfer leaves the id uncounted.
     */
    private void triggerOdpsTableFullDump(Integer id, Map<String, Object> datamap) {
        String dateStr = DateUtils.format("yyyyMMdd", new Date());
        String partition = "logdate='" + dateStr + "'";
        odpsTunnelClient.transfer(odpsProject, odpsTable, partition, id, datamap);
        incrRC(id);
    }

    @Override
    public void setOdpsTableProperties(OdpsTunnelClient client, String targetProject, String targetTable,
                                       String targetPartition) {
        this.odpsTunnelClient = client;
        this.odpsProject = targetProject;
        this.odpsTable = targetTable;
        this.odpsPartition = targetPartition;
    }

    /**
     * asyncDump repeats the write for each id in the failed blocks. The ids' counts are then
     * reduced by their block values, the same as on completion, which also persists the new
     * pending set.
     */
    @Override
    @Subscribe
    public void onWriteOdpsDataBlockFailed(EventOdpsTunnelDataBlockTransferFailure e) {
        Map<Integer, Long> blocks = e.getBlocks();
        if (blocks != null) {
            Set<Integer> ids = blocks.keySet();
            for (Integer id : ids) {
                asyncDump(id);
            }
        }
        Map<Integer, Long> blocks1 = e.getBlocks();
        decrRC(dataBlockRC, blocks1);
    }

    @Override
    @Subscribe
    public void onWriteOdpsDataBlockCompleted(EventOdpsTunnelDataBlockTransferCompleted e) {
        Map<Integer, Long> blocks = e.getBlocks();
        decrRC(dataBlockRC, blocks);
    }

    /**
     * An absent or non-positive id starts at 1 and the pending set is persisted at once, because
     * membership changed. An id already pending only increments: absent id 7 becomes 1 and is
     * saved, and a second send makes it 2 without a save.
     */
    private void incrRC(Integer id) {
        Long count = dataBlockRC.get(id);
        if (count != null && count > 0L) {
            count++;
            dataBlockRC.put(id, count);
        } else {
            count = 0L;
            count++;
            dataBlockRC.put(id, count);
            updateCurrentServerContext();
        }
    }

    /**
     * Subtracts each block count from the matching entry and removes the entry at zero or below,
     * so 3 minus 2 leaves 1 and 3 minus 5 removes it. Ids that are not present are ignored. The
     * pending set is persisted after every call.
     */
    private void decrRC(Map<Integer, Long> minuend, Map<Integer, Long> subtrahend) {
        for (Map.Entry<Integer, Long> singleBlock : subtrahend.entrySet()) {
            Long val = minuend.get(singleBlock.getKey());
            if (val != null) {
                // dec entry's value
                val -= singleBlock.getValue();
                if (val <= 0) {
                    minuend.remove(singleBlock.getKey());
                } else {
                    minuend.put(singleBlock.getKey(), val);
                }
            }
        }
        updateCurrentServerContext();
    }

    @SuppressWarnings("unchecked")
    public void updateCurrentServerContext() {
        // Copying the keys gives a Serializable HashSet snapshot instead of the live key view of
        // the concurrent map.
        final Set<Integer> keys = new HashSet<Integer>();
        keys.addAll(dataBlockRC.keySet());
        // persist ids with pending blocks so they can be re-dumped on the next start
        kvStoreManager.set(contextKey, (Serializable) keys);
    }

    /**
     * Reads the id set saved by the previous run and re-dumps each id on one background thread, so
     * the call returns at once. The limiter allows 20 ids per second after a one-minute warm-up.
     * shutdown lets the single submitted task finish and then releases the thread. If the stored
     * value is not a Set, the cast fails and the key is deleted so later starts do not read it
     * again.
     */
    @SuppressWarnings("unchecked")
    public void recoveryFromPreviousServerContext() {
        Object previousIds;
        try {
            previousIds = kvStoreManager.get(contextKey);
            if (previousIds == null) {
                return;
            }
            final Set<Integer> ids = (Set<Integer>) previousIds;
            final RateLimiter rateLimiter = RateLimiter.create(20, 1, TimeUnit.MINUTES);
            ThreadFactory factory = new ThreadFactoryBuilder().setNameFormat("search-recovery").build();
            ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(), factory);
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    for (Integer id : ids) {
                        rateLimiter.acquire();
                        asyncDump(id);
                    }
                }
            });
            executor.shutdown();
        } catch (ClassCastException e) {
            ExceptionLog.printStackTrace("keludeweb_common", e, "Data in cache invalid, removing...");
            kvStoreManager.delete(contextKey);
        }
    }

    @Override
    public void init() throws UnknownHostException {
        super.init();
        contextKey = getDataLoader().getDataTypeName() + "_data_odps_index_" + ContextUtils.getIpAddr();
        if (odpsTunnelClient != null) {
            odpsTunnelClient.getEventBus().register(this);
        }
        recoveryFromPreviousServerContext();
    }

    public void setKvStoreManager(KVStoreManager kvStoreManager) {
        this.kvStoreManager = kvStoreManager;
    }
}
