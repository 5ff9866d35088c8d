package com.taobao.kelude.aps.feedback.manager.collection;

import com.taobao.kelude.aps.feedback.model.TagsTrainCorpus;
import com.taobao.kelude.common.Result;

/**
 * The isInitMongoTagEmotion flag is a separate switch passed with every import.
 */
public interface TagsTrainCorpusManager {
    /**
     * 导入历史义图数据。
     *
     * @param productId
     * @param type
     * @param userId
     * @return
     */
    Result<Long> importTagsTrainCorpus(Integer productId, Integer type, Integer userId, boolean isInitMongoTagEmotion);


    /**
     * save
     * @param corpus
     * @return
     */
    Result<Long> save(TagsTrainCorpus corpus);
}
