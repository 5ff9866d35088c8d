/*
 * Looks up issue statuses singly by id, in bulk by a list of ids, or by a stamp and type pair.
 */
package com.taobao.kelude.issue.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.IssueStatus;

import java.util.List;

/**
 * 问题状态接口
 *
 */
public interface IssueStatusService {
	
	Result<IssueStatus> getById(Integer id);
	
	Result<List<IssueStatus>> getByIds(List<Integer> ids);
	
	Result<List<IssueStatus>> getByStampAndType(String stamp,String type);
}
