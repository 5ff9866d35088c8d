/*
 * Checks that annotated entity classes become search metadata held by a shared factory, and that
 * the field plugins on that metadata convert between index text and entity values. A registered
 * entity is looked up again by its table name, so the factory works as a registry and must hand
 * back the same instance it created. Each plugin is reached through its field meta and called with
 * that meta, the value, and a map that collects extra index fields written alongside. The factory
 * and the custom-field registry are process-wide, so state set in one test stays visible to the
 * others.
 */
package com.taobao.kelude.aps.opensearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.Tag;
import com.taobao.kelude.aps.kbm.model.Knowledge;
import com.taobao.kelude.aps.opensearch.annotations.SearchEntityMeta;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta.SearchArrayIndexType;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta.SearchFieldType;
import com.taobao.kelude.aps.opensearch.annotations.SearchMetaFactory;
import com.taobao.kelude.aps.opensearch.plugins.SearchCfsFieldPlugin;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jackson.node.TextNode;
import org.junit.Test;

public class SearchMappingTest {

    /**
     * Registered once when the class loads, so every test reads the same feedback metadata that
     * the factory also returns for "feedbacks".
     */
    private static final SearchEntityMeta FEEDBACK = SearchMetaFactory.INSTANCE.register(ApsFeedback.class);

    @Test
    public void registersEntitiesFromAnnotations() {
        SearchEntityMeta meta = SearchMetaFactory.INSTANCE.register(Knowledge.class);
        assertSame(meta, SearchMetaFactory.INSTANCE.get("kbm_knowledges"));
        assertEquals("id", meta.getPrimaryField().getColumnName());
        assertTrue(meta.getFieldsMap().containsKey("title"));
        // An array field also records how its elements are indexed; here they are indexed as
        // strings.
        SearchFieldMeta attrs = meta.getFieldsMap().get("custom_attributes");
        assertEquals(SearchFieldType.ARRAY, attrs.getFieldType());
        assertEquals(SearchArrayIndexType.STRING_ARRAY, attrs.getArrayIndexType());
        assertFalse(meta.getFieldsMap().get("index_pc_answer").isWriteable());
        // Knowledge has a related entity, and the first entry of the relate map points at the
        // classify table.
        assertEquals("kbm_classifies", meta.getRelateFieldMap().values().iterator().next().getTableName());

        assertSame(FEEDBACK, SearchMetaFactory.INSTANCE.get("feedbacks"));
        assertEquals(Long.class, FEEDBACK.getPrimaryField().getType());
        assertTrue(FEEDBACK.getFieldsMap().containsKey("subject"));
        assertTrue(FEEDBACK.getFieldsMap().get("watcher_ids").isCollection());
        assertFalse(FEEDBACK.getFieldsMap().get("tags").isReadable());
        // Only cfs gets the custom-field plugin; the other feedback fields checked here use the
        // tag and list plugins exercised below.
        assertTrue(FEEDBACK.getFieldsMap().get("cfs").getFieldPlugin() instanceof SearchCfsFieldPlugin);
    }

