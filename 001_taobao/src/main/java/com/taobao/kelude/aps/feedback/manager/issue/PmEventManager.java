/*
 * Builds a PmEvent from feedback ids, a product and a user, and separately creates a PmEvent from
 * such an object.
 */
package com.taobao.kelude.aps.feedback.manager.issue;

import com.taobao.kelude.aps.feedback.model.PmEvent;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface PmEventManager {

    public Result< PmEvent > initPmEvent(List<Long> feedbackIds, Integer productId, Integer userId );

    public Result<Boolean > createPmEvent(PmEvent pmEvent);
}
