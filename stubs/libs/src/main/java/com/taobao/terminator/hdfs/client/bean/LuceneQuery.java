/* Stand-in for the TSearch (terminator) client library: a modest Lucene/Solr query matcher for the in-memory index. Written from this project's call sites. */
package com.taobao.terminator.hdfs.client.bean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Parses the classic Lucene query syntax the TSearch drivers produce and matches stored documents
 * (a map of field name to value or collection of values) against it:
 * {@code *:*}, {@code field:value}, {@code field:"phrase"}, {@code field:(a OR b)}, {@code field:[a TO b]}
 * ({@code *} open, {@code {}} exclusive), wildcards {@code * ?} in a value, {@code AND OR NOT && || ! + -},
 * parentheses and {@code ^boost} (ignored). A term matches a value equal to it (ignoring case, numbers by
 * value) or, for a non-numeric term, a text value containing it. A clause without a field matches any field.
 * A group holding only prohibited clauses matches every document the clauses do not match.
 */
final class LuceneQuery {

    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private static final String ISO_MILLIS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private enum Occur { MUST, SHOULD, MUST_NOT }

    private interface Node {
        boolean matches(Map<String, Object> doc);
    }

    private final String text;

    private final boolean defaultAnd;

    private int pos;

    private LuceneQuery(String text, boolean defaultAnd) {
        this.text = text;
        this.defaultAnd = defaultAnd;
    }

    /** Parses a query; defaultAnd is the q.op of the request (AND) or Lucene's default (OR). */
    static Matcher parse(String query, boolean defaultAnd) {
        LuceneQuery parser = new LuceneQuery(query == null ? "" : query, defaultAnd);
        final Node node = parser.parseGroup(null);
        parser.skipSpaces();
        if (parser.pos < parser.text.length()) {
            throw new IllegalArgumentException("unexpected '" + parser.text.charAt(parser.pos) + "' at " + parser.pos
                    + " in query: " + query);
        }
        return new Matcher() {
            @Override
            public boolean matches(Map<String, Object> doc) {
                return node.matches(doc);
            }
        };
    }

    interface Matcher {
        boolean matches(Map<String, Object> doc);
    }

    // ---- parsing ------------------------------------------------------------------------------

    private Node parseGroup(String defaultField) {
        final List<Occur> occurs = new ArrayList<Occur>();
        final List<Node> nodes = new ArrayList<Node>();
        while (true) {
            skipSpaces();
            if (pos >= text.length() || text.charAt(pos) == ')') {
                break;
            }
            String conj = null;
            if (keyword("AND") || symbol("&&")) {
                conj = "AND";
            } else if (keyword("OR") || symbol("||")) {
                conj = "OR";
            }
            skipSpaces();
            String mod = null;
            if (keyword("NOT") || symbol("!")) {
                mod = "NOT";
            } else if (symbol("-")) {
                mod = "NOT";
            } else if (symbol("+")) {
                mod = "REQ";
            }
            skipSpaces();
            if (pos >= text.length() || text.charAt(pos) == ')') {
                if (conj == null && mod == null) {
                    break;
                }
                throw new IllegalArgumentException("missing clause at end of query: " + text);
            }
            Node node = parseClause(defaultField);
            addClause(occurs, nodes, conj, mod, node);
        }
        return new Node() {
            @Override
            public boolean matches(Map<String, Object> doc) {
                boolean hasMust = false;
                boolean hasShould = false;
                boolean anyShould = false;
                for (int i = 0; i < nodes.size(); i++) {
                    Occur occur = occurs.get(i);
                    if (occur == Occur.MUST) {
                        hasMust = true;
                        if (!nodes.get(i).matches(doc)) {
                            return false;
                        }
                    } else if (occur == Occur.MUST_NOT) {
                        if (nodes.get(i).matches(doc)) {
                            return false;
                        }
                    } else {
                        hasShould = true;
                        if (!anyShould && nodes.get(i).matches(doc)) {
                            anyShould = true;
                        }
                    }
                }
                return hasMust || !hasShould || anyShould;
            }
        };
    }