    @Test
    public void cfsPluginReadsAndWritesCustomFields() {
        // Field 912 is registered as a string array, which decides how its comma-joined value is
        // split when written.
        CustomFieldSearchFactory.register(new CustomFieldEntry(null, 912, "labels", CustomFieldEntry.CustomFieldType.STRING_ARRAY));
        // Maps the consultDate name to field id 914, which makes the plugin also fill consult_time
        // when 914 is written.
        CustomFieldSearchFactory.init(Collections.singletonMap("consultDate", 914));
        SearchFieldMeta cfs = FEEDBACK.getFieldsMap().get("cfs");

        Map<String, String> expected = new HashMap<String, String>();
        expected.put("912", "a,b");
        expected.put("913", "x:y");
        // Tokens are tab-separated "id:value" pairs. Repeats of 912 are joined as "a,b", "%3a" is
        // decoded to ":" in 913, and "bad" has no colon, so it is dropped.
        assertEquals(expected, cfs.getFieldPlugin().read(cfs, TextNode.valueOf("912:a\t912:b\t913:x%3ay\tbad")));
        // Blank index text reads as null rather than as an empty map.
        assertNull(cfs.getFieldPlugin().read(cfs, TextNode.valueOf(" ")));

        Map<String, String> values = new LinkedHashMap<String, String>();
        values.put("912", "a,b");
        values.put("913", "x");
        values.put("914", "20150102");
        values.put("915", "p:q");
        Map<String, Object> extern = new HashMap<String, Object>();
        // A LinkedHashMap keeps the ids in order, so the written array can be compared position by
        // position.
        Object written = cfs.getFieldPlugin().write(cfs, values, extern);
        // "a,b" under the string-array field 912 becomes two tokens, while 913 stays whole. The
        // colon inside 915's value is escaped back to "%3a" so it cannot be taken as the
        // separator.
        assertArrayEquals(new String[] { "912:a", "912:b", "913:x", "914:20150102", "915:p%3aq" }, (String[]) written);
        // Field 914 is written both as a token and, through extern, as consult_time in epoch
        // milliseconds.
        assertEquals(com.taobao.kelude.aps.utils.DateUtils.integerTimeToDate("20150102").getTime(), extern.get("consult_time"));
    }

    @Test
    public void tagAndListPluginsConvertIndexValues() {
        SearchFieldMeta tagIds = FEEDBACK.getFieldsMap().get("tag_ids");
        // Tab-separated index ids are read back as a single "|"-joined string, and writing splits
        // on "|" again.
        assertEquals("1|2", tagIds.getFieldPlugin().read(tagIds, TextNode.valueOf("1\t2")));
        assertArrayEquals(new Integer[] { 1, 2 }, (Integer[]) tagIds.getFieldPlugin().write(tagIds, "1|2", null));
        // An empty string gives an empty Integer array, not null.
        assertArrayEquals(new Integer[0], (Integer[]) tagIds.getFieldPlugin().write(tagIds, "", null));

        SearchFieldMeta watchers = FEEDBACK.getFieldsMap().get("watcher_ids");
        assertEquals(Arrays.asList(3, 4), watchers.getFieldPlugin().read(watchers, TextNode.valueOf("3\t4")));
        // A list element that cannot be read as an integer, here "", is written as a null slot.
        assertArrayEquals(new Integer[] { 3, null }, (Integer[]) watchers.getFieldPlugin().write(watchers, Arrays.asList(3, ""), null));

        SearchFieldMeta tags = FEEDBACK.getFieldsMap().get("tags");
        Map<String, Object> extern = new HashMap<String, Object>();
        // The tags field is write-only. Each tag is routed into extern by its type: normal to
        // tag_ids, external events to event_names, internal view to "id_emotion" strings, and
        // address to address_ids.
        tags.getFieldPlugin().write(tags, Arrays.asList(tag(1, "a", Tag.TYPE_NORMAL, null), tag(2, "ev", Tag.TYPE_EXTERNAL_EVENTS, null),
                tag(3, "view", Tag.TYPE_INTERNAL_VIEW, -1), tag(4, "hz", Tag.TYPE_ADDRESS, null)), extern);
        assertArrayEquals(new Integer[] { 1 }, (Integer[]) extern.get("tag_ids"));
        assertEquals("ev", extern.get("event_names"));
        assertArrayEquals(new String[] { "3_-1" }, (String[]) extern.get("view_id_emotions"));
        assertArrayEquals(new Integer[] { 4 }, (Integer[]) extern.get("address_ids"));
        // 0 here because ordinary tags were present.
        assertEquals(0, extern.get("tags_empty"));
        // The extern map is reused, so this write overwrites tags_empty. A list holding only a
        // classify tag yields 1.
        tags.getFieldPlugin().write(tags, Arrays.asList(tag(5, "c", Tag.TYPE_CLASSIFY, null)), extern);
        assertEquals(1, extern.get("tags_empty"));
    }

    /**
     * Builds a Tag with just the four fields the tags plugin looks at.
     */
    public static Tag tag(Integer id, String name, int type, Integer emotion) {
        Tag tag = new Tag();
        tag.setId(id);
        tag.setName(name);
        tag.setTagsType(type);
        tag.setEmotionTendency(emotion);
        return tag;
    }
}
