/*
 * Transform-stage IntegrateException carrying the object being converted and an optional message,
 * both added to the dump with the class name. The message field is set only by the constructors
 * taking a String, so after wrapping an exception it dumps as null.
 */
package com.taobao.kelude.integrate.exception;

import java.util.Map;

/**
 * 转换异常
 */
public class TransformException extends IntegrateException {

	private static final long serialVersionUID = 1L;
	private Object obj;
	private String message;
	public TransformException(String message){
		super(message);
		this.message = message;
	}
	public TransformException(Object obj, Exception origin){
		super(origin);
		this.obj = obj;
	}
	public TransformException(Object obj, String message){
		this.obj = obj;
		this.message = message;
	}
	@Override
	protected void appendDumpInfo(Map<String, Object> json) {
		json.put("obj", obj);
		json.put("type", this.getClass().getName());
		json.put("message", message);		
	}

}
