/*
 * Describes one rule entry: a field name, an operator string, a content value and a logic string,
 * plus a kind held in fieldType. The constructors pick the kind. The four-argument one sets
 * TYPE_NORMAL, the one with a cfsField string sets TYPE_CUSTOM, and the one with an int argument
 * stores that int as given. params starts as an empty map, and functionParams and cfsField stay
 * null unless set.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class CustomRuleField extends BaseModel {
	
	private static final long serialVersionUID = 1393198695782866477L;

	/**
	 * fieldType is a plain int, so an instance from the no-argument constructor has 0, which
	 * equals TYPE_NORMAL.
	 */
	public final static int TYPE_NORMAL = 0;
	public final static int TYPE_CUSTOM = 1;
	public final static int TYPE_FUNCTION = 2;
	
	private String field;
	private int fieldType;
	private String cfsField;
	private String oper;
	private String content;
	private String logic;
	private FunctionParams functionParams;
	/**
	 * A new map per instance. The getter returns it directly, so callers can put entries into it.
	 */
	private Map<String, Object> params = new HashMap<String, Object>();
	
	public CustomRuleField() {}
	
	public CustomRuleField(String field, String oper, String content, String logic) {
		super();
		this.field = field;
		this.fieldType = TYPE_NORMAL;
		this.oper = oper;
		this.content = content;
		this.logic = logic;
	}
	
	/**
	 * Stores fieldType unchecked, so a value outside 0 to 2 is kept as passed.
	 */
	public CustomRuleField(String field, String oper, String content,int fieldType,  String logic) {
		super();
		this.field = field;
		this.fieldType = fieldType;
		this.oper = oper;
		this.content = content;
		this.logic = logic;
	}
	
	/**
	 * Java picks between this constructor and the int one by the fourth argument's type. A String
	 * there selects this one and forces TYPE_CUSTOM.
	 */
	public CustomRuleField(String field,String cfsField, String oper, String content,  String logic) {
		super();
		this.field = field;
		this.fieldType = TYPE_CUSTOM;
		this.oper = oper;
		this.content = content;
		this.logic = logic;
		this.cfsField = cfsField;
	}

	public String getField() {
		return field;
	}
	public void setField(String field) {
		this.field = field;
	}
	
	public int getFieldType() {
		return fieldType;
	}
	public void setFieldType(int fieldType) {
		this.fieldType = fieldType;
	}
	public String getOper() {
		return oper;
	}
	public void setOper(String oper) {
		this.oper = oper;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Map<String, Object> getParams() {
		return params;
	}
	public void setParams(Map<String, Object> params) {
		this.params = params;
	}
	public String getLogic() {
		return logic;
	}
	public void setLogic(String logic) {
		this.logic = logic;
	}
	public String getCfsField() {
		return cfsField;
	}

	public void setCfsField(String cfsField) {
		this.cfsField = cfsField;
	}

	public FunctionParams getFunctionParams() {
		return functionParams;
	}

	public void setFunctionParams(FunctionParams functionParams) {
		this.functionParams = functionParams;
	}

	/**
	 * Includes params but leaves out functionParams.
	 */
	@Override
	public String toString() {
		return "CustomRuleField [field=" + field + ", fieldType=" + fieldType + ", cfsField=" + cfsField + ", oper="
				+ oper + ", content=" + content + ", logic=" + logic + ", params=" + params + "]";
	}
	
}
