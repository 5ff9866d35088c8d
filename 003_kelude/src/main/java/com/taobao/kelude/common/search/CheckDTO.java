/*
 * Holds one check result that pairs the database row count with the index document count for a
 * named index or table over an updated-at window. toString renders these as a one-line summary.
 */
package com.taobao.kelude.common.search;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CheckDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Arrays.asList gives a fixed-size list, so add or remove on this shared constant throws
	 * UnsupportedOperationException.
	 */
	public static final List<Integer> INFORMED_USER_IDS = Arrays.asList(516212);
	public static final String KEY_STRING = "search_dump_check";
	
	private String name; // index/table名称
	private Integer databaseCount; // 数据库count
	private Integer indexCount; //索引count
	private Date updatedATFrom;
	private Date updatedAtTo;

	public String getName() {
		// The placeholder is stored in the field, so getName never returns null and later calls
		// see the same value.
		if (name == null) {
			this.setName("unkonwn index");
		}
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getDatabaseCount() {
		return databaseCount;
	}

	public void setDatabaseCount(Integer databaseCount) {
		this.databaseCount = databaseCount;
	}

	public Integer getIndexCount() {
		return indexCount;
	}

	public void setIndexCount(Integer indexCount) {
		this.indexCount = indexCount;
	}

	public Date getUpdatedATFrom() {
		return updatedATFrom;
	}

	public void setUpdatedATFrom(Date updatedATFrom) {
		this.updatedATFrom = updatedATFrom;
	}

	public Date getUpdatedAtTo() {
		return updatedAtTo;
	}

	public void setUpdatedAtTo(Date updatedAtTo) {
		this.updatedAtTo = updatedAtTo;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Example: name "issue", counts 10 and 9 give "issue check result: database - 10, index -
		// 9"; a null count prints as "null".
		sb.append(this.getName())
			.append(" check result: database - ")
			.append(this.getDatabaseCount())
			.append(", index - ")
			.append(this.getIndexCount());
		return sb.toString();
	}
}
