/*
 * Declares changeFeedback, which takes a cluster's feedback type, problem type and read flag and
 * returns a Long result.
 */
package com.taobao.kelude.aps.kbm.service;

import com.taobao.kelude.common.Result;

public interface KbmFeedbackService {

    Result<Long> changeFeedback(Integer kbmId, Long clusterId, Integer feedbackType, Integer problemType, Integer isRead);
}
