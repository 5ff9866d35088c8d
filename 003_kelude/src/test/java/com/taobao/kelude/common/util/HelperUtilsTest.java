/*
 * Exercises small static helpers with direct inputs and expected outputs: pulling properties out
 * of beans, integer parsing, JSON parsing, reflective get and invoke, Markdown to HTML, custom
 * field value conversion, and reading values from a string map. Each test pins the edge cases a
 * change to these helpers must keep, such as blanks, nulls, zeros and unparsable text.
 */
package com.taobao.kelude.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.exception.UnknownException;
import com.taobao.kelude.issue.model.IssueTemplateCustomFieldConfig;
import com.taobao.kelude.project.model.Project;
import com.taobao.kelude.search.model.ProjectQuery;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class HelperUtilsTest {

    private static Project project(Integer id, String name) {
        Project project = new Project();
        project.setId(id);
        project.setName(name);
        return project;
    }

    @Test
    public void listUtils() {
        List<Project> projects = Arrays.asList(project(1, "web"), project(2, " "));
        assertEquals(Arrays.asList(1, 2), ListUtils.getProperties(projects, "id", Integer.class));
        // An unknown property gives an empty list, not an exception.
        assertTrue(ListUtils.getProperties(projects, "nothing", Integer.class).isEmpty());
        // Null elements are skipped, so three entries with one null give two ids.
        assertEquals(Arrays.asList(1, 2), ListUtils.getIntegerKeyListByPojoList(Arrays.asList(projects.get(0), null, projects.get(1)), "id"));
        // The blank name " " of project 2 is left out here, while the map form below keeps it.
        assertEquals(Arrays.asList("web"), ListUtils.getStringKeyListByPojoList(projects, "name"));
        List<Map<String, Object>> maps = ListUtils.getKeyMapListByPojoList(projects, Arrays.asList("id", "name"));
        assertEquals(1, maps.get(0).get("id"));
        assertEquals(" ", maps.get(1).get("name"));
        // Each map holds just the requested keys, two here.
        assertEquals(2, maps.get(1).size());

        List<Integer> unique = ListUtils.filterRepeat(Arrays.asList(2, 1, 2));
        // Only membership and size are checked, so the output order of filterRepeat is left open.
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2)), new HashSet<Integer>(unique));
        assertEquals(2, unique.size());
        assertEquals(Arrays.asList(3, 4), ListUtils.parseToList(JSON.parseArray("[3,4]")));
        // Only string elements survive; the number 3 is dropped rather than converted.
        assertEquals(Arrays.asList("x"), ListUtils.parseToStringList(JSON.parseArray("[\"x\",3]")));
        assertTrue(ListUtils.isBlank(null) && ListUtils.isNotBlank(Arrays.asList(1)));
    }

    @Test
    public void integerUtils() {
        // Null and 0 are false, and 2 is true.
        assertFalse(IntegerUtils.getBoolean(null) || IntegerUtils.getBoolean(0));
        assertTrue(IntegerUtils.getBoolean(2));
        assertEquals(Integer.valueOf(7), IntegerUtils.parseToInteger(7));
        assertEquals(Integer.valueOf(7), IntegerUtils.parseToInteger("7"));
        assertNull(IntegerUtils.parseToInteger("7a"));
        assertNull(IntegerUtils.parseToInteger(null));
        // From "1,0,x,30,07", the non-number x, the zero and "07" with its leading zero are all
        // dropped. The IncludeZero variant keeps only the 0 as well.
        assertEquals(Arrays.asList(1, 30), IntegerUtils.getIntListFromStr("1,0,x,30,07", ","));
        assertEquals(Arrays.asList(1, 0, 30), IntegerUtils.getIntListFromStrIncludeZero("1,0,x,30,07", ","));
        // A blank input gives null, not an empty list.
        assertNull(IntegerUtils.getIntListFromStr(" ", ","));
    }

    @Test
    public void jsonXmlUtils() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("a", 1);
        map.put("b", Arrays.asList("x"));
        String text = JsonXmlUtils.toJSONString(map);
        assertEquals("{\"a\":1,\"b\":[\"x\"]}", text);
        JSONObject parsed = JsonXmlUtils.parseToObject(text);
        assertEquals(Integer.valueOf(1), parsed.getInteger("a"));
        // parseToObject answers a JSON array or non-JSON text with an empty object, while
        // parseToArray below answers a JSON object with null.
        assertTrue(JsonXmlUtils.parseToObject("[1]").isEmpty());
        assertTrue(JsonXmlUtils.parseToObject("not json").isEmpty());
        assertEquals(2, JsonXmlUtils.parseToArray("[1,2]").size());
        assertNull(JsonXmlUtils.parseToArray("{}"));
        assertTrue(JsonXmlUtils.isJsonObject("{}") && JsonXmlUtils.isJsonArray("[]"));
        assertFalse(JsonXmlUtils.isJsonObject("[1]") || JsonXmlUtils.isJsonArray("{}") || JsonXmlUtils.isJsonArray("x"));
    }

    @Test
    public void invokeUtils() throws Exception {
        ProjectQuery query = new ProjectQuery();
        query.setQ("name:web");
        assertEquals("name:web", InvokeUtils.getValue(query, "q"));
        assertNull(InvokeUtils.getValue(null, "q"));
        try {
            InvokeUtils.getValue(query, "nothing");
            fail("unknown field");
        } catch (UnknownException e) {
            // The exception message ends with the name of the missing property, after a fixed
            // literal prefix.
            assertEquals("找不到属性：nothing", e.getMessage());
        }

        Project project = project(1, "web");
        // invodeMethod passes the given arguments. invokeMethod below takes none and gives null
        // for a blank method name.
        InvokeUtils.invodeMethod(project, "setName", new Object[] { "app" });
        assertEquals("app", InvokeUtils.invokeMethod(project, "getName"));
        assertNull(InvokeUtils.invokeMethod(project, " "));
    }

    @Test
    public void markdownUtils() {
        // The expected text fixes the renderer's exact output, including the blank line between
        // blocks and the trailing newline.
        assertEquals("<h1>Title</h1>\n\n<p>some <em>text</em></p>\n", MarkdownUtils.convertToHtml("# Title\n\nsome *text*"));
    }

    @Test
    public void customFieldUtil() {
        // Values separated by ^ or by CRLF both become a JSON string array. The reverse joins with
        // CRLF and returns non-JSON text unchanged.
        assertEquals("[\"高\",\"中\",\"低\"]", CustomFieldUtil.transPossibleValuesToJSONString("高^中^低"));
        assertEquals("[\"a\",\"b\"]", CustomFieldUtil.transPossibleValuesToJSONString("a\r\nb"));
        assertEquals("高\r\n中", CustomFieldUtil.transJSONStringToPossibleValueArray("[\"高\",\"中\"]"));
        assertEquals("plain", CustomFieldUtil.transJSONStringToPossibleValueArray("plain"));

        IssueTemplateCustomFieldConfig config = new IssueTemplateCustomFieldConfig();
        config.setDefaultValue(" ");
        config.setPossibleValues("a");
        config.setDescription("");
        // Blank and empty strings become null, and non-blank values are kept.
        CustomFieldUtil.clearBlankString(config);
        assertNull(config.getDefaultValue());
        assertEquals("a", config.getPossibleValues());
        assertNull(config.getDescription());
    }

    @Test
    public void dumpUtils() {
        Map<String, String> doc = new HashMap<String, String>();
        doc.put("id", "42");
        doc.put("neg", "-1");
        doc.put("empty", "");
        doc.put("tags", "[a, b ,c]");
        assertEquals(Long.valueOf(42), DumpUtils.getLong(doc, "id"));
        // A negative number reads as null, as do an empty value, a missing key and a null map.
        assertNull(DumpUtils.getLong(doc, "neg"));
        assertNull(DumpUtils.getLong(doc, "empty"));
        assertNull(DumpUtils.getLong(doc, "missing"));
        assertNull(DumpUtils.getLong(null, "id"));
        assertEquals("42", DumpUtils.getString(doc, "id"));
        assertNull(DumpUtils.getString(doc, " "));
        // Brackets are stripped and each element trimmed, so "[a, b ,c]" gives "a,b,c".
        assertEquals("a,b,c", DumpUtils.getListString(doc, "tags"));
    }
}
