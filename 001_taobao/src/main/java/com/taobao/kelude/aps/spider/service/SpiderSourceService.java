/*
 * Declares operations on spider sources: counting and listing sites, reading one source by its
 * Integer id, adding user sources and point entries, and updating fields. Most write operations
 * report their outcome through a Result.
 */
package com.taobao.kelude.aps.spider.service;

import com.taobao.kelude.aps.spider.model.SpiderPointWeibo;
import com.taobao.kelude.aps.spider.model.SpiderPointWeixin;
import com.taobao.kelude.aps.spider.model.SpiderSource;
import com.taobao.kelude.aps.spider.model.SpiderUserSource;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SpiderSourceService {
	
	public Result<SpiderSource> copySite(SpiderSource originSource);
	
	public Integer getAllSiteCount();
	
	/**
	 * Takes start and end as Integer bounds and returns a plain list rather than a Result.
	 */
	public List<SpiderSource> getRegionAndTimeout(Integer start, Integer end);
	
	public List<Integer> getActiveSourceIds();
	
	public List<SpiderSource> getActiveSourceIdsInfo();
	
	public SpiderSource getSourceInfo(Integer sourceId);
	
	public List<SpiderSource> getActiveRssJsonListSites();
	
	/**
	 * Returns a boxed Boolean from a site name and URL, unlike the add methods, which wrap their
	 * outcome in a Result.
	 */
	public Boolean checkSiteAdd(String siteName, String siteUrl);
	
	public Result<String> addSource(SpiderUserSource spiderSource);
	
	public Result<String> addPointWeibo(SpiderPointWeibo pointWeibo);
	
	public Result<String> addPointWeixin(SpiderPointWeixin pointWeixin);
	
	public Result<Boolean> updateOtherAndStatus(SpiderSource source);
	
	public List<SpiderSource> getWeixinPoints();
	
	/**
	 * Takes a source id and a count, and reports the outcome as a Result holding a Boolean.
	 */
	public Result<Boolean> updateNoMatchCount(Integer sourceId, Integer count);
	
}
