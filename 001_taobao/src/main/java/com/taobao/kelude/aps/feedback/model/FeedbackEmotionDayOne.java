/*
 * Stores one day's emotion scores keyed by id and logdate: a user score, a "socity" score, a total
 * score and a sourceTypeScore string, as a BaseModel bean.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class FeedbackEmotionDayOne extends BaseModel {
	private static final long serialVersionUID = 462968691502312814L;

	private Integer id;

	private Integer logdate;

	private String sourceTypeScore;

	/**
	 * The three Integer scores start at 0 rather than null, so an unset score reads as zero; id
	 * and logdate stay null until they are set.
	 */
	private Integer userScore = 0;
	
	private Integer socityScore = 0;

	/**
	 * Not computed from the other two scores; each setter changes only its own field.
	 */
	private Integer totalScore = 0;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getLogdate() {
		return logdate;
	}

	public void setLogdate(Integer logdate) {
		this.logdate = logdate;
	}

	public String getSourceTypeScore() {
		return sourceTypeScore;
	}

	public void setSourceTypeScore(String sourceTypeScore) {
		this.sourceTypeScore = sourceTypeScore;
	}

	public Integer getUserScore() {
		return userScore;
	}

	public void setUserScore(Integer userScore) {
		this.userScore = userScore;
	}

	public Integer getSocityScore() {
		return socityScore;
	}

	public void setSocityScore(Integer socityScore) {
		this.socityScore = socityScore;
	}

	public Integer getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(Integer totalScore) {
		this.totalScore = totalScore;
	}
}
