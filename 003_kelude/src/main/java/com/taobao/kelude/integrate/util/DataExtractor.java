package com.taobao.kelude.integrate.util;

import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * 数据抽取器，按页从数据表中抽取数据
 */
public interface DataExtractor {

    /**
     * 统计待抽取数据的总数
     */
    Result<Integer> fetchTotalCount(String tableName);

    /**
     * 抽取一页数据
     */
    Result<List<Map<String, Object>>> batchFetchData(String tableName, Integer limit, Integer offset);
}
