/*
 * Holds the filters for a feedback query and turns them into an HTTP query string. Callers set any
 * subset of the fields; toQueryString then emits one key=value pair per field that is set, joined
 * with "&". count and page start at 20 and 1, so they always appear. Only tags and query are
 * URL-encoded; the other values are appended as they are, so they must already be safe to put in a
 * URL.
 */
package com.taobao.kelude.aps.umeng.model;

import com.taobao.kelude.aps.umeng.enums.UFeedbackStatus;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class UFeedbackQuery implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Sent as a single comma-joined appkey parameter, not as repeated keys.
	 */
	private List<String> appkeys;
	
	private String from;
	
	private String to;
	
	private String language;
	
	private String appVersion;
	
	private List<String> tags;
	
	private Boolean favorite;
	
	private Boolean isReplied;
	
	private UFeedbackStatus status;
	
	private String query;
	
	private Boolean isUserActive;
	
	/**
	 * Defaults are always written out, so a query with no filters still yields "count=20&page=1".
	 */
	private Integer count = 20;
	
	private Integer page = 1;
	
	private Long updatedAt;
	
	private String st;

	public List<String> getAppkeys() {
		return appkeys;
	}

	public void setAppkeys(List<String> appkeys) {
		this.appkeys = appkeys;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public Boolean getFavorite() {
		return favorite;
	}

	public void setFavorite(Boolean favorite) {
		this.favorite = favorite;
	}

	public Boolean getIsReplied() {
		return isReplied;
	}

	public void setIsReplied(Boolean isReplied) {
		this.isReplied = isReplied;
	}

	public UFeedbackStatus getStatus() {
		return status;
	}

	public void setStatus(UFeedbackStatus status) {
		this.status = status;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public Boolean getIsUserActive() {
		return isUserActive;
	}

	public void setIsUserActive(Boolean isUserActive) {
		this.isUserActive = isUserActive;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Long getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Long updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getSt() {
		return st;
	}

	public void setSt(String st) {
		this.st = st;
	}

	/**
	 * Leaves out updatedAt and st, so two queries that differ only in those fields print the same.
	 */
	@Override
	public String toString() {
		return "UFeedbackQuery [appkeys=" + appkeys + ", from=" + from
				+ ", to=" + to + ", language=" + language + ", app_version="
				+ appVersion + ", tags=" + tags + ", favorite=" + favorite
				+ ", isReplied=" + isReplied + ", status=" + status + ", query="
				+ query + ", isUserActive=" + isUserActive + ", count=" + count
				+ ", page=" + page + "]";
	}
	
	/**
	 * Adds pairs in a fixed order: appkey, from, updated_at, st, to, language, app_version, tags,
	 * favorite, isreplied, status, query, is_user_active, count, page. For example, appkeys [a, b]
	 * with favorite true gives "appkey=a,b&favorite=1&count=20&page=1". The exception comes from
	 * URLEncoder; it is thrown only if the UTF-8 charset is unsupported.
	 */
	public String toQueryString() throws UnsupportedEncodingException {
		List<String> params = new ArrayList<String>();
		if (null != this.appkeys && !this.appkeys.isEmpty()) {
			params.add("appkey=" + StringUtils.join(this.appkeys, ","));
		}
		// Text filters are skipped when blank, so an empty or all-whitespace value adds nothing.
		if (StringUtils.isNotBlank(this.from)) {
			params.add("from=" + this.from);
		}
		if (null != this.updatedAt) {
			params.add("updated_at=" + this.updatedAt);
		}
		if (StringUtils.isNotBlank(this.st)) {
			params.add("st=" + this.st);
		}
		if (StringUtils.isNotBlank(this.to)) {
			params.add("to=" + this.to);
		}
		// Checked only against null, so an empty language still emits "language=".
		if (null != this.language) {
			params.add("language=" + this.language);
		}
		if (StringUtils.isNotBlank(this.appVersion)) {
			params.add("app_version=" + this.appVersion);
		}
		if (null != this.tags && !this.tags.isEmpty()) {
			// Tags are joined with "^^" before encoding, so ["x", "y"] becomes "x%5E%5Ey".
			params.add("tags=" + URLEncoder.encode(StringUtils.join(this.tags, "^^"), "UTF-8"));
		}
		if (null != this.favorite) {
			// The three Boolean filters are tri-state: null leaves them out, and true or false
			// send 1 or 0.
			params.add("favorite=" + (this.favorite ? "1" : "0"));
		}
		if (null != this.isReplied) {
			params.add("isreplied=" + (this.isReplied ? "1" : "0"));
		}
		if (null != this.status) {
			// Uses the enum's lowercase name field, so REPLIED is sent as "replied".
			params.add("status=" + this.status.name);
		}
		if (StringUtils.isNotBlank(this.query)) {
			// Encoding here lets free text with spaces or "&" pass as a single value: "a b"
			// becomes "a+b".
			params.add("query=" + URLEncoder.encode(this.query, "UTF-8"));
		}
		if (null != this.isUserActive) {
			params.add("is_user_active=" + (this.isUserActive ? "1" : "0"));
		}
		// Always appended; a null passed to setCount or setPage would be written out as the text
		// "null".
		params.add("count=" + this.count);
		params.add("page=" + this.page);
		return StringUtils.join(params, "&");
	}
	
}
