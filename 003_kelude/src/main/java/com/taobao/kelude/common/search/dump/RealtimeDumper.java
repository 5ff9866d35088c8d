/*
 * Contract for tasks that update or delete index entries in real time.
 */
package com.taobao.kelude.common.search.dump;

import java.util.Map;

/**
 * 如果任务需要提供实时构建索引的功能，需要实现RealtimeDumper接口
 */
public interface RealtimeDumper {
	public int updateIndex(Map<String, String> doc);

	public int deleteIndex(String id);
}
