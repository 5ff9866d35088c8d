/*
 * Enumerates survey sources, each with an Integer code and English, short and Chinese names, plus
 * lookups by code and by any name form.
 */
package com.taobao.kelude.aps.survey.enums;

public enum SurveySourceType {
	
	HITEST(0, "hitest", "ht", "嗨测"),
	ZHILIAO(1, "zhiliao", "zl", "知了");
	
	public Integer value;
	
	public String name;
	
	public String shortName;
	
	public String nameCn;
	
	private SurveySourceType(Integer value, String name, String shortName, String nameCn) {
		this.value = value;
		this.name = name;
		this.shortName = shortName;
		this.nameCn = nameCn;
	}
	
	/**
	 * Returns null for a null code or one that matches no constant. equals compares boxed Integers
	 * by value, so 1 finds ZHILIAO.
	 */
	public static SurveySourceType getByValue(Integer value) {
		if (null == value) {
			return null;
		}
		for (SurveySourceType e : SurveySourceType.values()) {
			if (e.value.equals(value)) {
				return e;
			}
		}
		return null;
	}
	
	/**
	 * True when the text exactly matches any constant's English, Chinese or short name, with case
	 * counted, so "zl" matches and "ZL" does not; null or empty gives false.
	 */
	public static boolean contains(String name) {
		if (null == name || name.isEmpty()) {
			return false;
		}
		
		for (SurveySourceType e : SurveySourceType.values()) {
			if (e.name.equals(name) || e.nameCn.equals(name) || e.shortName.equals(name)) {
				return true;
			}
		}
		return false;
	}
}
