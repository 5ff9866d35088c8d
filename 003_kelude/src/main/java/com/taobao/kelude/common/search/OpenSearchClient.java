/*
 * Indexes and queries objects of type T in an OpenSearch application. A DataLoader turns objects
 * into field maps and result items back into objects; this class builds OpensearchDoc pushes and
 * OpensearchSearch requests and reads the JSON "status" of each reply. Writes happen directly in
 * dump and delete or later through an AsyncSearchDumper built in init from this client, the loader
 * and the observer. Errors inside a request are logged through ExceptionLog and reported as false,
 * 0 or a failure message.
 */
package com.taobao.kelude.common.search;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.opensearch.CloudsearchClient;
import com.aliyun.opensearch.OpensearchDoc;
import com.aliyun.opensearch.OpensearchSearch;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.search.dataloader.DataLoader;
import com.taobao.kelude.common.search.dump.AsyncSearchDumper;
import com.taobao.kelude.common.search.notify.DumpObserver;
import com.taobao.kelude.search.model.BaseSearchQuery;
import com.taobao.kelude.search.model.FacetSearchResult;
import com.taobao.kelude.search.model.SearchResult;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.framework.Advised;
import org.springframework.aop.framework.AopContext;

/**
 * OpenSearch 搜索客户端（HsfSearchClient 的 OpenSearch 版本）。
 * <p>
 * 推送、删除、查询都经过 {@link #getProxy()} 调用 preprocessBeforeDump / doDump / doRemove / doQuery，
 * 以便切面（OpensearchAspect）记录日志；需要 &lt;aop:aspectj-autoproxy proxy-target-class="true"
 * expose-proxy="true"/&gt;，没有代理时直接调用本对象。
 * </p>
 */
public class OpenSearchClient<T> implements SearchClient<T> {

    private static final Logger logger = LoggerFactory.getLogger(OpenSearchClient.class);

    /**
     * Value of "status" in a successful reply; any other value, including a missing one, counts as
     * failure because the check is STATUS_OK.equals(...).
     */
    private static final String STATUS_OK = "OK";

    /**
     * Must be set before init, which hands it to the async dumper. Every dump, delete and query
     * calls it.
     */
    protected DataLoader<T> dataLoader;
    /** OpenSearch 应用名 */
    protected String indexName;
    /**
     * Used to build every OpensearchDoc and OpensearchSearch, so it must be set before any push or
     * query.
     */
    protected CloudsearchClient client;
    /** 推送文档的表名 */
    private String tableName = "main";
    /**
     * Optional; when null, init skips starting the notify worker.
     */
    private DumpObserver dumpObserver;
    /**
     * Created only in init, so asyncDump requires init to have run first.
     */
    private AsyncSearchDumper<T> searchDumper;

    public DataLoader<T> getDataLoader() {
        return dataLoader;
    }

