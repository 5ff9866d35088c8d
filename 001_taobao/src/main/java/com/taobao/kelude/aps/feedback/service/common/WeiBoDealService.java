/*
 * Declares one operation that takes a WeiBoObject and returns a String-valued Result.
 */
package com.taobao.kelude.aps.feedback.service.common;

import com.taobao.kelude.aps.feedback.model.WeiBoObject;
import com.taobao.kelude.common.Result;

public interface WeiBoDealService {
    Result<String> addWeiboDealQueue(WeiBoObject weiBoObject);
}
