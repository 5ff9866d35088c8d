package com.taobao.kelude.aps.feedback.service.collection;

import java.util.List;
import java.util.Map;

/**
 * The caller's handler decides the value type T of each point in the nested result map.
 */
public interface FeedbackLabelLinechartStatisticService {

    /**
     * getDefaultValue supplies a T with no raw value; handler turns each raw String value into T.
     */
    public static interface LinchartValueHandler<T> {
        T getDefaultValue();

        T handler(String value);
    }

    /**
     * 标签折线图统计
     * 
     * @param productId  产品ID
     * @param labelIds  标签ID
     * @param startTime  开始日期（必须和相应的granularity匹配）
     * 
     * 日：yyyyMMdd
     * 
     * 周：yyyy_WW
     * 
     * 月：yyyyMM
     * 
     * @param endTime 结束日期（同上）
     * @param granularity 统计粒度：1天、1周、1月
     * @return
     * @throws Exception
     */
    <T> Map<String, Map<String, T>> queryLabelsLinechartStatistic(Integer productId, List<String> labelIds, String startTime, String endTime, String granularity,
            LinchartValueHandler<T> handler) throws Exception;

}
