/*
 * Declares feedback operations, each taking a message string, with asynchronous and synchronous
 * variants.
 */
package com.taobao.kelude.aps.umeng.service;

public interface BcFeedbackService {
	public String save(String msg);
	public void asyncUpdateProfile(String msg);
	public void asyncDeleteMessage(String msg);
	public Boolean updateProfile(String msg);
}