    public void setDataLoader(DataLoader<T> dataLoader) {
        this.dataLoader = dataLoader;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setClient(CloudsearchClient client) {
        this.client = client;
    }

    /**
     * Overrides the default "main"; doDump and doRemove read the field at call time.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setDumpObserver(DumpObserver dumpObserver) {
        this.dumpObserver = dumpObserver;
    }

    /**
     * 初始化异步dump线程
     */
    @PostConstruct
    public void init() throws UnknownHostException {
        // The dumper gets the loader and observer as they are at this moment, so setDataLoader and
        // setDumpObserver must be called before init. A later setter call changes only this
        // client's field.
        searchDumper = new AsyncSearchDumper<T>();
        searchDumper.setSearchClient(this);
        searchDumper.setDataLoader(dataLoader);
        searchDumper.setDumpObserver(dumpObserver);
        // initialize runs before the notify worker starts; the worker is started only when an
        // observer exists.
        searchDumper.initialize();
        if (dumpObserver != null) {
            searchDumper.initializeNotifyWorker();
        }
        logger.info(indexName + " opensearch client initialized");
    }

    /**
     * 当前的AOP代理（没有代理时为本对象），经由它调用的方法才会被切面拦截
     */
    @SuppressWarnings("unchecked")
    protected OpenSearchClient<T> getProxy() {
        // AopContext.currentProxy throws IllegalStateException when no proxy is exposed for the
        // current call, and the catch turns that into a fallback to this. The identity check on
        // the target keeps a proxy of a different bean, exposed on the same thread, from being
        // cast and returned.
        try {
            Object proxy = AopContext.currentProxy();
            if (proxy instanceof Advised && ((Advised) proxy).getTargetSource().getTarget() == this) {
                return (OpenSearchClient<T>) proxy;
            }
        } catch (Exception e) {
            // 当前调用没有经过代理
        }
        // With this as the result, the do* methods still run, only without advice.
        return this;
    }

    /**
     * dump之前对数据进行预处理
     */
    public boolean preprocessBeforeDump(String indexName, Map<String, Object> datamap) {
        // Returns the loader's verdict; dump stops and returns false when this is false.
        return dataLoader.preprocessBeforeDump(datamap);
    }

    /**
     * 推送一个文档
     */
    public JSONObject doDump(String indexName, OpensearchDoc doc, Map<String, Object> datamap) {
        // The doc carries just this one field map; the raw reply string is parsed to JSON so
        // callers can read its "status".
        doc.add(datamap);
        return JSONObject.parseObject(doc.push(tableName));
    }

    /**
     * 删除一个文档
     */
    public JSONObject doRemove(String indexName, Integer id) {
        // A removal needs only the id field. It is sent as a string, so a null id becomes the text
        // "null".
        OpensearchDoc doc = new OpensearchDoc(indexName, client);
        Map<String, Object> fields = new HashMap<String, Object>();
        fields.put("id", String.valueOf(id));
        doc.remove(fields);
        return JSONObject.parseObject(doc.push(tableName));
    }

    /**
     * 执行查询
     */
    public JSONObject doQuery(OpensearchSearch search) {
        return JSONObject.parseObject(search.search());
    }

    /**
     * 滚动查询：返回当前一页，并把search移到下一页，反复调用直到没有结果
     */
    public JSONObject doScroll(OpensearchSearch search) {
        // The same search object must be reused across calls, because this advances its start
        // offset by the page size after each page. For example, startHit 0 with hits 20 moves to
        // 20, then 40.
        JSONObject result = JSONObject.parseObject(search.search());
        search.setStartHit(search.getStartHit() + search.getHits());
        return result;
    }

    @Override
    public boolean dump(T obj) {
        // Through the proxy, so both preprocessing and the push are advised.
        return dump(obj, getProxy());
    }

    /**
     * 重新dump（索引校正时使用），推送不经过切面
     */
    public boolean reDump(T obj) {
        return dump(obj, this);
    }

    private boolean dump(T obj, OpenSearchClient<T> pusher) {
        // A null from the loader means there is nothing to index, so false is returned without
        // contacting OpenSearch.
        T realObject = dataLoader.fetchRealObject(obj);
        if (realObject == null) {
            return false;
        }
        try {
            Map<String, Object> datamap = dataLoader.parseFrom(realObject);
            // Preprocessing always goes through getProxy, even for reDump; only the push step uses
            // the pusher argument.
            if (!getProxy().preprocessBeforeDump(indexName, datamap)) {
                logger.error("preprocess " + dataLoader.getDataTypeName() + " data map failed.");
                return false;
            }
            OpensearchDoc doc = new OpensearchDoc(indexName, client);
            // Success means the reply status is OK. Any exception from parsing, preprocessing or
            // pushing is logged and ends as false.
            JSONObject jo = pusher.doDump(indexName, doc, datamap);
            return STATUS_OK.equals(jo.getString("status"));
        } catch (Exception e) {
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "Realtime update ERROR");
        }
        return false;
    }

    @Override
    public boolean asyncDump(T obj) {
        // Only logs and queues; the result is enqueue's answer, not the outcome of the later push.
        logger.info("async dump " + dataLoader.getDataTypeName() + " " + dataLoader.fetchObjectId(obj)
                + " started");
        return searchDumper.enqueue(obj);
    }

    /**
     * 根据id异步dump（供子类重新dump时使用）
     */
    protected boolean asyncDump(Integer id) {
        // Loads by id first so a missing object is reported here instead of being queued.
        T realObject = dataLoader.fetchRealObject(id);
        if (realObject == null) {
            logger.error("async dump " + dataLoader.getDataTypeName() + " " + id + " failed: object not found");
            return false;
        }
        return asyncDump(realObject);
    }

    @Override
    public int delete(T obj) {
        return delete(obj, getProxy());
    }

    /**
     * 重新删除（索引校正时使用），删除不经过切面
     */
    public int reDelete(T obj) {
        return delete(obj, this);
    }

