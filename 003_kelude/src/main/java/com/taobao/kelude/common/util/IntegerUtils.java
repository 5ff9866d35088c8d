/*
 * Converts loose values into Integer form: a null-tolerant positivity test, parsing an Object to
 * Integer, and splitting delimited text into lists of positive or non-negative integers.
 */
package com.taobao.kelude.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字对象的辅助类
 */
public class IntegerUtils {
	
	
	/**
	 * 把integer类型转换为Boolean类型
	 * @param i
	 * @return true:i&gt;0  false:i=0
	 */
	public static Boolean getBoolean(Integer i){
		// Null and any value not above zero are false, so -1 gives false.
		if(i==null) {
			return false;
		}
		return i > 0;
	}
	
	/**
	 * 把Object类型转换为int类型
	 * @param object
	 * @return
	 */
	public static Integer parseToInteger(Object object){
		// Only an Integer or a String passes the casts below. Another type whose text passes the
		// check, such as a Long, fails the String cast, which is caught and gives null. Text too
		// large for int also gives null.
		if(!StringUtils.isNumeric(String.valueOf(object))){
			return null;
		}
		try {
			// 假如传入类型本身就是int类型，那么直接返回
			if("Integer".equals(object.getClass().getSimpleName())){
				return (Integer)object;
			}else{
				return Integer.valueOf((String)object);
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * 把一个字符串的变量转化成一个Integer类型的List
	 * @param inputStr 	输入的字符串
	 * @param splitStr	分割字符串的分隔符
	 * @return 仅返回数字的list
	 */
	public static List<Integer> getIntListFromStr(String inputStr,String splitStr){
		if(StringUtils.isBlank(inputStr)){
			return null;
		}
		// splitStr is a regular expression. With "," the input "3,0,abc,07" gives [3]; "0" and
		// "07" fail the pattern. Blank input gives null rather than an empty list.
		String[] ids = inputStr.split(splitStr);
		List<Integer> returnResult = new ArrayList<Integer>();
		for(String id:ids){
			if(id.matches("[1-9][0-9]*")){
				returnResult.add(Integer.valueOf(id));
			}
		}
		return returnResult;
	}
	
    /**
     * 改进的方法，inputStr以splitStr分开的数字都选择，包括0
     * 把一个字符串的变量转化成一个Integer类型的List
     * @param inputStr  输入的字符串
     * @param splitStr  分割字符串的分隔符
     * @return 仅返回数字的list
     */
    public static List<Integer> getIntListFromStrIncludeZero(String inputStr,String splitStr){
        if(StringUtils.isBlank(inputStr)){
            return null;
        }
        String[] ids = inputStr.split(splitStr);
        List<Integer> returnResult = new ArrayList<Integer>();
        for(String id:ids){
            // The same input "3,0,abc,07" gives [3, 0] here; a leading-zero token such as "07" is
            // still rejected.
            if(id.matches("[1-9][0-9]*")|| "0".equals(id)){
                returnResult.add(Integer.valueOf(id));
            }
        }
        return returnResult;
    }

}
