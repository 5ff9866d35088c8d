/*
 * Holds one version's feedback tallies for a knowledge entry within a classify: page views, useful
 * votes and useless votes, identified by knowledge id, classify id and a version string, with
 * plain getters and setters and a toString over every field.
 */
package com.taobao.kelude.aps.kbm.model;

import com.taobao.kelude.common.BaseModel;

public class FeedbackVersion extends BaseModel {
	
	private static final long serialVersionUID = -1338455500526701453L;
	
	/**
	 * These codes 1 to 3 name which of the three counters a feedback event refers to; nothing in
	 * this class reads them, and History uses a different numbering (0 and 1), so the two sets
	 * must not be mixed.
	 */
	public static final int TYPE_USEFUL = 1;
	public static final int TYPE_USELESS = 2;
	public static final int TYPE_PV = 3;
	
	/**
	 * Left null by both constructors; it is only set through setId.
	 */
	private Integer id;
	private Long pvCount;
	private Long usefulCount;
	private Long uselessCount;
	private Integer knowledgeId;
	private Integer classifyId;
	private String version;

	public FeedbackVersion() {
	}

	/**
	 * Starts all three counters at 0, whereas the no-argument constructor leaves them null, so
	 * code that adds to a counter must handle null on instances built the other way.
	 */
	public FeedbackVersion(Integer knowledgeId, Integer classifyId, String version) {
		this.pvCount = 0l;
		this.usefulCount = 0l;
		this.uselessCount = 0l;
		this.knowledgeId = knowledgeId;
		this.classifyId = classifyId;
		this.version = version;
	}

	public Long getPvCount() {
		return pvCount;
	}

	public void setPvCount(Long pvCount) {
		this.pvCount = pvCount;
	}

	public Long getUsefulCount() {
		return usefulCount;
	}

	public void setUsefulCount(Long usefulCount) {
		this.usefulCount = usefulCount;
	}

	public Long getUselessCount() {
		return uselessCount;
	}

	public void setUselessCount(Long uselessCount) {
		this.uselessCount = uselessCount;
	}

	public Integer getKnowledgeId() {
		return knowledgeId;
	}

	public void setKnowledgeId(Integer knowledgeId) {
		this.knowledgeId = knowledgeId;
	}

	public Integer getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(Integer classifyId) {
		this.classifyId = classifyId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "FeedbackVersion [id=" + id + ", pvCount=" + pvCount + ", usefulCount=" + usefulCount
				+ ", uselessCount=" + uselessCount + ", knowledgeId=" + knowledgeId + ", classifyId=" + classifyId
				+ ", version=" + version + "]";
	}
}
