/*
 * Upload-stage IntegrateException that keeps the object being loaded and adds it to the dump; its
 * type entry repeats the class name the base dump already wrote.
 */
package com.taobao.kelude.integrate.exception;

import java.util.Map;

/**
 * 上传时异常
 */
public class LoadException extends IntegrateException{

	private static final long serialVersionUID = 1L;
	private Object loadObj ;
	public LoadException(Exception e, Object loadObj){
		super(e);
		this.loadObj = loadObj;
	}
	public LoadException(Object loadObj){
		super();
		this.loadObj = loadObj;
	}
	public Object getLoadObj() {
		return loadObj;
	}
	public void setLoadObj(Object loadObj) {
		this.loadObj = loadObj;
	}
	
	
	@Override
	public void appendDumpInfo(Map<String, Object> json) {
		json.put("obj", loadObj);
		json.put("type", this.getClass().getName());
	}
}
