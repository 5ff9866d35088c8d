/*
 * Declares two parameterless operations for starting supplement and problem-fixing work.
 */
package com.taobao.kelude.aps.umeng.service;

public interface BcFeedbackSupplementService {
	public void startSupplement();
	public void startFixProblems();
}
