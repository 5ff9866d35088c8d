package com.taobao.kelude.common.search.dump;

import java.util.Map;

/**
 * 在索引dump之前对原始结构化数据进行预处理操作
 */
public interface DataProcessor {
    /**
     * 预处理，对原始dump数据进行预处理操作
     */
    public boolean process(Map<String, Object> doc);
}
