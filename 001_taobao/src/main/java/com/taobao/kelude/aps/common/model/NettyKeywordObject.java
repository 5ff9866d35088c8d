/*
 * Serializable holder of a source ID, a keyword stored as CompressData and a set of key strings.
 * Serializing it also needs the CompressData instance to be Serializable.
 */
package com.taobao.kelude.aps.common.model;

import com.taobao.kelude.aps.spider.model.CompressData;

import java.io.Serializable;
import java.util.HashSet;

public class NettyKeywordObject implements Serializable {

	private static final long serialVersionUID = 3784807096659239553L;

	private Integer sourceId;
	private CompressData keyword;
	/**
	 * Typed as HashSet rather than Set, so callers must pass that concrete class; it keeps no
	 * order and holds each key once.
	 */
	private HashSet<String> keySets;

	public Integer getSourceId() {
		return sourceId;
	}

	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}

	public CompressData getKeyword() {
		return keyword;
	}

	public void setKeyword(CompressData keyword) {
		this.keyword = keyword;
	}

	public HashSet<String> getKeySets() {
		return keySets;
	}

	public void setKeySets(HashSet<String> keySets) {
		this.keySets = keySets;
	}
}
