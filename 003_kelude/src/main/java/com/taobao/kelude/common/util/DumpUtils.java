/*
 * Reads typed values from a string map by key, returning null for a null map, a blank key or a
 * missing entry. The three methods repeat those checks, then differ only in how they shape the
 * stored text: as a number, unchanged, or as a trimmed comma list.
 */
package com.taobao.kelude.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DumpUtils {
	
	public static Long getLong(Map<String,String> map,String key){
		
		if(map == null){
			return null ;
		}
		
		if(org.apache.commons.lang.StringUtils.isBlank(key)){
			return null ;
		}
		
		Object obj = map.get(key);
		if(obj == null){
			return null ;
		}
		
		String value = String.valueOf(obj);
		// isNumeric accepts digits only, so "-5" and "1.5" give null; a digit string beyond the
		// long range makes parseLong throw NumberFormatException.
		if(value.isEmpty() || !org.apache.commons.lang.StringUtils.isNumeric(value)){
		   return null ;	
		}
		
		return Long.parseLong(value);
	}

    public static String getString(Map<String,String> map,String key){
		
		if(map == null){
			return null ;
		}
		
		if(org.apache.commons.lang.StringUtils.isBlank(key)){
			return null ;
		}
		
		Object obj = map.get(key);
		if(obj == null){
			return null ;
		}
		
		String value = String.valueOf(obj);
		
		return value ;
	}
	
	public static  String getListString(Map<String,String> map,String key){
		
		if(map == null){
			return null ;
		}
		
		if(org.apache.commons.lang.StringUtils.isBlank(key)){
			return null ;
		}
		
		Object obj = map.get(key);
		if(obj == null){
			return null ;
		}
		
		String value = String.valueOf(obj);
		
		// Example: "[a, b ,c]" splits into "[a", " b ", "c]", trims to "[a,b,c]" after joining,
		// then loses the brackets to become "a,b,c".
		String[] array = value.split(",");
		List<String> trimed = new ArrayList<String>();
		for(String v : array) {
			//去掉空格
			trimed.add(StringUtils.trim(v));
		}
		value = StringUtils.join(trimed.toArray(),",");
		//去掉中括号
		return value.replaceAll("\\[", "").replaceAll("\\]", "");
	}

}
