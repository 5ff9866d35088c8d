/* Stand-in for the Aliyun OpenSearch client library: one search request against applications of the
 * client (here answered from the in-memory applications). Written from this project's call sites. */
package com.aliyun.opensearch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A search request. Build it, then call {@link #search()}:
 * <ul>
 * <li>{@code new OpensearchSearch(client)}</li>
 * <li>{@code addIndex(appName)} - the application to search ({@link #getSearchIndexes()})</li>
 * <li>{@code setQueryString(query)} - query clause, e.g. {@code name:"kelude" AND status_id:"1"}:
 * {@code index:'v'} / {@code index:"v"} (^boost ignored), AND, OR, parentheses; blank matches all
 * documents ({@link #getQuery()})</li>
 * <li>{@code addFilter(filter)} - ANDed with earlier filters, e.g.
 * {@code status_id=1 AND (a=1 OR a="x") AND b!=2 AND c>=10 AND in(d, "1|2") AND notin(e, "3") AND fieldlen(f)>0}
 * ({@link #getFilter()}); a missing field counts as 0 / ""</li>
 * <li>{@code setStartHit(int)} (default 0), {@code setHits(int)} (default 20)</li>
 * <li>{@code addSort(field, "+"|"-")} - ascending / descending, numbers by value</li>
 * <li>{@code addFetchFields(List)} - the fields put in each item (default all)</li>
 * <li>{@code addAggregate(Map)} - key "group_key" (field), counted as "agg_fun" "count()"; gives one "facet"
 * entry {"key":field,"items":[{"value":v,"count":n}]} ({@link #getAggregate()}: null when none added)</li>
 * <li>{@code search()} - JSON text {"status":"OK","request_id":..,"result":{"searchtime":seconds,"total":N,
 * "items":[{field:"text",..}],"facet":[..]},"errors":[]}; item values are text,
 * multi-value fields joined by a tab. A bad query or filter answers status "FAIL" with "errors"
 * [{"code","message"}] and an empty result.</li>
 * </ul>
 */
public class OpensearchSearch {

    private final CloudsearchClient client;

    private final List<String> searchIndexes = new ArrayList<String>();

    private String query;

    private String filter;

    private int startHit = 0;

    private int hits = 20;

    private final Map<String, String> sorts = new LinkedHashMap<String, String>();

    private List<String> fetchFields;

    private List<Map<String, Object>> aggregate;

    public OpensearchSearch(CloudsearchClient client) {
        this.client = client;
    }

    public void addIndex(String indexName) {
        searchIndexes.add(indexName);
    }

    public List<String> getSearchIndexes() {
        return searchIndexes;
    }

    public void setQueryString(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void addFilter(String filter) {
        this.filter = this.filter == null ? filter.trim() : "(" + this.filter + ") AND (" + filter.trim() + ")";
    }

    public String getFilter() {
        return filter;
    }

    public int getStartHit() {
        return startHit;
    }

    public void setStartHit(int startHit) {
        this.startHit = startHit;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void addSort(String field, String order) {
        sorts.put(field, order);
    }

    public void addFetchFields(List<String> fields) {
        if (fetchFields == null) {
            fetchFields = new ArrayList<String>();
        }
        fetchFields.addAll(fields);
    }

    public void addAggregate(Map<String, Object> agg) {
        if (aggregate == null) {
            aggregate = new ArrayList<Map<String, Object>>();
        }
        aggregate.add(agg);
    }

    public List<Map<String, Object>> getAggregate() {
        return aggregate;
    }

    public String search() {
        return OpensearchEngine.search(client, this).toJSONString();
    }

    Map<String, String> getSorts() {
        return sorts;
    }

    List<String> getFetchFields() {
        return fetchFields;
    }

    static String newRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
