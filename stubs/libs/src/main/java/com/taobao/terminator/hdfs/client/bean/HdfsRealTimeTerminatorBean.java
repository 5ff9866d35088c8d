/* Stand-in for the TSearch (terminator) client library: an in-memory index whose queries Apache Lucene matches,
 * answering with solrj's own QueryResponse. Written from this project's call sites. */
package com.taobao.terminator.hdfs.client.bean;

import java.io.IOException;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.Tokenizer;
import org.apache.lucene.analysis.core.WhitespaceTokenizer;
import org.apache.lucene.document.DoublePoint;
import org.apache.lucene.index.memory.MemoryIndex;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanClause.Occur;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.response.QueryResponse;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.SolrInputDocument;
import org.apache.solr.common.SolrInputField;
import org.apache.solr.common.params.FacetParams;
import org.apache.solr.common.util.NamedList;

import com.taobao.terminator.common.TerminatorServiceException;
import com.taobao.terminator.common.protocol.AddDocumentRequest;
import com.taobao.terminator.common.protocol.DeleteByIdRequest;

/**
 * One TSearch service (index). Documents are kept by their "id" field. A query matches q (blank: all) and every fq,
 * read by Lucene's classic QueryParser (q.op AND or OR) and run against a MemoryIndex of each document; sorts by
 * "sort" ("field asc, field desc"), applies start/rows and "fl", and counts facet.field values over all matches
 * (facet.mincount, facet.limit, facet.offset, facet.sort count|index).
 */
public class HdfsRealTimeTerminatorBean {

    private static final String ID_FIELD = "id";

    /** Every value is indexed here too: the field of a clause that names none. */
    private static final String ANY_FIELD = "_text_";

    /** Values and query terms alike are split at white space and lower-cased. */
    private static final Analyzer ANALYZER = new Analyzer() {
        @Override
        protected TokenStreamComponents createComponents(String fieldName) {
            // Every field is split at white space and lower-cased alike, unlike Solr, where each
            // field's schema type sets its analysis, so a string field there matches only its
            // exact, case-sensitive value.
            Tokenizer words = new WhitespaceTokenizer();
            return new TokenStreamComponents(words, new LowerCaseFilter(words));
        }

        @Override
        protected TokenStream normalize(String fieldName, TokenStream in) {
            return new LowerCaseFilter(in);
        }
    };

    private String serviceName;

    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<String, Map<String, Object>>();

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /** Adds the request's document, replacing the one with the same id; answers the number added. */
    public synchronized int add(AddDocumentRequest request) throws TerminatorServiceException {
        SolrInputDocument input = request == null ? null : request.getSolrDoc();
        if (input == null) {
            throw new TerminatorServiceException("no document to add to " + serviceName);
        }
        Object id = input.getFieldValue(ID_FIELD);
        if (id == null || String.valueOf(id).isEmpty()) {
            throw new TerminatorServiceException("document without " + ID_FIELD + " for " + serviceName);
        }
        Map<String, Object> stored = new LinkedHashMap<String, Object>();
        for (SolrInputField field : input) {
            Object value = field.getValue();
            if (value instanceof Collection) {
                value = new ArrayList<Object>((Collection<?>) value);
            }
            if (value != null) {
                stored.put(field.getName(), value);
            }
        }
        documents.put(String.valueOf(id), stored);
        return 1;
    }

    /** Deletes the document with the request's id; answers the number deleted (0 or 1). */
    public synchronized int delete(DeleteByIdRequest request) throws TerminatorServiceException {
        if (request == null || request.getId() == null) {
            throw new TerminatorServiceException("no id to delete from " + serviceName);
        }
        return documents.remove(request.getId()) == null ? 0 : 1;
    }

