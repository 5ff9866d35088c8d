package com.taobao.kelude.aps.feedback.manager.statistic;

import com.taobao.kelude.aps.feedback.model.OuterCoreBusiness;
import com.taobao.kelude.aps.feedback.model.OuterLabelAnalysis;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * @Description: 阿里云数据报表manager
 *
 */
public interface AliyunReportManager {
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<List<OuterCoreBusiness>> queryOuterNumber(Integer productId, Integer startTime, Integer endTime, Integer deviceType);
  
  /**
   * @param clusterName 热点名称
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<List<OuterCoreBusiness>> queryAliyunNumber(String clusterName, Integer startTime, Integer endTime, Integer deviceType);

  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterEmotion(Integer productId, Integer startTime, Integer endTime, Integer deviceType);

  /**
   * @param clusterName 热点名称
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryAliyunEmotion(String clusterName, Integer startTime, Integer endTime, Integer deviceType);

  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterHotWord(Integer productId, Integer startTime, Integer endTime, Integer deviceType);

  /**
   * @param clusterName 热点名称
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryAliyunHotWord(String clusterName, Integer startTime, Integer endTime, Integer deviceType);
  
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterHotEvent(Integer productId, Integer startTime, Integer endTime, Integer deviceType);

  /**
   * @param clusterName 热点名称
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryAliyunHotEvent(String clusterName, Integer startTime, Integer endTime, Integer deviceType);
  
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterTopic(Integer productId, Integer startTime, Integer endTime, Integer deviceType);
  

  /**
   * @param clusterName 热点名称
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryAliyunTopic(String clusterName, Integer startTime, Integer endTime, Integer deviceType);
  

  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryOuterKeyWord(Integer productId, Integer startTime, Integer endTime, Integer deviceType);
  /**
   * @param clusterName 热点名称
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public Result<OuterCoreBusiness> queryAliyunKeyWord(String clusterName, Integer startTime, Integer endTime, Integer deviceType);
   
  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @param topNum 返回数据条目数量
   * @return
   */
  public Result<List<OuterLabelAnalysis>> queryOuterTagAnalysis(Integer productId, Integer startTime, Integer endTime, Integer deviceType, Integer topNum);

  /**
   * @param taskName 任务名称 任务名称在阿里云上手动创建一个
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @param topNum 返回数据条目数量
   * @return
   */
  public Result<List<OuterLabelAnalysis>> queryAliyunTagAnalysis(String taskName, Integer startTime, Integer endTime, Integer deviceType, Integer topNum);
  
  
  /**
   * @param productId 热点id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public  Result<List<OuterCoreBusiness>> queryOuterNumberTrend(Integer productId, Integer startTime, Integer endTime, Integer deviceType);
  
  /**
   * @param clusterName 热点名称
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public  Result<List<OuterCoreBusiness>> queryAliyunNumberTrend(String clusterName, Integer startTime, Integer endTime, Integer deviceType);

  /**
   * @param productId 热点产品id
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public  Result<List<OuterCoreBusiness>> queryEmotionTrend(Integer productId, Integer startTime, Integer endTime, Integer deviceType);

  /**
   * @param clusterName 热点名称
   * @param startTime 开始时间 格式20160723
   * @param endTime 结束时间 格式20160723
   * @param deviceType 设备类型
   * @return
   */
  public  Result<List<OuterCoreBusiness>> queryAliyunEmotionTrend(String clusterName, Integer startTime, Integer endTime, Integer deviceType);

}
