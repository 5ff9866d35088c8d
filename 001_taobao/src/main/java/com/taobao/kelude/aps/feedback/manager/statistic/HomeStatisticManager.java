package com.taobao.kelude.aps.feedback.manager.statistic;

import com.taobao.kelude.aps.feedback.model.HomeStatisticData;
import com.taobao.kelude.aps.feedback.model.HomeStatisticDataDTO;
import com.taobao.kelude.aps.feedback.model.InnerLabelAnalysis;
import com.taobao.kelude.aps.feedback.model.MoneyDayDetail;
import com.taobao.kelude.aps.feedback.model.MoneyDayTotal;
import com.taobao.kelude.aps.feedback.model.MoneyDayWeiBoDetail;
import com.taobao.kelude.aps.feedback.model.OuterCoreBusiness;
import com.taobao.kelude.aps.feedback.model.OuterLabelAnalysis;
import com.taobao.kelude.aps.feedback.model.QuestionClassify;
import com.taobao.kelude.aps.feedback.model.RiskPriorityReport;
import com.taobao.kelude.aps.feedback.model.SnsDistribution;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * @Description: 专门针对于社区首页统计查询的服务类，方便缓存处理
 *
 */
public interface HomeStatisticManager {
  /**
   * 根据产品ID和用户组 ID查询内部报表
   * @param productId 产品ID
   * @param userGroupId 用户组  多用户组用逗号分隔
   * @param reportType 报表类型
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @return
   */
  public Result<List<HomeStatisticData>> queryInnerReport(Integer productId, String userGroupId, String reportType, Integer startDate, Integer endDate);

  /**
   * 根据产品ID和用户组 ID查询内部问题分类
   * @param productId 产品ID
   * @param userGroupId 用户组
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @return
   */
  public Result<List<QuestionClassify>> queryInnerQuestionClassify(Integer productId, String userGroupId,  Integer startDate, Integer endDate);

  /**
   * 查询内部问题分类走势
   * @param productId 产品ID
   * @param userGroupId 用户组
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @return
   */
  public Result<Map<String, List<QuestionClassify>>> queryInnerQuestionClassifyTrend(Integer productId, String userGroupId, Integer startDate, Integer endDate);
  
  /**
   * 根据产品ID和用户组 ID查询内部标签分析
   * @param productId 产品ID
   * @param userGroupId 用户组
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @param refType 关联类型
   * @param topNum 返回结果topNum数
   * @return
   */
  public Result<List<InnerLabelAnalysis>> queryInnerTagAnalysis(Integer productId, String userGroupId,  Integer startDate, Integer endDate, Integer refType, Integer topNum);

  /**
   * 根据产品ID和用户组 ID查询内部标签分析走势
   * @param productId 产品ID
   * @param userGroupId 用户组
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @param refType 关联类型
   * @param topNum 返回结果topNum数
   * @return
   */
  public Result<Map<String, List<InnerLabelAnalysis>>> queryInnerTagAnalysisTrend(Integer productId, String userGroupId,  Integer startDate, Integer endDate, Integer refType, Integer topNum);
  
  
  /**
   * 问题反馈统计
   * @param productId
   * @param startDate
   * @param endDate
   * @return
   */
  public Result<Map<String,List<HomeStatisticData>>> queryFeedbackTrend(Integer productId, Integer startDate, Integer endDate);
  

