/*
 * Formats search and dump outcomes into single info-level log lines. The public entry points
 * reduce either a dump result JSON or an OpenSearch request and response to index, type, status,
 * elapsed time, hit count, request id and extra text. They then delegate to one of two formatters,
 * which share the space-separated prefix built by getBasicLog. The search formatter also appends
 * the current request URI, query, filter and paging. Status stays FAIL when no response is given,
 * and the whole response is appended whenever status is not OK.
 */
package com.taobao.kelude.common.logger;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.opensearch.OpensearchSearch;
import com.taobao.kelude.common.util.ContextUtils;
import com.taobao.kelude.common.util.ListUtils;
import com.taobao.kelude.common.util.StringUtils;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchLogger {
    private static final Logger logger = LoggerFactory.getLogger(SearchLogger.class);

    /*********************************************
     * TYPE
     *********************************************/
    public static final String TYPE_QUERY = "QUERY";

    public static final String TYPE_SCROLL = "SCROLL";

    public static final String TYPE_FACET = "FACET";

    public static final String TYPE_DELETE = "DELETE";

    public static final String TYPE_OTHER = "OTHER";

    public static final String TYPE_MONITOR = "MONITOR";

    public static final String TYPE_DUMP_ASYNC = "ASYNC";

    public static final String TYPE_DUMP_SYNC = "SYNC";

    public static final String TYPE_DUMP_PRE = "PRE";

    public static final String TYPE_DUMP_PUSH = "DUMP";

    public static final String TYPE_DUMP_ODPS = "ODPS";

    public static final String TYPE_DUMP_VERIFY = "VERIFY";

    public static final String TYPE_DUMP_CORRECT = "CORRECT";

    public static final String TYPE_DEBUG = "DEBUG";

    /*********************************************
     * STATUS
     *********************************************/
    public static final String STATUS_OK = "OK";

    public static final String STATUS_FAIL = "FAIL";

    private static final String SEP_BLANK = " ";

    private static final String SEP_COMMA = ", ";

    /**
     * For dump results the hit count is always logged as 0, and a null searchTime is logged as 0.
     */
    public static void printLog(String type, String indexName, Long searchTime, JSONObject dumpResult) {
        String status = STATUS_FAIL;
        String requestId = null;
        String otherMessage = "";
        if (searchTime == null) {
            searchTime = 0L;
        }
        if (dumpResult != null) {
            status = dumpResult.getString("status");
            requestId = dumpResult.getString("request_id");
            // A missing status reads as null, which also fails this check, so the full response
            // JSON is appended.
            if (!STATUS_OK.equals(status)) {
                otherMessage += " rsp=" + dumpResult.toJSONString();
            }
        }

        // This overload takes type before indexName, and getBasicLog reverses them so the index is
        // printed first.
        printLog(type, indexName, status, searchTime, 0, requestId,
                otherMessage);
    }

    /**
     * search must be non-null, while a null searchResult leaves status FAIL with zero hits and
     * time.
     */
    public static void printLog(String type, OpensearchSearch search, JSONObject searchResult) {
        String q = search.getQuery();
        String fq = search.getFilter();
        List<String> indexes = search.getSearchIndexes();
        // Only the first search index is logged, and "unknown" is used when the list is empty.
        String indexName = ListUtils.isNotBlank(indexes) ? indexes.get(0) : "unknown";
        // Paging is start and hits joined by "|", e.g. start 20 with 10 hits gives "20|10".
        String pagin = search.getStartHit() + "|" + search.getHits();
        String status = STATUS_FAIL;
        String requestId = null;
        String otherMessage = "";
        Integer found = 0;
        Float searchTime = 0f;
        if (searchResult != null) {
            // A missing result object is replaced by an empty one, so the total and searchtime
            // lookups return null and fall back to 0.
            JSONObject result = searchResult.getJSONObject("result");
            if (result == null) {
                result = new JSONObject();
            }
            found = result.getInteger("total");
            if (found == null) {
                found = 0;
            }
            searchTime = result.getFloat("searchtime");
            if (searchTime != null) {
                // The reported searchtime is scaled by 1000, e.g. 0.015 becomes 15.0.
                searchTime = searchTime * 1000;
            } else {
                searchTime = 0f;
            }
            status = searchResult.getString("status");
            requestId = searchResult.getString("request_id");
            if (!STATUS_OK.equals(status)) {
                otherMessage += " rsp=" + searchResult.toJSONString();
            }
        }
        // The aggregate clause is appended whatever the status is, even when no response exists.
        if (search.getAggregate() != null) {
            otherMessage += " aggregate=" + JSONObject.toJSONString(search.getAggregate());
        }
        // The private overload takes indexName first and type second, the reverse of the public
        // ones.
        printLog(indexName, type, status, q, fq, pagin, found, searchTime, requestId, otherMessage);
    }

    /**
     * Example: ("QUERY", "idx", "OK", 12, 5, "r1", "") logs "idx QUERY OK 12.0 5 requestId=r1 ".
     * The long time is widened to float, hence "12.0".
     */
    public static void printLog(String type, String indexName, String status, long searchTime, int found, String requestId,
            String otherMessage) {
        String basicMessage = getBasicLog(indexName, type, status, searchTime, found);
        StringBuilder builder = new StringBuilder(basicMessage);
        if(StringUtils.isNotBlank(requestId)) {
            builder.append("requestId=").append(requestId).append(SEP_BLANK);
        }
        if(StringUtils.isNotBlank(otherMessage)) {
            builder.append(otherMessage);
        }
        logger.info(builder.toString());
    }
    
    /**
     * Logs only status and extra text, with time and hit count at zero and no request id.
     */
    public static void printLog(String type, String indexName, String status, String otherMessage) {
        printLog(type, indexName, status, 0L, 0, null, otherMessage);
    }

    public static void printErrorLog(String type, OpensearchSearch search, Exception e) {
        String q = search.getQuery();
        String fq = search.getFilter();
        List<String> indexes = search.getSearchIndexes();
        String indexName = ListUtils.isNotBlank(indexes) ? indexes.get(0) : "unknown";
        String pagin = search.getStartHit() + "|" + search.getHits();
        // Errors are logged with FAIL, zero hits and zero time, and the exception message becomes
        // the extra text.
        printLog(indexName, type, STATUS_FAIL, q, fq, pagin, 0, 0, null, e.getMessage());
    }

    public static void printErrorLog(String type, String indexName, String otherMessage) {
        printLog(type, indexName, STATUS_FAIL, otherMessage);
    }

    /**
     * Each field is followed by a single space, so the prefix always ends in a space before the
     * caller's additions.
     */
    private static String getBasicLog(String indexName, String type, String status, float searchTime,
            int found) {
        StringBuilder builder = new StringBuilder();
        builder.append(indexName).append(SEP_BLANK);
        builder.append(type).append(SEP_BLANK);
        builder.append(status).append(SEP_BLANK);
        builder.append(searchTime).append(SEP_BLANK);
        builder.append(found).append(SEP_BLANK);
        return builder.toString();
    }

    private static void printLog(String indexName, String type, String status, String q, String fq, String pagin,
            int found, float searchTime, String requestId, String otherMessage) {
        String basicMessage = getBasicLog(indexName, type, status, searchTime, found);
        StringBuilder builder = new StringBuilder(basicMessage);
        // The URI is included only when ContextUtils supplies a current request.
        HttpServletRequest request = ContextUtils.getRequest();
        if (request != null) {
            builder.append(request.getRequestURI()).append(SEP_COMMA);
        }
        // Query and filter are appended even when null, appearing as "q=null".
        builder.append("q=").append(q).append(SEP_COMMA);
        builder.append("fq=").append(fq).append(SEP_COMMA);
        builder.append("pagin=").append(pagin).append(SEP_COMMA);
        builder.append("found=").append(found).append(SEP_COMMA);
        if (StringUtils.isNotBlank(requestId)) {
            builder.append("requestId=").append(requestId).append(SEP_COMMA);
        }
        if(StringUtils.isNotBlank(otherMessage)) {
            builder.append(otherMessage);
        }
        logger.info(builder.toString());
    }

}
