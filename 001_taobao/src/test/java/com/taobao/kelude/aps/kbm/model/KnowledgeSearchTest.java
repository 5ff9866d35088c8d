/*
 * Checks the search clause text that KnowledgeQuery and SearchBuilder produce, covering quoting,
 * escaping, list, fuzzy, rank and time-range rules. It also checks how Knowledge stores
 * multi-valued custom attributes as tab-separated key:value pairs. Each test builds its input
 * fresh and compares the rendered strings; only the time-range cases depend on the clock and the
 * default time zone.
 */
package com.taobao.kelude.aps.kbm.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.taobao.kelude.aps.kbm.helper.KbmHelper;
import com.taobao.kelude.aps.opensearch.OpenSearchException;
import com.taobao.kelude.aps.opensearch.SearchBuilder;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class KnowledgeSearchTest {

    @Test
    public void knowledgeQueryBuildsOpenSearchClauses() {
        KnowledgeQuery query = new KnowledgeQuery();
        query.setProductId(3);
        query.setQueryContent("it's");
        query.addCustomAttribute("color", "red");
        // The colon inside a value is replaced by a full-width colon, so it cannot be read as the
        // key separator, and values of one key are OR-ed.
        query.addCustomAttribute("color", "a:b");
        query.setIdsNot(Arrays.asList(7, 8));
        // The quote is escaped with a backslash, excluded ids become an ANDNOT clause, and
        // status:'1' is always added at the end.
        assertEquals("products_id:'3' AND (title:'it\\'s' OR answer:'it\\'s' OR questions:'it\\'s')"
                + " AND (custom_attributes:'color:red' OR custom_attributes:'color:a：b')"
                + " ANDNOT id:'7'|'8' AND status:'1'", query.buildSearchContent());

        query.setProductIds(Arrays.asList(1, 2));
        query.setClassifyIds(Arrays.asList(5));
        // With a product list, products move out of the query into the filter, so the query starts
        // with the text clause.
        assertTrue(query.buildSearchContent().startsWith("(title:"));
        String filter = query.buildFilterContent();
        // The expire bound is matched as any digits, since its value is not fixed by the test.
        assertTrue(filter, filter.matches("\\(products_id='1' OR products_id='2'\\) AND kbm_classify_id='5'"
                + " AND \\(expire_date>'\\d+' OR expire_date='0'\\)"));
    }

    @Test
    public void builderEscapesListsFuzzyAndTimeRanges() throws Exception {
        // The trailing backslash is dropped while the inner backslash and quote are escaped, and
        // the empty value adds no clause. A trailing * gives a ^ prefix match; a leading * with
        // both flags gives a double-quoted $ suffix match.
        String clause = SearchBuilder.BUILDER().appendStrField("a\\b'c\\", "f").appendStrField("", "skip")
                .appendStrField("abc*", "p", true).appendStrField("*abc", "s", true, true)
                .appendLongListField(Arrays.asList(1L, 2L), "id", false).appendStrListField(Arrays.asList("x", "y"), "t", true)
                .appendListField(Arrays.asList(4L, 5L), "ids").appendBoolField(true, "b").RANK().appendIntField(1, "r").build();
        assertEquals("f:'a\\\\b\\'c' AND p:'^abc' AND s:\"abc$\" AND id:'1'|'2' AND (t:'x' OR t:'y')"
                + " AND in(ids,\"4|5\") AND b:'1' RANK r:'1'", clause);
        // A null value in a pair adds no clause, so the result is empty.
        assertEquals("", SearchBuilder.BUILDER().appendStrFieldOrPair(new String[] { null }, new String[] { "f" }, false, false)
                .build());

        long day = new SimpleDateFormat("yyyy-MM-dd").parse("2015-01-02").getTime();
        // The date-only start is midnight local time and the end is one hour later, 3600000 ms;
        // the consult date with no end adds only a lower bound.
        assertEquals("t>=" + day + " AND t<=" + (day + 3600000L) + " AND c>=" + day,
                SearchBuilder.BUILDER().appendTimeField("2015-01-02", "2015-01-02 01:00", 5, "t")
                        .appendConsultDateStrRangeField("20150102", null, "c").build());
        // With no start and a blank end, the 60 means 60 minutes back from now, 3600000 ms, and a
        // one-minute tolerance absorbs the run time.
        String recent = SearchBuilder.BUILDER().appendTimeField(null, " ", 60, "t").build();
        long since = Long.parseLong(recent.substring("t>=".length()));
        assertTrue(Math.abs(System.currentTimeMillis() - 3600000L - since) < 60000L);
        try {
            // Text that cannot be parsed as a time raises OpenSearchException.
            SearchBuilder.BUILDER().appendTimeField("not a date", null, null, "t");
            fail();
        } catch (OpenSearchException expected) {
        }
    }

    @Test
    public void knowledgeKeepsMultiValuedCustomAttributes() {
        Knowledge knowledge = new Knowledge();
        // The blank value is dropped, and the value's colon becomes a full-width colon as in the
        // query.
        knowledge.addCustomAttribute("color", KbmHelper.stringAttrMultiValues("red", "x:y", " "));
        // A blank key is ignored entirely.
        knowledge.addCustomAttribute(" ", "ignored");
        knowledge.addCustomAttribute("size", "L");
        assertEquals("color:red\tcolor:x：y\tsize:L", knowledge.getCustomAttributes());
        Map<String, List<String>> expected = new HashMap<String, List<String>>();
        expected.put("color", Arrays.asList("red", "x：y"));
        expected.put("size", Arrays.asList("L"));
        assertEquals(expected, knowledge.getCustomAttributeMap());
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(KbmHelper.getAttrMultiValues("a\u001db")));
    }
}
