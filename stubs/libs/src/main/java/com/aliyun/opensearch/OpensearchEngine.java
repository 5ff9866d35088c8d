/* Stand-in for the Aliyun OpenSearch service: matches, sorts, pages and counts groups of the documents of an
 * in-memory application for an OpensearchSearch. Written from this project's call sites. */
package com.aliyun.opensearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Query clauses: {@code index:'value'} / {@code index:"value"} joined by AND, OR and parentheses. A clause
 * matches a field value equal to the value (ignoring case; numbers by value) or, for a non-numeric value, a
 * text value containing it.
 * Filters: {@code field OP literal} with = != > < >= <=, {@code fieldlen(field) OP n}, {@code in(field, "a|b")},
 * {@code notin(field, "a|b")} joined by AND, OR and parentheses; a multi-value field matches = and the
 * ordering operators when any value does, != when no value is equal.
 */
final class OpensearchEngine {

    private interface Node {
        boolean matches(Map<String, Object> doc);
    }

    private final String text;

    /** A filter, else a query clause. */
    private final boolean filter;

    private int pos;

    private OpensearchEngine(String text, boolean filter) {
        this.text = text;
        this.filter = filter;
    }

    static JSONObject search(CloudsearchClient client, final OpensearchSearch search) {
        long started = System.nanoTime();
        JSONObject answer = new JSONObject();
        answer.put("request_id", OpensearchSearch.newRequestId());
        JSONArray errors = new JSONArray();
        JSONObject result = new JSONObject();
        JSONArray items = new JSONArray();
        JSONArray facets = new JSONArray();
        int total = 0;
        try {
            Node query = StringUtils.isBlank(search.getQuery()) ? null : new OpensearchEngine(search.getQuery(), false).parse();
            Node filter = StringUtils.isBlank(search.getFilter()) ? null : new OpensearchEngine(search.getFilter(), true).parse();
            List<Map<String, Object>> matches = new ArrayList<Map<String, Object>>();
            synchronized (client.lock()) {
                for (String appName : search.getSearchIndexes()) {
                    for (Map<String, Object> doc : client.app(appName).values()) {
                        if ((query == null || query.matches(doc)) && (filter == null || filter.matches(doc))) {
                            matches.add(new LinkedHashMap<String, Object>(doc));
                        }
                    }
                }
            }
            sort(matches, search.getSorts());
            total = matches.size();
            int start = Math.max(0, search.getStartHit());
            int end = Math.min(total, start + Math.max(0, search.getHits()));
            for (int i = start; i < end; i++) {
                items.add(item(matches.get(i), search.getFetchFields()));
            }
            if (search.getAggregate() != null) {
                for (Map<String, Object> agg : search.getAggregate()) {
                    facets.add(count(matches, String.valueOf(agg.get("group_key"))));
                }
            }
        } catch (IllegalArgumentException e) {
            JSONObject error = new JSONObject();
            error.put("code", 400);
            error.put("message", e.getMessage());
            errors.add(error);
            items.clear();
            facets.clear();
            total = 0;
        }
        result.put("searchtime", (System.nanoTime() - started) / 1e9);
        result.put("total", total);
        result.put("items", items);
        result.put("facet", facets);
        answer.put("status", errors.isEmpty() ? "OK" : "FAIL");
        answer.put("result", result);
        answer.put("errors", errors);
        return answer;
    }

    // ---- query and filter ---------------------------------------------------------------------

    private Node parse() {
        Node node = or();
        skipSpaces();
        if (pos < text.length()) {
            throw new IllegalArgumentException("unexpected '" + text.charAt(pos) + "' at " + pos + " in: " + text);
        }
        return node;
    }

    private Node or() {
        Node left = and();
        // Only AND and OR are read here, so a query or filter using the service's ANDNOT or RANK
        // operators stops with a parse error in this stub.
        while (keyword("OR")) {
            left = or(left, and());
        }
        return left;
    }

    private Node and() {
        Node left = primary();
        while (keyword("AND")) {
            left = and(left, primary());
        }
        return left;
    }

    private Node primary() {
        skipSpaces();
        if (symbol("(")) {
            Node inner = or();
            expect(")");
            // The boost after a group is read and dropped, so it changes nothing in this stub,
            // which scores nothing; in the service a boost weighs the clause in relevance ranking.
            skipBoost();
            return inner;
        }
        return filter ? filterClause() : queryClause();
    }

