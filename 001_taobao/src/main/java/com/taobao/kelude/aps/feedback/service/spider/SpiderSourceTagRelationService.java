/*
 * Returns, inside a Result, the source ids linked to one tag.
 */
package com.taobao.kelude.aps.feedback.service.spider;

import com.taobao.kelude.common.Result;

import java.util.List;

public interface SpiderSourceTagRelationService {
	
	public Result<List<Integer>> getSourceListByTagId(Integer tagId);

}
