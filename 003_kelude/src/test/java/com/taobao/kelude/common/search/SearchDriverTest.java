/*
 * Pins the exact query strings that OpenSearchDriver and TSearchDriver build from value lists,
 * date ranges, custom-field CVParam lists and chains of AdvancedFilter. It also checks how
 * SearchUtils parses relative date words. Helpers build the CVParam and AdvancedFilter inputs, and
 * day turns a yyyy-MM-dd text into local-midnight milliseconds. Tests for today or "3ago" read the
 * clock themselves to compute their expected values.
 */
package com.taobao.kelude.common.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.common.search.util.SearchUtils;
import com.taobao.kelude.common.util.AdvancedFilter;
import com.taobao.kelude.common.util.CVParam;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SearchDriverTest {

    private static CVParam cv(int id, String format, String... values) {
        CVParam cv = new CVParam();
        cv.setId(id);
        cv.setFieldFormat(format);
        cv.setValues(Arrays.asList(values));
        return cv;
    }

    /**
     * The left and right flags open and close a parenthesised group, as the expected "((in(...))
     * OR (notin(...)))" shows, and andOr joins this filter to the next one.
     */
    private static AdvancedFilter filter(boolean left, String field, String condition, String value, boolean right,
            String andOr) {
        return new AdvancedFilter(left, field, condition, value, right, andOr);
    }

    private static AdvancedFilter typed(AdvancedFilter filter, String type, String cfFieldFormat) {
        filter.setType(type);
        filter.setCfFieldFormat(cfFieldFormat);
        return filter;
    }

    /**
     * Parsing uses the JVM default time zone, so the expected bounds are local midnights.
     */
    private static long day(String yyyyMMdd) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd).getTime();
    }

    @Test
    public void openSearchDriverBuildsFilterStrings() throws Exception {
        OpenSearchDriver driver = new OpenSearchDriver();
        // With a joiner, the output is " AND " followed by in() over pipe-separated values. An
        // empty joiner instead gives OR-ed equalities in parentheses.
        assertEquals(" AND  in(status_id, \"1|2\")", driver.makeIntegerFilterQueryString("AND", "status_id", Arrays.asList(1, 2)));
        assertEquals("( tag_ids=3 OR tag_ids=4)", driver.makeIntegerFilterQueryString("", "tag_ids", Arrays.asList(3, 4)));
        assertEquals(" OR ( stamp=\"a\" OR stamp=\"b\")", driver.makeStringFilterQueryString("OR", "stamp", Arrays.asList("a", "b")));
        assertEquals(" AND ( name:\"x\" OR name:\"y\")", driver.makeQueryString("AND", "name", Arrays.asList("x", "y"), ""));
        assertEquals(" AND  notin(status_id, \"5\")", driver.makeNotIntegerQueryString("AND", "status_id", Arrays.asList(5)));
        // Dates are written as raw epoch milliseconds, so new Date(1000) prints as 1000.
        assertEquals(" AND (d>=1000 AND d<=2000)", driver.makeFilterQueryString("AND", "d", new Date(1000), new Date(2000)));

        // A date field becomes an inclusive cf_<id> range between day starts. Bool and list fields
        // match cf_fields entries of id, ≈ and value, with "true" written as 1. Id 101426 instead
        // gets in() over cf_101426, keeping only "2". Quotes inside values are backslash-escaped.
        String cf = driver.makeCustomFieldFilterQueryString("AND", Arrays.asList(cv(7, "date", "2024-01-02", "2024-01-03"),
                cv(8, "bool", "true"), cv(101426, "list", "2", "x"), cv(9, "list", "a\"b")));
        assertEquals(" AND ((cf_7>=" + day("2024-01-02") + " AND cf_7<=" + day("2024-01-03") + ")"
                + " AND ( cf_fields=\"8≈1\") AND  in(cf_101426, \"2\") AND ( cf_fields=\"9≈a\\\"b\"))", cf);

        // camelCase names map to columns (statusId to status_id, createDate to created_at).
        // include splits "1 2" on spaces into in(), and unequal becomes notin(). A dateTime
        // lessthan also adds created_at!=0, which excludes zero values.
        String advanced = driver.makeAdvancedFilterQueryString("AND", Arrays.asList(
                filter(true, "statusId", "include", "1 2", false, "OR"),
                filter(false, "assignedToId", "unequal", "5", true, "AND"),
                typed(filter(false, "createDate", "lessthan", "2024-01-02", false, "AND"), "dateTime", null),
                filter(false, "cf_12", "exclude", "red", false, "AND")));
        assertEquals(" AND (((in(status_id, \"1|2\")) OR (notin(assigned_to_id, \"5\"))) AND ((created_at<"
                + day("2024-01-02") + " AND created_at!=0)) AND (( cf_fields!=\"12≈red\")))", advanced);
        // Double quotes and backslashes are both escaped inside quoted values, for plain fields
        // and cf_fields alike.
        assertEquals(" AND ((identifier=\"a\\\"b\\\\\") AND (( cf_fields=\"12≈say \\\"hi\\\"\")))",
                driver.makeAdvancedFilterQueryString("AND", Arrays.asList(filter(false, "identifier", "equal", "a\"b\\", false, "AND"),
                        filter(false, "cf_12", "include", "say \"hi\"", false, "AND"))));
    }

    @Test
    public void openSearchDriverTurnsRelativeDatePeriodIntoRange() throws Exception {
        Calendar now = Calendar.getInstance();
        // Expected bounds are in seconds because seconds() cuts the last three digits off each
        // number in the driver output.
        long today = day(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime())) / 1000;
        now.add(Calendar.DAY_OF_MONTH, -3);
        long threeAgo = day(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime())) / 1000;
        OpenSearchDriver driver = new OpenSearchDriver();
        String fq = driver.makeAdvancedFilterQueryString("AND", Arrays.asList(
                typed(filter(false, "createDate", "equal", "today", false, "AND"), "dateTime", null)));
        // "today" spans from local midnight to midnight plus 86399 seconds, the last second of
        // that day.
        assertEquals(" AND ((created_at>=" + today + " AND created_at<=" + (today + 86399) + "))", seconds(fq));
        fq = driver.makeAdvancedFilterQueryString("AND", Arrays.asList(
                typed(filter(false, "createDate", "unequal", "3ago", false, "AND"), "dateTime", null)));
        // unequal negates the day range: below 0 (excluding 0), or after the end of the day three
        // days back. The lower part is 0 because "3ago" sets only an end date.
        assertEquals(" AND (((created_at<0 AND created_at!=0) OR created_at>" + (threeAgo + 86399) + "))", seconds(fq));
        fq = driver.makeAdvancedFilterQueryString("AND", Arrays.asList(
                typed(filter(false, "createDate", "equal", "1000", false, "AND"), "dateTime", null),
                filter(false, "identifier", "unequal", "abc", false, "AND")));
        // A plain number is used as given for both bounds. A string unequal on identifier becomes
        // a quoted != comparison.
        assertEquals(" AND (((created_at>=1000 AND created_at<=1000)) AND (( identifier!=\"abc\")))", fq);
    }

    /** Milliseconds in a filter string cut to seconds. */
    private static String seconds(String fq) {
        // Each run of four or more digits before a word boundary loses its last three, e.g.
        // 1704150000000 becomes 1704150000. Shorter numbers stay unchanged.
        return fq.replaceAll("(\\d+)\\d{3}\\b", "$1");
    }

    @Test
    public void tsearchDriverBuildsQueryStrings() {
        TSearchDriver driver = new TSearchDriver();
        // Query syntax characters such as the colon are escaped with a backslash.
        assertEquals("a\\:b", driver.escapeSpecialQueryCharacter("a:b"));
        assertEquals("  (status_id:1) ", driver.makeFilterQueryString("AND", "status_id", 1));
        // null entries are dropped, which gives id:(1 OR 2).
        assertEquals("  id:(1 OR 2) ", driver.makeIntegerFilterQueryString("AND", "id", Arrays.asList(1, null, 2)));
        assertEquals(" NOT tag:(a OR b)", driver.makeNotStringQueryString("AND", "tag", Arrays.asList("a", "b")));
        // A null upper bound becomes the open * end.
        assertEquals(" size:[3 TO *] ", driver.makeFilterQueryString("AND", "size", 3, null));
        // Dates are formatted as UTC ISO instants, so 1000 ms becomes 1970-01-01T00:00:01Z.
        assertEquals("  (d:[1970-01-01T00:00:01Z TO 1970-01-01T00:00:02Z] )", driver.makeFilterQueryString("", "d", new Date(1000), new Date(2000)));
        // From here on, an empty joiner falls back to the stored default " AND ". Later checks
        // that need the original behaviour therefore use new drivers.
        driver.setDefaultQueryOperator("AND");
        assertEquals(" AND stamp:Project", driver.makeFilterQueryString("", "stamp", "Project"));
        assertEquals(" AND gmt:5", driver.makeFilterQueryString("", "gmt", 5L));

        // int values split on spaces, and multiList uses the cf_multi_ prefix. For bool, "是" maps
        // to 1 and "false" maps to 0.
        assertEquals("  AND (cf_9:(1 OR 2))  AND (cf_multi_4:(u1 OR u2))  AND (cf_3:(1 OR 0))",
                new TSearchDriver().makeCustomFieldFilterQueryString("AND", Arrays.asList(cv(9, "int", "1 2"),
                        cv(4, "multiList", "u1", "u2"), cv(3, "bool", "是", "false"))));
        // Here include splits values on colons, and unequal is written as *:* NOT field:value. A
        // keyword cfFieldFormat selects the cf_keyword_ prefix and escapes the hyphen.
        assertEquals(" (((status_id:(1 OR 2)) OR (*:* NOT assigned_to_id:5)) AND (cf_keyword_6:a\\-b))",
                new TSearchDriver().makeAdvancedFilterQueryString("AND", Arrays.asList(
                        filter(true, "statusId", "include", "1:2", false, "OR"),
                        filter(false, "assignedToId", "unequal", "5", true, "AND"),
                        typed(filter(false, "cf_6", "equal", "a-b", false, "AND"), null, "keyword"))));
        assertEquals(" NOT tag:[* TO *]", driver.makeBlankQueryForString("AND", "tag"));
        Calendar threeAgo = Calendar.getInstance();
        threeAgo.add(Calendar.DAY_OF_MONTH, -3);
        // A "3ago" date custom field becomes a range open at the start that ends on the day three
        // days back, written as yyyy-MM-dd.
        assertEquals("  AND cf_5:[* TO " + new SimpleDateFormat("yyyy-MM-dd").format(threeAgo.getTime()) + " ]",
                new TSearchDriver().makeCustomFieldFilterQueryString("AND", Arrays.asList(cv(5, "date", "3ago"))));
    }

    @Test
    public void searchUtilsDatePeriods() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        Map<String, Date> map = new HashMap<String, Date>();
        // Known period words return true and set startDate and endDate in the shared map. Each
        // call sets or clears both keys, as the nulls after "3ago" and after a failed parse show.
        assertTrue(SearchUtils.convertDateFromStr("today", map));
        assertEquals(today + " 00:00:00", f.format(map.get("startDate")));
        assertEquals(today + " 23:59:59", f.format(map.get("endDate")));

        assertTrue(SearchUtils.convertDateFromStr("3ago", map));
        assertNull(map.get("startDate"));
        now.add(Calendar.DAY_OF_MONTH, -3);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(now.getTime()) + " 23:59:59", f.format(map.get("endDate")));

        assertTrue(SearchUtils.convertDateFromStr("month", map));
        // "month" starts at midnight on the first of the current month; substring(0, 8) keeps the
        // "yyyy-MM-" prefix.
        assertEquals(today.substring(0, 8) + "01 00:00:00", f.format(map.get("startDate")));

        assertTrue(SearchUtils.convertDateFromStr("2after", map));
        assertTrue(map.get("startDate").before(map.get("endDate")));

        // A non-numeric count or an explicit date is rejected with false, and the map is left
        // without an endDate.
        assertFalse(SearchUtils.convertDateFromStr("xago", map));
        assertFalse(SearchUtils.convertDateFromStr("2024-01-02", map));
        assertNull(map.get("endDate"));

        // These three names count as array fields, while status_id does not.
        assertTrue(SearchUtils.isArrayField("tag_ids") && SearchUtils.isArrayField("id_path")
                && SearchUtils.isArrayField("private_scope"));
        assertFalse(SearchUtils.isArrayField("status_id"));
    }
}
