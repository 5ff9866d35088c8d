/*
 * Checked exception for sentiment scoring; SentimentAnalysis.update wraps any failure in it with
 * the cause, and SentimentThread declares it on its batch calls.
 */
package com.taobao.kelude.aps.sentiment;

public class SentimentException extends Exception {

	private static final long serialVersionUID = -6160594164990161760L;

	public SentimentException() {
	}

	public SentimentException(String message, Throwable cause) {
		super(message, cause);
	}

	public SentimentException(String message) {
		super(message);
	}

	public SentimentException(Throwable cause) {
		super(cause);
	}

}
