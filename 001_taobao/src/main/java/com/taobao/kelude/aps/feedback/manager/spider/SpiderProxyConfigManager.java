/*
 * Declares how spider proxy-site settings are searched page by page, stored, fetched by id and
 * given a new status. Each call returns its data inside a Result or PagedResult wrapper, and
 * stored records are identified by Long ids.
 */
package com.taobao.kelude.aps.feedback.manager.spider;

import com.taobao.kelude.aps.crawler.model.ProxySiteQuery;
import com.taobao.kelude.aps.crawler.model.SpiderProxySite;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * 
 * @Title: spider代理IP配置管理
 * @Package com.taobao.kelude.aps.feedback.manager.spider
 */
public interface SpiderProxyConfigManager {

  PagedResult<List<SpiderProxySite>> queryProxySitePage(ProxySiteQuery query);

  Result<Long> saveOrUpdate(SpiderProxySite sourceSite);

  Result<SpiderProxySite> queryById(Long id);

  Result<Long> changeStatus(Long id, Integer startStatus);

}
