/*
 * Declares feedback tagging: saving or deleting single tags, batch saving by feedback id list or
 * by FeedbackQuery, clearing every tag matched by a query, saving several tag ids for one
 * feedback, and listing a feedback's tags. Write methods report an Integer, a list of Integers or
 * a Boolean inside Result.
 */
package com.taobao.kelude.aps.feedback.service.collection;

import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.aps.feedback.model.Tag;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface FeedbackTagService {

    /**
     * 根据feedbackId和tagId进行存储
     * 可以根据不同的tagClassify获取不同的标签优先级
     * 
     * @param productId
     * @param feedbackId
     * @param tagId
     * @param classify
     * @return
     */
    Result<Integer> advancedSaveTag(Integer productId, Long feedbackId, Integer tagId, Integer classify, Integer parentEmotion, Integer creatorId, Integer auto, Integer weight);

    Result<Integer> saveTag(Integer productId, Long feedbackId, Integer tagId);

    /**
     * This batch save works from an explicit id list. batchSaveTag2 and advancedBatchSaveTag2 take
     * a FeedbackQuery instead to pick the feedback.
     */
    Result<Integer> batchSaveTag(Integer productId, List<Long> feedbackIds, Integer tagId, Integer classify);

    /**
     * 出现情况:
     * 1. 有人手动打标签, 再有人批量打标签, 那么批量部分需要跳过已打标签
     * 
     * @param productId
     * @param feedbackIds
     * @param tagId
     * @param classify
     * @param creatorId
     * @return
     */
    Result<Integer> advancedBatchSaveTag(Integer productId, List<Long> feedbackIds, Integer tagId, Integer classify, Integer creatorId);

    Result<Integer> batchSaveTag2(FeedbackQuery query, Integer tagId, Integer classify);

    Result<Integer> batchDelTag(FeedbackQuery query, Integer tagId, Integer classify);

    Result<Boolean> batchCleanTags(FeedbackQuery query);

    Result<Integer> advancedBatchSaveTag2(FeedbackQuery query, Integer tagId, Integer classify, Integer creatorId);

    /**
     * @param productId
     * @param feedbackId
     * @param tagIds
     * @param creatorId
     * @return
     */
    Result<List<Integer>> advancedSaveTags2DB(Integer productId, Long feedbackId, List<Integer> tagIds, Integer creatorId);

    Result<List<Integer>> saveTags2DB(Integer productId, Long feedbackId, List<Integer> tagIds);

    Result<Integer> delTag(Integer productId, Long feedbackId, Integer tagId, Integer classify);

    /**
     * Looks up by rowKey alone, unlike saveTag and delTag, which also take a productId.
     */
    Result<List<Tag>> getTagsByFeedbackId(Long rowKey);

}
