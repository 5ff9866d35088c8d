/*
 * Spreads a list of Tag objects over several index fields at once. It writes everything into
 * externResult and returns null itself. Tags are grouped by type (normal, event, classify, view
 * and address), and each group yields an Integer[] of ids. Some groups also yield a '|'-joined
 * name string or "id_emotion" strings. read returns null, so nothing is read back for this field.
 * tags_empty is derived from the stored tag_ids, so it must be computed after that key is written.
 */
package com.taobao.kelude.aps.opensearch.plugins;

import com.taobao.kelude.aps.feedback.model.Tag;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta;
import com.taobao.kelude.aps.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;

/**
 * 标签属性插件
 */
public class SearchTagsFieldPlugin implements SearchFieldPlugin {

	/**
	 * Event and view groups each match either of two tag types, checked with List.contains.
	 */
	private final static List<Integer> EVENT_TYPES = Arrays.asList(Tag.TYPE_INTERNAL_EVENTS, Tag.TYPE_EXTERNAL_EVENTS);

	private final static List<Integer> VIEW_TYPES = Arrays.asList(Tag.TYPE_INTERNAL_VIEW, Tag.TYPE_EXTERNAL_VIEW);

	@Override
	public void setup(SearchFieldMeta fieldMeta) {
	}

	@Override
	public Object read(SearchFieldMeta fieldMeta, JsonNode node) {
		return null;
	}

	@Override
	public Object write(SearchFieldMeta fieldMeta, Object fieldValue, Map<String, Object> externResult) {
		@SuppressWarnings("unchecked")
		List<Tag> tags = (List<Tag>) fieldValue;
		// A null list writes nothing. An empty list still writes every key, with empty arrays,
		// empty names and tags_empty set to 1.
		if (tags == null)
			return null;
		externResult.put("tag_ids", appendTagIds(tags, Tag.TYPE_NORMAL));
		externResult.put("tag_names", appendTagNames(tags, Tag.TYPE_NORMAL));
		externResult.put("event_ids", appendTagIds(tags, EVENT_TYPES));
		externResult.put("event_names", appendTagNames(tags, EVENT_TYPES));
		externResult.put("feedback_classify_ids", appendTagIds(tags, Tag.TYPE_CLASSIFY));
		externResult.put("feedback_classify", appendTagIds(tags, Tag.TYPE_CLASSIFY));
		externResult.put("view_ids", appendTagIds(tags, VIEW_TYPES));
		externResult.put("view_id_emotions", appendTagIdAndEmotions(tags, VIEW_TYPES));
		externResult.put("address_ids", appendTagIds(tags, Tag.TYPE_ADDRESS));
		// 0 when there is at least one normal tag and 1 otherwise; the cast is valid because
		// appendTagIds returns a non-null Integer[] for a non-null list.
		externResult.put("tags_empty", ((Integer[]) externResult.get("tag_ids")).length > 0 ? 0 : 1);
		return null;
	}

	/**
	 * Returns null only for a null list. A tag whose type is null never matches, because
	 * Integer.equals(null) is false.
	 */
	private static Integer[] appendTagIds(List<Tag> tags, Integer tagsType) {
		if (null != tags) {
			List<Integer> tagIds = new ArrayList<Integer>();
			for (Tag tag : tags) {
				if (tagsType.equals(tag.getTagsType())) {
					tagIds.add(tag.getId());
				}
			}
			return tagIds.toArray(new Integer[0]);
		}
		return null;
	}

	/**
	 * Returns "" rather than null for a null or empty list; the matching names are joined with
	 * '|'.
	 */
	public static String appendTagNames(List<Tag> tags, Integer tagsType) {
		if (null != tags && !tags.isEmpty()) {
			List<String> tagNames = new ArrayList<String>();
			for (Tag tag : tags) {
				if (tagsType.equals(tag.getTagsType())) {
					tagNames.add(tag.getName());
				}
			}
			return StringUtils.join(tagNames, "|");
		}
		return "";
	}
	
	/**
	 * Works the same way as the single-type overload, but a tag matches if its type is in the
	 * given list.
	 */
	public static String appendTagNames(List<Tag> tags, List<Integer> tagsTypes) {
		if (null != tags && !tags.isEmpty()) {
			List<String> tagNames = new ArrayList<String>();
			for (Tag tag : tags) {
				if (tagsTypes.contains(tag.getTagsType())) {
					tagNames.add(tag.getName());
				}
			}
			return StringUtils.join(tagNames, "|");
		}
		return "";
	}

	private static Integer[] appendTagIds(List<Tag> tags, List<Integer> tagsTypes) {
		if (null != tags) {
			List<Integer> tagIds = new ArrayList<Integer>();
			for (Tag tag : tags) {
				if (tagsTypes.contains(tag.getTagsType())) {
					tagIds.add(tag.getId());
				}
			}
			return tagIds.toArray(new Integer[0]);
		}
		return null;
	}

	/**
	 * Each matching tag yields a string built from its id, '_' and its emotion tendency, with "0"
	 * substituted when the tendency is null.
	 */
	private static String[] appendTagIdAndEmotions(List<Tag> tags, List<Integer> tagsTypes) {
		if (null != tags) {
			List<String> tagIdAndEmotions = new ArrayList<String>();
			for (Tag tag : tags) {
				if (tagsTypes.contains(tag.getTagsType())) {
					String value = StringUtils.bufferString(tag.getId(), '_', tag.getEmotionTendency() != null ? tag.getEmotionTendency() : "0");
					tagIdAndEmotions.add(value);
				}
			}
			return tagIdAndEmotions.toArray(new String[0]);
		}
		return null;
	}

}
