/*
 * Declares reads of KuChuan markets (all of them, or those for one product) and of YouMeng Pn
 * entries, plus creation, listing and deletion of market configurations for a source. Every method
 * except getConfigures wraps its answer in Result.
 */
package com.taobao.kelude.aps.service.spider;

import com.taobao.kelude.aps.spider.model.KuChuanMarket;
import com.taobao.kelude.aps.spider.model.MarketConfigureDetail;
import com.taobao.kelude.aps.spider.model.SpiderInterConfigure;
import com.taobao.kelude.aps.spider.model.YouMengPn;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SpiderInterConfigureService {
	
	public Result<List<KuChuanMarket>> getAllKuChuanMarket();
	
	public Result<List<KuChuanMarket>> getSelfKuChuanMarket(Integer productId);
	
	public Result<List<YouMengPn>> getAllPnBy(Long audit);
	
    /**
     * Here productId is a Long, while getSelfKuChuanMarket takes an Integer.
     */
    public Result<Boolean> buildMarketConfigure(Integer sourceId, Integer memberId, String marketName,
            String timeOut, Integer isNowtime,
            String bandFrequency, Long productId);
    
    public Result<List<MarketConfigureDetail>> getKuChuanMarketBy(Integer sourceId);
    
    public Result<Boolean> deleteMarketConfigure(Integer configureId);
    
    public List<SpiderInterConfigure> getConfigures(Integer sourceId);
}
