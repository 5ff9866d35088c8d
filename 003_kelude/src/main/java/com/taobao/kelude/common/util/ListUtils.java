/*
 * List helpers for callers: emptiness tests, unchecked casts of Objects to typed lists, copies
 * from JSONArray and Set, de-duplication, and pulling one or several properties out of each bean
 * in a list through BeanUtils or PropertyUtils.pojoToMap.
 */
package com.taobao.kelude.common.util;

import com.alibaba.fastjson.JSONArray;
import com.taobao.kelude.common.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.MapUtils;

/**
 * 描述 : list处理工具库
 */
public class ListUtils {
	/**
	 * 判断一个list是否为空
	 * @param list
	 * @return
	 */
	public static boolean isBlank(List<?> list){
		// 判断list是否为空
		return list==null || list.size()==0;
	}
	/**
	 * 判断一个list非空
	 * @param list
	 * @return
	 */
	public static boolean isNotBlank(List<?> list){
		return list!=null && list.size()>0;
	}

	/**
	 * 将Object对象转化为List
	 * @param object 返回一个list
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static List<Integer> parseToList(Object object){
		// Only the List part of the cast is checked: a non-List throws ClassCastException, which
		// is caught and gives an empty list. Elements are not checked, so a wrong element type
		// fails later, where it is read.
		try {
			if(object!=null){
				return (List<Integer>)object;
			}else{
				return new ArrayList<Integer>();
			}
		} catch (Exception e) {
			return new ArrayList<Integer>();
		}
	}
    @SuppressWarnings("unchecked")
    public static List<String> parseToStringList(Object object){
        try {
            if(object!=null){
                return (List<String>)object;
            }else{
                return new ArrayList<String>();
            }
        } catch (Exception e) {
            return new ArrayList<String>();
        }
    }
	/**
	 * 将jsonArray转化为list
	 * @param jArray
	 * @return
	 */
	public static List<Integer> parseToList(JSONArray jArray){
		if(jArray!=null){
			List<Integer> list = new ArrayList<Integer>();
			for(Object object : jArray){
				// Each element must already be an Integer; a Long or String element throws
				// ClassCastException, which is not caught here.
				list.add((Integer)object);
			}
			return list;
		}else{
			return new ArrayList<Integer>();
		}
	}

    public static List<String> parseToStringList(JSONArray jArray){
        List<String> strs = new ArrayList<String>();
        if(jArray!=null && jArray.size()>0){
            for(Object object:jArray){
                try {
                    // Elements that are not Strings are skipped, so ["a", 1, "b"] gives ["a",
                    // "b"].
                    if(object instanceof String){
                        strs.add(String.valueOf(object));
                    }
                } catch (Exception e) {
                }
            }
        }
        return strs;
    }


	/**
	 * 将Set转化为List
	 * @param set
	 * @return
	 */
	public static List<Integer> parseToList(Set<Integer> set){
		if(set==null){
			return new ArrayList<Integer>();
		} else{
			// Element order follows the set's iteration order.
			return  new ArrayList<Integer>(set);
		}
	}
	/**
	 *  克隆一个新的list
	 * @param list
	 * @return
	 */
	public static List<Integer> clone(List<Integer> list){
		// Always returns a new list, even for null or empty input. The copy is shallow.
		if(null==list || list.isEmpty()){
			return new ArrayList<Integer>();
		}else{
			return new ArrayList<Integer>(list);
		}
	}

	/**
	 * 从模型对象集合中获取某个属性集合。<br/>
	 * !必须确认models中所有对象所属于的类其属性propertyName都一样才可运行。
	 * @param models 对象集合
	 * @param property 属性名称
	 * @param clazz 返回对象的class
	 * @return 若成功获取，则返回对应属性；否则，返回空集合;属性值不为Integer
	 */
	public static <T extends BaseModel,E> List<E> getProperties(List<T> models, String property, Class<E> clazz){
		List<E> ids = new ArrayList<E>();
		if(null ==models || models.isEmpty()){
			// 如果为空，直接返回
			return ids;
		}
		// The property is checked only on the first model, so every model in the list has to share
		// it.
		if(property == null || property.isEmpty() || !BeanUtils.hasProperty(models.get(0), property)){
			// 如果字段名称为空或者没有该属性，则直接返回
			return ids;
		}
		for(T model:models){
			// The value is cast without any check against clazz, so a type mismatch shows up only
			// when the caller reads the elements.
			E id = (E) BeanUtils.getProperty(model, property);
			ids.add(id);
		}
		return ids;
	}
	

	/**
	 * 过滤掉int list中重复的元素
	 * @param ids
	 * @return
	 */
	public static List<Integer> filterRepeat(List<Integer> ids){
		if(isBlank(ids)){
			return new ArrayList<Integer>();
		}
		// 获取不重复的id
		Set<Integer> id_set = new HashSet<Integer>(ids);
		// A HashSet drops duplicates but not the original order: [3, 1, 3, 2] gives 1, 2 and 3 in
		// the set's iteration order.
		return new ArrayList<Integer>(id_set);
	}

	/**
	 * 按属性名将list对象解析为其属性集合
	 * @param list List<T> list;
	 * @param key String key 对象属性名；
	 * @return List<Integer>
	 * */
	public static List<Integer> getIntegerKeyListByPojoList(List<?> list, String key){
		List<Integer> ids = new ArrayList<Integer>();
		// 判断list是否为空
		if(!isNotBlank(list)){
			return ids;
		}
		for (Object object : list) {
			if(object==null){
				continue;
			}
			Map<String, Object> map = PropertyUtils.pojoToMap(object);
			// MapUtils.getInteger converts a Number or parses a String; it gives null when the key
			// is missing or the text cannot be parsed, and such elements are skipped.
			Integer id = MapUtils.getInteger(map, key);
			if(id!=null){
				ids.add(id);
			}
		}
		return ids;
	}

	/**
	 * 按属性名将list对象解析为其属性集合
	 * @param list List<T> list;
	 * @param key String key 对象属性名；
	 * @return List<String> 将list对象转化为key这个属性的值
	 * */
	public static List<String> getStringKeyListByPojoList(List<?> list, String key){
		List<String> strs = new ArrayList<String>();
		// 判断list是否为空
		if(!isNotBlank(list)){
			return strs;
		}
		for (Object object : list) {
			if(object==null){
				continue;
			}
			Map<String, Object> map = PropertyUtils.pojoToMap(object);
			String str = MapUtils.getString(map, key);
			// Values that fail StringUtils.isNotBlank are left out, so the result can be shorter
			// than the input list.
			if(StringUtils.isNotBlank(str)){
				strs.add(str);
			}
		}
		return strs;
	}
	/**
	 * 按属性名将list object并将其对象转化为map。
	 * @param list List<?> list;
	 * @param keys List<String> key 对象属性名；
	 * @return List<Map<String, Object>> 每个对象中keys对应属性的值组成的map
	 * */
	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> getKeyMapListByPojoList(List<?> list, List<String> keys){
		List<Map<String, Object>> resultMap = new ArrayList<Map<String, Object>>();
		if(isNotBlank(list) && isNotBlank(keys)){
			Map<String, Object> map = null;
			for (Object object : list) {
				map = PropertyUtils.pojoToMap(object);
				Map<String, Object> result = new HashMap<String, Object>();
				for (String key : keys) {
					// Every key is put even when it is absent, so keys ["id", "name"] on a bean
					// without a name give {id: ..., name: null}.
					result.put(key,MapUtils.getObject(map, key));
				}
				resultMap.add(result);
			}
		}
		return resultMap;
	}
}
