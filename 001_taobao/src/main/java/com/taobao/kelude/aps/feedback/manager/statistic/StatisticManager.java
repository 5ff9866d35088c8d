package com.taobao.kelude.aps.feedback.manager.statistic;

import com.taobao.kelude.aps.feedback.model.ClusterNews;
import com.taobao.kelude.aps.feedback.model.ClusterNewsPublisher;
import com.taobao.kelude.aps.feedback.model.EventLabelCounter;
import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * 统计查询服务接口类
 *
 */
public interface StatisticManager {

  /**
   * 首页基本统计
   * 
   * @param productId 产品ID
   * @return
   */
  public Result<Map<String, Object>> queryIndexData(Integer productId);

  /**
   * 首页情感走势图
   * 
   * @param productId 产品ID
   * @return
   */
  public Result<Map<String, Object>> queryEmotionData(Integer productId);

  /**
   * 首页情感走势图（按天数）
   * 
   * @param productId 产品ID
   * @param days 天数
   * @return
   */

  public Result<Map<String, Object>> queryEmotionData(Integer productId, Integer days);

  /**
   * 首页上月需要改善
   * 
   * @param productId 产品ID
   * @return
   */

  public Result<Map<String, Object>> queryLastMonthData(Integer productId);

  /**
   * 按照增长率的高低展示热点（N日/上周对比）
   * 
   * @param productId 产品ID
   * @param days 天数(1表示昨天和前天比，7表示上周和上上周比)
   * @param feedbackQuery 筛选条件（按照舆情等级，渠道等）
   * @param limit 条目数量
   * @return
   */
  public Result<List<HotRate>> queryHotChangeRate(Integer productId, Integer days, FeedbackQuery feedbackQuery, Integer limit);

  /**
   * 热点（热点为一个时间段或者一个话题下的数据详情，热点表示舆情数据比较集中的地方，比如某日的某款新品的反馈集合可以认为是一个热点）
   * 
   * @param productId 产品ID
   * @param feedbackQuery 查询条件（按照舆情等级，渠道等）
   * @param limit 条目数量
   * @return
   */
  public Result<List<HotRate>> queryHotFeedbackCount(Integer productId, FeedbackQuery feedbackQuery, Integer limit);

  /**
   * 热点详情列表（按照时间范围查询列表，只返回热点基本不带数据信息）
   * 
   * @param productId 产品ID
   * @param cluster 热点
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @param pageNo 当前页号
   * @param pageSize 一页数量
   * @return
   */
  public Result<List<ClusterNews>> queryHeadlineCluster(Integer productId, String cluster, Integer startDate, Integer endDate, Integer pageNo,
      Integer pageSize);

  /**
   * 赛选适合做热点平台（TOP 独立热点数据源客户列表）
   * 
   * @param productId 产品ID
   * @param pageNo 当前页码
   * @param pageSize 一页数量
   * @return
   */
  public PagedResult<List<ClusterNewsPublisher>> queryHeadlineClusterPublisher(Integer productId, Integer pageNo, Integer pageSize);

  /**
   * 热点关系（根据热点查询其他的与之相关的热点信息）
   * 
   * @param clusterId 热点ID
   * @return
   */
  public PagedResult<List<Long>> queryHeadlineRelation(Long clusterId);

  /**
   * 获取各个标签的折线图统计
   * 
   * @param productId 产品ID
   * @param days 天数
   * @param startDate 开始时间（时间优先，天数次优先）
   * @param endDate 结束时间（与上面开始时间成对存在）
   * @return
   */
  public Result<Map<String, Map<String, Integer>>> queryTagsLinechartStatistic(Integer productId, Integer days, String startDate, String endDate);

  /**
   * 从所有负面反馈中，筛选明显增多的问题反馈信息（主要是事件）。
   * 
   * @param productId 产品ID
   * @param days 距今多少天
   * @param startDate 开始时间（时间优先，天数次优先） 格式yyyyMMdd
   * @param endDate 结束时间（与上面开始时间成对存在） 格式yyyyMMdd
   * @param pageNo 当前页码
   * @param pageSize 一页数量
   * @return
   */
  public PagedResult<List<EventLabelCounter>> queryEventsCounter(Integer productId, Integer days, String startDate, String endDate,
      Integer pageNo, Integer pageSize);
}