    public synchronized QueryResponse query(SolrQuery query) throws TerminatorServiceException {
        long started = System.currentTimeMillis();
        List<Map<String, Object>> matches = new ArrayList<Map<String, Object>>();
        try {
            // Only q, q.alt, q.op, fq, sort, start, rows, fl and the plain facet parameters are
            // read here; defType, df and the other query parameters are ignored, whereas Solr
            // applies them.
            Parser parser = new Parser(query.get("q.op"));
            String q = StringUtils.isNotBlank(query.getQuery()) ? query.getQuery() : query.get("q.alt");
            BooleanQuery.Builder all = new BooleanQuery.Builder();
            all.add(parser.read(StringUtils.isNotBlank(q) ? q : "*:*"), Occur.MUST);
            String[] filters = query.getFilterQueries();
            if (filters != null) {
                for (String fq : filters) {
                    if (StringUtils.isNotBlank(fq)) {
                        all.add(parser.read(fq), Occur.MUST);
                    }
                }
            }
            Query matcher = all.build();
            for (Map<String, Object> doc : documents.values()) {
                if (index(doc).createSearcher().count(matcher) > 0) {
                    matches.add(doc);
                }
            }
        } catch (ParseException | IOException e) {
            throw new TerminatorServiceException("bad query for " + serviceName + ": " + e.getMessage(), e);
        }
        // With no sort, or a sort naming only score, matches keep the order their ids entered the
        // LinkedHashMap (re-adding an id keeps its place), while Solr would order them by
        // relevance score.
        sort(matches, query.get("sort"));

        int start = query.getStart() == null ? 0 : Math.max(0, query.getStart());
        int rows = query.getRows() == null ? 10 : Math.max(0, query.getRows());
        Set<String> fields = fieldList(query.get("fl"));
        SolrDocumentList page = new SolrDocumentList();
        page.setNumFound(matches.size());
        page.setStart(start);
        for (int i = start; i < matches.size() && i < start + rows; i++) {
            SolrDocument doc = new SolrDocument();
            for (Map.Entry<String, Object> entry : matches.get(i).entrySet()) {
                if (fields == null || fields.contains(entry.getKey())) {
                    Object value = entry.getValue();
                    doc.setField(entry.getKey(),
                            value instanceof Collection ? new ArrayList<Object>((Collection<?>) value) : value);
                }
            }
            page.add(doc);
        }

        NamedList<Object> header = new NamedList<Object>();
        header.add("status", 0);
        header.add("QTime", (int) (System.currentTimeMillis() - started));
        NamedList<Object> response = new NamedList<Object>();
        response.add("responseHeader", header);
        response.add("response", page);
        if (query.getBool(FacetParams.FACET, false)) {
            response.add("facet_counts", facetCounts(query, matches));
        }
        QueryResponse answer = new QueryResponse();
        answer.setResponse(response);
        return answer;
    }

    /**
     * Per-field overrides such as f.name.facet.limit, and facet.prefix and facet.query, are
     * ignored here, unlike Solr, so facet_queries always comes back empty.
     */
    private NamedList<Object> facetCounts(SolrQuery query, List<Map<String, Object>> matches) {
        int minCount = query.getInt(FacetParams.FACET_MINCOUNT, 0);
        int limit = query.getInt(FacetParams.FACET_LIMIT, 100);
        int offset = query.getInt(FacetParams.FACET_OFFSET, 0);
        String sortBy = query.get(FacetParams.FACET_SORT,
                limit > 0 ? FacetParams.FACET_SORT_COUNT : FacetParams.FACET_SORT_INDEX);

        NamedList<Object> facetFields = new NamedList<Object>();
        String[] names = query.getFacetFields();
        if (names != null) {
            for (String name : names) {
                // Only values of matching documents are counted, so no value ever gets a count of
                // 0; Solr, with facet.mincount 0, also lists indexed values that match nothing at
                // count 0.
                final Map<String, Integer> counts = new HashMap<String, Integer>();
                for (Map<String, Object> doc : matches) {
                    for (Object value : new LinkedHashSet<Object>(values(doc.get(name)))) {
                        String key = String.valueOf(value);
                        Integer count = counts.get(key);
                        counts.put(key, count == null ? 1 : count + 1);
                    }
                }
                List<String> keys = new ArrayList<String>(counts.keySet());
                Collections.sort(keys);
                if (FacetParams.FACET_SORT_COUNT.equals(sortBy) || "true".equals(sortBy)) {
                    Collections.sort(keys, new Comparator<String>() {
                        @Override
                        public int compare(String a, String b) {
                            return counts.get(b) - counts.get(a);
                        }
                    });
                }
                NamedList<Integer> values = new NamedList<Integer>();
                int skipped = 0;
                for (String key : keys) {
                    int count = counts.get(key);
                    if (count < minCount) {
                        continue;
                    }
                    if (skipped++ < offset) {
                        continue;
                    }
                    if (limit >= 0 && values.size() >= limit) {
                        break;
                    }
                    values.add(key, count);
                }
                facetFields.add(name, values);
            }
        }
        NamedList<Object> facetCounts = new NamedList<Object>();
        facetCounts.add("facet_queries", new NamedList<Object>());
        facetCounts.add("facet_fields", facetFields);
        return facetCounts;
    }

