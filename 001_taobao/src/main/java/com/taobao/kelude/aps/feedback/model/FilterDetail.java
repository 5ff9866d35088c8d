/*
 * Describes one feedback filter for a product: a list of Rule groups, how the groups combine, a
 * source and feedback-type restriction, AI and unread-only switches, topic ids and a totalCount
 * slot. The six-argument constructor sets product, rules, AI flag, source, feedback type and rule
 * type. totalCount, onlyUnread and topicIds keep 0, false and null until their setters run. clone
 * defers to the superclass, and if that call throws it prints the stack trace and returns null.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.List;

public class FilterDetail extends BaseModel {

	private static final long serialVersionUID = 2592060581402209530L;
	/**
	 * Fields have package access, so code in this package may read and write them without the
	 * accessors.
	 */
	Integer productId;

    List<Rule> rules;

    boolean aiFilter;

    String source;

    Integer feedbackType;

    /**
     * Not set by either constructor, so it stays 0 until setTotalCount is called.
     */
    long totalCount;

    // 过滤器规则组之间的关系: and,or
    int ruleType;
    
    boolean onlyUnread = false;
    
    List<Integer> topicIds;

    public List<Integer> getTopicIds() {
		return topicIds;
	}
	public void setTopicIds(List<Integer> topicIds) {
		this.topicIds = topicIds;
	}
	/**
	 * Leaves every field at its default: rules, topicIds, productId, source and feedbackType are
	 * null.
	 */
	public FilterDetail() {

    }
    public boolean isOnlyUnread() {
        return onlyUnread;
    }
    public void setOnlyUnread(boolean onlyUnread) {
        this.onlyUnread = onlyUnread;
    }
    public FilterDetail(Integer productId, List<Rule> rules, boolean aiFilter, String source, Integer feedbackType,
            int ruleType) {
        this.productId = productId;
        this.rules = rules;
        this.aiFilter = aiFilter;
        this.source = source;
        this.feedbackType = feedbackType;
        this.ruleType = ruleType;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public boolean isAiFilter() {
        return aiFilter;
    }

    public void setAiFilter(boolean aiFilter) {
        this.aiFilter = aiFilter;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getFeedbackType() {
        return feedbackType;
    }

    public void setFeedbackType(Integer feedbackType) {
        this.feedbackType = feedbackType;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    @Override
    public String toString() {
        // Prints every field, including the rules list through its own toString.
        return "FilterDetail [productId=" + productId + ", rules=" + rules + ", aiFilter=" + aiFilter + ", source="
                + source + ", feedbackType=" + feedbackType + ", totalCount=" + totalCount + ", ruleType=" + ruleType
                + ", onlyUnread=" + onlyUnread +", topicIds=" + topicIds + "]";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
