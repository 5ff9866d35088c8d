/*
 * Service contract that sends feedback text and returns a String result.
 */
package com.taobao.wws.openim.feedback;

public interface FeedbackService {
	String send(String feedback);
}