  /**
   * @param productId 热点id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<List<OuterCoreBusiness>> queryOuterNumber(Integer productId, Integer startTime, Integer endTime, Integer deviceType);
  
  /**
   * @param productId 热点id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public  Result<List<OuterCoreBusiness>> queryOuterNumberTrend(Integer productId, Integer startTime, Integer endTime, Integer deviceType);

  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param outerProductId 智能舆情ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterEmotion(Integer productId, Integer startTime, String outerProductId, Integer endTime, Integer deviceType);

  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param outerProductId 智能舆情ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterHotWord(Integer productId, Integer startTime, String outerProductId, Integer endTime, Integer deviceType);
  
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param outerProductId 智能舆情ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterHotEvent(Integer productId, Integer startTime, String outerProductId, Integer endTime, Integer deviceType);

  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param outerProductId 智能舆情ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterMedia(Integer productId, Integer startTime, String outerProductId, Integer endTime, Integer deviceType);
  
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param outerProductId 智能舆情ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterTopic(Integer productId, Integer startTime, String outerProductId, Integer endTime, Integer deviceType);
  

  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param outerProductId 智能舆情ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterKeyWord(Integer productId, Integer startTime, String outerProductId, Integer endTime, Integer deviceType);

  /**
   * 查询存在的风险
   * @param productId 产品ID
   * @param startTime 开始时间 格式20160723
   * @param categoryIds 品类ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<List<RiskPriorityReport>> queryOuterPotentialRisks(Integer productId, Integer startTime,List<Integer> categoryIds, Integer endTime, Integer deviceType);
  
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param outerProductId 智能舆情ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @param topNum 返回数据条目数量
   * @return
   */
  public Result<List<OuterLabelAnalysis>> queryOuterTagAnalysis(Integer productId, Integer startTime, String outerProductId, Integer endTime, Integer deviceType, Integer topNum);
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param outerProductId 智能舆情ID
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @param topNum 返回数据条目数量
   * @return
   */
  public Result<Map<String, List<OuterLabelAnalysis>>> queryOuterTagAnalysisTrend(Integer productId, Integer startTime,String outerProductId, Integer endTime, Integer deviceType, Integer topNum);
  
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<List<SnsDistribution>> querySnsDistribution(Integer productId, Integer startTime, Integer endTime, Integer deviceType);
  
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @param limit 返回数据条目数量
   * @return
   */
  public Result<List<SnsDistribution>> querySnsWork(Integer productId, Integer startTime, Integer endTime, Integer deviceType, Integer limit);
  
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<List<SnsDistribution>> querySnsTime(Integer productId, Integer startTime, Integer endTime, Integer deviceType);
  
  /**
   * 查询月流水每天数据
   * @param productId 产品ID
   * @param startTime 开始时间
   * @param endTime 结束时间
   * @return
   */
  public Result<List<MoneyDayTotal>> queryMoneyDayTotal(Integer productId, Integer startTime, Integer endTime);
  
  /**
   * 查询微博某天详情
   * @param productId 产品ID
   * @param date 某天日期
   * @return
   */
  public Result<MoneyDayDetail> queryMoneyDayDetail(Integer productId, Integer date);
  
  /**
   * 查询微博某天的微博内容
   * @param productId 产品ID
   * @param date 某天日期
   * @return
   */
  public Result<MoneyDayWeiBoDetail> queryMoneyDayWeiBoDetail(Integer productId, Integer date);
  
  /**
   * 查询top流水
   * @param productId 产品ID
   * @param date 某天日期
   * @return
   */
  public Result<List<MoneyDayTotal>> queryMoneyDayTopTotal(Integer productId, Integer date);
  
  /**
   * 查询当前日期在历史里排名
   * @param productId 产品ID
   * @param date 当前日期
   * @return
   */
  public Result<Integer> queryMoneyDayRank(Integer productId, Integer date);

  
  /**
   * 根据产品ID查询微博关键字
   * @param productId 产品ID
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @param topNum 关键词数量
   * @return
   */
  public Result<List<HomeStatisticDataDTO>> queryWeiboHotWord(Integer productId,  Integer startDate, Integer endDate, Integer topNum);
  
  /**
   * 根据产品ID查询微博
   * @param productId 产品ID
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @return
   */
  public Result<List<HomeStatisticDataDTO>> queryWeiboNumber(Integer productId,  Integer startDate, Integer endDate);
  
  /**
   * 根据产品ID查询微博情感走势
   * @param productId 产品ID
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @return
   */
  public Result<Map<String,List<HomeStatisticData>>> queryEmotionTrend(Integer productId,  Integer startDate, Integer endDate);
  
  /**
   * 根据产品ID查询微博走势
   * @param productId 产品
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @return
   */
  public Result<Map<String,List<HomeStatisticData>>> queryWeiboNumberTrend(Integer productId,  Integer startDate, Integer endDate);
  
  
  /**
   * 根据产品ID查询微博上的地理位置数据
   * @param productId 产品
   * @param startDate 开始时间
   * @param endDate 结束时间
   * @param topNum 取数量
   * @return
   */
  public Result<List<HomeStatisticDataDTO>> queryWeiboLocationDatas(Integer productId,  Integer startDate, Integer endDate, Integer topNum);
  
}
