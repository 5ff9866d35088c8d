package com.taobao.kelude.aps.feedback.service.collection;

import com.taobao.kelude.aps.feedback.model.FeedbackExtern;

/**
 * APS Feedback拓展属性Service
 */
public interface FeedbackExternService {

    /**
     * 更新Feedback拓展属性
     * 
     * @param feedbackExtern
     * @return
     */
    boolean addOrUpdateFeedbackExtern(FeedbackExtern feedbackExtern);

    /**
     * 更新反馈的拓展属性
     * 
     * @param feedbackExtern
     * @param oldFeedbackExtern
     * @return
     */
    boolean addOrUpdateFeedbackExtern(FeedbackExtern feedbackExtern, FeedbackExtern oldFeedbackExtern);

    /**
     * 添加反馈的拓展属性
     * 
     * @param feedbackExtern
     * @return
     */
    boolean addFeedbackExtern(FeedbackExtern feedbackExtern);

    /**
     * 通过FeedbackId获取Extern对象
     * 
     * @param feedbackId
     * @param productId
     * @return
     */
    FeedbackExtern queryFeedbackExtern(Long feedbackId, Integer productId);

    /**
     * 更新FeedbackExtern用于防止packet过大的错误
     * 
     * @param feedbackExtern
     * @return
     */
    boolean updateFeedbackExtern(FeedbackExtern feedbackExtern);

}
