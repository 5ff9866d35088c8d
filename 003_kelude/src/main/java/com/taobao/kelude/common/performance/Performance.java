/*
 * Collects per-request timing statistics in a Performance object stored as a request attribute.
 * start() creates that record. profileStart/profileEnd and the mapper pair count calls and add
 * elapsed milliseconds into stats or mapperStats through one shared timer stack. complete() builds
 * a summary line, logs it as a warning when the request took over 500 ms, and keeps it for
 * getStatsLog. The other methods find the record through get() and do nothing when there is no
 * request or no record.
 */
package com.taobao.kelude.common.performance;

import com.taobao.kelude.common.data.Pair;
import com.taobao.kelude.common.util.ContextUtils;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Performance {
    private static final Logger logger = LoggerFactory.getLogger(Performance.class);

    /**
     * The attribute key is this package's name, com.taobao.kelude.common.performance.
     */
    private static String ATTRIBUTE_KEY = Performance.class.getPackage().getName();

    /**
     * Example: "com.x.dao.mapper.UserMapper.selectById" reduces to "User", so all methods of one
     * mapper share a single stats entry.
     */
    private static Pattern PT_MAPPER_ID = Pattern.compile("^\\S+\\.mapper\\.(\\S+)Mapper\\.(\\S+)$");

    private static String LOG_SEP_XFLUSH = "  ";

    private static String LOG_SEP_EQ = "=";

    private static String LOG_SEP_BLANK = " ";

    private String url;

    private String staffId;

    private long startTime;

    private long endTime;

    private boolean inDetail = false;

    private String statsLog;

    /**
     * Each Pair holds the call count as key and the total milliseconds as value.
     */
    private Map<String, Pair<Integer, Integer>> stats;

    private Map<String, Pair<Integer, Integer>> mapperStats;

    /**
     * The most recent start time, used by an end event when the stack is empty.
     */
    private Long timer;

    /**
     * Start and end events pair in last-in-first-out order regardless of key, and API and mapper
     * events share this stack, so nested calls must close in reverse order.
     */
    private Deque<Long> timerStack = new ArrayDeque<Long>();

    /**
     * 性能异常统计构造方法
     */
    private Performance() {
        startTime = System.currentTimeMillis();
        stats = new HashMap<String, Pair<Integer, Integer>>();
        mapperStats = new HashMap<String, Pair<Integer, Integer>>();
        staffId = ContextUtils.getLoginUserStaffId();
        if (StringUtils.isBlank(staffId)) {
            staffId = "unknown";
        }
        HttpServletRequest request = ContextUtils.getRequest();
        // The constructor is reached only from start(), after the request has been checked as
        // non-null.
        url = request.getRequestURI();
    }

    /**
     * 启动性能统计
     */
    public static void start() {
        HttpServletRequest request = ContextUtils.getRequest();
        if(request == null) {
            return;
        }
        Performance performance = new Performance();
        request.setAttribute(ATTRIBUTE_KEY, performance);
    }

    /**
     * 将性能异常统计明细，打印在日志中
     */
    public static void inDetail() {
        // Called after start() to add the mapper section to the summary for this request.
        Performance perfomance = get();
        if(!perfomance.inDetail) {
            perfomance.inDetail = true;
        }
    }

    /**
     * 完成性能异常统计
     */
    public static void complete() {
        Performance performance = get();
        if (performance == null) {
            return;
        }
        performance.endTime = System.currentTimeMillis();
        // Example: a start at 1000 and completion at 1620 gives a cost of 620, which exceeds 500
        // and is logged at warn.
        long cost = performance.endTime - performance.startTime;
        StringBuilder logBuilder = new StringBuilder();
        // The line reads "url  cost  staffId  stats={...}" with two-space separators, e.g. "/api/x
        // 620  123  stats={search=2(40)}".
        logBuilder.append(performance.url).append(LOG_SEP_XFLUSH).append(cost).append(LOG_SEP_XFLUSH).append(performance.staffId)
                .append(LOG_SEP_XFLUSH).append(generateStatsLog());
        performance.statsLog = logBuilder.toString();
        if (cost > 500) {
            logger.warn(performance.statsLog);
        } else {
            logger.info(performance.statsLog);
        }
    }
    
    public static String getStatsLog() {
        Performance performance = get();
        if (performance == null) {
            return null;
        } else {
            // Null until complete() has run for this request.
            return performance.statsLog;
        }
    }

    /**
     * 生成异常运行日志信息
     * @return 异常运行日志信息
     */
    private static String generateStatsLog() {
        Performance performance = get();
        if (performance == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("stats={").append(getMapLog(performance.stats)).append("}");
        if (performance.inDetail) {
            builder.append(LOG_SEP_BLANK).append("mapper={").append(getMapLog(performance.mapperStats)).append("}");
        }
        return builder.toString();
    }

    /**
     * 获取 MAP 日志
     * 
     * @param map MAP集合
     * @return MAP 日志
     */
    private static String getMapLog(Map<String, Pair<Integer, Integer>> map) {
        StringBuilder builder = new StringBuilder();
        Set<Map.Entry<String, Pair<Integer, Integer>>> entrySet = map.entrySet();
        Iterator<Map.Entry<String, Pair<Integer, Integer>>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Pair<Integer, Integer>> entry = iterator.next();
            // Each entry renders as key=count(totalMs), e.g. search=3(120). Order follows HashMap
            // iteration, not insertion.
            builder.append(entry.getKey()).append(LOG_SEP_EQ).append(entry.getValue().getKey()).append("(")
                    .append(entry.getValue().getValue()).append(")");
            if (iterator.hasNext()) {
                builder.append(LOG_SEP_BLANK);
            }
        }
        return builder.toString();
    }

    /**
     * API开始事件解析
     * 
     * @param key
     */
    public static void profileStart(String key) {
        if (StringUtils.isBlank(key)) {
            return;
        }
        Performance performance = get();
        if (performance == null) {
            return;
        }
        // The count rises at start, so a start with no matching end adds a call but no time.
        countIncrement(performance.stats, key);
        performance.timer = System.currentTimeMillis();
        performance.timerStack.push(performance.timer);
    }

    /**
     * API结束事件解析
     * 
     * @param key
     */
    public static void profileEnd(String key) {
        if (StringUtils.isBlank(key)) {
            return;
        }
        Performance performance = get();
        if (performance == null) {
            return;
        }
        // An end with no pending start reuses the most recent start time.
        Long begin = performance.timerStack.isEmpty() ? performance.timer : performance.timerStack.pop();
        // Elapsed milliseconds are narrowed to int before accumulation.
        Integer cost = new Long(System.currentTimeMillis() - begin).intValue();
        timerIncrement(performance.stats, key, cost);
    }

    /**
     * MAPPER 开始事件解析
     * 
     * @param mapperId
     */
    public static void mapperProfileStart(String mapperId) {
        if (StringUtils.isBlank(mapperId)) {
            return;
        }
        Performance performance = get();
        String key = simplifyMapperName(mapperId);
        if (performance == null) {
            return;
        }
        // Mapper counts are keyed by the simplified name, so both events for one mapper id resolve
        // to the same entry.
        countIncrement(performance.mapperStats, key);
        performance.timer = System.currentTimeMillis();
        performance.timerStack.push(performance.timer);
    }

    /**
     * MAPPER 结束事件解析
     * 
     * @param mapperId
     */
    public static void mapperProfileEnd(String mapperId) {
        if (StringUtils.isBlank(mapperId)) {
            return;
        }
        Performance performance = get();
        String key = simplifyMapperName(mapperId);
        if (performance == null) {
            return;
        }
        Long begin = performance.timerStack.isEmpty() ? performance.timer : performance.timerStack.pop();
        Integer cost = new Long(System.currentTimeMillis() - begin).intValue();
        timerIncrement(performance.mapperStats, key, cost);
    }

    /**
     * 简化MAPPER名称
     * 
     * @param mapperId
     */
    private static String simplifyMapperName(String mapperId) {
        Matcher matcher = PT_MAPPER_ID.matcher(mapperId);
        if (matcher.find()) {
            String pojoName = matcher.group(1);
            return pojoName;
        }
        return mapperId;
    }

    /**
     * 自增数量集合
     * 
     * @param stats 统计集合
     * @param key 键值
     */
    private static void countIncrement(Map<String, Pair<Integer, Integer>> stats, String key) {
        Pair<Integer, Integer> pair = stats.get(key);
        if (pair == null) {
            pair = new Pair<Integer, Integer>(0, 0);
        }
        // increase count
        pair.setKey(pair.getKey() + 1);
        stats.put(key, pair);
    }

    /**
     * 自增 滴答器集合
     * 
     * @param stats 统计集合
     * @param key 键值
     * @param cost
     */
    private static void timerIncrement(Map<String, Pair<Integer, Integer>> stats, String key, Integer cost) {
        Pair<Integer, Integer> pair = stats.get(key);
        // Time is added only to keys already created by a start event, so an end for an unseen key
        // is dropped.
        if (pair == null) {
            return;
        }
        // increase time
        pair.setValue(pair.getValue() + cost);
        stats.put(key, pair);
    }

    /**
     * 获取性能异常统计数据
     */
    private static Performance get() {
        // Returns null outside a request or before start() has stored the record.
        HttpServletRequest request = ContextUtils.getRequest();
        if (request == null) {
            return null;
        }
        Performance performance = (Performance) request.getAttribute(ATTRIBUTE_KEY);
        return performance;
    }
}
