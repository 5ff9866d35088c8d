package com.taobao.kelude.common.search.dataloader;

import java.util.List;
import java.util.Map;

public interface DataLoader<T> {
	/**
	 * Turns search documents, one map per document, back into objects; the reverse of
	 * parseFrom(T), which builds one document from an object.
	 */
	public List<T> parseFrom(List<Map<String, Object>> document);

	/*
	 * this interface should be implemented by reflection
	 */
	public Map<String, Object> parseFrom(T object);

	/*
	 * real object 将一个简化的对象加载成一个真实的对象
	 */
	public T fetchRealObject(T object);

	/*
	 * get real object by id
	 */
	public T fetchRealObject(Integer id);

	/*
	 * fetch the object unique id
	 */
	public Integer fetchObjectId(T object);

	/*
	 * this method will be called before dump
	 */
	public boolean preprocessBeforeDump(Map<String, Object> object);

	/**
	 * get a failure report
	 * 
	 * @param ids ids of the objects that failed to dump
	 */
	public String getFailureReport(List<Integer> ids);

	/**
	 * data type name
	 */
	public String getDataTypeName();
}
