/*
 * Serializable holder that pairs a string key and a source ID with a payload typed as Object. Java
 * serialization of the holder succeeds only if that payload is itself Serializable.
 */
package com.taobao.kelude.aps.common.model;

import java.io.Serializable;

public class NettyKQKeywordObject implements Serializable {
	private static final long serialVersionUID = -759931768531081170L;

	private String key;
	private Integer sourceId;
	private Object object;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Integer getSourceId() {
		return sourceId;
	}

	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}
}
