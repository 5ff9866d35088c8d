/*
 * Builds output from feedback ids: one string for a given product, and a list of ButterflyDto
 * details that takes no product id.
 */
package com.taobao.kelude.aps.feedback.manager.issue;

import com.taobao.kelude.aps.feedback.model.ButterflyDto;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface ButterflyApsManager {

    public Result<String > getContentForButterflyPlat(List<Long> feedbackIds, Integer productId);


    public Result<List<ButterflyDto> > getDetailInfos(List<Long> feedbackIds);
}
