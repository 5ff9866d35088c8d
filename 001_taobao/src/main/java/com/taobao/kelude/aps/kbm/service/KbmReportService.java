/*
 * Declares reporting queries for a kbmId that return chart or rate data as maps keyed by String.
 * The grouping and line-chart queries take a FeedbackQuery filter, and the line charts and the
 * feedback rate take a columnLimit. The labels variant returns nested maps of Integer counts.
 */
package com.taobao.kelude.aps.kbm.service;

import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.common.Result;

import java.util.Map;

public interface KbmReportService {

    Result<Map<String, Object>> queryReportGroup(Integer kbmId, String type, FeedbackQuery query);

    Result<Map<String, Object>> queryLineChartByDate(Integer kbmId, String type, FeedbackQuery query, Integer columnLimit);

    Result<Map<String, Map<String, Integer>>> queryLabelsLineChartByDate(Integer kbmId, String type, FeedbackQuery query, Integer columnLimit, String labels);

    Result<Map<String, Object>> queryLineChartByUnknowKnowledge(Integer kbmId, String type, FeedbackQuery query, Integer columnLimit);

    Result<Map<String, Object>> queryLineChartByUselessKnowledge(Integer kbmId, String type, FeedbackQuery query, Integer columnLimit);

    Result<Map<String, Object>> queryFeedbackRate(Integer kbmId, String type, Integer columnLimit, String filterType, String labels);

    /**
     * Each of the two rate queries has two overloads: one bounded by startTime and endTime
     * strings, one by an Integer count.
     */
    Result<Map<String, Object>> queryUselessKnowledgeRate(Integer kbmId, String type, String startTime, String endTime);

    Result<Map<String, Object>> queryUselessKnowledgeRate(Integer kbmId, String type, Integer count);

    Result<Map<String, Object>> queryUnknownKnowledgeRate(Integer kbmId, String type, String startTime, String endTime);

    Result<Map<String, Object>> queryUnknownKnowledgeRate(Integer kbmId, String type, Integer count);
}
