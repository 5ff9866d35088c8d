/*
 * Builds the query and filter clause strings a search engine is sent. Text clauses take the form
 * field:"value" and filter clauses use comparisons, in/notin and fieldlen. Each low-level builder
 * returns an empty string when it has nothing to emit, so callers can append results blindly, and
 * most prefix a space plus the connector passed as sep. makeCustomFieldFilterQueryString turns
 * custom-field parameters into grouped filter clauses. makeAdvancedFilterQueryString normalizes
 * each filter with processValue and parseDateValue, then renders it with getExp before
 * AdvancedFilterUtil nests the expressions. The class holds no mutable state.
 */
package com.taobao.kelude.common.search;

import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.search.util.SearchConst;
import com.taobao.kelude.common.search.util.SearchUtils;
import com.taobao.kelude.common.util.AdvancedFilter;
import com.taobao.kelude.common.util.AdvancedFilterUtil;
import com.taobao.kelude.common.util.CVParam;
import com.taobao.kelude.search.model.SearchDriver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;

/**
 * <p>
 * OpenSearch搜索引擎驱动
 * </p>
 */
public class OpenSearchDriver implements SearchDriver {

    /**
     * Boolean connectors placed between clauses; callers usually pass one of these as sep.
     */
    protected static final String CLAUSE_AND_OPT    = "AND";
    protected static final String CLAUSE_OR_OPT     = "OR";
    protected static final String CLAUSE_DEFAULT_OPT = CLAUSE_AND_OPT;

    // 分隔数组用'|'
    protected static final String CLAUSE_SP_OR_OPT  = "|";

    /**
     * QUERY_OPT joins field and value in text-query clauses, while the FILTER_OP constants are
     * used in filter clauses.
     */
    protected static final String QUERY_OPT         = ":";
    protected static final String SEPERATOR         = " ";
    protected static final String QUOTE             = "'";
    protected static final String DOUBLE_QUOTE      = "\"";

    /**
     * Comparison operators for filter clauses; the range builders write FILTER_OP_NLT for the
     * lower bound and FILTER_OP_NMT for the upper bound.
     */
    protected static final String FILTER_OP_MT      = ">";
    protected static final String FILTER_OP_LT      = "<";
    protected static final String FILTER_OP_EQ      = "=";

    protected static final String FILTER_OP_NMT     = "<=";
    protected static final String FILTER_OP_NLT     = ">=";
    protected static final String FILTER_OP_NEQ     = "!=";

    /**
     * Membership function for scalar fields; its negated form is written inline as the literal
     * "notin".
     */
    protected static final String FILTER_FUNC_IN    = "in";

    protected static final String COMMA             = ",";
    protected static final String PARENTHESIS_LEFT  = "(";
    protected static final String PARENTHESIS_RIGHT = ")";
    private static final String   FORMATE_DATETIME  = "dateTime";   // 日期时间类型，时间范围是：[from,to]

    // cf_数字 自定义类型，是取的公共cf_fields字段
    private static final Pattern  PATTERN           = Pattern.compile("^cf_(\\d+)$");

    /**
     * make string value query in search text field, like A:hello
     * 
     * @param sep
     * @param fieldName
     * @param stringValue
     * @return
     */
    public String makeQueryString(String sep, String fieldName, String stringValue, String boost) {
        // Returns "" for a null or empty value; otherwise writes a leading space, the optional
        // sep, then field:"value", with boost appended right after the closing quote. For example,
        // sep "AND", field "title", value "foo" and boost "^2" give ` AND title:"foo"^2`. The
        // value is not escaped here.
        StringBuilder builder = new StringBuilder();
        if (stringValue != null && !stringValue.isEmpty()) {
            if (sep != null && !sep.trim().isEmpty()) builder.append(SEPERATOR).append(sep);
            builder.append(SEPERATOR).append(fieldName).append(QUERY_OPT).append(DOUBLE_QUOTE).append(stringValue).append(DOUBLE_QUOTE);
            if (StringUtils.isNotBlank(boost)) {
                builder.append(boost);
            }
        }
        return builder.toString();
    }

