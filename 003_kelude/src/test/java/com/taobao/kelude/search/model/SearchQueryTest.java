/*
 * Checks the query strings that the search model classes build for two drivers. Constructing a
 * ProjectQuery, VersionQuery or UserQuery fills q, fq, offset and limit in the syntax of the
 * TSearchDriver or OpenSearchDriver set on it. The test also covers keyword escaping applied by
 * the constructor and the value format AdvancedFilter reports for each field name.
 */
package com.taobao.kelude.search.model;

import static org.junit.Assert.assertEquals;

import com.taobao.kelude.common.search.OpenSearchDriver;
import com.taobao.kelude.common.search.TSearchDriver;
import com.taobao.kelude.common.util.AdvancedFilter;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class SearchQueryTest {

    /**
     * construct is called after setSearchDriver, since constructing without a driver throws, as a
     * later test shows.
     */
    private static ProjectQuery projectQuery(SearchDriver driver) {
        ProjectQuery query = new ProjectQuery("kelude");
        query.setCompanyId(7);
        query.setProjectIdList(Arrays.asList(1, 2));
        query.setToPage(3);
        query.setSearchDriver(driver);
        query.construct();
        return query;
    }

    @Test
    public void projectQueryThroughTSearchDriver() {
        ProjectQuery query = projectQuery(new TSearchDriver());
        assertEquals("name:kelude", query.getQ());
        assertEquals("(company_id:7)   (status:1)   stamp:Project  id:(1 OR 2)", query.getFq());
        // Page 3 with 20 rows per page gives an offset of (3 - 1) * 20 = 40.
        assertEquals(40, query.getOffset());
        assertEquals(20, query.getLimit());
    }

    @Test
    public void projectQueryThroughOpenSearchDriver() {
        ProjectQuery query = projectQuery(new OpenSearchDriver());
        assertEquals("name:\"kelude\"", query.getQ());
        // These are the same filters as for TSearchDriver in OpenSearch syntax: = and AND, quoted
        // string values, and the id list written as in(id, "1|2").
        assertEquals(" company_id=7 AND status=1 AND stamp=\"Project\" AND  in(id, \"1|2\")", query.getFq());
        assertEquals(40, query.getOffset());
        assertEquals(20, query.getLimit());
    }

    @Test
    public void versionAndUserQueries() {
        VersionQuery version = new VersionQuery("sprint");
        version.setFatherProjectId(5);
        version.setToPage(2);
        version.setSearchDriver(new TSearchDriver());
        version.construct();
        assertEquals("name:sprint", version.getQ());
        assertEquals("(project_id:5)   status:(2 OR 0 OR 1 OR 3)   stamp:(union OR daily OR release)", version.getFq());
        // A VersionQuery pages by 10, so page 2 starts at offset 10.
        assertEquals(10, version.getOffset());
        assertEquals(10, version.getLimit());

        UserQuery user = new UserQuery("bob");
        user.setStaffId("123");
        user.setUpdateTimeEnd(new Date(1700000000000L));
        user.setStart("5");
        user.setRows("8");
        user.setSearchDriver(new TSearchDriver());
        user.construct();
        assertEquals("bob", user.getQ());
        // The staff id is zero-padded to six digits. The end time 1700000000000 ms is written as a
        // UTC timestamp. The start and rows strings become the offset and limit directly.
        assertEquals("(staff_id:(000123))   (updated_at:[* TO 2023-11-14T22:13:20Z] )  (stamp:(1 OR 2 OR 3))   (status:(1))", user.getFq());
        assertEquals(5, user.getOffset());
        assertEquals(8, user.getLimit());
    }

    @Test(expected = RuntimeException.class)
    public void constructWithoutDriverFails() {
        new UserQuery("bob").construct();
    }

    @Test
    public void escapeLowerCasesOnlyLeadingOrTrailingOperatorWords() {
        // Only a whole leading or trailing AND, OR or NOT is lowercased. Words that merely begin
        // with one, and operators in the middle, are kept. Colons and parentheses are escaped with
        // a backslash.
        assertEquals("and foo", new ProjectQuery("AND foo").getKeyword());
        assertEquals("foo or", new ProjectQuery("foo OR").getKeyword());
        assertEquals("ORACLE db", new ProjectQuery("ORACLE db").getKeyword());
        assertEquals("NOTEBOOK", new ProjectQuery("NOTEBOOK").getKeyword());
        assertEquals("a AND b", new ProjectQuery("a AND b").getKeyword());
        assertEquals("a\\:b \\(c\\)", new ProjectQuery("a:b (c)").getKeyword());
        assertEquals("ORACLE db not", new TSearchDriver().escapeSpecialQueryCharacter("ORACLE db NOT"));
    }

    @Test
    public void advancedFilterValueFormat() {
        AdvancedFilter filter = new AdvancedFilter();
        String[] ints = {"project_id", "assignedToIds", "idPath", "version", "solution"};
        for (String name : ints) {
            filter.setFieldName(name);
            // These field names report "int", while others, including null, report "string".
            assertEquals(name, "int", filter.getValueFormat());
        }
        String[] strings = {"subject", "identifier", null};
        for (String name : strings) {
            filter.setFieldName(name);
            assertEquals(name, "string", filter.getValueFormat());
        }
    }
}
