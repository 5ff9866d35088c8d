/*
 * Builds a search query string clause by clause in a StringBuilder that the caller owns and passes
 * to every call; the class keeps no state of its own. Most public appenders drop null or blank
 * input, render the values as escaped terms, quoted phrases, *fuzzy* patterns or numbers, and hand
 * them to appendClause or appendRange. Those call and() first, so a joining AND is written only
 * when the buffer currently ends in a real clause. The insert methods instead put a field:(…)
 * group at the front of the buffer. Call order therefore shapes the text: clauses appear in the
 * order the appenders run, and each insertion goes ahead of everything already there.
 */
package com.taobao.kelude.aps.feedback.helper;

import com.taobao.kelude.aps.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

/**
 * 拼接 TSearch(Solr) 查询串的子句, 供 FeedbackQuery.getTsearchQueryString 使用.
 * <p>
 * 子句之间以 AND 连接; 位于查询串开头、左括号或 OR 之后的子句不加 AND. 字段名以 "-" 开头表示排除.
 */
public class TSearchHelper {

    private static final String OP_AND       = " AND ";

    private static final String OP_OR        = " OR ";

    private static final String NOT_PREFIX   = "-";

    /** 查询串中的时间格式, 与 TSearchDriver 一致 */
    private static final String SOLR_DATE    = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /** 征询时间的输入格式 */
    private static final String CONSULT_DATE = "yyyyMMdd";

    /**
     * escape() puts a backslash before each of these characters and before any whitespace. The set
     * begins with the backslash itself, so a backslash already in the input is doubled.
     */
    private static final String SPECIAL_CHARS = "\\+-!():^[]\"{}~*?|&;/";

    /**
     * Only static methods; no instances.
     */
    private TSearchHelper() {
    }

    /**
     * A null value appends nothing. Otherwise one clause is written, such as field:42, or
     * field:\-42 for a negative value because number() escapes the sign.
     */
    public static void appendLongField2QueryStr(StringBuilder qStr, Long value, String fieldName) {
        if (value != null) {
            appendClause(qStr, fieldName, single(number(value)), OP_OR);
        }
    }

    public static void appendIntField2QueryStr(StringBuilder qStr, Integer value, String fieldName) {
        if (value != null) {
            appendClause(qStr, fieldName, single(number(value)), OP_OR);
        }
    }

    /**
     * 排除字段等于 value 的记录
     */
    public static void appendIntFieldNotExpr2QueryStr(StringBuilder qStr, Integer value, String fieldName) {
        // appendClause strips the "-" added to the field name again and writes it before the
        // clause. So value 3 on field status yields -status:3, joined with AND like any other
        // clause.
        appendIntField2QueryStr(qStr, value, NOT_PREFIX + fieldName);
    }

    /**
     * 布尔字段在索引中为 1/0
     */
    public static void appendBoolField2QueryStr(StringBuilder qStr, Boolean value, String fieldName) {
        if (value != null) {
            // Writes field:1 for true and field:0 for false.
            appendClause(qStr, fieldName, single(value ? "1" : "0"), OP_OR);
        }
    }

    /**
     * 字符串字段: fuzzy 时为包含匹配 field:*value*; 否则按空白切分为词, 各词都须命中
     */
    public static void appendStrField2QueryStr(StringBuilder qStr, String value, String fieldName, boolean fuzzy) {
        if (StringUtils.isBlank(value)) {
            return;
        }
        if (fuzzy) {
            // The whole trimmed value becomes one contains-pattern with its spaces escaped; for
            // example "red shoe" gives field:*red\ shoe*.
            appendClause(qStr, fieldName, single(fuzzy(value)), OP_OR);
            return;
        }
        // Without fuzzy, each whitespace-separated word is escaped separately. One word gives
        // field:word, and two give field:(red AND shoe). A bare AND, OR or NOT word is lowercased
        // by escape(), so it is searched as text.
        List<String> terms = new ArrayList<String>();
        for (String term : StringUtils.split(value.trim())) {
            terms.add(escape(term));
        }
        appendClause(qStr, fieldName, single(terms.size() == 1 ? terms.get(0) : "("
                + StringUtils.join(terms, OP_AND) + ")"), OP_OR);
    }