    /**
     * make list value query in search text field, like A:1 or A:2
     * 
     * @param sep
     * @param fieldName
     * @param values
     * @return
     */
    public String makeQueryString(String sep, String fieldName, List<?> values, String boost) {
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            // Null entries are removed from the caller's list through the iterator, so the list
            // must allow removal if it holds nulls. Each remaining value becomes its own clause
            // with no sep.
            for (Iterator<?> iter = values.iterator(); iter.hasNext();) {
                Object value = iter.next();
                if (value == null) {
                    iter.remove();
                    continue;
                }
                builder.append(makeQueryString("", fieldName, String.valueOf(value), boost));
                if (iter.hasNext()) {
                    builder.append(SEPERATOR).append(CLAUSE_OR_OPT);
                }
            }
            // A null sep becomes "", so the group always gets " sep (" in front. For example,
            // [1,2] on field A with sep "AND" gives ` AND ( A:"1" OR A:"2")`.
            if (builder.length() > 0) {
                if (sep == null) sep = "";
                builder.insert(0, SEPERATOR + sep + SEPERATOR + PARENTHESIS_LEFT);
                builder.append(PARENTHESIS_RIGHT);
            }
        }
        return builder.toString();
    }

    /**
     * make number value filter query
     * 
     * @param sep
     * @param fieldName
     * @param intValue
     * @return
     */
    public String makeFilterQueryString(String sep, String fieldName, Integer intValue) {
        // Integer equality is written unquoted, as in ` AND status=5`. A null value yields "".
        StringBuilder builder = new StringBuilder();
        if (intValue != null) {
            if (sep != null && !sep.trim().isEmpty()) builder.append(SEPERATOR).append(sep);
            builder.append(SEPERATOR).append(fieldName).append(FILTER_OP_EQ).append(intValue);
        }
        return builder.toString();
    }

    /**
     * make number value filter query
     * 
     * @param sep
     * @param fieldName
     * @param longValue
     * @return
     */
    public String makeFilterQueryString(String sep, String fieldName, Long longValue) {
        // Same shape as the Integer overload, for long values.
        StringBuilder builder = new StringBuilder();
        if (longValue != null) {
            if (sep != null && !sep.trim().isEmpty()) builder.append(SEPERATOR).append(sep);
            builder.append(SEPERATOR).append(fieldName).append(FILTER_OP_EQ).append(longValue);
        }
        return builder.toString();
    }

    /**
     * make string value filter query
     * 
     * @param sep
     * @param fieldName
     * @param stringValue
     * @return
     */
    public String makeFilterQueryString(String sep, String fieldName, String stringValue) {
        StringBuilder builder = new StringBuilder();
        // Blank or whitespace-only values are skipped. Other values are wrapped in double quotes
        // but are not escaped; callers escape them beforehand.
        if (StringUtils.isNotBlank(stringValue)) {
            if (sep != null && !sep.trim().isEmpty()) builder.append(SEPERATOR).append(sep);
            builder.append(SEPERATOR).append(fieldName).append(FILTER_OP_EQ).append(DOUBLE_QUOTE).append(stringValue).append(DOUBLE_QUOTE);
        }
        return builder.toString();
    }

    /**
     * make list value query in filter field, like A = 1 or A = 2
     * 
     * @param sep
     * @param fieldName
     * @param values
     * @return
     */
    public String makeFilterQueryString(String sep, String fieldName, List<?> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            // The list is copied first, so removing nulls here leaves the caller's list untouched.
            List<?> valueList = new ArrayList<Object>(values);
            for (Iterator<?> iter = valueList.iterator(); iter.hasNext();) {
                Object value = iter.next();
                if (value == null) {
                    iter.remove();
                    continue;
                }
                // A value is rendered as an unquoted integer when it is an Integer, or when the
                // field name contains "id" and is not exactly "pid". For such fields a non-numeric
                // string throws NumberFormatException. "cf_fields" has no "id" substring, so its
                // values take the quoted string branch.
                if (value instanceof Integer || (fieldName.contains("id") && !"pid".equals(fieldName))) {
                    Integer intValue = Integer.parseInt(String.valueOf(value));
                    builder.append(makeFilterQueryString("", fieldName, intValue));
                } else if (value instanceof String) {
                    String stringValue = (String) value;
                    builder.append(makeFilterQueryString("", fieldName, stringValue));
                }
                if (iter.hasNext()) {
                    builder.append(SEPERATOR).append(CLAUSE_OR_OPT);
                }
            }
            // For example, ["a","b"] on field tag with sep "OR" becomes ` tag="a" OR tag="b"`,
            // then gets "(" and ")", then " OR " in front: ` OR ( tag="a" OR tag="b")`.
            if (builder.length() > 0) {
                builder.insert(0, PARENTHESIS_LEFT).append(PARENTHESIS_RIGHT);
                if (sep != null && !sep.trim().isEmpty()) builder.insert(0, SEPERATOR + sep + SEPERATOR);
            }
        }
        return builder.toString();
    }

    /**
     * make number value query in filter field, like in(A, "1|2")
     * 
     * @param sep
     * @param fieldName
     * @param values
     * @return
     */
    public String makeIntegerFilterQueryString(String sep, String fieldName, List<Integer> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            // A field that isArrayField rejects gets a single in() call with the values joined by
            // '|'. For example, [1,2,3] on field status gives ` in(status, "1|2|3")`. Fields it
            // accepts take the OR-of-equalities branch below.
            if (!SearchUtils.isArrayField(fieldName)) {
                builder.append(SEPERATOR).append(FILTER_FUNC_IN).append(PARENTHESIS_LEFT).append(fieldName).append(COMMA).append(SEPERATOR).append(DOUBLE_QUOTE).append(
                        StringUtils.join(values, CLAUSE_SP_OR_OPT)).append(DOUBLE_QUOTE).append(PARENTHESIS_RIGHT);
            } else {
                // In this branch, null entries are removed from the caller's list.
                for (Iterator<Integer> iter = values.iterator(); iter.hasNext();) {
                    Integer value = iter.next();
                    if (value == null) {
                        iter.remove();
                        continue;
                    }
                    builder.append(makeFilterQueryString("", fieldName, value));
                    if (iter.hasNext()) {
                        builder.append(SEPERATOR).append(CLAUSE_OR_OPT);
                    }
                }
                // Parentheses are added unconditionally in the array branch.
                builder.insert(0, PARENTHESIS_LEFT).append(PARENTHESIS_RIGHT);
            }
            // The sep prefix is added only when something was written and sep is not blank.
            if (builder.length() > 0 && sep != null && !sep.trim().isEmpty()) {
                builder.insert(0, SEPERATOR + sep + SEPERATOR);
            }
        }
        return builder.toString();
    }

    /**
     * make string value query in filter field, like A = hello or A = world
     * 
     * @param sep
     * @param fieldName
     * @param values
     * @return
     */
    public String makeStringFilterQueryString(String sep, String fieldName, List<String> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            // Each value is cast to String; nulls are removed from the caller's list before the
            // cast.
            for (Iterator<?> iter = values.iterator(); iter.hasNext();) {
                Object value = iter.next();
                if (value == null) {
                    iter.remove();
                    continue;
                }
                String stringValue = (String) value;
                builder.append(makeFilterQueryString("", fieldName, stringValue));
                if (iter.hasNext()) {
                    builder.append(SEPERATOR).append(CLAUSE_OR_OPT);
                }
            }
            if (builder.length() > 0) {
                builder.insert(0, PARENTHESIS_LEFT).append(PARENTHESIS_RIGHT);
                if (sep != null && !sep.trim().isEmpty()) builder.insert(0, SEPERATOR + sep + SEPERATOR);
            }
        }
        return builder.toString();
    }

    /**
     * make range value query
     * 
     * @param sep
     * @param fieldName
     * @param start
     * @param end
     * @return
     */
    public String makeFilterQueryString(String sep, String fieldName, Date start, Date end) {
        StringBuilder builder = new StringBuilder();
        // Dates become epoch milliseconds and both bounds are inclusive. For example, start 1000
        // and end 2000 with sep "AND" give ` AND (f>=1000 AND f<=2000)`. A null bound drops that
        // side, and two nulls return "".
        if (start != null) {
            builder.append(fieldName).append(FILTER_OP_NLT).append(start.getTime());
        }
        if (end != null) {
            if (start != null) {
                builder.append(SEPERATOR).append(CLAUSE_AND_OPT).append(SEPERATOR);
            }
            builder.append(fieldName).append(FILTER_OP_NMT).append(end.getTime());
        }
        if (builder.length() != 0) {
            if (sep != null && !sep.trim().isEmpty()) {
                builder.insert(0, SEPERATOR + sep + SEPERATOR + PARENTHESIS_LEFT);
            } else {
                builder.insert(0, PARENTHESIS_LEFT);
            }
            builder.append(PARENTHESIS_RIGHT);
        }
        return builder.toString();
    }

    /**
     * make range value query
     * 
     * @param sep
     * @param fieldName
     * @param start
     * @param end
     * @return
     */
    public String makeFilterQueryString(String sep, String fieldName, Integer start, Integer end) {
        StringBuilder builder = new StringBuilder();
        // No parentheses are added, and sep is written before each bound, so the two comparisons
        // are joined by sep itself. For example, start 1 and end 5 with sep "AND" give ` AND f>=1
        // AND f<=5`.
        if (start != null) {
            if (sep != null && !sep.trim().isEmpty()) builder.append(SEPERATOR + sep);
            builder.append(SEPERATOR).append(fieldName).append(FILTER_OP_NLT).append(start);
        }
        if (end != null) {
            if (sep != null && !sep.trim().isEmpty()) builder.append(SEPERATOR + sep);
            builder.append(SEPERATOR).append(fieldName).append(FILTER_OP_NMT).append(end);
        }
        return builder.toString();
    }

    /**
     * make number value query in filter field, like A != 1 and A != 2
     * 
     * @param sep
     * @param fieldName
     * @param values
     * @return
     */
    public String makeNotIntegerQueryString(String sep, String fieldName, List<Integer> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            // Negated membership for fields isArrayField rejects. For example, [1,2] on field f
            // gives ` notin(f, "1|2")`.
            if (!SearchUtils.isArrayField(fieldName)) {
                builder.append(SEPERATOR).append("notin").append(PARENTHESIS_LEFT).append(fieldName).append(COMMA).append(SEPERATOR).append(DOUBLE_QUOTE).append(
                        StringUtils.join(values, CLAUSE_SP_OR_OPT)).append(DOUBLE_QUOTE).append(PARENTHESIS_RIGHT);
            } else {
                // Fields isArrayField accepts get an AND of inequalities, such as `(f!=1 AND
                // f!=2)`, and null entries are removed from the caller's list.
                for (Iterator<Integer> iter = values.iterator(); iter.hasNext();) {
                    Integer value = iter.next();
                    if (value == null) {
                        iter.remove();
                        continue;
                    }
                    builder.append(fieldName).append(FILTER_OP_NEQ).append(value);
                    if (iter.hasNext()) {
                        builder.append(SEPERATOR).append(CLAUSE_AND_OPT).append(SEPERATOR);
                    }
                }
                builder.insert(0, PARENTHESIS_LEFT).append(PARENTHESIS_RIGHT);
            }
            if (builder.length() > 0 && sep != null && !sep.trim().isEmpty()) {
                builder.insert(0, SEPERATOR + sep + SEPERATOR);
            }
        }
        return builder.toString();
    }

    /**
     * make string value query in filter field, like a != "hello"
     * 
     * @param sep
     * @param fieldName
     * @param values
     * @return
     */
    public String makeNotStringQueryString(String sep, String fieldName, List<String> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            // Each non-null value becomes a quoted inequality joined by AND, and nulls are removed
            // from the caller's list.
            for (Iterator<String> iter = values.iterator(); iter.hasNext();) {
                String value = iter.next();
                if (value == null) {
                    iter.remove();
                    continue;
                }
                builder.append(SEPERATOR).append(fieldName).append(FILTER_OP_NEQ).append(DOUBLE_QUOTE).append(value).append(DOUBLE_QUOTE);
                if (iter.hasNext()) {
                    builder.append(SEPERATOR).append(CLAUSE_AND_OPT);
                }
            }
            // For example, ["a","b"] with sep "AND" builds ` f!="a" AND f!="b"`, then ` ( ... )`,
            // then ` AND ( f!="a" AND f!="b")`.
            if (builder.length() > 0) {
                builder.insert(0, SEPERATOR + PARENTHESIS_LEFT).append(PARENTHESIS_RIGHT);
                if (sep != null && !sep.trim().isEmpty()) builder.insert(0, SEPERATOR + sep);
            }
        }
        return builder.toString();
    }

    /**
     * 对于int类型的字段blank的意思是字段没有值，即为0
     * 
     * @param sep
     * @param fieldName
     * @return
     */
    public String makeBlankQueryForInt(String sep, String fieldName) {
        StringBuilder builder = new StringBuilder();
        if (sep != null && !sep.trim().isEmpty()) {
            builder.append(SEPERATOR + sep);
        }
        // Unlike the range builders, sep is written even when the clause is the only one.
        builder.append(SEPERATOR).append(fieldName).append(FILTER_OP_EQ).append(0);
        return builder.toString();
    }

    /**
     * 对于String字段blank的意思是字段没有值，即字段长度为0
     * 
     * @param sep
     * @param fieldName
     * @return
     */
    public String makeBlankQueryForString(String sep, String fieldName) {
        StringBuilder builder = new StringBuilder();
        if (sep != null && !sep.trim().isEmpty()) {
            builder.append(SEPERATOR + sep);
        }
        // fieldlen(field) compares the stored length of a string field, so a length of 0 matches
        // empty values.
        builder.append(SEPERATOR).append("fieldlen").append(PARENTHESIS_LEFT).append(fieldName).append(PARENTHESIS_RIGHT).append(FILTER_OP_EQ).append(0);
        return builder.toString();
    }

    /**
     * 对于int类型的字段exists的意思是字段的值不为0，即有值
     * 
     * @param sep
     * @param fieldName
     * @return
     */
    public String makeExistsQueryForInt(String sep, String fieldName) {
        StringBuilder builder = new StringBuilder();
        if (sep != null && !sep.trim().isEmpty()) {
            builder.append(SEPERATOR + sep);
        }
        // A value of 0 counts as absent, so any non-zero value matches.
        builder.append(SEPERATOR).append(fieldName).append(FILTER_OP_NEQ).append(0);
        return builder.toString();
    }

    /**
     * 对于String字段exists的意思是字段长度大于0，即有值
     * 
     * @param sep
     * @param fieldName
     * @return
     */
    public String makeExistsQueryForString(String sep, String fieldName) {
        StringBuilder builder = new StringBuilder();
        if (sep != null && !sep.trim().isEmpty()) {
            builder.append(SEPERATOR + sep);
        }
        // A stored length greater than 0 matches non-empty string fields.
        builder.append(SEPERATOR).append("fieldlen").append(PARENTHESIS_LEFT).append(fieldName).append(PARENTHESIS_RIGHT).append(FILTER_OP_MT).append(0);
        return builder.toString();
    }

    public String escapeSpecialQueryCharacter(String stringValue) {
        // Backslashes are doubled before quotes are escaped. Reversing the order would double the
        // backslash added in front of each quote. For example, a"b\ becomes a\"b\\.
        return StringUtils.replace(StringUtils.replace(stringValue, "\\", "\\\\"), DOUBLE_QUOTE, "\\" + DOUBLE_QUOTE);
    }

    @Override
    public String makeCustomFieldFilterQueryString(String sep, List<CVParam> cvParams) {
        StringBuilder builder = new StringBuilder();
        if (cvParams != null && !cvParams.isEmpty()) {
            // The outer " sep (" group is written as soon as the list is non-empty, with sep used
            // verbatim.
            builder.append(SEPERATOR).append(sep).append(SEPERATOR).append(PARENTHESIS_LEFT);
            boolean isFirst = true;
            for (int i = 0; i < cvParams.size(); i++) {
                CVParam cvParam = cvParams.get(i);
                // Only the first parameter that has values gets no connector; later ones are
                // joined with AND. Parameters with no values are skipped and leave isFirst
                // unchanged.
                String subSep = isFirst ? "" : CLAUSE_AND_OPT;
                List<String> cvValues = cvParam.getValues();
                if (cvValues != null && !cvValues.isEmpty()) {
                    // Date fields store their own cf_<id> field. values[0] and values[1] are
                    // parsed as yyyy-MM-dd, and a value that fails to parse becomes null, which
                    // drops that bound from the range.
                    if ("date".equals(cvParam.getFieldFormat())) {
                        Date start = this.parseDate(cvValues.get(0));
                        Date end = (cvValues.size() > 1 ? this.parseDate(cvValues.get(1)) : null);
                        String fieldname = "cf_" + cvParam.getId();
                        builder.append(makeFilterQueryString(subSep, fieldname, start, end));
                    } else if ("bool".equals(cvParam.getFieldFormat())) {
                        List<String> processed = new ArrayList<String>();
                        for (String value : cvValues) {
                            processed.add(cvParam.getId() + "\u2248" + value.replaceAll("true", "1").replaceAll("false", "0"));
                        }
                        builder.append(makeFilterQueryString(subSep, "cf_fields", processed));
                    } else {
                        // The priority custom field is filtered on its own integer field through
                        // makeIntegerFilterQueryString. Values that fail StringUtils.isNumeric are
                        // dropped.
                        if (!cvParam.getId().equals(SearchConst.OS_CF_PRIORITY_ID)) {
                            List<String> values = new ArrayList<String>();
                            for (String value : cvValues) {
                                values.add(cvParam.getId() + "\u2248" + escapeSpecialQueryCharacter(value));
                            }
                            builder.append(makeFilterQueryString(subSep, "cf_fields", values));
                        } else {
                            List<Integer> intValues = new ArrayList<Integer>();
                            for (String strValue : cvValues) {
                                if (StringUtils.isNumeric(strValue)) {
                                    intValues.add(Integer.parseInt(strValue));
                                }
                            }
                            builder.append(makeIntegerFilterQueryString(subSep, SearchConst.OS_CF_PRIORITY_FIELD, intValues));

                        }
                    }
                    isFirst = false;
                }
            }
            builder.append(PARENTHESIS_RIGHT);
        }
        return builder.toString();
    }

    private Date parseDate(String value) {
        if (StringUtils.isNotBlank(value)) {
            try {
                // A new formatter is created per call because SimpleDateFormat instances are not
                // thread-safe.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                return sdf.parse(value);
            } catch (ParseException e) {
                // Parse failures are logged and turned into null so the caller omits that bound.
                ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "parseDateCf");
                return null;
            }
        } else {
            return null;
        }

    }

    @Override
    public String makeAdvancedFilterQueryString(String sep, List<AdvancedFilter> filters) {
        if (filters != null && !filters.isEmpty()) {
            // The order is fixed. preProcess lays out the filter structure, getExpMap renders each
            // filter and resolves the map, both structures get their parentheses fixed, and
            // restore joins them into one expression.
            List<String> preRes = AdvancedFilterUtil.preProcess(filters);
            Map<Integer, List<String>> map = getExpMap(filters, preRes);
            AdvancedFilterUtil.fixParenthese(map);
            preRes = AdvancedFilterUtil.fixParenthese(preRes);

            String advancedFq = AdvancedFilterUtil.restore(preRes, map);
            // An empty result yields "" so callers can append it without adding a dangling
            // connector.
            if (StringUtils.isBlank(advancedFq)) {
                return "";
            } else {
                return SEPERATOR + sep + SEPERATOR + PARENTHESIS_LEFT + advancedFq + PARENTHESIS_RIGHT;
            }
        }
        return "";
    }

    /**
     * 转变为map对象
     * 
     * @param filters
     * @param preRes
     */
    private Map<Integer, List<String>> getExpMap(List<AdvancedFilter> filters, List<String> preRes) {
        //分类自定义字段
        List<Integer> cfIdList = new ArrayList<Integer>();
        for (AdvancedFilter filter : filters) {
            Matcher m = PATTERN.matcher(filter.getFieldName());
            if (m.matches()) {
                cfIdList.add(Integer.parseInt(m.group(1)));
            }
        }
        // Each filter's rendered expression is keyed by its hashCode as a one-element list, so
        // filters with equal hash codes share one entry.
        Map<Integer, List<String>> map = new HashMap<Integer, List<String>>();
        for (AdvancedFilter filter : filters) {
            String exp = getExp(filter);
            map.put(filter.hashCode(), Arrays.asList(new String[] { exp }));
        }
        // The preprocessed list is stored under its own hashCode, and resolveMap starts from that
        // key at depth 0.
        map.put(preRes.hashCode(), preRes);
        AdvancedFilterUtil.resolveMap(0, preRes.hashCode(), map);
        return map;
    }

    /**
     * 搜索预处理,统一处理search各检索条件的值格式
     * 
     */
    private String processValue(AdvancedFilter filter) {
        // The filter value must be non-null for the timeout, custom-field and plain branches,
        // because they call methods on it.
        String value = filter.getValue();
        Matcher cfMatcher = SearchConst.PT_CF.matcher(filter.getFieldName());
        // Subject text is only escaped; its spaces are kept.
        if ("subject".equals(filter.getFieldName())) {
            value = escapeSpecialQueryCharacter(value);
        } else if ("timeout".equals(filter.getFieldName())) {
            // These are substring replacements, so any "true" or "false" inside the value is
            // rewritten too.
            value = value.replaceAll("true", "1");
            value = value.replaceAll("false", "0");
        } else if (cfMatcher.matches()) {
            if (FORMATE_DATETIME.equals(filter.getType())) {
                value = parseDateValue(filter, value);
            } else {
                String[] values = value.split("\\+");
                Integer cfId = Integer.parseInt(cfMatcher.group(1));
                List<String> processedString = new ArrayList<String>();
                for (String v : values) {
                    if ("bool".equals(filter.getCfFieldFormat())) {
                        v = v.replaceAll("true", "1");
                        v = v.replaceAll("false", "0");
                    }
                    processedString.add(cfId + "\u2248" + escapeSpecialQueryCharacter(v));
                }
                value = StringUtils.join(processedString, "+");
            }
        } else {
            if (FORMATE_DATETIME.equals(filter.getType())) {
                value = parseDateValue(filter, value);
            } else {
                // Colons and spaces both become '+', the separator that include and exclude later
                // split on. For example, "x:y z" becomes "x+y+z", and each part is escaped.
                value = value.replaceAll(":", " ");
                value = value.replaceAll(" ", "+");
                String[] split = value.split("\\+");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    split[i] = escapeSpecialQueryCharacter(s);
                }
                value = StringUtils.join(split, "+");
            }
        }
        return value;
    }

    /**
     * @param filter
     * @param dateString
     * @return
     */
    private String parseDateValue(AdvancedFilter filter, String dateString) {
        // Purely numeric input is assumed to already be a millisecond timestamp and passes through
        // unchanged.
        if (StringUtils.isNotBlank(dateString) && StringUtils.isNumeric(dateString)) {
            return dateString;
        }
        Date date = SearchUtils.parseStringToDate(dateString);
        Map<String, Date> period = new HashMap<String, Date>();
        // When no single date parses, equal and unequal conditions try a period string and return
        // "start,end" built by date2UnixTimeStamp.
        if (date == null && String.valueOf(filter.getCondition()).matches("(un)?equal") && SearchUtils.convertDateFromStr(dateString, period)) {
            return SearchUtils.date2UnixTimeStamp(period.get("startDate")) + "," + SearchUtils.date2UnixTimeStamp(period.get("endDate"));
        }
        // Unparseable input becomes "0", the same value the null checks use for an unset date.
        if (date == null) {
            return "0";
        }

        // The bounds are snapped to day edges so each comparison covers whole days. lessthan uses
        // 00:00:00 and excludes that day, lessthanEqual uses 23:59:59 and includes it, morethan
        // uses 23:59:59 and excludes it, and morethanEqual uses 00:00:00 and includes it.
        if ("lessthan".equals(filter.getCondition())) {
            // 小于
            date = DateUtils.setSeconds(date, 0);
            date = DateUtils.setMinutes(date, 0);
            date = DateUtils.setHours(date, 0);
        } else if ("lessthanEqual".equals(filter.getCondition())) {
            // 小于等于
            date = DateUtils.setSeconds(date, 59);
            date = DateUtils.setMinutes(date, 59);
            date = DateUtils.setHours(date, 23);
        } else if ("morethan".equals(filter.getCondition())) {
            // 大于
            date = DateUtils.setSeconds(date, 59);
            date = DateUtils.setMinutes(date, 59);
            date = DateUtils.setHours(date, 23);
        } else if ("morethanEqual".equals(filter.getCondition())) {
            // 大于等于
            date = DateUtils.setSeconds(date, 0);
            date = DateUtils.setMinutes(date, 0);
            date = DateUtils.setHours(date, 0);
        } else if ("equal".equals(filter.getCondition()) || "unequal".equals(filter.getCondition())) {
            // 等于 /不等于
            // 转换为整数范围
            date = DateUtils.setSeconds(date, 0);
            date = DateUtils.setMinutes(date, 0);
            date = DateUtils.setHours(date, 0);
            // If midnight is T ms, the range is T to T+86400000-1000, that is "T,T+86399000", so
            // the whole day through 23:59:59 matches.
            String date1 = String.valueOf(date.getTime());

            date = DateUtils.addDays(date, 1);
            date = DateUtils.addSeconds(date, -1);
            String date2 = String.valueOf(date.getTime());
            return date1 + "," + date2;
        } else if ("null".equals(filter.getCondition()) || "notNull".equals(filter.getCondition())) {
            // 为空/不为空
            return "0";
        }

        // The null and notNull conditions have already returned "0", since they ignore the date.
        // The remaining conditions return the adjusted instant in milliseconds.
        return String.valueOf(date.getTime());
    }

    /**
     * 获取表达式
     * 
     * @param filter
     */
    private String getExp(AdvancedFilter filter) {
        // Non-date custom fields are searched through cf_fields, while date custom fields keep
        // their own name. Other fields are renamed through CONST_STR_MAP when it has a non-blank
        // entry.
        String fieldName = "";
        Matcher matcher = SearchConst.PT_CF.matcher(filter.getFieldName());
        if (matcher.matches() && !FORMATE_DATETIME.equals(filter.getType())) {
            // 根据前端传递的时间类型获取不同的search字段(dataTime/cf_id)
            fieldName = "cf_fields";
        } else {
            Map<String, String> constStrMap = SearchConst.CONST_STR_MAP;
            String tmp = constStrMap.get(filter.getFieldName());
            if (StringUtils.isNotBlank(tmp)) {
                fieldName = tmp;
            } else {
                fieldName = filter.getFieldName();
            }
        }

        // For dateTime filters the processed value is a millisecond string, either "ms" or
        // "start,end", or "0" when parsing failed.
        String value = processValue(filter);
        StringBuilder fq = new StringBuilder();
        if ("equal".equals(filter.getCondition())) {
            if (FORMATE_DATETIME.equals(filter.getType())) {
                Map<String, Date> dateMap = new HashMap<String, Date>();
                // A period string is tried first. Otherwise the "start,end" milliseconds from
                // parseDateValue are used, and a single number makes start equal end.
                boolean isPeriod = SearchUtils.convertDateFromStr(value, dateMap);
                Date startDate = null;
                Date endDate = null;
                if (isPeriod) {
                    startDate = dateMap.get("startDate");
                    endDate = dateMap.get("endDate");
                } else {
                    String[] dateStrs = value.split(",");
                    startDate = new Date(Long.parseLong(dateStrs[0]));
                    endDate = dateStrs.length > 1 ? new Date(Long.parseLong(dateStrs[1])) : startDate;
                }
                fq.append(makeFilterQueryString("", fieldName, startDate, endDate));
            } else {
                // 其他类型
                if ("int".equals(filter.getValueFormat())) {
                    // Integer.parseInt throws on non-numeric input when valueFormat is int.
                    fq.append(makeFilterQueryString("", fieldName, Integer.parseInt(value)));
                } else {
                    fq.append(makeFilterQueryString("", fieldName, value));
                }
            }

        } else if ("unequal".equals(filter.getCondition())) {
            // 不等于
            if (FORMATE_DATETIME.equals(filter.getType())) {
                // With the day range T..T+86399000 this writes ((f<T AND f!=0) OR f>T+86399000).
                // The f!=0 check keeps unset dates out of the lower side.
                String[] dateStrs = value.split(",");
                Date startDate = new Date(Long.parseLong(dateStrs[0]));
                Date endDate = dateStrs.length > 1 ? new Date(Long.parseLong(dateStrs[1])) : startDate;
                fq.append("((" + fieldName + FILTER_OP_LT + startDate.getTime() + " AND " + fieldName + FILTER_OP_NEQ + 0 + ")" + " OR " + fieldName + FILTER_OP_MT + endDate.getTime() + ")");

            } else {
                if ("int".equals(filter.getValueFormat())) {
                    // A single value is wrapped in a one-element fixed-size list. That is safe
                    // here because the value is never null, so no removal happens.
                    fq.append(makeNotIntegerQueryString("", fieldName, Arrays.asList(Integer.parseInt(value))));
                } else {
                    fq.append(makeNotStringQueryString("", fieldName, Arrays.asList(value)));
                }
            }
        } else if ("exclude".equals(filter.getCondition())) {
            // 排除
            String[] values = StringUtils.split(value, "+");
            // Values are split on '+', the separator processValue produced, and empty pieces are
            // dropped by StringUtils.split. For int fields each piece must parse as an integer.
            if ("int".equals(filter.getValueFormat())) {
                List<Integer> intValues = new ArrayList<Integer>();
                for (String v : values) {
                    intValues.add(Integer.parseInt(v));
                }
                fq.append(makeNotIntegerQueryString("", fieldName, intValues));
            } else {
                fq.append(makeNotStringQueryString("", fieldName, Arrays.asList(values)));
            }
        } else if ("include".equals(filter.getCondition())) {
            // 包括
            String[] values = StringUtils.split(value, "+");
            // Include mirrors exclude, but builds in() or OR-ed equalities instead of negations.
            if ("int".equals(filter.getValueFormat())) {
                List<Integer> intValues = new ArrayList<Integer>();
                for (String v : values) {
                    intValues.add(Integer.parseInt(v));
                }
                fq.append(makeIntegerFilterQueryString("", fieldName, intValues));
            } else {
                fq.append(makeStringFilterQueryString("", fieldName, Arrays.asList(values)));
            }
        } else if ("lessthan".equals(filter.getCondition())) {
            // 小于
            if (FORMATE_DATETIME.equals(filter.getType())) {
                // 日期格式这么写的话，将不会包括没有创建时间的
                fq.append("(" + fieldName + FILTER_OP_LT + value + " AND " + fieldName + FILTER_OP_NEQ + 0 + ")");
            } else {
                // Non-date fields compare the raw processed value directly, with no quoting.
                fq.append(fieldName + FILTER_OP_LT + value);
            }
        } else if ("lessthanEqual".equals(filter.getCondition())) {
            // 小于等于
            if (FORMATE_DATETIME.equals(filter.getType())) {
                // 日期格式这么写的话，将不会包括没有创建时间的
                fq.append("(" + fieldName + FILTER_OP_NMT + value + " AND " + fieldName + FILTER_OP_NEQ + 0 + ")");
            } else {
                fq.append(fieldName + FILTER_OP_NMT + value);
            }
        } else if ("morethan".equals(filter.getCondition())) {
            // 大于
            fq.append(fieldName + FILTER_OP_MT + value);
        } else if ("morethanEqual".equals(filter.getCondition())) {
            // 大于等于
            fq.append(fieldName + FILTER_OP_NLT + value);
        } else if ("null".equals(filter.getCondition())) {
            // 为空
            if (FORMATE_DATETIME.equals(filter.getType())) {
                // Unset dates are stored as 0, so null means equal to zero and notNull means
                // greater than zero.
                fq.append(fieldName + FILTER_OP_EQ + 0);
            } else {
                // Non-date fields test emptiness through the string length instead.
                fq.append(makeBlankQueryForString("", fieldName));
            }
        } else if ("notNull".equals(filter.getCondition())) {
            // 不为空
            if (FORMATE_DATETIME.equals(filter.getType())) {
                fq.append(fieldName + FILTER_OP_MT + 0);
            } else {
                fq.append(makeExistsQueryForString("", fieldName));
            }
        }
        // An unrecognized condition yields "".
        return fq.toString();
    }

}
