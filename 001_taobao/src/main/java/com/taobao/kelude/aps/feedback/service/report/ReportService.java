package com.taobao.kelude.aps.feedback.service.report;

import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.common.Result;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Report queries; each result comes wrapped in Result instead of being returned bare.
 */
public interface ReportService {

	/**
	 * 获取友盟基本数据
	 * @param appKey
	 * @param index
	 * @param date
	 * @return
	 */
	public Result<Map<String,Long>> umengIndex(String appKey,Integer index,Date date);
	
	/**
	 * 统计每天每类客服数量
	 * @param dateType
	 * @return
	 */
	public Result<List<Object>> countSingleByDate(String dateType,FeedbackQuery q);
}
