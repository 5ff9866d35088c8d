/*
 * Converts a custom-attribute field between the index's text form and a map from attribute id to
 * value. read splits the text into tab-separated "id:value" pairs, decodes each value and merges
 * repeated ids into one string. write walks such a map using each id's CustomFieldSearchFactory
 * entry. Entries with a field name are parsed into typed values and put into externResult. Array
 * entries become one "id:element" string per element, and all others become one "id:value" string
 * each; these strings are returned as an array. encodeCfs escapes ':' on the way out and
 * transformCfs reverses it on the way in.
 */
package com.taobao.kelude.aps.opensearch.plugins;

import com.taobao.kelude.aps.opensearch.CustomFieldEntry;
import com.taobao.kelude.aps.opensearch.CustomFieldEntry.CustomFieldType;
import com.taobao.kelude.aps.opensearch.CustomFieldSearchFactory;
import com.taobao.kelude.aps.opensearch.OpenSearchException;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta;
import com.taobao.kelude.aps.utils.DateUtils;
import com.taobao.kelude.aps.utils.ReflectUtils;
import com.taobao.kelude.aps.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自定义属性插件
 */
public class SearchCfsFieldPlugin implements SearchFieldPlugin {

	private final static Logger log = LoggerFactory.getLogger(SearchCfsFieldPlugin.class);

	private static final String FIELD_SEPARATOR = "\t";

	/**
	 * Splits one pair into id and value; because encodeCfs escapes ':' inside values, a
	 * well-formed pair splits into exactly two parts.
	 */
	private static final String VALUE_SEPARATOR = ":";

	@Override
	public void setup(SearchFieldMeta fieldMeta) {
	}

