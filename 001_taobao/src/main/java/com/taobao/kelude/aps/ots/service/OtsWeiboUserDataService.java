package com.taobao.kelude.aps.ots.service;

import com.taobao.kelude.aps.feedback.model.WeiboUserData;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * 微博用户数据服务
 *
 */
public interface OtsWeiboUserDataService {
	
	/**
	 * 根据用户id 获取微博用户数据
	 * @param id 数据库主键 
	 * @return 微博用户数据
	 */
	public Result<WeiboUserData> getWeiboUserById(Long id);

	/**
	 * 根据产品id和反馈id 获取微博用户数据
	 * @param productId
	 * @param feedbackId
	 * @return
	 */
	public Result<WeiboUserData> getWeiboUserByIdAndFeedbackId(Integer productId, Long feedbackId);
	
	/**
	 * 根据用户id列表 批量获取微博用户数据
	 * 
	 * @param ids
	 * @return
	 */
	public Result<Map<Long,WeiboUserData>> getWeiboUserByIds(List<Long> ids);
}
