package com.taobao.kelude.aps.feedback.manager.statistic;

import com.taobao.kelude.aps.feedback.model.ReportConfig;
import com.taobao.kelude.common.Result;

/**
 * 报表统计配置接口
 *
 */
public interface ReportConfigManager {
  /**
   * 根据产品id查询报表统计配置信息
   * @param productId
   * @return
   */
  public Result<ReportConfig> queryReportConfigByProductId(Integer productId);
  
  /**
   * 查询数据类型
   * @param productId
   * @param type
   * @return
   */
  public Result<Integer> queryDataConfig(Integer productId, Integer type);
  
  /**
   * 更新配置信息
   * @param reportConfig
   * @return
   */
  public Result<Boolean> updateReportConfig(ReportConfig reportConfig);
}
