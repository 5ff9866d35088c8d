/*
 * Declares per-app operations for a conflict-check job: setting its status, clearing conflicts and
 * recording a conflict.
 */
package com.taobao.kelude.aps.feedback.manager.collection;

import com.taobao.kelude.common.Result;

public interface ConflictionCheckMananger {
    Result<Boolean> setConflictionCheckJobStatus(Integer appId, Integer status);

    Result<Boolean> delConflictedQuestions(Integer appId);

    /**
     * Records that questionId conflicts with conflictedQuestionId, with a type, a level and a
     * score.
     */
    Result<Boolean> addConflictedQuestion(Integer appId, Integer questionId, Integer conflictedQuestionId, Integer type, Integer level, Float score);
}
