package com.taobao.kelude.aps.feedback.service.filter;

import com.taobao.kelude.aps.feedback.model.FeedbackFilter;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * save and delete report an Integer in their Result; filters are keyed by an Integer id, while
 * users are identified by a Long.
 */
public interface FeedbackFilterService {
    /**
     * 添加数据
     *
     * @param feedbackFilter
     * @return
     */
    Result<Integer> save(FeedbackFilter feedbackFilter);

    /**
     * 删除数据
     *
     * @param id
     * @return
     */
    Result<Integer> delete(Integer id);

    /**
     * 根据用户ID查询数据
     *
     * @param userId
     * @param productId
     * @return
     */
    Result<List<FeedbackFilter>> queryByUserId(Long userId, Integer productId, String type);

    /**
     * 根据ID查询数据
     *
     * @param id
     * @return
     */
    Result<FeedbackFilter> queryByFilterId(Integer id);
}
