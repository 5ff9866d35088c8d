package com.taobao.kelude.aps.feedback.event.service;

import com.taobao.kelude.aps.feedback.event.model.EventTopicAnalyzeResult;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * getEventTopicAnalyzeResultByEventTopicId also takes productId, between eventTopicId and pageNo,
 * plus a type filter. toSelfEvent turns one analysed result into a self event under the given
 * event tag id.
 */
public interface EventTopicAnalyzeResultService {
	/**
	 * 根据事件Id查询下面的分析事件
	 * @param eventTopicId
	 * @param pageNo
	 * @param pageSize
	 * @param type
	 * @return
	 */
    PagedResult<List<EventTopicAnalyzeResult>> getEventTopicAnalyzeResultByEventTopicId(Long eventTopicId,Integer productId, Integer pageNo, Integer pageSize, Integer type);
    
    /**
     * 根据ID获得事件分析结果
     * @param eventTopicAnalyzeResultId
     * @return
     */
    Result<EventTopicAnalyzeResult> getEventTopicAnalyzeResultById(Long eventTopicAnalyzeResultId);
    
    /**
     * 事件下分析的事件转为自有事件
     * @param eventTopicAnalyzeResultId
     * @param eventTagId
     * @return
     */
    Result<Long> toSelfEvent(Long eventTopicAnalyzeResultId , Long eventTagId);
    
    /**
     * 查询分析的热度top
     * @param eventTopicId
     * @param pageNo
     * @param pageSize
     * @return
     */
    PagedResult<List<EventTopicAnalyzeResult>> queryEventTopicHotEvents(Long eventTopicId, Integer pageNo, Integer pageSize);
}
