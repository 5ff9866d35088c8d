/*
 * Converts a list field between tab-separated index text and typed values, with the element type
 * chosen by the field's array index type. read splits the text and parses each piece as a byte,
 * short, int, long, float or double, keeping it as a String for any other type. write allocates a
 * boxed array of the matching type, the same length as the list, and copies the elements in
 * through reflection. setup does nothing and the separator is fixed.
 */
package com.taobao.kelude.aps.opensearch.plugins;

import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta.SearchArrayIndexType;
import com.taobao.kelude.aps.utils.StringUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;

/**
 * List属性插件
 */
public class SearchListFieldPlugin implements SearchFieldPlugin {

	private String separator = "\t" ;
	
	@Override
	public void setup(SearchFieldMeta fieldMeta) {
	}

	@Override
	public Object read(SearchFieldMeta fieldMeta, JsonNode node) {
		String value =  node.asText();
        // Empty text yields null rather than an empty list.
        if(StringUtils.isEmpty(value)){
            return null;
        }
        
        SearchArrayIndexType arrayIndexType = fieldMeta.getArrayIndexType() ;
        List<Object> list = new ArrayList<Object>();
        // String.split drops trailing empty pieces, but an inner empty piece (as in "1\t\t2")
        // reaches the numeric parsers and throws NumberFormatException.
        String[] args = value.split(separator);
        for(String arg : args){
        	Object val = null ;
        	if(arrayIndexType == SearchArrayIndexType.INT8_ARRAY){
        		val = Byte.parseByte(arg) ;
        	}else if(arrayIndexType == SearchArrayIndexType.INT16_ARRAY){
        		val = Short.parseShort(arg) ;
        	}else if(arrayIndexType == SearchArrayIndexType.INT32_ARRAY){
        		val = Integer.parseInt(arg) ;
        	}else if(arrayIndexType == SearchArrayIndexType.INT64_ARRAY){
        		val = Long.parseLong(arg) ;
        	}else if(arrayIndexType == SearchArrayIndexType.FLOAT_ARRAY){
        		val = Float.parseFloat(arg) ;
        	}else if(arrayIndexType == SearchArrayIndexType.DOUBLE_ARRAY){
        		val = Double.parseDouble(arg) ;
        	}else{
        		val = arg ;
        	}
        	list.add(val);
        }
        return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object write(SearchFieldMeta fieldMeta, Object fieldValue, Map<String, Object> externResult) {
		List<Object> list = (List<Object>) fieldValue;
		if(list == null || list.isEmpty()) return null ;
		
		SearchArrayIndexType arrayIndexType = fieldMeta.getArrayIndexType() ;
		
		// The component type must match the classes of the elements already in the list; Array.set
		// throws IllegalArgumentException if, say, an Integer is stored into a Long[].
		Object arrayObj = null ;
    	int len = list.size() ;
    	if(arrayIndexType == SearchArrayIndexType.INT8_ARRAY){
        	arrayObj = new Byte[len] ;
        }else if(arrayIndexType == SearchArrayIndexType.INT16_ARRAY){
        	arrayObj = new Short[len] ;
        }else if(arrayIndexType == SearchArrayIndexType.INT32_ARRAY){
        	arrayObj = new Integer[len] ;
        }else if(arrayIndexType == SearchArrayIndexType.INT64_ARRAY){
        	arrayObj = new Long[len] ;
        }else if(arrayIndexType == SearchArrayIndexType.FLOAT_ARRAY){
        	arrayObj = new Float[len] ;
        }else if(arrayIndexType == SearchArrayIndexType.DOUBLE_ARRAY){
        	arrayObj = new Double[len] ;
        }else{
        	arrayObj = new String[len] ;
        }
    	
    	for(int i = 0 ; i < len ; i ++){
    		Object value = list.get(i) ;
    		// Null or empty-string elements leave their slot null, so the array keeps the list's
    		// length and element positions.
    		if(value == null || "".equals(value)){
    			continue ;
    		}
    		Array.set(arrayObj, i, value);
    	}
    	
    	return arrayObj ;
	}

}