    /** Orders by "field asc|desc, ..." (score is ignored); documents without the field go last. */
    private static void sort(List<Map<String, Object>> docs, String sort) {
        if (StringUtils.isBlank(sort)) {
            return;
        }
        final List<String> fields = new ArrayList<String>();
        final List<Boolean> descending = new ArrayList<Boolean>();
        for (String part : sort.split(",")) {
            String[] words = part.trim().split("\\s+");
            if (words[0].isEmpty() || "score".equals(words[0])) {
                continue;
            }
            fields.add(words[0]);
            descending.add(words.length > 1 && "desc".equalsIgnoreCase(words[1]));
        }
        Collections.sort(docs, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                for (int i = 0; i < fields.size(); i++) {
                    Iterator<?> va = values(a.get(fields.get(i))).iterator();
                    Iterator<?> vb = values(b.get(fields.get(i))).iterator();
                    if (va.hasNext() != vb.hasNext()) {
                        return va.hasNext() ? -1 : 1;
                    }
                    int c = va.hasNext() ? order(va.next(), vb.next()) : 0;
                    if (c != 0) {
                        return descending.get(i) ? -c : c;
                    }
                }
                return 0;
            }
        });
    }

    /** Numbers by value, anything else by its text. */
    private static int order(Object a, Object b) {
        Double na = number(a);
        Double nb = number(b);
        return na != null && nb != null ? na.compareTo(nb) : String.valueOf(a).compareTo(String.valueOf(b));
    }

    /**
     * fl here drops score and takes names only, while Solr adds the score pseudo-field and also
     * reads field globs such as name* and aliases.
     */
    private static Set<String> fieldList(String fl) {
        if (StringUtils.isBlank(fl)) {
            return null;
        }
        Set<String> fields = new LinkedHashSet<String>();
        for (String name : fl.split("[,\\s]+")) {
            if ("*".equals(name)) {
                return null;
            }
            if (!name.isEmpty() && !"score".equals(name)) {
                fields.add(name);
            }
        }
        return fields;
    }

    /** The values of a stored field: none, one, or the items of a collection. */
    private static Collection<?> values(Object value) {
        return value == null ? Collections.emptyList()
                : value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value);
    }

    /** The number a value writes, or null. */
    private static Double number(Object value) {
        try {
            return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One document as a MemoryIndex: each value as text under its field and ANY_FIELD, and as a point where a number. */
    private static MemoryIndex index(Map<String, Object> doc) {
        MemoryIndex index = new MemoryIndex();
        for (Map.Entry<String, Object> field : doc.entrySet()) {
            for (Object value : values(field.getValue())) {
                index.addField(field.getKey(), String.valueOf(value), ANALYZER);
                index.addField(ANY_FIELD, String.valueOf(value), ANALYZER);
                if (number(value) != null) {
                    index.addField(new DoublePoint(field.getKey(), number(value)), ANALYZER);
                }
            }
        }
        return index;
    }

    /**
     * The classic QueryParser (leading wildcards allowed, as in Solr), bridged where Solr's schema would read the
     * values otherwise: a range whose bounds are numbers (or one is open) compares the values as numbers, a date bound
     * (yyyy-MM-dd'T'HH:mm:ss'Z', UTC) being read as its epoch millis, and a query made only of NOT clauses matches
     * every document they do not.
     */
    private static class Parser extends QueryParser {

        Parser(String op) {
            super(ANY_FIELD, ANALYZER);
            setAllowLeadingWildcard(true);
            setDefaultOperator("AND".equalsIgnoreCase(op) ? Operator.AND : Operator.OR);
        }

        Query read(String text) throws ParseException {
            Query query = parse(text);
            if (!(query instanceof BooleanQuery) || ((BooleanQuery) query).clauses().isEmpty()) {
                return query;
            }
            BooleanQuery.Builder rest = new BooleanQuery.Builder().add(new MatchAllDocsQuery(), Occur.MUST);
            for (BooleanClause clause : (BooleanQuery) query) {
                if (!clause.isProhibited()) {
                    return query;
                }
                rest.add(clause);
            }
            return rest.build();
        }

        @Override
        protected Query getRangeQuery(String field, String lower, String upper, boolean withLower, boolean withUpper)
                throws ParseException {
            lower = millis(lower);
            upper = millis(upper);
            Double from = number(lower == null ? "-Infinity" : lower);
            Double to = number(upper == null ? "Infinity" : upper);
            if (from == null || to == null || (lower == null && upper == null)) {
                return super.getRangeQuery(field, lower, upper, withLower, withUpper);
            }
            return DoublePoint.newRangeQuery(field, withLower ? from : Math.nextUp(from), withUpper ? to : Math.nextDown(to));
        }

        /** A bound as a date field of the schema reads it: a date as its epoch millis, anything else as it is. */
        private static String millis(String bound) {
            try {
                return bound == null ? null : String.valueOf(Instant.parse(bound).toEpochMilli());
            } catch (DateTimeParseException e) {
                return bound;
            }
        }
    }
}
