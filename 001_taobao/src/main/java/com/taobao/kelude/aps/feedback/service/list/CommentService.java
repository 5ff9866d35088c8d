/*
 * Declares comment operations on feedback records: lookups by id, user or feedback, single and
 * bulk additions, updates, deletes, and a reply number per product and name that can be read and
 * cleared.
 */
package com.taobao.kelude.aps.feedback.service.list;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.Comment;
import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface CommentService {
    Result<List<Comment>> getCommentByUser(Integer userId, Long feedbackId);

    Result<Comment> getComment(Long id, Long feedbackId);

    /**
     * Paged variant; the overload below takes only the feedback id.
     */
    Result<List<Comment>> getCommentsByFeedbackId(Long feedbackId, Integer pageNo, Integer pageSize);

    Result<List<Comment>> getCommentsByFeedbackId(Long feedbackId);

    Result<Comment> addComment(Comment comment, Integer reportor);

    /**
     * 允许指定评论时间，内部处理，一般用于导入功能，需要指定评论时间
     * @param comment
     * @param reportor
     * @param specifyTime - 是否指定了评论时间
     * @return
     */
    Result<Comment> addComment(Comment comment, Integer reportor, Boolean specifyTime, String type);
    
    /**
     * 评论添加更新,主要用于友盟新评论
     * @param comment
     * @param feedback
     * @return
     */
    Result<Comment> addUmengComment(Comment comment, ApsFeedback feedback);
    
    /**
     * 新评论迁移接口
     * @param comment
     * @param feedback
     * @return
     */
    Result<Comment> addMigrateComment(Comment comment, ApsFeedback feedback);

    /**
     * Bulk form takes a list of comments plus one listener id, unlike the per-comment reportor of
     * addComment.
     */
    Result<Integer> addComments(List<Comment> comments, Integer listener);

    Result<Integer> batchAddComments(FeedbackQuery factor, Comment comment);

    Result<Boolean> updateComment(Comment entity, Integer adminId);

    /**
     * Grouped form keyed by Long id; a product-and-name scoped overload follows below.
     */
    Result<Map<Long, List<Comment>>> getCommentsByFeedbackIds(List<Long> feedbackIds);
    
    Result<List<Comment>> getCommentListByFeedbackIds(List<Long> feedbackIds);

    Result<List<Comment>> getFeedbackComments(List<Long> feedbackIds);

    Result<Map<Long, List<Comment>>> getCommentsByFeedbackIds(Integer productId, String name, List<Long> feedbackIds);

    /**
     * Deletion needs both the feedback id and the comment id, the same pair getComment takes.
     */
    Result<Integer> deleteById(Long feedbackId, Long commentId);

    /**
     * Reads the reply number for a product id and name pair; clearReplyNumber takes the same pair.
     */
    Result<Integer> getReplyNumber(Integer productId, String name);

    Result<Boolean> clearReplyNumber(Integer productId, String name);
}
