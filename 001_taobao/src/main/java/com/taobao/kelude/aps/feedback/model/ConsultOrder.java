/*
 * Pairs a consultation id with a sort type, built either empty or from both values at once.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class ConsultOrder extends BaseModel {

	private static final long serialVersionUID = 1L;

	/**
	 * The field name starts with a capital, so the setter's bare assignment Type = type reaches
	 * this field without needing this.
	 */
	private Integer Type;// 排序类型 1 - 更新时间 2 -热度

	private Integer id;// 征询id

	public ConsultOrder(Integer id, Integer Type) {
		super();
		this.id = id;
		this.Type = Type;
	}

	public ConsultOrder() {
		super();
	}

	public Integer getType() {
		return Type;
	}

	public void setType(Integer type) {
		Type = type;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
