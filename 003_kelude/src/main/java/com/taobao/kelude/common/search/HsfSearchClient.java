/*
 * Connects a domain type T to a remote Solr-style search service reached through terminatorClient,
 * for both indexing and querying. Writes go through the DataLoader, which turns an object into a
 * field map (dump) or yields its id (delete); asyncDump instead hands the object to an
 * AsyncSearchDumper that holds a reference back to this client. Reads build a
 * TerminatorQueryRequest from a BaseSearchQuery, send it, and turn the response into a
 * SearchResult or FacetSearchResult, recording failures on the result instead of throwing.
 * Failures are also wrapped as TSearchException and placed on a bounded queue drained by a single
 * monitor worker thread. The collaborators must be set before afterPropertiesSet runs, since it
 * builds the dumper and the monitor from them.
 */
package com.taobao.kelude.common.search;

import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.message.MessageClient;
import com.taobao.kelude.common.search.dataloader.DataLoader;
import com.taobao.kelude.common.search.dump.AsyncSearchDumper;
import com.taobao.kelude.common.search.notify.DumpObserver;
import com.taobao.kelude.common.search.notify.TSearchException;
import com.taobao.kelude.common.search.notify.TSearchMonitorWorker;
import com.taobao.kelude.common.search.util.SearchUtils;
import com.taobao.kelude.search.model.BaseSearchQuery;
import com.taobao.kelude.search.model.FacetSearchResult;
import com.taobao.kelude.search.model.SearchResult;
import com.taobao.terminator.common.TerminatorServiceException;
import com.taobao.terminator.common.protocol.AddDocumentRequest;
import com.taobao.terminator.common.protocol.DeleteByIdRequest;
import com.taobao.terminator.common.protocol.TerminatorQueryRequest;
import com.taobao.terminator.hdfs.client.bean.HdfsRealTimeTerminatorBean;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.response.FacetField;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class HsfSearchClient<T> implements SearchClient<T>, InitializingBean {

    private static final Logger logger = LoggerFactory.getLogger(HsfSearchClient.class);
    /**
     * Remote search endpoint used for every add, delete and query call; its service name also
     * labels the monitor worker.
     */
    private HdfsRealTimeTerminatorBean terminatorClient;
    /**
     * Replaced by a new instance whenever startDumperAfterClientInitialized runs, so a value given
     * through the setter does not survive afterPropertiesSet.
     */
    private AsyncSearchDumper<T> searchDumper;
    /**
     * Converts between T, field maps and result documents; dump, delete, the query methods and the
     * dumper all depend on it.
     */
    private DataLoader<T> dataLoader;
    /**
     * Passed only to the dumper.
     */
    private DumpObserver dumpObserver;
    /**
     * Passed only to the monitor worker, and only when afterPropertiesSet runs.
     */
    private MessageClient messageClient;

    public HdfsRealTimeTerminatorBean getTerminatorClient() {
        return terminatorClient;
    }

    public void setTerminatorClient(HdfsRealTimeTerminatorBean terminatorClient) {
        this.terminatorClient = terminatorClient;
    }

    public AsyncSearchDumper<T> getSearchDumper() {
        return searchDumper;
    }

    public void setSearchDumper(AsyncSearchDumper<T> searchDumper) {
        this.searchDumper = searchDumper;
    }

    public DataLoader<T> getDataLoader() {
        return dataLoader;
    }

    public void setDataLoader(DataLoader<T> dataLoader) {
        this.dataLoader = dataLoader;
    }

    public DumpObserver getDumpObserver() {
        return dumpObserver;
    }

    public void setDumpObserver(DumpObserver dumpObserver) {
        this.dumpObserver = dumpObserver;
    }

    public MessageClient getMessageClient() {
        return messageClient;
    }

    public void setMessageClient(MessageClient messageClient) {
        this.messageClient = messageClient;
    }

    public HsfSearchClient() {}

    /**
     * Builds the dumper at once from the given collaborators but does not start the monitor, so
     * exceptionQueue stays null unless afterPropertiesSet is also called; processSearchException
     * then catches the resulting exception and only logs it.
     */
    public HsfSearchClient(HdfsRealTimeTerminatorBean terminatorClient,
                           DataLoader<T> dataLoader, DumpObserver dumpObserver) {
        this.terminatorClient = terminatorClient;
        this.dataLoader = dataLoader;
        this.dumpObserver = dumpObserver;
        startDumperAfterClientInitialized();
    }

    /**
     * Called by Spring after the setters run; the dumper is started first, then the monitor, which
     * reads terminatorClient and messageClient, so both must already be set.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        startDumperAfterClientInitialized();
        startMonitorAfterClientInitialized();
    }

    /**
     * The dumper is wired with this client, the loader and the observer before initialize and
     * initializeNotifyWorker, so it gets the collaborators present at this moment; later setter
     * calls do not reach it.
     */
    private void startDumperAfterClientInitialized() {
        searchDumper = new AsyncSearchDumper<>();
        searchDumper.setSearchClient(this);
        searchDumper.setDataLoader(dataLoader);
        searchDumper.setDumpObserver(dumpObserver);
        searchDumper.initialize();
        searchDumper.initializeNotifyWorker();
    }


    /**
     * 创建monitor线程队列
     */
    private LinkedBlockingQueue<TSearchException> exceptionQueue;

    /**
     * Wraps the failure with its operation label and offers it to the monitor queue without
     * blocking; a full queue (1000 entries) makes add throw IllegalStateException, and that, like
     * a null queue, is caught and only logged, so reporting never fails the calling operation.
     */
    private void processSearchException(Exception e, String operation) {
        TSearchException te = new TSearchException(e, operation);
        try {
            exceptionQueue.add(te);
        } catch (Exception e1) {
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e1, "monitor exception");
        }
    }

    /**
     * 类初始化之后启动monitor线程
     */
    private void startMonitorAfterClientInitialized() {
        // Capacity 1000 bounds memory when failures arrive faster than the worker drains them.
        exceptionQueue = new LinkedBlockingQueue<TSearchException>(1000);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        TSearchMonitorWorker worker = new TSearchMonitorWorker(terminatorClient.getServiceName(), exceptionQueue);
        worker.setMessageClient(messageClient);
        executor.submit(worker);
        // shutdown after submit stops the executor from taking new tasks but lets the worker keep
        // running; the thread ends when the worker returns.
        executor.shutdown();
    }

    /**
     * Synchronous index write: returns false if the loader finds no current object for obj, if
     * preprocessing rejects the field map, if the service reports zero documents added, or if any
     * exception occurs.
     */
    @Override
    public boolean dump(T obj) {
        T realObject = dataLoader.fetchRealObject(obj);
        if (realObject == null) {
            return false;
        }
        try {
            Map<String, Object> datamap = dataLoader.parseFrom(realObject);
            // preprocessBeforeDump returning false vetoes the write before any request is built.
            if (!dataLoader.preprocessBeforeDump(datamap)) {
                logger.error("preprocess " + dataLoader.getDataTypeName() + " data map failed.");
                return false;
            }
            AddDocumentRequest req = new AddDocumentRequest();
            processRequest(datamap, req);

            // The service returns a count; any positive value counts as success, e.g. 1 for one
            // document added.
            boolean succeed = terminatorClient.add(req) > 0;

            return succeed;
        } catch (Exception e) {
            // Exceptions are reported to the monitor and logged but not rethrown, so callers only
            // see false.
            processSearchException(e, "dump");
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "Realtime dump ERROR");
            return false;
        }
    }

    /**
     * Returns whatever enqueue returns; the object is logged with its id but is neither loaded nor
     * validated here.
     */
    @Override
    public boolean asyncDump(T obj) {
        logger.info("async dump " + dataLoader.getDataTypeName() + " " + dataLoader.fetchObjectId(obj)
                + " started");
        return searchDumper.enqueue(obj);
    }

    /**
     * Copies each map entry into one field of a new SolrInputDocument in iteration order and
     * attaches it to req; always returns true, and the caller ignores the value.
     */
    private Boolean processRequest(Map<String, Object> data, AddDocumentRequest req) {
        SolrInputDocument doc = new SolrInputDocument();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            doc.addField(entry.getKey(), entry.getValue());
        }
        req.setSolrDoc(doc);
        return true;
    }

    /**
     * Deletes by the id from the loader, converted with String.valueOf, so a null id becomes the
     * string "null". Only TerminatorServiceException is caught, reported and turned into 0; other
     * exceptions reach the caller.
     */
    @Override
    public int delete(T obj) {
        try {
            DeleteByIdRequest req = new DeleteByIdRequest();
            req.setId(String.valueOf(dataLoader.fetchObjectId(obj)));
            int deleted = terminatorClient.delete(req);
            logger.info("deleted " + dataLoader.getDataTypeName() + " " + dataLoader.fetchObjectId(obj));
            return deleted;
        } catch (TerminatorServiceException e) {
            processSearchException(e, "delete");
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "Realtime delete ERROR");
            return 0;
        }
    }



    /**
     * MapUtils.getString yields null for a null map or a missing key, and blank values are
     * skipped, so an absent option leaves any earlier value of key untouched; a present one
     * replaces it.
     */
    private SolrQuery setSolrParam(SolrQuery solrQuery, Map<String, Object> opts, String key) {
        String value = MapUtils.getString(opts, key);
        if (StringUtils.isNotBlank(value)) {
            solrQuery.setParam(key, value);
        }
        return solrQuery;
    }

    /**
     * Expects the option to be a List of strings and joins it with sep, e.g. bq ["a", "b"] with "
     * OR " gives "a OR b"; a null or empty list sets nothing, and a value of another type fails
     * the cast.
     */
    @SuppressWarnings("unchecked")
    private SolrQuery setSolrListParam(SolrQuery solrQuery, Map<String, Object> opts, String key,
                                       String sep) {
        if (opts != null) {
            List<String> params = (List<String>) opts.get(key);
            if (params != null && !params.isEmpty()) {
                solrQuery.setParam(key, StringUtils.join(params, sep));
            }
        }
        return solrQuery;
    }

    /**
     * Builds the request from q, runs it, and converts the documents through the loader into T;
     * failures leave an empty result carrying the exception's simple class name.
     */
    @SuppressWarnings("unchecked")
    @Override
    public SearchResult<T> query(BaseSearchQuery q) {
        // construct is called after the driver is attached and before any getter below reads q.
        q.setSearchDriver(new TSearchDriver());
        q.construct();
        TerminatorQueryRequest solrQuery = new TerminatorQueryRequest();
        // A blank q becomes *:*, matching all documents.
        solrQuery.setQuery(StringUtils.isNotBlank(q.getQ()) ? q.getQ() : "*:*");
        if (StringUtils.isNotBlank(q.getFq())) {
            solrQuery.setParam("fq", q.getFq());
        }

        // Negative offsets clamp to 0 and a limit of 0 or less falls back to 20, e.g. offset -5
        // and limit 0 give start 0 and rows 20.
        int start = q.getOffset() > 0 ? q.getOffset() : 0;
        solrQuery.setStart(start);

        int rows = q.getLimit() > 0 ? q.getLimit() : 20;
        solrQuery.setRows(rows);
        // Response format is fixed to XML for every query.
        solrQuery.setParam("wt", "xml");

        if (StringUtils.isNotBlank(q.getSort())) {
            solrQuery.setParam("sort", q.getSort());
        }

        // 处理opts
        setSolrParam(solrQuery, q.getOpts(), "defType");
        // Unlike queryFacet and queryCount, no edismax default is set first, so defType is sent
        // only when opts supplies it.
        setSolrParam(solrQuery, q.getOpts(), "fl");
        setSolrParam(solrQuery, q.getOpts(), "q.alt");
        setSolrParam(solrQuery, q.getOpts(), "mm");
        setSolrParam(solrQuery, q.getOpts(), "bf");
        // bq clauses are OR-joined while the qf and pf field lists are space-joined.
        setSolrListParam(solrQuery, q.getOpts(), "bq", " OR ");
        setSolrListParam(solrQuery, q.getOpts(), "qf", " ");
        setSolrListParam(solrQuery, q.getOpts(), "pf", " ");
        setSolrParam(solrQuery, q.getOpts(), "q.op");


        setSolrParam(solrQuery, q.getOpts(), "hl");

        // Spellcheck is always turned off for this request.
        solrQuery.set("spellcheck", false);

        SearchResult<T> result = new SearchResult<T>();

        try {
            QueryResponse qr = terminatorClient.query(solrQuery);

            SolrDocumentList doc = qr.getResults();
            // A missing result list counts as zero hits; numFound is a long narrowed to int, and
            // it is the total match count, not the size of the returned page.
            int numFound = (int) (doc == null ? 0 : doc.getNumFound());

            List<Map<String, Object>> maps = SearchUtils.convert(doc);
            List<T> pojos = dataLoader.parseFrom(maps);

            result = new SearchResult<T>(numFound, pojos);

        } catch (TerminatorServiceException e) {
            String message = "查询异常:<br /> q=" + q.getQ() + "<br />fq=" + q.getFq();
            processSearchException(e, message);
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
            result.addFailureMessage(e.getClass().getSimpleName());

        } //managed time out
		catch (UndeclaredThrowableException e) {
			// Treated as a timeout and, unlike the other branches, reported to the monitor without
			// printing a stack trace. A dynamic proxy throws UndeclaredThrowableException when its
			// handler throws a checked exception the interface method does not declare.
			String message = "查询超时:<br /> q=" + q.getQ() + "<br />fq=" + q.getFq();
			processSearchException(e, message);
			result.addFailureMessage(e.getClass().getSimpleName());
		} catch (Exception e) {
			String message = "<b>查询异常:</b><br /> q=" + q.getQ() + "<br />fq=" + q.getFq();
			processSearchException(e, message);
			ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
			result.addFailureMessage(e.getClass().getSimpleName());
		}

		return result;
	}

    /**
     * cf_(\d+)
     */
    private static final Pattern PATTERN_CF = Pattern.compile("cf_(\\d+)");
    /**
     * cf_multi_(\d+) 多值cf
     */
    private static final Pattern PATTERN_CF_MULTI = Pattern
            .compile("cf_multi_(\\d+)");

    /**
     * Builds a facet request from q, maps returned facet values to counts per field, then fills
     * total and facet counts; query failures return the partly filled result with the exception's
     * class name.
     */
    @SuppressWarnings("unchecked")
    @Override
    public FacetSearchResult queryFacet(BaseSearchQuery q) {
        q.setSearchDriver(new TSearchDriver());
        q.construct();
        TerminatorQueryRequest solrQuery = new TerminatorQueryRequest();
        // Unlike query and queryCount, q is passed as is, with no *:* default for a blank value.
        solrQuery.setQuery(q.getQ());

        if (StringUtils.isNotBlank(q.getFq())) {
            solrQuery.setParam("fq", q.getFq());
        }

        int start = q.getOffset() > 0 ? q.getOffset() : 0;
        solrQuery.setStart(start);

        int rows = q.getLimit() > 0 ? q.getLimit() : 20;
        solrQuery.setRows(rows);
        solrQuery.setParam("wt", "xml");

        if (StringUtils.isNotBlank(q.getSort())) {
            solrQuery.setParam("sort", q.getSort());
        }

        // 处理opts
        solrQuery.set("defType", "edismax");
        // defType defaults to edismax just above and opts may replace it. qf here is read as a
        // single string rather than joined from a list, and bq and pf are not applied.
        setSolrParam(solrQuery, q.getOpts(), "defType");
        setSolrParam(solrQuery, q.getOpts(), "fl");
        setSolrParam(solrQuery, q.getOpts(), "q.alt");
        setSolrParam(solrQuery, q.getOpts(), "mm");
        setSolrParam(solrQuery, q.getOpts(), "bf");
        setSolrParam(solrQuery, q.getOpts(), "qf");
        setSolrParam(solrQuery, q.getOpts(), "q.op");

        if (StringUtils.isNotBlank(q.getString("facetSortMethod"))) {
            solrQuery.setFacetSort(q.getString("facetSortMethod"));
        }
        // facet.limit and minFacetCount come from typed getters on q, while the remaining facet
        // options are copied as strings from opts.
        if (q.getInteger("facet.limit") != null) {
            solrQuery.setFacetLimit(q.getInteger("facet.limit"));
        }

        setSolrParam(solrQuery, q.getOpts(), "facet.offset");
        setSolrParam(solrQuery, q.getOpts(), "facet.date");
        setSolrParam(solrQuery, q.getOpts(), "facet.date.start");
        setSolrParam(solrQuery, q.getOpts(), "facet.date.end");
        setSolrParam(solrQuery, q.getOpts(), "facet.date.gap");
        setSolrParam(solrQuery, q.getOpts(), "facet.date.hardend");

        // 是否是在查一接口
        if (q.getBoolean("isIssueFacet")) {
            // Sets the extra isReal flag only when isIssueFacet is true.
            solrQuery.set("isReal", "true");
        }

        solrQuery.setFacet(true);
        if (q.getInteger("minFacetCount") != null) {
            solrQuery.setFacetMinCount(q.getInteger("minFacetCount"));
        }
        // Each name matching cf_<digits> also requests its cf_multi_ twin, e.g. cf_12 adds
        // cf_multi_12 and then cf_12; other names, including cf_multi_12 itself since "cf_" is
        // followed by a letter there, are added once.
        for (String facetName : q.getFacetFields()) {
            Matcher matcher = PATTERN_CF.matcher(facetName);
            if (matcher.find()) {
                Integer cfId = Integer.parseInt(matcher.group(1));
                solrQuery.addFacetField("cf_multi_" + cfId);
                solrQuery.addFacetField(facetName);
            } else {
                solrQuery.addFacetField(facetName);
            }
        }

        FacetSearchResult facets = new FacetSearchResult();
        // 统计总数
        QueryResponse qr = null;
        try {
            qr = terminatorClient.query(solrQuery);
        } catch (TerminatorServiceException e) {
            String message = "<b>分组查询异常:</b><br /> q=" + q.getQ() + "<br /> fq=" + q.getFq()
                    + "<br /> facet field:" + q.getFacetFields();
            processSearchException(e, message);
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
            facets.addFailureMessage(e.getClass().getSimpleName());
            return facets;
        } catch (UndeclaredThrowableException e) {
            String message = "<b>分组查询超时:</b><br /> q=" + q.getQ() + "<br /> fq=" + q.getFq()
                    + "<br /> facet field:" + q.getFacetFields();
            processSearchException(e, message);
            facets.addFailureMessage(e.getClass().getSimpleName());
        } catch (Exception e) {
            String message = "<b>分组查询异常:</b><br /> q=" + q.getQ() + "<br /> fq=" + q.getFq()
                    + "<br /> facet field:" + q.getFacetFields();
            processSearchException(e, message);
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
            facets.addFailureMessage(e.getClass().getSimpleName());
            return facets;
        }
        // A successful response without facet fields returns the result with no total count set.
        if (qr == null || qr.getFacetFields() == null) {
            return facets;
        }
        List<FacetField> facetFields = qr.getFacetFields();
        // 如果非时间类型
        if (facetFields != null) {
            for (FacetField eachFacetField : facetFields) {
                List<FacetField.Count> counts = eachFacetField.getValues();
                // LinkedHashMap keeps values in the order the service returned them.
                Map<String, Integer> groups = new LinkedHashMap<String, Integer>();
                if (counts == null) {
                    continue;
                }
                for (FacetField.Count c : counts) {
                    groups.put(c.getName(), (int) c.getCount());
                }
                Matcher matcher = PATTERN_CF_MULTI.matcher(eachFacetField
                        .getName());
                /**
                 * 返回的是cf_multi_xxx，和查询时的cf_xxx一致
                 */
                if (matcher.find()) {
                    // cf_multi_<id> results are stored under cf_<id>, so cf_multi_12 lands under
                    // the same key as the cf_12 field requested beside it; how the two are
                    // combined is decided by addFacets.
                    Integer cfId = Integer.parseInt(matcher.group(1));
                    facets.addFacets("cf_" + cfId, groups);
                } else {
                    facets.addFacets(eachFacetField.getName(), groups);
                }
            }
        }

        // Total document count, narrowed to int.
        facets.setTotalCount(new Long(qr.getResults().getNumFound()).intValue());
        // Date facets, requested through the facet.date options, are added under their own names
        // without the cf renaming.
        List<FacetField> facetDates = qr.getFacetDates();
        if (facetDates != null) {
            for (FacetField facetDate : facetDates) {
                List<FacetField.Count> counts = facetDate.getValues();
                Map<String, Integer> groups = new LinkedHashMap<String, Integer>();
                if (counts == null) {
                    continue;
                }
                for (FacetField.Count c : counts) {
                    groups.put(c.getName(), (int) c.getCount());
                }
                facets.addFacets(facetDate.getName(), groups);
            }
        }
        try {
            // When facetNumFound is absent from the raw response, the cast gives null and
            // longValue throws NullPointerException, which triggers the fallback.
            facets.setFacetCount(((Number) qr.getResponse().get("facetNumFound")).longValue());
        } catch (NullPointerException e) {
            // Fallback re-runs the same request with no facet limit from offset 0 and sums the
            // distinct values across all facet fields, e.g. fields with 3 and 5 values give 8; if
            // that query fails, the error is dropped and the facet count stays unset.
            solrQuery.setFacetLimit(-1);
            solrQuery.set("facet.offset", 0);
            try {
                qr = terminatorClient.query(solrQuery);
                facetFields = qr.getFacetFields();
                long count = 0;
                for (FacetField field : facetFields) {
                    count += field.getValueCount();
                }
                facets.setFacetCount(count);
            } catch (TerminatorServiceException e1) {
            } catch (Exception e1) {
            }
        }
        return facets;
    }

    /**
     * Same request building as query plus an edismax default, but only the hit count is kept and
     * documents are not converted.
     */
    @SuppressWarnings("unchecked")
    @Override
    public SearchResult<T> queryCount(BaseSearchQuery q) {
        q.setSearchDriver(new TSearchDriver());
        q.construct();
        TerminatorQueryRequest solrQuery = new TerminatorQueryRequest();
        solrQuery.setQuery(StringUtils.isNotBlank(q.getQ()) ? q.getQ() : "*:*");
        if (StringUtils.isNotBlank(q.getFq())) {
            solrQuery.setParam("fq", q.getFq());
        }

        int start = q.getOffset() > 0 ? q.getOffset() : 0;
        solrQuery.setStart(start);

        int rows = q.getLimit() > 0 ? q.getLimit() : 20;
        solrQuery.setRows(rows);
        solrQuery.setParam("wt", "xml");

        if (StringUtils.isNotBlank(q.getSort())) {
            solrQuery.setParam("sort", q.getSort());
        }

        // 处理opts
        solrQuery.set("defType", "edismax");
        setSolrParam(solrQuery, q.getOpts(), "defType");
        setSolrParam(solrQuery, q.getOpts(), "fl");
        setSolrParam(solrQuery, q.getOpts(), "q.alt");
        setSolrParam(solrQuery, q.getOpts(), "mm");
        setSolrParam(solrQuery, q.getOpts(), "bf");
        setSolrListParam(solrQuery, q.getOpts(), "bq", " OR ");
        setSolrListParam(solrQuery, q.getOpts(), "qf", " ");
        setSolrListParam(solrQuery, q.getOpts(), "pf", " ");
        setSolrParam(solrQuery, q.getOpts(), "q.op");

        setSolrParam(solrQuery, q.getOpts(), "hl");


        SearchResult<T> result = new SearchResult<T>();

        try {
            QueryResponse qr = terminatorClient.query(solrQuery);
            SolrDocumentList docs = qr.getResults();
            int numFound = (int) (docs == null ? 0 : docs.getNumFound());
            // Only numFound is stored; the returned page of rows is discarded.
            result.setNumFound(numFound);
        } catch (TerminatorServiceException e) {
            // Unlike the other messages, fq follows without an fq= label.
            String message = "<b>查询个数异常:</b><br /> q=" + q.getQ() + "<br />" + q.getFq();
            processSearchException(e, message);
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
            result.addFailureMessage(e.getClass().getSimpleName());
        } catch (UndeclaredThrowableException e) {
            String message = "<b>查询个数超时:</b><br /> q=" + q.getQ() + "<br />" + q.getFq();
            processSearchException(e, message);
            result.addFailureMessage(e.getClass().getSimpleName());
        } catch (Exception e) {
            String message = "<b>查询个数异常:</b><br /> q=" + q.getQ() + "<br />" + q.getFq();
            processSearchException(e, message);
            ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, message);
            result.addFailureMessage(e.getClass().getSimpleName());
        }

        return result;
    }

    @Override
    public SearchResult<T> querySuggestion(BaseSearchQuery q) {
        // Always throws, for any input.
        throw new UnsupportedOperationException("method remove");
    }

    @Override
    public DataLoader<T> getSearchClientDataLoader() {
        // Returns the same loader as getDataLoader.
        return getDataLoader();
    }
}
