/*
 * Service contract that extends AnalysisService. It re-declares the Result-wrapped lookup of one
 * analysis by its id, and adds a batch lookup that takes a list of strings and returns
 * MiniWeiboUser objects in a map keyed by string.
 */
package com.taobao.kelude.aps.weibo.manager;

import com.taobao.kelude.aps.weibo.model.Analysis;
import com.taobao.kelude.aps.weibo.model.MiniWeiboUser;
import com.taobao.kelude.aps.weibo.service.AnalysisService;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface AnalysisManager extends AnalysisService {

	/**
	 * 查询单个微博分析数据
	 *
	 * @param id
	 * @return Result<Analysis>
	 */
	@Override
	public Result<Analysis> getAnalysisById(Integer id);

    Map<String, MiniWeiboUser> getWeiboUserByScreenNames(List<String> screenNames);
	
}
