/*
 * Reads spider site sources as Result-wrapped lists: all of them, all except permission ones, or
 * one product's permission ones.
 */
package com.taobao.kelude.aps.feedback.service.spider;

import com.taobao.kelude.aps.spider.model.SpiderSiteSource;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SpiderSiteSourceService {
	
	public Result<List<SpiderSiteSource>> selectAllSourceExceptPerm();
	
	public Result<List<SpiderSiteSource>> selectAllPermSource(Integer productId);
	
	public Result<List<SpiderSiteSource>> selectAllSource();
	
	public SpiderSiteSource getSourceById(Integer id); 
}
