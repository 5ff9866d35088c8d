/*
 * Declares classification of feedback into a String, either from an ApsFeedback or from a product
 * id and name.
 */
package com.taobao.kelude.aps.feedback.service.collection;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;

/**
 *  进行多维度标签分类
 *
 */
public interface FeedbackMultiClassifyService {
    
    boolean initialize();
  
    String classify(ApsFeedback apsFeedback);
    
    String classify(Integer productId, String name);

    public void updateProductOwnCorpus();
}
