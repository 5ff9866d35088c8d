/*
 * Declares queueing a water-army record, running its analysis, and reading back a result string by
 * business id.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.WeiboWaterArmy;
import com.taobao.kelude.common.Result;

public interface WeiboWaterArmyService {

	boolean enqueueWaterArmy(WeiboWaterArmy weiboWaterArmy);

	Result<WeiboWaterArmy> analysisWaterArmy(WeiboWaterArmy weiboWaterArmy);

	String queryWaterArmyResult(String bizId);

}
