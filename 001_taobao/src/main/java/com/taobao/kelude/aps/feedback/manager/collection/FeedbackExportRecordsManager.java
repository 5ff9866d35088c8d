/*
 * Covers the life of a feedback export record: a paged listing filtered by user name, creation
 * from a FeedbackQuery and a title, completion with a file URL, and cancellation by id.
 * finishExportRecord takes the record object rather than an id and returns void, so it reports no
 * outcome through a Result as the other methods do.
 */
package com.taobao.kelude.aps.feedback.manager.collection;

import com.taobao.kelude.aps.feedback.model.FeedbackExportRecords;
import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface FeedbackExportRecordsManager {

	/**
	 * 分页查询导出记录
	 *
	 * @param userName
	 * @return
	 */
	public PagedResult<List<FeedbackExportRecords>> queryPageList(String userName, Integer pageIndex, Integer pageSize);

	/**
	 * 新增一条导出记录
	 */
	public Result<FeedbackExportRecords> addRecord(FeedbackQuery query, String title);

	/**
	 * 完成一条导出记录（添加url路径以及更新导出状态）
	 */
	public void finishExportRecord(FeedbackExportRecords exportRecords, String fileUrl);

	/**
	 * 取消一条导出记录
	 *
	 * @param id
	 * @return
	 */
	public Result<Boolean> cancelExport(Long id);
}