    /** The classic query parser's rule for how AND / OR / NOT / + / - decide each clause's occurrence. */
    private void addClause(List<Occur> occurs, List<Node> nodes, String conj, String mod, Node node) {
        int last = occurs.size() - 1;
        if (last >= 0 && "AND".equals(conj) && occurs.get(last) != Occur.MUST_NOT) {
            occurs.set(last, Occur.MUST);
        }
        if (last >= 0 && defaultAnd && "OR".equals(conj) && occurs.get(last) != Occur.MUST_NOT) {
            occurs.set(last, Occur.SHOULD);
        }
        boolean prohibited = "NOT".equals(mod);
        boolean required;
        if (!defaultAnd) {
            required = "REQ".equals(mod) || ("AND".equals(conj) && !prohibited);
        } else {
            required = !prohibited && !"OR".equals(conj);
        }
        occurs.add(prohibited ? Occur.MUST_NOT : (required ? Occur.MUST : Occur.SHOULD));
        nodes.add(node);
    }

    private Node parseClause(String defaultField) {
        skipSpaces();
        char c = text.charAt(pos);
        if (c == '(') {
            pos++;
            Node group = parseGroup(defaultField);
            expect(')');
            skipBoost();
            return group;
        }
        if (c == '"') {
            return term(defaultField, readQuoted(), true);
        }
        String word = readTerm(true);
        if (pos < text.length() && text.charAt(pos) == ':') {
            pos++;
            String field = word;
            if (pos >= text.length()) {
                throw new IllegalArgumentException("missing value of field " + field + " in query: " + text);
            }
            char v = text.charAt(pos);
            if (v == '(') {
                pos++;
                Node group = parseGroup(field);
                expect(')');
                skipBoost();
                return group;
            }
            if (v == '[' || v == '{') {
                return parseRange(field);
            }
            if (v == '"') {
                return term(field, readQuoted(), true);
            }
            String value = readTerm(false);
            if (value.isEmpty()) {
                throw new IllegalArgumentException("missing value of field " + field + " in query: " + text);
            }
            return term(field, value, false);
        }
        if (word.isEmpty()) {
            throw new IllegalArgumentException("unexpected '" + c + "' at " + pos + " in query: " + text);
        }
        return term(defaultField, word, false);
    }

