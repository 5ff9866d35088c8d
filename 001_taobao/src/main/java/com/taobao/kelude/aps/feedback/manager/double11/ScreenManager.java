/*
 * Supplies data for a product's hot-event screen: hot events within a time range, the events shown
 * on a given screen, the tags waiting for a screen, and deletion of a screen's events.
 */
package com.taobao.kelude.aps.feedback.manager.double11;

import com.taobao.kelude.aps.feedback.model.DataEvents;
import com.taobao.kelude.aps.feedback.model.DataEventsDisplay;
import com.taobao.kelude.aps.feedback.model.Tag;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface ScreenManager {
	/*
	全网热点事件 
	 */
	public Result<List<DataEvents>> getHotDataEvents(Integer productId, Integer startTime, Integer endTime);
	
	/*
	首页大屏-舆情热点事件 
	*/
	public Result<List<DataEventsDisplay>> getScreenHotDataEvents(Integer productId, Integer screenId);
	
	
	public Result<List<Tag>> getWaitingScreenTags(Integer productId);
	
	/*
	 删除大屏管理事件
	 */
	public Result<Boolean> deleteScreenHotDataEvents(Integer screenId);
}
