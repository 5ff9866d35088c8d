/*
 * Reads an object's field and calls its methods by name through reflection, making private members
 * accessible around the access and then restoring their previous accessible flag. Field lookup
 * walks the class hierarchy, while method lookup uses only the object's own class with parameter
 * types taken from the runtime classes of the arguments.
 */
package com.taobao.kelude.common.util;

import com.alibaba.common.lang.StringUtil;
import com.taobao.kelude.common.exception.UnknownException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @desc 系统内部方法反射调用
 */
public class InvokeUtils {
	// 按属性名获取属性
	private static Field getField(Class<?> clazz, String fieldName) {
		// Gathers the class's own fields first, then each superclass up to but not including
		// Object. The first name match wins, so a subclass field hides a parent field of the same
		// name. No match throws UnknownException.
		List<Field> allFields = new ArrayList<Field>();
		Field declaredFields[] = clazz.getDeclaredFields();
		allFields.addAll(Arrays.asList(declaredFields));
		Class<?> parentClazz = clazz.getSuperclass();
		while (parentClazz != null && parentClazz != Object.class) {
			Field parentDeclaredFields[] = parentClazz.getDeclaredFields();
			allFields.addAll(Arrays.asList(parentDeclaredFields));
			parentClazz = parentClazz.getSuperclass();
		}
		Field fields[] = allFields.toArray(new Field[] {});
		for (Field field : fields) {
			if (field.getName().equals(fieldName)) {
				return field;
			}
		}
		throw new UnknownException("找不到属性：" + fieldName);
	}

	/**
	 * 获取属性的值
	 * @param item bean对象
	 * @param fieldName 字段名称
	 * @return
	 * @throws Exception
	 */
	public static Object getValue(Object item, String fieldName) throws Exception {
		if(fieldName==null || "".equals(fieldName) || item==null){
			return null;
		}
		// 根据属性名获取属性对像
		Field declaredField = getField(item.getClass(), fieldName);
		// 保存属性的访问状态
		boolean accessible = declaredField.isAccessible();
		try {
			// 设置属性是可以访问的(私有的也可以)
			if (!accessible)
				declaredField.setAccessible(true);
			// The finally block restores the flag even when get throws.
			return declaredField.get(item);
		} finally {
			// 还原属性的访问状态
			if (!accessible)
				declaredField.setAccessible(accessible);
		}
	}
	/**
	 * 调动对象方法
	 * @param item bean对象
	 * @param methodName 方法名称
	 * @return
	 * @throws Exception
	 */
	public static Object invokeMethod(Object item,String methodName) throws Exception {
		// Null args leads to a lookup for a method with no parameters.
		return invodeMethod(item,methodName,null);
	}
	/**
	 * 调动对象方法
	 * @param item bean对象
	 * @param methodName 方法名称
	 * @param args 参数
	 * @return
	 * @throws Exception
	 */
	public static Object invodeMethod(Object item, String methodName,Object[] args) throws Exception {
		if(null==item || null==StringUtil.trimToNull(methodName)){
			return null;
		}
		// 根据方法名和参数类型获取方法对象
		Class<? extends Object> clazz = item.getClass();
		Method declaredMethod = null;
        if(args!=null && args.length>0){
        	Class[] argsClazz = new Class[args.length]; 
        	for(int i=0;i<args.length;i++){
        		// Parameter types are the exact runtime classes, so passing Integer 5 finds
        		// m(Integer) but not m(int) or m(Object). A null argument throws
        		// NullPointerException here. getDeclaredMethod searches only the item's own class,
        		// so inherited methods are not found.
        		argsClazz[i]= args[i].getClass();
        	}
        	declaredMethod = clazz.getDeclaredMethod(methodName, argsClazz);
        }else{
        	declaredMethod = clazz.getDeclaredMethod(methodName);
        }
		
		boolean accessible = declaredMethod.isAccessible();
		if (!accessible)
			declaredMethod.setAccessible(true);
		Object value = declaredMethod.invoke(item, args);
		// 还原方法的访问状态
		declaredMethod.setAccessible(accessible);
		return value;
	}

}