	@Override
	public Object read(SearchFieldMeta fieldMeta, JsonNode node) {
		String value = node.asText();
		// Blank or whitespace-only text yields null rather than an empty map.
		if (value == null || "".equals(value.trim())) return null;

		String[] params = value.split(FIELD_SEPARATOR);
		Map<String, String> map = new HashMap<String, String>();
		for (String param : params) {
			String[] vals = param.split(VALUE_SEPARATOR);
			// Pairs such as "7" or "7:a:b" are logged and skipped; "7:" is skipped too, because
			// split drops the trailing empty part and leaves one element.
			if(vals.length != 2){
				log.error("Search cfs invalid values " + param + " of " + value);
				continue;
			}
			String attrId = vals[0];
			String attrValue = vals[1];
			attrValue = transformCfs(attrValue);
			// A repeated id joins the old and new values with a separator: a comma by default, or
			// the entry's own multi-value separator when the entry is an array.
			String oldValue = map.get(attrId);
			if(oldValue == null){
				map.put(attrId, attrValue);
			}else{
				String sep = "," ;
				// A non-numeric id makes Integer.parseInt throw NumberFormatException, which read
				// does not catch.
				CustomFieldEntry cfEntry = CustomFieldSearchFactory.getEntry(Integer.parseInt(attrId));
				if(cfEntry != null && cfEntry.isArray()){
					sep = cfEntry.getMultiValSeparator();
				}
				map.put(attrId, StringUtils.bufferString(oldValue, sep, attrValue));
			}
		}
		return map;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object write(SearchFieldMeta fieldMeta, Object fieldValue, Map<String, Object> externResult) {
		// Expects the shape that read produces: numeric attribute ids mapped to string values.
		Map<String, String> map = (Map<String, String>) fieldValue;
		if (map == null || map.isEmpty()) return null;

		List<String> cfsList = new ArrayList<String>(map.size() + 8);
		for (Map.Entry<String, String> entry: map.entrySet()) {
			String attrValue = entry.getValue();

			CustomFieldEntry cfEntry = CustomFieldSearchFactory.getEntry(Integer.parseInt(entry.getKey()));
			// Ids the factory does not know fall through to the plain "id:value" form at the end
			// of the loop.
			if(cfEntry != null){
				// A named entry goes into externResult as its own typed field and adds nothing to
				// the returned array; a null parse result is dropped.
				if(cfEntry.getFieldName() != null){
					Object value = parseFieldValue(cfEntry, attrValue);
					if(value != null){
						externResult.put(cfEntry.getFieldName(), value);
					}
				}else if(cfEntry.isArray()){
					String[] params = attrValue.split(cfEntry.getMultiValSeparator());
					for(String param : params){
						if(!"".equals(param.trim())){
							cfsList.add(StringUtils.bufferString(entry.getKey(), ":", encodeCfs(param)));
						}
					}
					// Skips the whole-value add below, which would otherwise add the joined value
					// a second time.
					continue;
				}
			}
			cfsList.add(StringUtils.bufferString(entry.getKey(), ":", encodeCfs(attrValue)));
		}
		// The array can be empty when every entry went into externResult.
		return cfsList.toArray(new String[0]);
	}

	/**
	 * Parses attrValue according to the entry's declared type. INT becomes a Long, FLOAT a Float
	 * and DOUBLE a Double, and STRING passes through. Array types are split on the multi-value
	 * separator, which String.split treats as a regex. Any failure is wrapped in
	 * OpenSearchException.
	 */
	private Object parseFieldValue(CustomFieldEntry cfEntry, String attrValue){
		try{
			if(cfEntry.getFieldType() == CustomFieldType.INT){
				return Long.parseLong(attrValue);
			}else if(cfEntry.getFieldType() == CustomFieldType.FLOAT){
				return Float.parseFloat(attrValue);
			}else if(cfEntry.getFieldType() == CustomFieldType.DOUBLE){
				return Double.parseDouble(attrValue);
			}else if(cfEntry.getFieldType() == CustomFieldType.STRING){
				return attrValue;
			}else if(cfEntry.getFieldType() == CustomFieldType.INT_ARRAY){
				String[] params = attrValue.split(cfEntry.getMultiValSeparator());
				return ReflectUtils.convertLongArray(params);
			}else if(cfEntry.getFieldType() == CustomFieldType.FLOAT_ARRAY){
				String[] params = attrValue.split(cfEntry.getMultiValSeparator());
				return ReflectUtils.convertFloatArray(params);
			}else if(cfEntry.getFieldType() == CustomFieldType.DOUBLE_ARRAY){
				String[] params = attrValue.split(cfEntry.getMultiValSeparator());
				return ReflectUtils.convertDoubleArray(params);
			}else if(cfEntry.getFieldType() == CustomFieldType.STRING_ARRAY){
				String[] params = attrValue.split(cfEntry.getMultiValSeparator());
				return params;
			}else if(cfEntry.getFieldType() == CustomFieldType.DATE){
				// A DATE value is returned as epoch milliseconds; a null conversion returns null,
				// which write then skips.
				Date date = DateUtils.integerTimeToDate(attrValue) ;
				return date == null ? null : date.getTime() ;
			}else{
				// This is thrown inside the try, so the catch below wraps it again under the "Fail
				// to parse" message.
				throw new OpenSearchException("Not support custom field type " + cfEntry.getFieldType());
			}
		}catch(Exception e){
			throw new OpenSearchException("Fail to parse attr value. Cause " + e.getMessage(), e);
		}
	}

	/**
	 * 编码
	 * 
	 * @param text
	 * @return
	 */
	private static String encodeCfs(String text) {
		// Only ':' is escaped, which is enough to keep the "id:value" split unambiguous when the
		// value is read back.
		return text == null ? null : text.replace(":", "%3a");
	}

	/**
	 * 解码
	 * 
	 * @param text
	 * @return
	 */
	private static String transformCfs(String text) {

		try {
			if (text == null) {
				return null;
			}
			// Besides reversing encodeCfs, this also turns "%3b" into ';'; neither pattern
			// contains a regex metacharacter, so replaceAll matches them literally.
			text = text.replaceAll("%3a", ":").replaceAll("%3b", ";");
			return text;

		} catch (Exception e) {
			log.error("decode method id SearchCfsFieldPlugin:" + e.getMessage(),e);
			return text;
		}
	}

}