    private Node queryClause() {
        final String index = readName();
        if (index.isEmpty() || !symbol(":")) {
            throw new IllegalArgumentException("expected index:'value' at " + pos + " in query: " + text);
        }
        final String value = readQuotedOrWord();
        skipBoost();
        final boolean numeric = isNumber(value);
        return new Node() {
            @Override
            public boolean matches(Map<String, Object> doc) {
                // A clause matches by whole-value equality (numbers by value) or by plain
                // case-insensitive substring; the stub applies no analyzer or tokenizing, unlike
                // the service, which matches the terms its index's analyzer produces.
                for (Object candidate : values(doc, index)) {
                    String stored = String.valueOf(candidate);
                    if (stored.equalsIgnoreCase(value)) {
                        return true;
                    }
                    if (numeric) {
                        if (isNumber(stored) && Double.parseDouble(stored) == Double.parseDouble(value)) {
                            return true;
                        }
                    } else if (!value.isEmpty()
                            && stored.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private Node filterClause() {
        String name = readName();
        skipSpaces();
        if (("in".equals(name) || "notin".equals(name)) && symbol("(")) {
            final boolean in = "in".equals(name);
            final String field = readName();
            expect(",");
            final List<String> options = new ArrayList<String>();
            for (String option : readQuotedOrWord().split("\\|")) {
                options.add(option.trim());
            }
            expect(")");
            return new Node() {
                @Override
                public boolean matches(Map<String, Object> doc) {
                    for (Object value : values(doc, field)) {
                        for (String option : options) {
                            if (equal(value, option)) {
                                return in;
                            }
                        }
                    }
                    return !in;
                }
            };
        }
        final boolean fieldlen = "fieldlen".equals(name);
        final String field;
        if (fieldlen) {
            expect("(");
            field = readName();
            expect(")");
        } else {
            field = name;
        }
        if (field.isEmpty()) {
            throw new IllegalArgumentException("expected a field at " + pos + " in filter: " + text);
        }
        skipSpaces();
        final String op;
        if (symbol(">=") || symbol("<=") || symbol("!=")) {
            op = text.substring(pos - 2, pos);
        } else if (symbol("=") || symbol(">") || symbol("<")) {
            op = text.substring(pos - 1, pos);
        } else {
            throw new IllegalArgumentException("expected an operator after " + field + " in filter: " + text);
        }
        final String literal = readQuotedOrWord();
        return new Node() {
            @Override
            public boolean matches(Map<String, Object> doc) {
                Collection<Object> values = values(doc, field);
                if (fieldlen) {
                    Object value = doc.get(field);
                    int length = value == null ? 0
                            : value instanceof Collection ? ((Collection<?>) value).size() : String.valueOf(value).length();
                    return test(length, op, literal);
                }
                if (values.isEmpty()) {
                    return test(isNumber(literal) ? (Object) 0 : "", op, literal);
                }
                if ("!=".equals(op)) {
                    for (Object value : values) {
                        if (equal(value, literal)) {
                            return false;
                        }
                    }
                    return true;
                }
                for (Object value : values) {
                    if (test(value, op, literal)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private static boolean test(Object value, String op, String literal) {
        if ("=".equals(op)) {
            return equal(value, literal);
        }
        if ("!=".equals(op)) {
            return !equal(value, literal);
        }
        int c = compare(value, literal);
        if (">".equals(op)) {
            return c > 0;
        }
        if ("<".equals(op)) {
            return c < 0;
        }
        return ">=".equals(op) ? c >= 0 : c <= 0;
    }

    private static boolean equal(Object value, String literal) {
        String stored = String.valueOf(value);
        if (isNumber(stored) && isNumber(literal)) {
            return Double.parseDouble(stored) == Double.parseDouble(literal);
        }
        return stored.equals(literal);
    }

    private static int compare(Object value, String literal) {
        String stored = String.valueOf(value);
        if (isNumber(stored) && isNumber(literal)) {
            return Double.compare(Double.parseDouble(stored), Double.parseDouble(literal));
        }
        return stored.compareTo(literal);
    }

    // ---- combinators --------------------------------------------------------------------------

    private static Node and(final Node a, final Node b) {
        return new Node() {
            @Override
            public boolean matches(Map<String, Object> doc) {
                return a.matches(doc) && b.matches(doc);
            }
        };
    }

    private static Node or(final Node a, final Node b) {
        return new Node() {
            @Override
            public boolean matches(Map<String, Object> doc) {
                return a.matches(doc) || b.matches(doc);
            }
        };
    }

    // ---- lexing -------------------------------------------------------------------------------

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    /** Consumes an operator word that stands alone (followed by a space, '(' or a quote). */
    private boolean keyword(String word) {
        skipSpaces();
        int end = pos + word.length();
        if (text.startsWith(word, pos) && end < text.length()
                && (Character.isWhitespace(text.charAt(end)) || text.charAt(end) == '(')) {
            pos = end;
            return true;
        }
        return false;
    }

    private boolean symbol(String symbol) {
        skipSpaces();
        if (text.startsWith(symbol, pos)) {
            pos += symbol.length();
            return true;
        }
        return false;
    }

    private void expect(String symbol) {
        if (!symbol(symbol)) {
            throw new IllegalArgumentException("missing '" + symbol + "' at " + pos + " in: " + text);
        }
    }

    private void skipBoost() {
        if (pos < text.length() && text.charAt(pos) == '^') {
            pos++;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
        }
    }

    private String readName() {
        skipSpaces();
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_'
                || text.charAt(pos) == '.')) {
            pos++;
        }
        return text.substring(start, pos);
    }

    /** A quoted value ('..' or "..") or a bare word up to a space or parenthesis. */
    private String readQuotedOrWord() {
        skipSpaces();
        if (pos < text.length() && (text.charAt(pos) == '\'' || text.charAt(pos) == '"')) {
            char quote = text.charAt(pos);
            int end = text.indexOf(quote, pos + 1);
            if (end < 0) {
                throw new IllegalArgumentException("unclosed quote at " + pos + " in: " + text);
            }
            String value = text.substring(pos + 1, end);
            pos = end + 1;
            return value;
        }
        int start = pos;
        while (pos < text.length() && !Character.isWhitespace(text.charAt(pos)) && text.charAt(pos) != '('
                && text.charAt(pos) != ')' && text.charAt(pos) != '^' && text.charAt(pos) != ',') {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException("expected a value at " + pos + " in: " + text);
        }
        return text.substring(start, pos);
    }

    // ---- values, sorting, items, aggregates ---------------------------------------------------

    @SuppressWarnings("unchecked")
    private static Collection<Object> values(Map<String, Object> doc, String field) {
        Object value = doc.get(field);
        if (value == null) {
            return Collections.emptyList();
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<Object>();
            for (Object item : (Collection<Object>) value) {
                if (item != null) {
                    list.add(item);
                }
            }
            return list;
        }
        return Collections.singletonList(value);
    }

    private static void sort(List<Map<String, Object>> docs, final Map<String, String> sorts) {
        // With no sort the matches keep the order of the in-memory applications, searched in the
        // order of the added indexes; the service would instead rank them by relevance.
        if (sorts.isEmpty()) {
            return;
        }
        Collections.sort(docs, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                for (Map.Entry<String, String> sort : sorts.entrySet()) {
                    Collection<Object> va = values(a, sort.getKey());
                    Collection<Object> vb = values(b, sort.getKey());
                    String sa = va.isEmpty() ? "" : String.valueOf(va.iterator().next());
                    String sb = vb.isEmpty() ? "" : String.valueOf(vb.iterator().next());
                    int c = isNumber(sa) && isNumber(sb)
                            ? Double.compare(Double.parseDouble(sa), Double.parseDouble(sb)) : sa.compareTo(sb);
                    if (c != 0) {
                        return "-".equals(sort.getValue()) ? -c : c;
                    }
                }
                return 0;
            }
        });
    }

    private static JSONObject item(Map<String, Object> doc, List<String> fetchFields) {
        JSONObject item = new JSONObject();
        for (Map.Entry<String, Object> field : doc.entrySet()) {
            if (fetchFields != null && !fetchFields.contains(field.getKey())) {
                continue;
            }
            StringBuilder textValue = new StringBuilder();
            for (Object value : values(doc, field.getKey())) {
                if (textValue.length() > 0) {
                    textValue.append('\t');
                }
                textValue.append(value);
            }
            item.put(field.getKey(), textValue.toString());
        }
        return item;
    }

    /** The "count()" aggregate: how many matches hold each value of the field, most first. */
    private static JSONObject count(List<Map<String, Object>> docs, String groupKey) {
        final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (Map<String, Object> doc : docs) {
            for (Object group : values(doc, groupKey)) {
                Integer count = counts.get(String.valueOf(group));
                counts.put(String.valueOf(group), count == null ? 1 : count + 1);
            }
        }
        List<String> keys = new ArrayList<String>(counts.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return counts.get(b) - counts.get(a);
            }
        });
        JSONArray items = new JSONArray();
        for (String key : keys) {
            JSONObject entry = new JSONObject();
            entry.put("value", key);
            entry.put("count", counts.get(key));
            items.add(entry);
        }
        JSONObject facet = new JSONObject();
        facet.put("key", groupKey);
        facet.put("items", items);
        return facet;
    }

    private static boolean isNumber(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return Character.isDigit(text.charAt(text.length() - 1));
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
