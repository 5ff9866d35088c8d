package com.taobao.kelude.aps.kbm.helper;

import com.taobao.kelude.aps.utils.StringUtils;

public final class KbmHelper {
	
	/**
	 * separates a custom attribute name from its value
	 */
	public static final String CUSTOM_ATTR_SEP = ":";
	
	/**
	 * separates multiple values of one custom attribute
	 */
	public static final String CUSTOM_ATTR_MULTI_VALUE_SEP = "\u001d";
	

	private KbmHelper() {
		
	}
	
	/**
	 * build a custom attribute. will convert a ":" to "：" in name and value
	 */
	public static String customAttr(String attrName, String attrValue) {
		// Full-width "：" replaces ":" so CUSTOM_ATTR_SEP occurs exactly once per entry, which the
		// split in Knowledge.getCustomAttributeMap relies on. A null name or value stays null.
		attrName = attrName != null ? attrName.replace(":", "：") : attrName;
		attrValue = attrValue != null ? attrValue.replace(":", "：") : attrValue;
		return StringUtils.bufferString(attrName, KbmHelper.CUSTOM_ATTR_SEP, attrValue);
	}
	
	public static String[] getAttrMultiValues(String value) {
		return value.split(CUSTOM_ATTR_MULTI_VALUE_SEP);
	}
	
	public static String stringAttrMultiValues(String... values) {
		StringBuilder buf = new StringBuilder();
		for (String value : values) {
			buf.append(value).append(CUSTOM_ATTR_MULTI_VALUE_SEP);
		}
		if (buf.length() > 0) {
			buf.setLength(buf.length() - CUSTOM_ATTR_MULTI_VALUE_SEP.length());
		}
		return buf.toString();
	} 
}
