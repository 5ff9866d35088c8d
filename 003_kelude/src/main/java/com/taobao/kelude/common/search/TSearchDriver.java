/*
 * Builds Solr query and filter-query fragments from field names, values, ranges, custom-field
 * parameters and advanced filter lists. Most public builders hand off to the protected
 * makeSolrQueryString overloads. These put the instance's default operator in front of each
 * fragment unless an operator is passed, so callers can concatenate the fragments into one query.
 * getCVParamStr turns one custom-field parameter into an AND-joined clause chosen by field format,
 * and makeAdvancedFilterQueryString runs each AdvancedFilter through getExp and processValue
 * before AdvancedFilterUtil reassembles them. escapeSpecialQueryCharacter is shared by these paths
 * to escape query syntax in user text, and the default operator is the only mutable state.
 */
package com.taobao.kelude.common.search;

import com.taobao.kelude.common.search.util.SearchConst;
import com.taobao.kelude.common.search.util.SearchUtils;
import com.taobao.kelude.common.util.AdvancedFilter;
import com.taobao.kelude.common.util.AdvancedFilterUtil;
import com.taobao.kelude.common.util.CVParam;
import com.taobao.kelude.common.util.ConstStr;
import com.taobao.kelude.search.model.SearchDriver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class TSearchDriver implements SearchDriver {

    /**
     * Replaces the field's initial "AND" with an empty operator. Fragments built with a null
     * operator then start with two spaces and no joining word until setDefaultQueryOperator is
     * called; for example the String builder gives "  status:open".
     */
    public TSearchDriver() {
        setDefaultQueryOperator("");
    }

    /**
     * Greedy groups surround a whole-word AND, OR or NOT: group 1 is the text before it on the
     * line and group 3 the text after. On each line the last such word is therefore the one
     * matched.
     */
    private static final Pattern OPT_PATTERN = Pattern.compile("(.*)\\b(AND|OR|NOT)\\b(.*)");

    /**
     * Read by every makeSolrQueryString overload whose operator argument is null.
     */
    private String defaultQueryOperator = "AND";

    public static final String QUERY_OP_AND = "AND";

    public static final String QUERY_OP_OR = "OR";

    public static final String QUERY_OP_NOT = "NOT";

    public static final String QUERY_OP_NONE = "";

    /**
     * Builds the same fragment as the string form of makeFilterQueryString, with the default
     * operator in front.
     */
    public String makeQueryString(String sep, String fieldName, String stringValue, String boost) {
        return makeFilterQueryString(sep, fieldName, stringValue);
    }

    public String makeQueryString(String sep, String fieldName, List<?> values, String boost) {
        return makeFilterQueryString(sep, fieldName, values);
    }

    /**
     * Goes through the generic list overload, which drops null elements before building the OR
     * group.
     */
    public String makeFilterQueryString(String sep, String fieldName, List<?> values) {
        return makeSolrQueryString(fieldName, values);
    }

    public String makeFilterQueryString(String sep, String fieldName, Integer intValue) {
        return makeSolrQueryString(fieldName, intValue);
    }

    public String makeFilterQueryString(String sep, String fieldName, Long longValue) {
        return makeSolrQueryString(fieldName, longValue);
    };

    public String makeFilterQueryString(String sep, String fieldName, String stringValue) {
        return makeSolrQueryString(fieldName, stringValue);
    }

    public String makeIntegerFilterQueryString(String sep, String fieldName, List<Integer> values) {
        return makeFilterQueryString(sep, fieldName, values);
    }

    public String makeStringFilterQueryString(String sep, String fieldName, List<String> values) {
        return makeFilterQueryString(sep, fieldName, values);
    }
    
    /**
     * Produces " NOT field:['' TO *]" with no other operator in front. Unlike
     * makeBlankQueryForString, its range starts at the literal '' rather than at *.
     */
    public String makeBlankQueryForInt(String sep, String fieldName) {
        StringBuilder builder = new StringBuilder();
        builder.append(" NOT ").append(fieldName).append(":['' TO *]");
        return builder.toString();
    }
    
    public String makeBlankQueryForString(String sep, String fieldName) {
        StringBuilder builder = new StringBuilder();
        builder.append(" NOT ").append(fieldName).append(":[* TO *]");
        return builder.toString();
    }
    
    /**
     * The only builder here that writes sep into the output. sep "AND" and field "cf_3" give " AND
     * cf_3:[* TO *]", which matches documents where the field has any value.
     */
    public String makeExistsQueryForInt(String sep, String fieldname) {
        StringBuilder builder = new StringBuilder();
        builder.append(" ").append(sep).append(" ").append(fieldname).append(":[* TO *]");
        return builder.toString();
    }
    
    public String makeExistsQueryForString(String sep, String fieldna) {
        return null;
    }

    /**
     * Null or empty values give an empty string. [1, 2] on field status gives " NOT status:(1 OR
     * 2)", with no leading operator, no trailing space and no escaping.
     */
    public String makeNotIntegerQueryString(String sep, String fieldName, List<Integer> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            builder.append(" NOT ").append(fieldName).append(":(").append(StringUtils.join(values.toArray(), " OR "))
                   .append(")");
        }
        return builder.toString();
    }

    public String makeNotStringQueryString(String sep, String fieldName, List<String> values) {
        StringBuilder builder = new StringBuilder();
        if (values != null && !values.isEmpty()) {
            builder.append(" NOT ").append(fieldName).append(":(").append(StringUtils.join(values.toArray(), " OR "))
                   .append(")");
        }
        return builder.toString();
    }

    /**
     * Builds an open-ended range in which a null bound becomes *: min 3 and max null on priority
     * give " priority:[3 TO *] ". Unlike the makeSolrQueryString builders it carries no operator,
     * and a null field or two null bounds give an empty string.
     */
    public String makeFilterQueryString(String sep, String fieldName, Integer min, Integer max) {
        if (fieldName == null) {
            return "";
        }

        if (min == null && max == null) {
            return "";
        }

        String minStr = "*";
        if (min != null) {
            minStr = String.valueOf(min);
        }

        String maxStr = "*";
        if (max != null) {
            maxStr = String.valueOf(max);
        }

        String queryString = " " + fieldName + ":[" + minStr + " TO " + maxStr + "] ";
        return queryString;
    }

    /**
     * Delegates to the Date range builder, so a null end means the current instant.
     */
    public String makeFilterQueryString(String sep, String fieldName, Date start, Date end) {
        return makeSolrQueryString(fieldName, start, end);
    }

    /**
     * Concatenates one getCVParamStr clause per parameter; each clause brings its own leading
     * space and AND. cvParams must not be null.
     */
    public String makeCustomFieldFilterQueryString(String sep, List<CVParam> cvParams) {
        StringBuilder builder = new StringBuilder();
        for (CVParam cv : cvParams) {
            builder.append(getCVParamStr(cv));
        }
        return builder.toString();
    }

    /**
     * The steps run in order: preProcess yields the token list, and getExpMap fills a map with
     * each filter's expression and passes it through AdvancedFilterUtil.resolveMap. Only then are
     * parentheses fixed in both the map and the token list, before restore rebuilds one string,
     * wrapped here in parentheses with a leading space. A null or empty list gives "".
     */
    public String makeAdvancedFilterQueryString(String sep, List<AdvancedFilter> filters) {
        if (filters != null && !filters.isEmpty()) {
            List<String> preRes = AdvancedFilterUtil.preProcess(filters);
            Map<Integer, List<String>> map = getExpMap(filters, preRes);
            AdvancedFilterUtil.fixParenthese(map);
            preRes = AdvancedFilterUtil.fixParenthese(preRes);

            String advancedFq = AdvancedFilterUtil.restore(preRes, map);
            return " (" + advancedFq + ")";
        }
        return "";
    }

    /**
     * Blank input, including null, is returned unchanged. Otherwise operator words at a line edge
     * are lowercased, backslashes are doubled, and each special character gets a backslash in
     * front; "a:b" becomes "a\:b".
     */
    public String escapeSpecialQueryCharacter(String keyword) {
        if (StringUtils.isBlank(keyword)) {
            return keyword;
        }
        String tmp = new String(keyword);
        // 如果查询条件中含有AND OR NOT, 则将其转换成小写and or not
        Matcher matcher = OPT_PATTERN.matcher(tmp);
        // Only an operator word with blank text on one side is lowercased. "AND x" becomes "and x"
        // and the matcher restarts on the new string. In "a AND b" the word has text on both
        // sides, so the loop moves on and the word stays uppercase.
        while (matcher.find()) {
            if (!StringUtils.isBlank(matcher.group(1)) && !StringUtils.isBlank(matcher.group(3))) {
                continue;
            }
            tmp = tmp.substring(0, matcher.start(2)) + matcher.group(2).toLowerCase() + tmp.substring(matcher.end(2));
            // The matcher must be rebuilt because tmp changed; the old matcher still scans the
            // previous string.
            matcher = OPT_PATTERN.matcher(tmp);
        }

        // 先转义反斜杠
        tmp = tmp.replace("\\", "\\\\");
        // 将特殊字符转义
        StringBuffer sb = new StringBuffer();
        // The class covers & | ! ( ) { } [ ] ^ ~ * ? : + and -. Backslashes were doubled just
        // before this, so the backslashes added here are not doubled again.
        String regex = "[\\&|!(){}\\[\\]^~*?:(\\)+-]";
        Pattern pattern = Pattern.compile(regex);
        matcher = pattern.matcher(tmp);
        while (matcher.find()) {
            // The replacement text is a literal backslash followed by the matched character,
            // because appendReplacement treats a single backslash as an escape.
            matcher.appendReplacement(sb, "\\\\" + matcher.group());
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public String getDefaultQueryOperator() {
        return defaultQueryOperator;
    }

    public void setDefaultQueryOperator(String defaultQueryOperator) {
        this.defaultQueryOperator = defaultQueryOperator;
    }

    protected String makeSolrQueryString(String fieldName, Integer intValue) {
        return makeSolrQueryString(fieldName, intValue, null);
    }

    /**
     * A null operator falls back to the default. intValue 5 on status with operator AND gives "
     * AND (status:5) ", and a null value gives an empty string.
     */
    protected String makeSolrQueryString(String fieldName, Integer intValue, String operator) {
        String op = (operator == null) ? getDefaultQueryOperator() : operator;

        if (intValue != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(" ").append(op).append(" (").append(fieldName).append(":").append(intValue).append(") ");
            return builder.toString();
        }
        return "";
    }

    protected String makeSolrQueryString(String fieldName, Long longValue) {
        return makeSolrQueryString(fieldName, longValue, null);
    }

    /**
     * Unlike the Integer form, the Long fragment has no parentheses and no trailing space, for
     * example " AND id:42".
     */
    protected String makeSolrQueryString(String fieldName, Long longValue, String operator) {
        String op = (operator == null) ? getDefaultQueryOperator() : operator;

        if (longValue != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(" ").append(op).append(" ").append(fieldName).append(":").append(longValue);
            return builder.toString();
        }
        return "";
    }

    protected String makeSolrQueryString(String fieldName, String iso8859String) {
        return makeSolrQueryString(fieldName, iso8859String, null);
    }

    /**
     * The null-or-empty check runs before trimming. The trimmed value is appended without
     * escaping: " x " on title with AND gives " AND title:x".
     */
    protected String makeSolrQueryString(String fieldName, String iso8859String, String operator) {
        String op = (operator == null) ? getDefaultQueryOperator() : operator;

        if (iso8859String != null && !iso8859String.isEmpty()) {
            iso8859String = iso8859String.trim();
            StringBuilder builder = new StringBuilder();
            builder.append(" ").append(op).append(" ").append(fieldName).append(":").append(iso8859String);
            return builder.toString();
        }
        return "";
    }

    /**
     * Works on a copy, so the caller's list keeps its nulls. [3, null, 5] on id with operator AND
     * gives " AND id:(3 OR 5) ". A null list passes through as null and yields an empty string.
     */
    protected <T> String makeSolrQueryString(String fieldName, List<T> ids) {
        List<T> tmp = ids;
        if (ids != null) {
            // clean null value
            tmp = new ArrayList<T>(ids);
            Iterator<?> it = tmp.iterator();
            while (it.hasNext()) {
                if (it.next() == null) {
                    it.remove();
                }
            }
        }
        return makeSolrQueryString(fieldName, tmp, null);
    }

    protected String makeSolrQueryString(String fieldName, List<?> ids, String operator) {
        // More than 512 values yield an empty string, so such a filter adds no restriction to the
        // query.
        if (ids != null && ids.size() > 512) {
            return "";
        }
        String op = (operator == null) ? getDefaultQueryOperator() : operator;

        if (ids != null && !ids.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append(" ").append(op).append(" ").append(fieldName).append(":(")
                   .append(StringUtils.join(ids, " OR ")).append(") ");
            return builder.toString();
        }
        return "";
    }

    protected String makeSolrQueryString(String fieldName, Date start, Date end) {
        return makeSolrQueryString(fieldName, start, end, null);
    }

    /**
     * Dates are written in UTC ISO form. A missing end means now and a missing start means *, so
     * start alone gives a range up to the current instant, and two nulls give an empty string. The
     * output has the shape " AND (createDate:[start TO end] )".
     */
    protected String makeSolrQueryString(String fieldName, Date start, Date end, String operator) {
        String op = (operator == null) ? getDefaultQueryOperator() : operator;

        if (start == null && end == null) {
            return "";
        }

        // 日期过滤
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        TimeZone UTC = TimeZone.getTimeZone("UTC");
        dateFm.setTimeZone(UTC);

        if (end == null) {
            end = new Date();
        }

        String startStr = start == null ? "*" : dateFm.format(start);
        String endStr = dateFm.format(end);
        StringBuilder builder = new StringBuilder();
        builder.append(" ").append(op).append(" (").append(fieldName).append(":[").append(startStr).append(" TO ")
               .append(endStr).append("] )");
        return builder.toString();
    }

    /**
     * Builds one custom-field clause chosen by field format, starting with a single space; a
     * parameter with null or no values contributes only that space. The date branch can rewrite
     * the parameter's values and time period, so the CVParam passed in is changed.
     */
    protected String getCVParamStr(CVParam cp) {
        String returnStr = " ";
        Integer cfId = cp.getId();

        if (cp.getValues() == null || cp.getValues().isEmpty()) {
            return returnStr;
        }

        if ("date".equals(cp.getFieldFormat())) {// 时间格式
            // A single value or a set time period is tried as a named period or an "ago"
            // expression; when both exist, the time period is used instead of the first value.
            if (cp.getValues().size() == 1 || StringUtils.isNotBlank(cp.getTimePeriod())) {
                String dateStr = null;
                if (StringUtils.isNotBlank(cp.getTimePeriod())) {
                    dateStr = cp.getTimePeriod();
                } else {
                    dateStr = cp.getValues().get(0);
                }
                if (dateStr != null && (ConstStr.DATE_PEROIDS.contains(dateStr) || dateStr.contains("ago"))) {
                    Map<String, Date> dateMap = new HashMap<String, Date>();
                    // On success the values become [start, end] as yyyy-MM-dd. A period with no
                    // start gives ["", end] instead, which steers the size-based branch below to
                    // an open [* TO end ] range.
                    boolean isSuccess = SearchUtils.convertDateFromStr(dateStr, dateMap);
                    if (isSuccess) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Date startDate = dateMap.get("startDate");
                        Date endDate = dateMap.get("endDate");
                        String startDateStr = null;
                        String endDateStr = sdf.format(endDate);
                        if (startDate == null) {
                            startDate = new Date();
                            Long start = startDate.getTime();
                            startDateStr = start.toString();
                            cp.setValues(Arrays.asList("", endDateStr));
                        } else {
                            startDateStr = sdf.format(startDate);
                            cp.setValues(Arrays.asList(startDateStr, endDateStr));
                        }

                        cp.setTimePeriod(dateStr);

                        // With a start present, a UTC date-range fragment using the default
                        // operator is added here. The size-based code below still appends a second
                        // range built from the rewritten strings.
                        if (StringUtils.isNotBlank(cp.getValues().get(0))) {
                            returnStr += makeFilterQueryString("", "cf_" + String.valueOf(cfId),
                                    startDate, endDate);
                        }
                    }
                }
            }

            // Runs for every date parameter, converted or not. One value v gives [ v TO today].
            // Two values with a non-blank first give [ first TO second ]. Two blanks match
            // documents without the field, and a blank first with a non-blank second gives [* TO
            // second ].
            if (cp.getValues().size() == 1) {
                Date endDate = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String end = sdf.format(endDate);
                String queryStr = "[ " + cp.getValues().get(0).trim() + " TO " + end + "]";
                returnStr += " AND cf_" + String.valueOf(cfId) + ":" + queryStr;
            } else if (cp.getValues().size() > 1 && !StringUtils.isBlank(cp.getValues().get(0))) {
                String queryStr = "[ " + cp.getValues().get(0).trim() + " TO " + cp.getValues().get(1) + " ]";
                returnStr += " AND cf_" + String.valueOf(cfId) + ":" + queryStr;
            } else if (cp.getValues().size() > 1 && StringUtils.isBlank(cp.getValues().get(0))
                       && StringUtils.isBlank(cp.getValues().get(1))) {
                returnStr += " AND (*:* NOT (cf_" + String.valueOf(cfId) + ":['' TO *]))";
            } else {
                String queryStr = "[* TO " + cp.getValues().get(1).trim() + " ]";
                returnStr += " AND cf_" + String.valueOf(cfId) + ":" + queryStr;
            }
        } else if ("multiList".equals(cp.getFieldFormat()) || "User".equals(cp.getClassName())) {
            // 多选或人员字段
            List<String> values=cp.getValues();
            // Values are joined unescaped on cf_multi_<id>: ["7", "9"] on field 12 give " AND
            // (cf_multi_12:(7 OR 9))".
            returnStr += " AND (cf_multi_"
                            + String.valueOf(cfId) + ":(" + StringUtils.join(values.toArray(), " OR ") + "))";
        } else if ("string".equals(cp.getFieldFormat()) || "text".equals(cp.getFieldFormat())
                || "int".equals(cp.getFieldFormat()) || "float".equals(cp.getFieldFormat())) {// 字符串、文本、数字
            // Each value is escaped and then split on single spaces, so every word becomes its own
            // OR term. ["a b", "c:d"] on field 5 give " AND (cf_5:(a OR b OR c\:d))".
            List<String> values = cp.getValues();
            List<String> queryValues = new ArrayList<String>();
            for (String value : values) {
            	value = this.escapeSpecialQueryCharacter(value);
            	String[] valueArray = value.split(" ");
            	queryValues.addAll(Arrays.asList(valueArray));
            }
            returnStr += " AND (cf_" + String.valueOf(cfId) + ":("
                    + StringUtils.join(queryValues.toArray(), " OR ") + "))";
        } else if ("bool".equals(cp.getFieldFormat())) {// bool
            // Values outside the listed true and false words are dropped: ["是", "false"] gives
            // cf_<id>:(1 OR 0). If none match, the group is empty.
            List<String> queryValues = new ArrayList<String>();
            List<String> values = cp.getValues();
            for (String value : values) {
                if ("1".equals(value) || "是".equals(value) || "true".equals(value)) {
                    queryValues.add("1");
                } else if ("0".equals(value) || "否".equals(value) || "false".equals(value)) {
                    queryValues.add("0");
                }
            }
            returnStr += " AND (cf_" + String.valueOf(cfId) + ":("
                         + StringUtils.join(queryValues.toArray(), " OR ") + "))";
        } else if ("keyword".equals(cp.getFieldFormat())) {// keyword
            List<String> values = cp.getValues();
            List<String> queryValues = new ArrayList<String>();
            // Colons become spaces before the split, so "a:b c" yields the terms a, b and c; the
            // terms are not escaped.
            for (String value : values) {
            	if (value.contains(":")) {
            		value = value.replace(":", " ");
            	}
            	String[] valueArray = value.split(" ");
            	queryValues.addAll(Arrays.asList(valueArray));
            }
            returnStr += " AND (cf_keyword_" + String.valueOf(cfId) + ":("
                    + StringUtils.join(queryValues.toArray(), " OR ") + "))";
        } else {
            // Any other format joins the raw values into an OR group on cf_<id>.
            List<String> values = cp.getValues();
            returnStr += " AND (cf_" + String.valueOf(cfId) + ":("
                         + StringUtils.join(values.toArray(), " OR ") + "))";
        }
        return returnStr;
    }

    /**
     * Matches only the whole name "cf_" followed by digits and captures the numeric id; a name
     * such as cf_keyword_3 does not match.
     */
    private static final Pattern PT_CF = Pattern.compile("^cf_(\\d+)$");

    /**
     * Maps each filter's hashCode to a one-element list holding its expression, and maps the
     * hashCode of preRes to preRes itself. The map is then handed to
     * AdvancedFilterUtil.resolveMap, starting from the preRes key. Filters with equal hash codes
     * share one entry, and the later expression replaces the earlier one.
     */
    private Map<Integer, List<String>> getExpMap(List<AdvancedFilter> filters, List<String> preRes) {
        /*
         * 根据filters判断自定义字段的id
         */
        List<Integer> cfIdList = new ArrayList<Integer>();
        for (AdvancedFilter filter : filters) {
            Matcher m = PT_CF.matcher(filter.getFieldName());
            if (m.matches()) {
                cfIdList.add(Integer.parseInt(m.group(1)));
            }
        }
        Map<Integer, List<String>> map = new HashMap<Integer, List<String>>();
        /*
         * 先处理exp
         */
        for (AdvancedFilter filter : filters) {
            String exp = getExp(filter);
            map.put(filter.hashCode(), Arrays.asList(exp));
        }
        map.put(preRes.hashCode(), preRes);
        AdvancedFilterUtil.resolveMap(0, preRes.hashCode(), map);
        return map;
    }

    /**
     * Prepares a filter's value for getExp. Date fields become UTC ISO instants or range strings;
     * other values are escaped, mapped to 1 or 0, or turned into +-separated terms.
     */
    private String processValue(AdvancedFilter filter) {
        String value = filter.getValue();
        Matcher cfMatcher = PT_CF.matcher(filter.getFieldName());
        /*
         * 先转时间
         */
        if ("createDate".equals(filter.getFieldName()) || "updateDate".equals(filter.getFieldName())
            || "commitDate".equals(filter.getFieldName()) || "expectedDate".equals(filter.getFieldName())
            || "fixedDate".equals(filter.getFieldName()) || "closedDate".equals(filter.getFieldName())
            || (cfMatcher.matches() && "date".equals(filter.getCfFieldFormat()))) {
            SimpleDateFormat originDf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            SimpleDateFormat expectDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            TimeZone UTC = TimeZone.getTimeZone("UTC");
            expectDf.setTimeZone(UTC);
            // A blank date value falls back to the current instant in UTC.
            if (StringUtils.isBlank(value)) {
                value = expectDf.format(new Date());
            } else {
                try {
                    String fieldName = null;
                    // Field name used only in the second half of an unequal range, which this
                    // method writes itself. Built-in names pass through
                    // SearchUtils.caseFormatToUnderscore.
                    if (cfMatcher.matches()) {
                        fieldName = filter.getFieldName();
                    } else {
                        fieldName = SearchUtils.caseFormatToUnderscore(filter.getFieldName());
                    }
                    Date today = new Date();

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(today);

                    Map<String, Date> dateMap = new HashMap<String, Date>();
                    // Named periods come back as start and end dates in dateMap. An "ago" value
                    // uses only the end, giving [* TO end].
                    boolean isPeriodDate = SearchUtils.convertDateFromStr(value, dateMap);
                    if (isPeriodDate) {// 是日期过滤的一个周期
                        if (value.contains("ago")) {
                            Date endDate = dateMap.get("endDate");
                            value = "[* TO " + expectDf.format(endDate) + "]";
                        } else {
                            Date startDate = dateMap.get("startDate");
                            Date endDate = dateMap.get("endDate");
                            value = "[" + expectDf.format(startDate) + " TO " + expectDf.format(endDate) + "]";
                        }
                    } else {
                        // A plain yyyy-MM-dd value is parsed in the JVM default zone, so the day
                        // boundaries below are local times printed in UTC. For day D at 00:00,
                        // tomorrow is D+1 00:00, originDateEnd is D 23:59:59 and originDateBefore
                        // is D-1 23:59:59.
                        Date originDate = originDf.parse(value);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(originDate);
                        // 明天
                        cal.add(Calendar.DATE, 1);
                        Date tommorow = cal.getTime();
                        // 今天最后一秒
                        cal.add(Calendar.SECOND, -1);
                        Date originDateEnd = cal.getTime();
                        // 今天前一秒
                        cal.add(Calendar.DATE, -1);
                        Date originDateBefore = cal.getTime();
                        // Each condition gets the bound that makes an inclusive range correct:
                        // lessthan D ends at D-1 23:59:59, morethan D starts at D+1 00:00, and
                        // equal spans all of D. Conditions not listed keep the raw date text.
                        if ("equal".equals(filter.getCondition())) {
                            value = "[" + expectDf.format(originDate) + " TO " + expectDf.format(originDateEnd) + "]";
                        } else if ("unequal".equals(filter.getCondition())) {
                            // The second half already names the field. When getExp wraps the value
                            // as (field:value), the result is (field:[* TO a] OR field:[b TO *]).
                            value = "[* TO " + expectDf.format(originDateBefore) + "] OR " + fieldName + ":["
                                    + expectDf.format(tommorow) + " TO *]";
                        } else if ("lessthan".equals(filter.getCondition())) {
                            value = expectDf.format(originDateBefore);
                        } else if ("lessthanEqual".equals(filter.getCondition())) {
                            value = expectDf.format(originDateEnd);
                        } else if ("morethan".equals(filter.getCondition())) {
                            value = expectDf.format(tommorow);
                        } else if ("morethanEqual".equals(filter.getCondition())) {
                            value = expectDf.format(originDate);
                        }
                    }
                } catch (ParseException e) {
                    // A value that is no period and fails to parse as yyyy-MM-dd becomes the
                    // current instant.
                    value = expectDf.format(new Date());
                }
            }
        } else {
            if ("subject".equals(filter.getFieldName())) {
            	// subject is escaped as one string, so its spaces are kept rather than turned into
            	// + separators.
            	value = this.escapeSpecialQueryCharacter(value);
            } else if ((cfMatcher.matches() && "bool".equals(filter.getCfFieldFormat()))
                       || "timeout".equals(filter.getFieldName())) {
                // 将true和false处理成1和0
                value = value.replaceAll("true", "1");
                value = value.replaceAll("false", "0");
            } else {
                // 冒号和空格转成+号分隔多个值
                value = value.replaceAll(":", " ");
                value = value.replaceAll(" ", "+");
                // 处理单个值中的特殊字段
                String[] split = value.split("\\+");
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    split[i] = this.escapeSpecialQueryCharacter(s);
                }
                value = StringUtils.join(split, "+");
            }
        }
        return value;
    }

    /**
     * 某一条过滤条件，查询的表达式
     */
    private String getExp(AdvancedFilter filter) {
        String fieldName = "";
        /*
         * 根据自定义字段过滤
         */
        Matcher matcher = PT_CF.matcher(filter.getFieldName());
        // Custom fields of keyword or multiList format are queried on their cf_keyword_ or
        // cf_multi_ index field; other custom fields use their own name.
        if (matcher.matches()) {
            String format = filter.getCfFieldFormat();
            if ("keyword".equals(format)) {
                fieldName = "cf_keyword_" + matcher.group(1);
            } else if ("multiList".equals(format)) {
                fieldName = "cf_multi_" + matcher.group(1);
            } else {
                fieldName = filter.getFieldName();
            }
        }
        /*
         * 常量字段
         */
        else {
            // Built-in names are translated through SearchConst.CONST_STR_MAP when it has a
            // non-blank entry; otherwise the filter's name is used as is.
            Map<String, String> constStrMap = SearchConst.CONST_STR_MAP;
            String tmp = constStrMap.get(filter.getFieldName());
            if (StringUtils.isNotBlank(tmp)) {
                fieldName = tmp;
            } else {
                fieldName = filter.getFieldName();
            }
        }
        /*
         * 处理value
         */
        String value = processValue(filter);
        /*
         * exp
         */
        StringBuilder fq = new StringBuilder();
        // The value comes from processValue: equal gives "field:value ", and a condition not
        // listed below yields an empty expression.
        if ("equal".equals(filter.getCondition())) {
            fq.append(fieldName + ":" + value + " ");
        } else if ("unequal".equals(filter.getCondition())) {
            if ("dateTime".equals(filter.getType())) {
                fq.append("(" + fieldName + ":" + value + ")");
            } else {
                // *:* gives the NOT a set to subtract from, so the clause matches every document
                // whose field is not the value.
                fq.append("*:* NOT " + fieldName + ":" + value);
            }
        } else if ("exclude".equals(filter.getCondition())) {
            // include and exclude split the +-separated value into an OR group. "1+2" on status
            // gives "status:(1 OR 2) ", or "*:* NOT status:(1 OR 2) " for exclude.
            String[] values = StringUtils.split(value, "+");
            fq.append("*:* NOT " + fieldName + ":(" + StringUtils.join(values, " OR ") + ") ");
        } else if ("include".equals(filter.getCondition())) {
            String[] values = StringUtils.split(value, "+");
            fq.append(fieldName + ":(" + StringUtils.join(values, " OR ") + ") ");
        } else if ("lessthan".equals(filter.getCondition())) {
            // For filters not of type dateTime, the bound is removed with NOT to make the range
            // strict: lessthan 5 gives "field:[* TO 5] NOT field:5 ". dateTime filters use the
            // range alone.
            if ("dateTime".equals(filter.getType())) {
                fq.append(fieldName + ":[* TO " + value + "] ");
            } else {
                fq.append(fieldName + ":[* TO " + value + "] NOT " + fieldName + ":" + value + " ");
            }
        } else if ("lessthanEqual".equals(filter.getCondition())) {
            fq.append(fieldName + ":[* TO " + value + "] ");
        } else if ("morethan".equals(filter.getCondition())) {
            if ("dateTime".equals(filter.getType())) {
                fq.append(fieldName + ":[" + value + " TO *] ");
            } else {
                fq.append(fieldName + ":[" + value + " TO *] NOT " + fieldName + ":" + value + " ");
            }
        } else if ("morethanEqual".equals(filter.getCondition())) {
            fq.append(fieldName + ":[" + value + " TO *] ");
        } else if ("null".equals(filter.getCondition())) {
            // null matches documents with no value in the field by subtracting those with any
            // value from *:*; notNull keeps only the latter.
            fq.append("(*:* -" + fieldName + ":[\"\" TO *])");
        } else if ("notNull".equals(filter.getCondition())) {
            fq.append("(" + fieldName + ":[\"\" TO *])");
        }
        return fq.toString();
    }
}
