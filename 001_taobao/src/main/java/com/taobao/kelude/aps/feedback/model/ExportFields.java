/*
 * Carries two lists of ExportType entries for an export: the hidden fields and the shown fields.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ExportFields  extends BaseModel{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Both lists start empty, so the getters return non-null unless a setter stores null. The
	 * getters hand back the stored list itself, so changes made by callers alter this object.
	 */
	List<ExportType> hiddenFileds = new ArrayList<ExportType>();
	List<ExportType> showFileds = new ArrayList<ExportType>();

	public List<ExportType> getHiddenFileds() {
		return hiddenFileds;
	}

	public void setHiddenFileds(List<ExportType> hiddenFileds) {
		this.hiddenFileds = hiddenFileds;
	}

	public List<ExportType> getShowFileds() {
		return showFileds;
	}

	public void setShowFileds(List<ExportType> showFileds) {
		this.showFileds = showFileds;
	}

}
