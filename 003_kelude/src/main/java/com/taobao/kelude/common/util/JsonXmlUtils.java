/*
 * Thin wrappers over fastjson: serialize any object, parse text to a generic JSON value, narrow it
 * to an object or an array with fallbacks, and test whether text parses as an object or an array.
 */
package com.taobao.kelude.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * json与xml通讯工具
 */
public class JsonXmlUtils {
	
	
	/**
	 * 把对象转换为json字符串
	 * @param obj
	 * @return
	 */
	public static String toJSONString(Object obj){
        return JSON.toJSONString(obj);
	}
	
	/**
	 * json解析
	 * @param jsonString
	 * @return
	 */
	public static JSON parseToJSON(String jsonString){
		// The cast assumes the text is a JSON object or array; a bare scalar such as 5 parses to a
		// non-JSON value and the cast throws.
		return (JSON) JSON.parse(jsonString);
	}
	
	/**
	 * json解析为对象
	 * @param jsonString json字符串
	 * @return
	 */
	public static JSONObject parseToObject(String jsonString){
		try {
	        JSON json = parseToJSON(jsonString);
	        // Matches the exact class name. Parse errors, a null parse result and non-object
	        // values all end up as an empty JSONObject, so this method never returns null.
	        if("JSONObject".equals(json.getClass().getSimpleName())){
	        	return (JSONObject)json;
	        }else{
	        	return new JSONObject();
	        }
		} catch (Exception e) {
			return new JSONObject();
		}
	}
	
	/**
	 * json解析为数组
	 * @param jsonString
	 * @return
	 */
	public static JSONArray parseToArray(String jsonString){
		// There is no try here, so malformed text throws; a null or non-array result gives null.
		JSON json = parseToJSON(jsonString);
		if(json != null && "JSONArray".equals(json.getClass().getSimpleName())){
			return (JSONArray)json;
		}else{
			return null;
		}
	}
	
	  /**
     * 判断一个字符串是否是JSONObject格式的数据
     * @param content 为字符串的内容
     */
    public static boolean isJsonObject(String content){
        try {
            // Any parse exception or a null result counts as not an object.
            JSONObject json = JSON.parseObject(content);
            if(json != null){
                return true;
            }else{
                return false;
            }
        } catch (Exception e) {
        	return false;
        }
    }
    
    /**
     * 判断一个字符串是否是JSONARRAY格式的数据
     * @param content 为字符串的内容
     */
    public static boolean isJsonArray(String content){
    	try {
    		JSONArray json = JSONArray.parseArray(content);
    		if(json != null){
    			return true;
    		}else{
    			return false;
    		}
    	} catch (Exception e) {
    		return false;
    	}
    }
}
