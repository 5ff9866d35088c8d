/*
 * Fetches an untyped detail object for a product, an app id and a feedback id.
 */
package com.taobao.kelude.aps.feedback.manager.issue;

import com.taobao.kelude.common.Result;

public interface NineRadioManager {

    public Result<Object > getDetail(Integer productId, Long appId, Long feedbackId );
}
