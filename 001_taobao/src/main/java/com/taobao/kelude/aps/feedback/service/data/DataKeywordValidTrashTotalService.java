/*
 * Declares a DataKeywordValidTrashTotal lookup by product id, integer date and keyword id, using
 * the ak base Result.
 */
package com.taobao.kelude.aps.feedback.service.data;

import com.alibaba.ak.base.common.Result;
import com.taobao.kelude.aps.feedback.model.DataKeywordValidTrashTotal;

public interface DataKeywordValidTrashTotalService {
    Result<DataKeywordValidTrashTotal> getData(Integer productId, Integer date, Integer keywordId);
}
