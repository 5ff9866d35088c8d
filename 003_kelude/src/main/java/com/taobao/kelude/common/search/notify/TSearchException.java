/*
 * Unchecked wrapper that records an exception, the time it was wrapped and extra text, for a
 * monitor to collect later.
 */
package com.taobao.kelude.common.search.notify;

import java.util.Date;

/**
 * TSearch异常监控
 * 
 */
public class TSearchException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private Exception origin;

	private Date createdAt;

	private String other;

	/**
	 * Neither argument is passed to RuntimeException, so getMessage() and getCause() stay null;
	 * read getOrigin() instead.
	 */
	public TSearchException(Exception e, String other) {
		this.origin = e;
		this.createdAt = new Date();
		this.other = other;
	}

	public Exception getOrigin() {
		return origin;
	}

	public void setOrigin(Exception origin) {
		this.origin = origin;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

}