    private Node parseRange(final String field) {
        final boolean includeLower = text.charAt(pos++) == '[';
        skipSpaces();
        final String lower = readBound();
        skipSpaces();
        if (!keyword("TO")) {
            throw new IllegalArgumentException("missing TO in range of field " + field + " in query: " + text);
        }
        skipSpaces();
        final String upper = readBound();
        skipSpaces();
        if (pos >= text.length() || (text.charAt(pos) != ']' && text.charAt(pos) != '}')) {
            throw new IllegalArgumentException("unclosed range of field " + field + " in query: " + text);
        }
        final boolean includeUpper = text.charAt(pos++) == ']';
        skipBoost();
        return new Node() {
            @Override
            public boolean matches(Map<String, Object> doc) {
                for (Object value : values(doc, field)) {
                    if (inRange(value, lower, includeLower, upper, includeUpper)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    private Node term(final String field, final String value, final boolean phrase) {
        skipBoost();
        if ("*".equals(field) && "*".equals(value)) {
            return new Node() {
                @Override
                public boolean matches(Map<String, Object> doc) {
                    return true;
                }
            };
        }
        final Pattern wildcard = !phrase && (value.contains("*") || value.contains("?")) ? wildcard(value) : null;
        final boolean numeric = isNumber(value);
        return new Node() {
            @Override
            public boolean matches(Map<String, Object> doc) {
                Collection<Object> candidates = field == null ? allValues(doc) : values(doc, field);
                for (Object candidate : candidates) {
                    String stored = text(candidate);
                    if (wildcard != null) {
                        if (wildcard.matcher(stored).matches()) {
                            return true;
                        }
                    } else if (stored.equalsIgnoreCase(value)) {
                        return true;
                    } else if (numeric) {
                        if (isNumber(stored) && Double.parseDouble(stored) == Double.parseDouble(value)) {
                            return true;
                        }
                    } else if (!value.isEmpty() && stored.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    // ---- lexing -------------------------------------------------------------------------------

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    /** Consumes a whole-word keyword (AND, OR, NOT, TO) followed by a space or parenthesis. */
    private boolean keyword(String word) {
        int end = pos + word.length();
        if (text.startsWith(word, pos) && end < text.length()
                && (Character.isWhitespace(text.charAt(end)) || text.charAt(end) == '(' || text.charAt(end) == '"')) {
            pos = end;
            return true;
        }
        return false;
    }

    private boolean symbol(String symbol) {
        if (text.startsWith(symbol, pos)) {
            pos += symbol.length();
            return true;
        }
        return false;
    }

    private void expect(char c) {
        skipSpaces();
        if (pos >= text.length() || text.charAt(pos) != c) {
            throw new IllegalArgumentException("missing '" + c + "' at " + pos + " in query: " + text);
        }
        pos++;
    }

    private void skipBoost() {
        while (pos < text.length() && (text.charAt(pos) == '^' || text.charAt(pos) == '~')) {
            pos++;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
        }
    }

    /** Reads a bare word, honouring backslash escapes; stops at space, parentheses and (if asked) ':'. */
    private String readTerm(boolean stopAtColon) {
        StringBuilder builder = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '\\' && pos + 1 < text.length()) {
                builder.append(text.charAt(pos + 1));
                pos += 2;
                continue;
            }
            if (Character.isWhitespace(c) || c == '(' || c == ')' || c == '^' || (stopAtColon && c == ':')) {
                break;
            }
            builder.append(c);
            pos++;
        }
        return builder.toString();
    }

    private String readQuoted() {
        pos++;
        StringBuilder builder = new StringBuilder();
        while (pos < text.length() && text.charAt(pos) != '"') {
            char c = text.charAt(pos);
            if (c == '\\' && pos + 1 < text.length()) {
                c = text.charAt(++pos);
            }
            builder.append(c);
            pos++;
        }
        expect('"');
        return builder.toString();
    }

    /** A range bound: null for '*', quotes (single or double) removed. */
    private String readBound() {
        String bound;
        if (pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'')) {
            char quote = text.charAt(pos);
            int end = text.indexOf(quote, pos + 1);
            if (end < 0) {
                throw new IllegalArgumentException("unclosed quote in range of query: " + text);
            }
            bound = text.substring(pos + 1, end);
            pos = end + 1;
            return bound;
        }
        StringBuilder builder = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '\\' && pos + 1 < text.length()) {
                builder.append(text.charAt(pos + 1));
                pos += 2;
                continue;
            }
            if (Character.isWhitespace(c) || c == ']' || c == '}') {
                break;
            }
            builder.append(c);
            pos++;
        }
        bound = builder.toString();
        return "*".equals(bound) ? null : bound;
    }

    // ---- values -------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    static Collection<Object> values(Map<String, Object> doc, String field) {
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

    private static Collection<Object> allValues(Map<String, Object> doc) {
        List<Object> all = new ArrayList<Object>();
        for (String field : doc.keySet()) {
            all.addAll(values(doc, field));
        }
        return all;
    }

    /** The text form of a stored value; dates in Solr's ISO form. */
    static String text(Object value) {
        if (value instanceof Date) {
            SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format((Date) value);
        }
        return String.valueOf(value);
    }

    /** A value to order by: a Double for numbers, numeric text and dates (millis), else the text. */
    @SuppressWarnings({ "rawtypes" })
    static Comparable comparable(Object value) {
        if (value instanceof Date) {
            return Double.valueOf(((Date) value).getTime());
        }
        if (value instanceof Number) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        String text = String.valueOf(value);
        if (isNumber(text)) {
            return Double.valueOf(text);
        }
        Date date = parseIsoDate(text);
        return date != null ? (Comparable) Double.valueOf(date.getTime()) : text;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    static int compare(Comparable a, Comparable b) {
        if (a.getClass() == b.getClass()) {
            return a.compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }

    @SuppressWarnings("rawtypes")
    private static boolean inRange(Object value, String lower, boolean includeLower, String upper, boolean includeUpper) {
        Comparable v = comparable(value);
        if (lower != null) {
            int c = compare(v, lower.isEmpty() ? "" : comparable(lower));
            if (c < 0 || (c == 0 && !includeLower)) {
                return false;
            }
        }
        if (upper != null) {
            int c = compare(v, comparable(upper));
            if (c > 0 || (c == 0 && !includeUpper)) {
                return false;
            }
        }
        return true;
    }

    private static Date parseIsoDate(String text) {
        for (String pattern : new String[] { ISO_FORMAT, ISO_MILLIS_FORMAT }) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        return null;
    }

    static boolean isNumber(String text) {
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

    private static Pattern wildcard(String value) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    }
}
