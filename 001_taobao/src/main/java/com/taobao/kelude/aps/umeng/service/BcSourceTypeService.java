/*
 * Declares one operation that handles a message string asynchronously.
 */
package com.taobao.kelude.aps.umeng.service;

public interface BcSourceTypeService {
	public void asyncHandleMessage(String msg);
}
