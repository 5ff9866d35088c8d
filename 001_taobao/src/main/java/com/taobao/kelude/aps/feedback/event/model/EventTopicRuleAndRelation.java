/*
 * Serializable holder that pairs an event topic id with one of its rules: the rule text, its
 * compiled form, the rule's own id, a type code and a target.
 */
package com.taobao.kelude.aps.feedback.event.model;

import java.io.Serializable;

public class EventTopicRuleAndRelation implements Serializable{

	/**
	 * A fixed serialVersionUID keeps already serialized instances readable after recompiling, as
	 * long as the value stays unchanged.
	 */
	private static final long serialVersionUID = -1965941066365370441L;

	private Long eventTopicId;

	private String rule;

	private String ruleCompile;

	private Long eventTopicRuleId;

	/**
	 * Type and target stay raw values here; nothing in this class maps them to enums or checks
	 * their range.
	 */
	private Integer ruleType;

	private String ruleTarget;

	public Long getEventTopicId() {
		return eventTopicId;
	}

	public void setEventTopicId(Long eventTopicId) {
		this.eventTopicId = eventTopicId;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public String getRuleCompile() {
		return ruleCompile;
	}

	public void setRuleCompile(String ruleCompile) {
		this.ruleCompile = ruleCompile;
	}

	public Long getEventTopicRuleId() {
		return eventTopicRuleId;
	}

	public void setEventTopicRuleId(Long eventTopicRuleId) {
		this.eventTopicRuleId = eventTopicRuleId;
	}

	public Integer getRuleType() {
		return ruleType;
	}

	public void setRuleType(Integer ruleType) {
		this.ruleType = ruleType;
	}

	public String getRuleTarget() {
		return ruleTarget;
	}

	public void setRuleTarget(String ruleTarget) {
		this.ruleTarget = ruleTarget;
	}
}
