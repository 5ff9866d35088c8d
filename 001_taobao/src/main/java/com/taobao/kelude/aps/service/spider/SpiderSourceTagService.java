/*
 * Declares lookups of source tags: active tags of a type, with system, inner and outer variants
 * and a name filter on the system query, plus one tag by id. Each answer comes wrapped in Result.
 */
package com.taobao.kelude.aps.service.spider;

import com.taobao.kelude.aps.spider.model.SpiderSourceTag;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SpiderSourceTagService {
	
	public Result<List<SpiderSourceTag>> getActiveTags(String type);
	
	public Result<List<SpiderSourceTag>> getSystemActiveTags(String type,
            String tagName);
	
	public Result<SpiderSourceTag> getTagById(Integer id);
	
	public Result<List<SpiderSourceTag>> getActiveInnerTags(String type);

    public Result<List<SpiderSourceTag>> getActiveOuterTags(String type);
}
