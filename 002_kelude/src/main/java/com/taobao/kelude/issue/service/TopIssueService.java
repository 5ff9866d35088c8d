/*
 * Keeps pinned issues per user: insert adds one TopIssue, delFromTop removes several ids for a
 * user and type in one call, and getByUserId lists them.
 */
package com.taobao.kelude.issue.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.TopIssue;

import java.util.List;

public interface TopIssueService {
	Result<Boolean> insert(TopIssue topIssue);
	Result<Boolean> delFromTop(Integer loginUserId, String type, List<Integer> ids);
	/**
	 * 根据userId和type获取所有的TopIssue列表
	 * @param loginUserId
	 * @param type
	 * @return
	 */
	Result<List<TopIssue>> getByUserId(Integer loginUserId, String type);
}
