package com.taobao.kelude.common.search.notify;

/**
 * Dump 事件观察者
 *
 */
public interface DumpObserver {

	/**
	 * 发送异常通知
	 * 
	 * @param title
	 * @param content
	 */
	public void sendNotify(String title, String content);

}
