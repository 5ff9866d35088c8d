/*
 * Base unchecked exception for the integration steps that can render itself as JSON: dump nests an
 * "exception" object holding the class name and the cause's stack trace, then lets the subclass
 * add its own fields to that nested object through appendDumpInfo.
 */
package com.taobao.kelude.integrate.exception;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * 集成过程异常
 */
public abstract class IntegrateException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	private JSONObject dump = new JSONObject();
	public IntegrateException(String message){
		super(message);
	}
	public IntegrateException(Throwable cause){
		super(cause);
	}
	public IntegrateException(String message, Throwable cause) {
		super(message, cause);
	}
	public IntegrateException(){
		dump = new JSONObject();
	}
	public String dump(){
		JSONObject exceptionJson = new JSONObject();
		exceptionJson.put("type", this.getClass().getName());
		exceptionJson.put("stacktrace", this.getStacktraceString());
		// The nested object is added before appendDumpInfo fills it; because put keeps the
		// reference, the subclass fields still appear in the output. Repeated calls overwrite the
		// same key.
		dump.put("exception", exceptionJson);
		this.appendDumpInfo(exceptionJson);
		return dump.toJSONString();
	}
	/**
	 * 增加抛出异常的信息到JSON中
	 * @param json
	 */
	abstract protected void appendDumpInfo(Map<String, Object> json);
	/**
	 * 提取异常的堆栈信息
	 * @return
	 */
	protected String getStacktraceString(){
		StringBuilder sb = new StringBuilder();
		Throwable cause = this.getCause();
		// Without a cause the stack trace is an empty string; this exception's own trace is not
		// included.
		if (cause != null) {
			sb.append(ExceptionUtils.getStackTrace(cause));
		}
		return sb.toString();
	}
}
