/*
 * Holds the feedback id, appkey and updatedAt for a reply query, and builds its query string.
 * isValid checks that both required keys are present before the query is sent. toQueryString skips
 * blank fields and URL-encodes only updatedAt.
 */
package com.taobao.kelude.aps.umeng.model;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UReplyQuery implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String feedbackId;
	
	private String appkey;
	
	private String updatedAt;

	/**
	 * Requires both feedbackId and appkey to be non-blank; updatedAt is optional.
	 */
	public boolean isValid() {
		return StringUtils.isNotBlank(this.feedbackId) && StringUtils.isNotBlank(this.appkey);
	}
	
	public String getFeedbackId() {
		return feedbackId;
	}

	public void setFeedbackId(String feedbackId) {
		this.feedbackId = feedbackId;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
	
	/**
	 * Adds feedback_id, appkey and updated_at in that order, joining them with "&". For example,
	 * id "f1", appkey "k" and updatedAt "2 3" give "feedback_id=f1&appkey=k&updated_at=2+3".
	 */
	public String toQueryString() throws UnsupportedEncodingException {
		List<String> params = new ArrayList<String>();
		if (StringUtils.isNotBlank(this.feedbackId)) {
			params.add("feedback_id=" + this.feedbackId);
		}
		if (StringUtils.isNotBlank(this.appkey)) {
			params.add("appkey=" + this.appkey);
		}
		if (StringUtils.isNotBlank(this.updatedAt)) {
			// Only this value is encoded, so the id and appkey must already be safe to put in a
			// URL.
			params.add("updated_at=" + URLEncoder.encode(this.updatedAt, "UTF-8"));
		}
		return StringUtils.join(params, "&");
	}
	
}
