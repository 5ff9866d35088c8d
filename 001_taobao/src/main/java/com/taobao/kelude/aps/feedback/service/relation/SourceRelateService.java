package com.taobao.kelude.aps.feedback.service.relation;

import com.taobao.kelude.common.Result;

/**
 * 类SourceRelateService.java的实现描述：获取有关关键词的关联信息的接口
 * 
 */
public interface SourceRelateService {
    /**
     * 获取关键字的数量
     * 
     * @param productId
     * @return
     */
    Result<Integer> getKeywordCountBy(Integer productId);
}
