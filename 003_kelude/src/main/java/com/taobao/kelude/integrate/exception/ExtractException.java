/*
 * Parse-stage IntegrateException that can carry the page and page size being read, both -1 when
 * not given, and adds them with its own message to the dump.
 */
package com.taobao.kelude.integrate.exception;

import java.util.Map;

/**
 * 解析错误实现
 */
public class ExtractException extends IntegrateException {

	private static final long serialVersionUID = 1L;
	private int page = -1;
	private int pageSize = -1;
	private String message;
	
	public ExtractException(Exception e){
		super(e);
	}
	
	public ExtractException(String message){
		this.message = message;
	}
	
	public ExtractException(int page, int pageSize, String message){
		this.page = page;
		this.pageSize = pageSize;
		this.message = message;
	}
	public ExtractException(int page, int pageSize, Exception e){
		super(e);
		this.page = page;
		this.pageSize = pageSize;
	}
	
	@Override
	protected void appendDumpInfo(Map<String, Object> json) {
		json.put("message", message);
		json.put("page", page);
		json.put("pageSize", pageSize);
	}
	
	/**
	 * Returns only the field set by the message constructors, so the exception-wrapping
	 * constructors yield null here, not the cause's text.
	 */
	@Override
    public String getMessage() {
        return message;
    }
}
