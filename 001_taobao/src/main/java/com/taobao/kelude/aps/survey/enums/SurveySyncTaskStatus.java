/*
 * Enumerates sync task states, each an Integer code with a lowercase name, read through the public
 * fields.
 */
package com.taobao.kelude.aps.survey.enums;

public enum SurveySyncTaskStatus {
	
	WAITING(0, "waiting"),
	RUNNING(1, "running"),
	CANCELED(2, "canceled"),
	FINISHED(3, "finished"),
	ERROR(4, "error");
	
	public Integer value;
	
	public String name;
	
	private SurveySyncTaskStatus(Integer value, String name) {
		this.value = value;
		this.name = name;
	}
	
}
