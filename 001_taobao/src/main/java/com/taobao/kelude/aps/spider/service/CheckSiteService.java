/*
 * Declares site-checking operations over spider sources. The two check methods return a Result
 * holding a String, and the two result getters each take a String check id.
 */
package com.taobao.kelude.aps.spider.service;

import com.taobao.kelude.aps.spider.model.SitePathBean;
import com.taobao.kelude.aps.spider.model.SpiderSource;
import com.taobao.kelude.aps.spider.model.SpiderUserSource;
import com.taobao.kelude.common.Result;

public interface CheckSiteService {
	
	public Result<String> getCheckSiteResult(String checkId);
	
	public Result<String> checkSite(SpiderSource source);
	
	/**
	 * Takes the source, an Object-typed check id and a previous SitePathBean, and returns a
	 * SitePathBean directly rather than a Result.
	 */
	public SitePathBean checkXpath(SpiderSource source, Object checkId, SitePathBean lastSitePath);
	
	public Result<String> checkUserSite(SpiderUserSource userSource);
	
	public Result<SitePathBean> getCheckUserSiteResult(String checkId);
	
}
