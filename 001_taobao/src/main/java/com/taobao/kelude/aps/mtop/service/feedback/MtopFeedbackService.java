package com.taobao.kelude.aps.mtop.service.feedback;

import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.aps.mtop.model.MtopFeedback;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * mtop 反馈服务，提供mtop接口使用的服务
 */
public interface MtopFeedbackService {

	/**
	 * 全文检索反馈，得到分页列表
	 * @param query
	 * @return
	 */
	 PagedResult<List<MtopFeedback>> fullSearch(FeedbackQuery query);

	/**
	 * 获取回复标记
	 * @param userId
	 * @param userIdsStr
	 * @return
	 */
	Result<Integer> getReplyFlag(Integer userId, String userIdsStr);

	/**
	 * 使回复标记失效
	 * @param id
	 * @param userId
	 * @return
	 */
	Result<Boolean> invalidReplyFlag(Integer id, String userId);

}