    /**
     * 字符串字段, 整个值作为一个短语匹配
     */
    public static void appendStrFieldAsOne2QueryStr(StringBuilder qStr, String value, String fieldName) {
        // The trimmed value is sent as one quoted phrase, so spaces and operators inside it are
        // neither split nor parsed.
        if (StringUtils.isNotBlank(value)) {
            appendClause(qStr, fieldName, single(phrase(value)), OP_OR);
        }
    }

    /**
     * 昵称: fuzzy 时为包含匹配, 否则精确匹配整个昵称
     */
    public static void appendTbNickNameStrField2QueryStr(StringBuilder qStr, String value, String fieldName,
                                                         boolean fuzzy) {
        if (StringUtils.isNotBlank(value)) {
            // whole() gives *escaped* when fuzzy and a quoted phrase otherwise.
            appendClause(qStr, fieldName, single(whole(value, fuzzy)), OP_OR);
        }
    }

    /**
     * 来源 URL: fuzzy 时为包含匹配, 否则精确匹配整个 URL
     */
    public static void appendReferStrField2QueryStr(StringBuilder qStr, String value, String fieldName, boolean fuzzy) {
        if (StringUtils.isNotBlank(value)) {
            appendClause(qStr, fieldName, single(whole(value, fuzzy)), OP_OR);
        }
    }

    /**
     * 多个来源 URL, 命中任一即可
     */
    public static void appendReferStrListField2QueryStr(StringBuilder qStr, List<String> values, String fieldName,
                                                         boolean fuzzy) {
        // A null list appends nothing, and blank entries are skipped. If no entries remain,
        // appendClause adds nothing either. Two URLs give (field:"u1" OR field:"u2").
        if (values == null) {
            return;
        }
        List<String> rendered = new ArrayList<String>();
        for (String value : values) {
            if (StringUtils.isNotBlank(value)) {
                rendered.add(whole(value, fuzzy));
            }
        }
        appendClause(qStr, fieldName, rendered, OP_OR);
    }

    /**
     * 多个字符串值, and 为 true 时须全部命中, 否则命中任一即可
     */
    public static void appendStrListField2QueryStr(StringBuilder qStr, List<String> values, String fieldName,
                                                   boolean and) {
        if (values == null) {
            return;
        }
        List<String> rendered = new ArrayList<String>();
        for (String value : values) {
            if (StringUtils.isNotBlank(value)) {
                rendered.add(phrase(value));
            }
        }
        // The flag only chooses the operator between the per-value clauses; the group itself is
        // still joined to earlier clauses with AND.
        appendClause(qStr, fieldName, rendered, and ? OP_AND : OP_OR);
    }

    public static void appendIntListField2QueryStr(StringBuilder qStr, List<Integer> values, String fieldName) {
        appendNumber2QueryStr(qStr, values, fieldName);
    }

    /**
     * 多个数值, 命中任一即可
     */
    public static void appendNumber2QueryStr(StringBuilder qStr, List<? extends Number> values, String fieldName) {
        // Null entries are skipped; values 1 and -2 give (field:1 OR field:\-2).
        if (values == null) {
            return;
        }
        List<String> rendered = new ArrayList<String>();
        for (Number value : values) {
            if (value != null) {
                rendered.add(number(value));
            }
        }
        appendClause(qStr, fieldName, rendered, OP_OR);
    }

