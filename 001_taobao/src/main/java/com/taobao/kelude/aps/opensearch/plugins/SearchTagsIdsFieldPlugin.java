/*
 * Converts a tag-id field between tab-separated index text and an Integer array, with a '|'-joined
 * string as the form held in between. read replaces tabs with '|', and write splits on '|' and
 * parses each id.
 */
package com.taobao.kelude.aps.opensearch.plugins;

import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta;

import java.util.Map;

import org.codehaus.jackson.JsonNode;

/**
 * tagids属性插件
 */
public class SearchTagsIdsFieldPlugin implements SearchFieldPlugin {

	@Override
	public void setup(SearchFieldMeta fieldMeta) {
	}

	@Override
	public Object read(SearchFieldMeta fieldMeta, JsonNode node) {
		String value = node.asText();
		if (value == null) {
			return null;
		}

		// Empty text stays "" so that write turns it into an empty array instead of null.
		if ("".equals(value)) {
			return "";
		}

		value = value.replace("\t", "|");
		return value;
	}

	@Override
	public Object write(SearchFieldMeta fieldMeta, Object fieldValue, Map<String, Object> externResult) {
		String tagsIds = (String) fieldValue;
		if (tagsIds == null) {
			return null;
		}

		if ("".equals(tagsIds)) {
			return new Integer[0];
		}

		// '|' is escaped because split takes a regex; a non-numeric piece makes Integer.parseInt
		// throw.
		String[] strIds = tagsIds.split("\\|");
		Integer[] ids = new Integer[strIds.length];
		for (int i = 0; i < strIds.length; i++) {
			ids[i] = Integer.parseInt(strIds[i]);
		}
		return ids;
	}

}
