/*
 * Groups the parts of a rule: a list of CustomRuleField entries, a list of CustomRuleCmd entries,
 * an id, a name and a save-as-command flag. Both lists start empty rather than null, so callers
 * can add to them at once. A setter can still replace either list with null. The OP_ and LOGIC_
 * constants name the operator and logic strings that rule fields carry.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CustomRule extends BaseModel {

	private static final long serialVersionUID = 1393198695782866477L;

	/**
	 * Each negated operator is its positive form with an n prefix, for example gt and ngt, or
	 * contain and ncontain.
	 */
	public final static String OP_EQ = "eq";
	public final static String OP_NEQ = "neq";
	public final static String OP_CONTAIN = "contain";
	public final static String OP_NCONTAIN = "ncontain";
	public final static String OP_MATCH = "match";
	public final static String OP_NMATCH = "nmatch";
	public final static String OP_GT = "gt";
	public final static String OP_NGT = "ngt";
	public final static String OP_LT = "lt";
	public final static String OP_NLT = "nlt";
	
	/**
	 * The logic names are upper case while the operator names are lower case.
	 */
	public final static String LOGIC_AND = "AND";
	public final static String LOGIC_OR = "OR";
	public final static String LOGIC_ANDNOT = "ANDNOT";
	public final static String LOGIC_ORNOT = "ORNOT";
	
	private String ruleName;
	private Integer ruleId;//规则id
	private Boolean saveAsCommandFlag;//是否另存为命令
	/**
	 * Created per instance, so two rules never share a list unless a setter passes the same one to
	 * both.
	 */
	private List<CustomRuleField> ruleFields = new ArrayList<CustomRuleField>();
	private List<CustomRuleCmd> ruleCmds = new ArrayList<CustomRuleCmd>();
	
	public String getRuleName() {
		return ruleName;
	}
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	/**
	 * Returns the live list, so adding a field through it changes this rule directly.
	 */
	public List<CustomRuleField> getRuleFields() {
		return ruleFields;
	}
	public void setRuleFields(List<CustomRuleField> ruleFields) {
		this.ruleFields = ruleFields;
	}
	public List<CustomRuleCmd> getRuleCmds() {
		return ruleCmds;
	}
	public void setRuleCmds(List<CustomRuleCmd> ruleCmds) {
		this.ruleCmds = ruleCmds;
	}
	public Integer getRuleId() {
		return ruleId;
	}
	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}
	public Boolean getSaveAsCommandFlag() {
		return saveAsCommandFlag;
	}
	public void setSaveAsCommandFlag(Boolean saveAsCommandFlag) {
		this.saveAsCommandFlag = saveAsCommandFlag;
	}
	/**
	 * Prints the name and both lists, each list through its elements' toString. ruleId and
	 * saveAsCommandFlag are left out.
	 */
	@Override
	public String toString() {
		return "CustomRule [ruleName=" + ruleName + ", ruleFields=" + ruleFields + ", ruleCmds=" + ruleCmds + "]";
	}
	
	
}
