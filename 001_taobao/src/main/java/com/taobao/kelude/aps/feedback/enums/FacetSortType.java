/*
 * Assigns each facet sort order an integer key: INDEX is 0, COUNT is 1.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 分组统计结果的排序方式: 按字段值或按数量
 */
public enum FacetSortType {
	INDEX(0), COUNT(1);
	public int key;

	FacetSortType(int key) {
		this.key = key;
	}
}