    /**
     * 时间范围 field:[begin TO end]; begin/end 均为空时取最近 duration 分钟
     */
    public static void appendTimeField2QueryStr(StringBuilder qStr, String begin, String end, Integer duration,
                                                String fieldName) {
        // Blank bounds stay null and become open ends (*) in appendRange. A bound that fails to
        // parse ends the call with IllegalArgumentException wrapping the ParseException, before
        // anything is appended.
        Date beginDate = null, endDate = null;
        try {
            if (StringUtils.isNotBlank(begin)) {
                beginDate = DateUtils.formatDate(begin);
            }
            if (StringUtils.isNotBlank(end)) {
                endDate = DateUtils.formatDate(end);
            }
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid time range of " + fieldName + ": " + begin + " - " + end, e);
        }
        // Duration applies only when both bounds are blank, giving field:[now minus duration
        // minutes TO *]. With no bounds and no duration, nothing is appended.
        if (beginDate == null && endDate == null && duration != null) {
            beginDate = DateUtils.addMinutes(new Date(), -duration);
        }
        if (beginDate == null && endDate == null) {
            return;
        }
        // A new formatter is created per call because SimpleDateFormat is not thread-safe.
        // Formatting in UTC, to match the literal Z, writes the instant in UTC whatever the
        // server's zone.
        SimpleDateFormat format = new SimpleDateFormat(SOLR_DATE, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        appendRange(qStr, fieldName, beginDate == null ? null : format.format(beginDate),
                endDate == null ? null : format.format(endDate));
    }

    /**
     * 征询时间存于自定义字段 cf_{consultCf}, 值为毫秒时间戳; begin/end 格式为 yyyyMMdd
     */
    public static void appendConsultTimeField2QueryStr(StringBuilder qStr, String begin, String end,
                                                       Integer duration, String consultCf) {
        // Without the custom-field id there is no field name to query, so any time bounds are
        // ignored.
        if (StringUtils.isBlank(consultCf)) {
            return;
        }
        Long beginTime = null, endTime = null;
        try {
            // Parsing uses the JVM default time zone, so begin is the epoch millisecond of the
            // local midnight that starts that day.
            SimpleDateFormat format = new SimpleDateFormat(CONSULT_DATE);
            if (StringUtils.isNotBlank(begin)) {
                beginTime = format.parse(begin.trim()).getTime();
            }
            if (StringUtils.isNotBlank(end)) {
                // The end day is made inclusive by adding one day and subtracting 1 ms. If the
                // next local midnight is 1000 ms, the bound is 999, the last millisecond of the
                // requested day.
                Calendar endDay = Calendar.getInstance();
                endDay.setTime(format.parse(end.trim()));
                endDay.add(Calendar.DAY_OF_MONTH, 1);
                endTime = endDay.getTimeInMillis() - 1;
            }
        } catch (ParseException e) {
            throw new IllegalArgumentException("Invalid consult time range: " + begin + " - " + end, e);
        }
        // Same fallback as appendTimeField2QueryStr: with no bounds, duration sets only the lower
        // bound, here written as a millisecond string.
        if (beginTime == null && endTime == null && duration != null) {
            beginTime = DateUtils.addMinutes(new Date(), -duration).getTime();
        }
        if (beginTime == null && endTime == null) {
            return;
        }
        appendRange(qStr, "cf_" + consultCf.trim(), beginTime == null ? null : String.valueOf(beginTime),
                endTime == null ? null : String.valueOf(endTime));
    }

    /**
     * 自定义字段 prefix+字段id, 值按空白切分, 命中任一即可
     */
    public static void appendCustFields2QueryStr(StringBuilder qStr, Map<String, String> cfs, String prefix) {
        if (cfs == null) {
            return;
        }
        // Each usable entry becomes its own AND-joined clause, and entries with a blank key or
        // value are skipped. The value's words are escaped and ORed inside parentheses, so key 12
        // with value "a b" and prefix cf_ gives cf_12:(a OR b). A single word still gets
        // parentheses.
        for (Map.Entry<String, String> entry : cfs.entrySet()) {
            if (StringUtils.isBlank(entry.getKey()) || StringUtils.isBlank(entry.getValue())) {
                continue;
            }
            List<String> terms = new ArrayList<String>();
            for (String term : StringUtils.split(entry.getValue().trim())) {
                terms.add(escape(term));
            }
            appendClause(qStr, prefix + entry.getKey().trim(),
                    single("(" + StringUtils.join(terms, OP_OR) + ")"), OP_OR);
        }
    }

    /**
     * 自定义字段值为空
     */
    public static void appendEmptyCustFields2QueryStr(StringBuilder qStr, List<String> cfIds, String prefix) {
        if (cfIds == null) {
            return;
        }
        for (String cfId : cfIds) {
            if (StringUtils.isNotBlank(cfId)) {
                // Appends (*:* -cfX:["" TO *]), which matches documents with no value in that
                // field. The *:* gives the negative clause a set to subtract from, since a purely
                // negative group on its own matches nothing in Solr.
                and(qStr).append("(*:* -").append(prefix).append(cfId.trim()).append(":[\"\" TO *])");
            }
        }
    }

    /**
     * 布尔型自定义字段, 值 1/是/true 记为 1, 0/否/false 记为 0, 其他值忽略
     */
    public static void appendBinaryCfs2QueryStr(StringBuilder qStr, Map<String, String> binaryCfs, String prefix) {
        if (binaryCfs == null) {
            return;
        }
        for (Map.Entry<String, String> entry : binaryCfs.entrySet()) {
            // Matching is exact after trimming and case-sensitive. A value of "True", or a null
            // value, is ignored rather than treated as a boolean.
            String value = StringUtils.trimToEmpty(entry.getValue());
            Boolean bool = null;
            if ("1".equals(value) || "是".equals(value) || "true".equals(value)) {
                bool = true;
            } else if ("0".equals(value) || "否".equals(value) || "false".equals(value)) {
                bool = false;
            }
            if (bool != null && StringUtils.isNotBlank(entry.getKey())) {
                appendBoolField2QueryStr(qStr, bool, prefix + entry.getKey().trim());
            }
        }
    }

    /**
     * 字段非空
     */
    public static void appendStringNotNullField2QueryStr(StringBuilder qStr, String fieldName) {
        // Appended unconditionally, with no check on the field name.
        and(qStr).append(fieldName).append(":[\"\" TO *]");
    }

    /**
     * field1:value1 OR field2:value2, 忽略为 null 的值
     */
    public static void appendLongOrFields2QueryStr(StringBuilder qStr, Long value1, Long value2, String fieldName1,
                                                   String fieldName2) {
        // No values append nothing, and one gives f1:v1. Both give (f1:v1 OR f2:v2), so the OR
        // stays inside its own AND-joined group.
        List<String> clauses = new ArrayList<String>();
        if (value1 != null) {
            clauses.add(fieldName1 + ":" + number(value1));
        }
        if (value2 != null) {
            clauses.add(fieldName2 + ":" + number(value2));
        }
        if (clauses.size() == 1) {
            and(qStr).append(clauses.get(0));
        } else if (clauses.size() > 1) {
            and(qStr).append("(").append(StringUtils.join(clauses, OP_OR)).append(")");
        }
    }

    /**
     * 在查询串开头插入 field:(v1 OR v2 ...)
     */
    public static void insertLongListAsMultiitem(StringBuilder qStr, List<Long> values, String fieldName) {
        // Null entries are dropped, and the rendered numbers go to the front of the buffer rather
        // than the end.
        if (values == null) {
            return;
        }
        List<String> rendered = new ArrayList<String>();
        for (Long value : values) {
            if (value != null) {
                rendered.add(number(value));
            }
        }
        insertMultiitem(qStr, rendered, fieldName);
    }

    /**
     * values 为逗号分隔的多个值
     */
    public static void insertStringListAsMultiitem(StringBuilder qStr, String values, String fieldName) {
        if (StringUtils.isBlank(values)) {
            return;
        }
        List<String> list = new ArrayList<String>();
        // StringUtils.split drops empty tokens, so "a,,b" yields a and b. The List overload then
        // trims each value, drops blanks and escapes the rest.
        for (String value : StringUtils.split(values, ',')) {
            list.add(value);
        }
        insertStringListAsMultiitem(qStr, list, fieldName);
    }

    public static void insertStringListAsMultiitem(StringBuilder qStr, List<String> values, String fieldName) {
        if (values == null) {
            return;
        }
        List<String> rendered = new ArrayList<String>();
        for (String value : values) {
            if (StringUtils.isNotBlank(value)) {
                rendered.add(escape(value.trim()));
            }
        }
        insertMultiitem(qStr, rendered, fieldName);
    }

    private static void insertMultiitem(StringBuilder qStr, List<String> rendered, String fieldName) {
        if (rendered.isEmpty()) {
            return;
        }
        String item = fieldName + ":(" + StringUtils.join(rendered, OP_OR) + ")";
        // When the buffer already has text, the group is prepended with its own trailing AND,
        // without going through and(). Values are ORed and always parenthesised, e.g. type:(1 OR
        // 2) AND followed by the existing query.
        qStr.insert(0, qStr.length() > 0 ? item + OP_AND : item);
    }

    private static void appendRange(StringBuilder qStr, String fieldName, String from, String to) {
        // A null bound becomes *, an open end of the inclusive range.
        and(qStr).append(fieldName).append(":[").append(from == null ? "*" : from).append(" TO ")
                .append(to == null ? "*" : to).append("]");
    }

    /**
     * 追加 field:v 或 (field:v1 OP field:v2 ...); 字段名以 "-" 开头时整体取反
     */
    private static void appendClause(StringBuilder qStr, String fieldName, List<String> values, String op) {
        // Empty input returns before and() is called, so no dangling AND is written.
        if (values.isEmpty()) {
            return;
        }
        // A leading "-" marks negation. It is removed from the field name and written once before
        // the clause or the whole group, so -status with 1 and 2 gives -(status:1 OR status:2).
        boolean not = fieldName.startsWith(NOT_PREFIX);
        String name = not ? fieldName.substring(NOT_PREFIX.length()) : fieldName;
        and(qStr);
        if (not) {
            qStr.append(NOT_PREFIX);
        }
        if (values.size() == 1) {
            qStr.append(name).append(':').append(values.get(0));
            return;
        }
        List<String> clauses = new ArrayList<String>(values.size());
        for (String value : values) {
            clauses.add(name + ":" + value);
        }
        qStr.append('(').append(StringUtils.join(clauses, op)).append(')');
    }

    /**
     * 已有子句时追加 AND; 位于开头、左括号或 OR 之后时不加. 调用方直接追加的左括号前若紧接子句, 在其前补 AND
     */
    private static StringBuilder and(StringBuilder qStr) {
        // Trailing unescaped spaces are ignored when deciding what the buffer ends with.
        int end = trimmedEnd(qStr, qStr.length());
        // This branch handles a "(" that a caller appended directly. The text before it is
        // checked, and if that text ends in a clause, the spaces between are replaced by " AND ";
        // for example "a:1 (" becomes "a:1 AND (".
        if (end > 0 && qStr.charAt(end - 1) == '(') {
            int before = trimmedEnd(qStr, end - 1);
            if (needsAnd(qStr.substring(0, before))) {
                qStr.replace(before, end - 1, OP_AND);
            }
        } else if (needsAnd(qStr.substring(0, end))) {
            qStr.setLength(end);
            qStr.append(OP_AND);
        }
        return qStr;
    }

    private static boolean needsAnd(String head) {
        // No AND is added at the start of the buffer, right after an opening parenthesis, or after
        // a "-" written by the caller.
        if (head.length() == 0 || head.endsWith("(") || head.endsWith(NOT_PREFIX)) {
            return false;
        }
        // A trailing OR or AND preceded by an escaped space is part of a term, not an operator, so
        // an AND is still needed.
        boolean endsWithOp = (head.endsWith(" OR") && !head.endsWith("\\ OR"))
                || (head.endsWith(" AND") && !head.endsWith("\\ AND"));
        return !endsWithOp;
    }

    /**
     * 去掉 end 之前未转义的空格后的位置
     */
    private static int trimmedEnd(StringBuilder qStr, int end) {
        // Stops at a space preceded by a backslash, since that space is escaped and belongs to the
        // last term; "a\ " keeps length 3.
        while (end > 0 && qStr.charAt(end - 1) == ' ' && (end < 2 || qStr.charAt(end - 2) != '\\')) {
            end--;
        }
        return end;
    }

    private static List<String> single(String value) {
        List<String> list = new ArrayList<String>(1);
        list.add(value);
        return list;
    }

    private static String whole(String value, boolean fuzzy) {
        return fuzzy ? fuzzy(value) : phrase(value);
    }

    /**
     * The value is trimmed, escaped and wrapped in *, so it matches anywhere inside the field.
     * fuzzy("AND") gives *and* because escape() lowercases operators.
     */
    private static String fuzzy(String value) {
        return "*" + escape(value.trim()) + "*";
    }

    private static String phrase(String value) {
        // Inside quotes only backslashes and quotes need escaping. Backslashes are doubled first
        // so that the backslashes added before quotes are not doubled again.
        return "\"" + value.trim().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * 负数的前导 "-" 需要转义
     */
    private static String number(Number value) {
        // A leading "-" would be read as negation, so -12 is written as \-12.
        String str = value.toString();
        return str.startsWith(NOT_PREFIX) ? "\\" + str : str;
    }

    /**
     * 转义查询语法的特殊字符和空白; 操作符 AND/OR/NOT 按普通词处理, 转为小写, 与 TSearchDriver 一致
     */
    private static String escape(String value) {
        // String.matches requires the whole value to equal AND, OR or NOT exactly, and it is
        // case-sensitive. Such a word is returned lowercased and with no escaping.
        if (value.matches("AND|OR|NOT")) {
            return value.toLowerCase();
        }
        StringBuilder sb = new StringBuilder(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // For example, "a+b c" becomes a\+b\ c.
            if (SPECIAL_CHARS.indexOf(c) >= 0 || Character.isWhitespace(c)) {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

}
