package com.taobao.kelude.report.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * Report chart operations. Every method except queryForMobile returns its outcome inside a Result
 * rather than as a bare value.
 */
public interface ChartService {

    /**
     * 获取报表视图模版
     *
     * @param tc 视图类型，根据此来获取所有这个类视图模版。
     */
    public Result<JSONArray> getChartTemplate(String tc);

    /**
     * 获取整个报表的配置信息
     *
     * @param reportId 报表ID
     * @param position 报表所在位置
     */
    public Result<JSONArray> getAllChartConfig(String reportId, int position, Integer staffId);

    /**
     * 获取一个视图的配置信息
     *
     * @param reportId 所在报表ID
     * @param chartId  视图Id
     * @param type     类型
     */
    public Result<JSONObject> getChartConfig(String reportId, Integer chartId, String staffId, Integer type);


    /**
     * 根据Request获取对应的视图，多视图
     *
     * @param chartRequest 视图请求的多维表单
     */
    public Result<JSONObject> getChart(JSONObject chartRequest);

    /**
     * 获取视图
     *
     * @param start        数据开始位置
     * @param end          数据结束位置
     * @param chartRequest 视图请求的多维表单
     */
    public Result<JSONObject> getChart(JSONObject chartRequest, int start, int end);

    /**
     * 获取视图
     *
     * @param chartRequest 视图请求的多维表单
     * @param mode         用于返回不同的数据
     */
    public Result<JSONObject> getChart(JSONObject chartRequest, int mode);

    /**
     * 取回单一视图
     *
     * @param chartId     视图Id
     * @param positonFlag 位置
     */
    public Result<String> getChart(String chartId, int positonFlag);

    /**
     * 取回单一视图
     *
     * @param reportId      所在报表
     * @param chartId       视图Id
     * @param positonFlag   坐标
     */
    public Result<String> getChart(String reportId, int chartId, int positonFlag);

    /**
     * 保存视图配置
     *
     * @param reportId 报表id
     * @param chartId  视图id
     * @param position 位置
     * @param config   视图配置
     */
    public Result<JSONObject> saveChart(String reportId, int chartId, int position, int type, JSONObject config, Integer staffId);


    /**
     * Unlike the overload above, position is a String here and there is no type argument.
     */
    public Result<JSONObject> saveChart(String reportId, int needId, String position, JSONObject config, Integer staffId);

    /**
     * 删除视图
     *
     * @param reportId 报表id
     * @param chartId  视图id
     * @param position 位置
     */
    public Result<JSONObject> removeChart(String reportId, Integer chartId, String position, Integer staffId);


    /**
     * Position, reportId and chartId are all passed as Strings here, while saveChart takes chartId
     * as an int.
     */
    public Result<JSONArray> getDimensions(String position, String reportId, String chartId, List<Integer> idArr, String staffMark);

    /**
     * 分享视图
     * @param chartId
     * @param staffId
     * @param chartType
     */
    public Result<JSONObject> shareChart(Integer chartId, String staffId, Integer chartType);

    public Result<JSONObject> getMailConfig(String reportId,Integer filterId,String position,Integer type);

    public Result<JSONObject> setMailConfig(String reportId, Integer filterId, String position, JSONObject data, Integer type);

    public Result<JSONObject> getTemplate(String AppId);

    /**
     * The source report id is a String, while the target report and target ids are Integers.
     */
    Result<Boolean> copyChartConfigToTarget(String reportId, Integer templateId, String staffId, Integer targetReportId, Integer targetId);

    /**
     * Returns a plain map rather than a Result, so there is no Result wrapper to check.
     */
    Map<String,Object> queryForMobile(String config,Integer start,String type);
}
