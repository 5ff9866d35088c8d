package com.taobao.kelude.aps.feedback.service.headline;

import com.taobao.kelude.aps.feedback.model.ManualHeadline;
import com.taobao.kelude.aps.feedback.model.ManualHeadlineQuery;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * @Title: ManualHeadlineService.java
 * @Package com.taobao.kelude.aps.feedback.service.headline
 * @Description: 人工头条舆情业务处理service
 */
public interface ManualHeadlineService {

    /**
     * 保存人工头条数据
     *
     * @param manualHeadline
     * @return
     */
    Result<Long> save(ManualHeadline manualHeadline);

    /**
     * 根据id列表删除人工头条数据
     *
     * @param ids
     * @return
     */
    Result<List<Long>> deleteByIds(List<Long> ids);

    /**
     * 搜索人工头条数据列表
     *
     * @param query
     * @return
     */
    PagedResult<List<ManualHeadline>> search(ManualHeadlineQuery query);

    /**
     * 根据舆情id获取人工头条数据
     *
     * @param productId
     * @param feedbackId
     * @return
     */
    Result<ManualHeadline> getByFeedbackId(Integer productId, Long feedbackId);

    /**
     * 设置头条为置顶或非置顶
     *
     * @param productId
     * @param feedbackId
     * @return
     */
    Result<Boolean> setTop(Integer productId, Long feedbackId, Boolean top);
}