    private int delete(T obj, OpenSearchClient<T> remover) {
        // Unlike dump, no fetchRealObject lookup is made; only the id the loader extracts from the
        // given object is used.
        Integer id = dataLoader.fetchObjectId(obj);
        try {
            JSONObject jo = remover.doRemove(indexName, id);
            // Logged before the status is checked, so the line appears even for a non-OK reply.
            // The method returns 1 for OK and 0 otherwise, including on exception.
            logger.info("deleted " + dataLoader.getDataTypeName() + " " + id);
            return STATUS_OK.equals(jo.getString("status")) ? 1 : 0;
        } catch (Exception e) {
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "Realtime delete ERROR");
            return 0;
        }
    }

    /**
     * 由查询条件构造 OpenSearch 查询
     */
    private OpensearchSearch buildSearch(BaseSearchQuery q) {
        // The OpenSearch driver must be set before construct runs, and construct before any of the
        // query's getters below are read.
        q.setSearchDriver(new OpenSearchDriver());
        q.construct();
        OpensearchSearch search = new OpensearchSearch(client);
        search.addIndex(indexName);
        // A blank q or fq leaves the search without a query string or filter respectively.
        if (StringUtils.isNotBlank(q.getQ())) {
            search.setQueryString(q.getQ());
        }
        if (StringUtils.isNotBlank(q.getFq())) {
            search.addFilter(q.getFq());
        }
        // A non-positive offset becomes 0 and a non-positive limit becomes 20, so limit 0 returns
        // the first 20 hits.
        search.setStartHit(q.getOffset() > 0 ? q.getOffset() : 0);
        search.setHits(q.getLimit() > 0 ? q.getLimit() : 20);

        // 排序: "-field;+field" 或 "field desc, field asc"
        if (StringUtils.isNotBlank(q.getSort())) {
            // Splits on both ';' and ','. For example, "-created;name desc, id" sorts created with
            // '-', name with '-' and id with '+'. A signed piece keeps its sign; otherwise only a
            // second word of desc, in any case, gives '-', and anything else, including no second
            // word, gives '+'.
            for (String sort : StringUtils.split(q.getSort(), ";,")) {
                sort = sort.trim();
                if (sort.startsWith("+") || sort.startsWith("-")) {
                    search.addSort(sort.substring(1).trim(), sort.substring(0, 1));
                } else {
                    String[] fieldAndOrder = StringUtils.split(sort);
                    boolean desc = fieldAndOrder.length > 1 && "desc".equalsIgnoreCase(fieldAndOrder[1]);
                    search.addSort(fieldAndOrder[0], desc ? "-" : "+");
                }
            }
        }
        // 处理opts
        String fl = MapUtils.getString(q.getOpts(), "fl");
        if (StringUtils.isNotBlank(fl)) {
            search.addFetchFields(Arrays.asList(StringUtils.split(fl, ", ")));
        }
        return search;
    }

    @Override
    public SearchResult<T> query(BaseSearchQuery q) {
        // buildSearch runs outside the try, so an exception while building reaches the caller.
        OpensearchSearch search = buildSearch(q);
        SearchResult<T> result = new SearchResult<T>();
        try {
            JSONObject jo = getProxy().doQuery(search);
            // A non-OK status returns an empty result with the service's "errors" text as its
            // failure message.
            if (!STATUS_OK.equals(jo.getString("status"))) {
                result.addFailureMessage(jo.getString("errors"));
                return result;
            }
            JSONObject res = jo.getJSONObject("result");
            // Items of the "result" object become maps, then T objects via the loader; the total
            // is 0 when "total" is absent.
            List<T> pojos = dataLoader.parseFrom(getItems(res));
            result = new SearchResult<T>(getTotal(res), pojos);
        } catch (Exception e) {
            String message = "<b>查询异常:</b><br /> q=" + q.getQ() + "<br />fq=" + q.getFq();
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
            // The caller sees only the exception class name; q and fq go to the exception log.
            result.addFailureMessage(e.getClass().getSimpleName());
        }
        return result;
    }

    @Override
    public FacetSearchResult queryFacet(BaseSearchQuery q) {
        OpensearchSearch search = buildSearch(q);
        // One count() aggregate per facet field, grouped by that field.
        for (String facetName : q.getFacetFields()) {
            Map<String, Object> aggregate = new HashMap<String, Object>();
            aggregate.put("group_key", facetName);
            aggregate.put("agg_fun", "count()");
            search.addAggregate(aggregate);
        }

        FacetSearchResult facets = new FacetSearchResult();
        JSONObject res;
        try {
            JSONObject jo = getProxy().doQuery(search);
            if (!STATUS_OK.equals(jo.getString("status"))) {
                facets.addFailureMessage(jo.getString("errors"));
                return facets;
            }
            res = jo.getJSONObject("result");
        } catch (Exception e) {
            String message = "<b>分组查询异常:</b><br /> q=" + q.getQ() + "<br /> fq=" + q.getFq()
                    + "<br /> facet field:" + q.getFacetFields();
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
            facets.addFailureMessage(e.getClass().getSimpleName());
            return facets;
        }
        facets.setTotalCount(getTotal(res));

        // A null minFacetCount keeps every value and a null or negative facet.limit keeps all of
        // them. facet.offset skips leading values in each facet, and facetSortMethod "index" sorts
        // values as strings instead of keeping the reply's order.
        Integer minCount = q.getInteger("minFacetCount");
        Integer limit = q.getInteger("facet.limit");
        int offset = MapUtils.getIntValue(q.getOpts(), "facet.offset", 0);
        boolean sortByValue = "index".equals(q.getString("facetSortMethod"));
        long facetCount = 0;
        // With no "facet" array the result has no facets and a facet count of 0.
        JSONArray facetArray = (JSONArray) res.get("facet");
        if (facetArray != null) {
            for (Object f : facetArray) {
                JSONObject facet = (JSONObject) f;
                Map<String, Integer> all = new LinkedHashMap<String, Integer>();
                JSONArray items = (JSONArray) facet.get("items");
                if (items != null) {
                    for (Object i : items) {
                        JSONObject item = (JSONObject) i;
                        int count = item.getInteger("count");
                        if (minCount == null || count >= minCount) {
                            all.put(item.getString("value"), count);
                        }
                    }
                }
                // Sums the values that pass minCount, before offset and limit apply. For example,
                // two facets with 5 and 3 passing values give 8 even if limit is 2.
                facetCount += all.size();
                List<String> values = new ArrayList<String>(all.keySet());
                if (sortByValue) {
                    Collections.sort(values);
                }
                Map<String, Integer> groups = new LinkedHashMap<String, Integer>();
                // Example: 5 values, offset 1 and limit 2 yield positions 1 and 2. A limit of 0
                // yields none, and an offset past the end gives an empty map.
                for (int i = offset; i < values.size() && (limit == null || limit < 0 || groups.size() < limit); i++) {
                    groups.put(values.get(i), all.get(values.get(i)));
                }
                // Groups are filed under the facet's "key" as returned by the service.
                facets.addFacets(facet.getString("key"), groups);
            }
        }
        facets.setFacetCount(facetCount);
        return facets;
    }

    @Override
    public SearchResult<T> queryCount(BaseSearchQuery q) {
        OpensearchSearch search = buildSearch(q);
        SearchResult<T> result = new SearchResult<T>();
        try {
            JSONObject jo = getProxy().doQuery(search);
            if (!STATUS_OK.equals(jo.getString("status"))) {
                result.addFailureMessage(jo.getString("errors"));
                return result;
            }
            // Only the total is read; any returned items are ignored.
            result.setNumFound(getTotal(jo.getJSONObject("result")));
        } catch (Exception e) {
            String message = "<b>查询个数异常:</b><br /> q=" + q.getQ() + "<br />" + q.getFq();
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
            result.addFailureMessage(e.getClass().getSimpleName());
        }
        return result;
    }

    /**
     * OpenSearch 的联想结果由同一个应用给出：即查询的最佳结果
     */
    @Override
    public SearchResult<T> querySuggestion(BaseSearchQuery q) {
        return query(q);
    }

    @Override
    public DataLoader<T> getSearchClientDataLoader() {
        return getDataLoader();
    }

    private static int getTotal(JSONObject res) {
        // A missing total counts as 0; a null res throws NullPointerException.
        Integer total = res.getInteger("total");
        return total == null ? 0 : total;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> getItems(JSONObject res) {
        List<Map<String, Object>> maps = new ArrayList<Map<String, Object>>();
        // Each item is cast to a Map unchecked; fastjson's JSONObject implements Map, so object
        // items pass.
        JSONArray items = (JSONArray) res.get("items");
        if (items != null) {
            for (Object item : items) {
                maps.add((Map<String, Object>) item);
            }
        }
        return maps;
    }
}
