/*
 * Converts custom-field option lists between delimited text and a JSON array string, and turns
 * blank string fields of a template field config into null before storage. Blank input passes
 * through both conversions unchanged.
 */
package com.taobao.kelude.common.util;

import com.alibaba.fastjson.JSONArray;
import com.taobao.kelude.issue.model.IssueTemplateCustomFieldConfig;

public class CustomFieldUtil {

	/**
	 * 把以 ^ 或 \r\n 分隔的可选值转成json数组字符串
	 */
	public static String transPossibleValuesToJSONString(String possibleValues){
        if (StringUtils.isBlank(possibleValues)) {
            return possibleValues;
        }
		// A caret takes precedence over line breaks: "a^b\r\nc" splits into "a" and "b\r\nc",
		// while "red\r\ngreen" with no caret splits into "red" and "green".
		String[] strs = possibleValues.contains("^")?possibleValues.split("\\^"):possibleValues.split("\r\n");
		return JsonXmlUtils.toJSONString(strs);

	}
	
	/**
	 * 把json数组格式的可选值转成 可选值1\r\n可选值2 格式,解析失败时原样返回
	 */
	public static String transJSONStringToPossibleValueArray(String possibleValuesJSONString){
	    if (StringUtils.isBlank(possibleValuesJSONString)) {
	        return possibleValuesJSONString;
        }
		JSONArray array = null;
		try{
			array = JsonXmlUtils.parseToArray(possibleValuesJSONString);
		}catch(Exception e){
		}
		// A parse failure is swallowed above, so invalid JSON comes back exactly as given.
		if(array==null){
			return possibleValuesJSONString;
		}
		// Joining with \r\n gives the line-break form that the method above can split again.
		return StringUtils.join(array.toArray(), "\r\n");
	}

	/**
	 * 字符串字段，前端传过来的有可能是''空字符串，要存储为null
	 */
    public static IssueTemplateCustomFieldConfig clearBlankString(IssueTemplateCustomFieldConfig config){
        if (config == null) {
            return config;
        }
        // isBlank also treats whitespace-only values as empty, so they are stored as null too.
        if (StringUtils.isBlank(config.getDefaultValue())) {
        	config.setDefaultValue(null);
        }
        if (StringUtils.isBlank(config.getPossibleValues())) {
        	config.setPossibleValues(null);
        }
        if (StringUtils.isBlank(config.getDescription())) {
        	config.setDescription(null);
        }
        return config;
    }
}
