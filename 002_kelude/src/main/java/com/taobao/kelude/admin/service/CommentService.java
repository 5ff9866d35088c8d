/*
 * Declares comment operations keyed by a target type and ID: insert, update, paged listing,
 * lookups by ID, target or source, and deletion. Two methods, getCommentUserIds and
 * physicalDeleteByTarget, return unwrapped values instead of a Result.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Comment;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface CommentService {
    public Result<Comment> insert(Comment comment, ClientApp clientApp);

    public Result<Comment> update(Comment comment, ClientApp clientApp);

    /**
     * Page size and page number are passed as Strings, not Integers.
     */
    public Result<List<Comment>> getCommentsByTarget(String targetType,
                                                     final Integer targetId, String pageSize, String pageNo, ClientApp clientApp);


    public Result<Boolean> deleteById(Integer id, String targetType, final Integer targetId, ClientApp clientApp);

    /**
     * Returns a bare list of user IDs rather than a Result.
     */
    public List<Integer> getCommentUserIds(String targetType, final Integer targetId, ClientApp clientApp);

    public Result<List<Comment>> getByIssueIds(final List<Integer> issueIds, ClientApp clientApp);

    public Result<Comment> getByIdAndTarget(Integer id, String targetType,
                                            final Integer targetId, ClientApp clientApp);

    public Result<Comment> getById(Integer id, ClientApp clientApp);

    public Result<List<Comment>> getByTargetIds(String targetType,
                                                final List<Integer> targetIds, ClientApp clientApp);

    public Result<Boolean> updateSource(Comment comment);

    public Result<Comment> getBySource(String source, Integer sourceId);

    /**
     * Takes no ClientApp and returns a plain int rather than a Result.
     */
    int physicalDeleteByTarget(String targetType, List<Integer> targetIds);
}
