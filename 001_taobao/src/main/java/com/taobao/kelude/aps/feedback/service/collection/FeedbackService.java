package com.taobao.kelude.aps.feedback.service.collection;

import com.taobao.kelude.aps.feedback.model.ApsFacetField;
import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.ApsFeedbackBase;
import com.taobao.kelude.aps.feedback.model.ApsFeedbackResult;
import com.taobao.kelude.aps.feedback.model.Comment;
import com.taobao.kelude.aps.feedback.model.ExportFields;
import com.taobao.kelude.aps.feedback.model.FeedbackQuery;
import com.taobao.kelude.aps.feedback.model.FeedbackQueryBase;
import com.taobao.kelude.aps.feedback.model.MiniFeedback;
import com.taobao.kelude.aps.feedback.model.MiniFeedbackDetail;
import com.taobao.kelude.aps.feedback.model.SearchResult;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * 
 * 用于查询反馈的service
 *  
 */
public interface FeedbackService {

    /**
     * 搜索接口
     * 
     * @param query
     * @return
     */
    PagedResult<SearchResult> search(FeedbackQuery query);

    /**
     * 搜索接口，返回简单不带拓展信息
     * 
     * @param query
     * @return
     */
    PagedResult<SearchResult> searchSimpleInfo(FeedbackQuery query);

    /**
     * The map is keyed by Integer with String values and comes back wrapped in Result.
     */
    Result<Map<Integer, String>> getWeiboParentSourceMap();

    /**
     * 搜索接口，促销，需要权限控制，目前只提供推荐的字段
     * 
     * @param query
     * @return
     */
    PagedResult<List<ApsFeedbackResult>> simpleSearch(FeedbackQueryBase query);

    /**
     * 普通查询，所有用户提供服务
     * 用于促销的聚类统计
     * 
     * @param query
     * @param facetFields
     * @return
     */
    Result<List<ApsFacetField>> facetSearch(FeedbackQueryBase query, List<String> facetFields);

    /**
     * 统计接口，tsearch自带
     * 普通查询，所有用户提供服务
     * 用于查询的聚类统计
     * 
     * @param query
     * @return
     */
    Result<List<ApsFacetField>> advancedFacetSearch(FeedbackQuery query);

    /**
     * 分路查询，支持热搜，新闻，全网库查询的一页混合分路排序
     * 
     * @param query
     * @return
     */
    PagedResult<SearchResult> splitSearch(FeedbackQuery query);

    /**
     * 目前是默认save所有的Product, 后期可以根据不同权限需求进行修改
     * 不会进行强制去重
     * 
     * @Title: save
     * @param feedbackDO
     * @return
     */
    Result<Long> save(ApsFeedback feedbackDO);

    /** 添加内部反馈:
     * 从CFS获取业务后保存
     *
     * @param apsFeedbackBase
     * @return
     */
    Result<Boolean> submitInnerFeedback(ApsFeedbackBase apsFeedbackBase);

    /**
     * 强制插入
     * 
     * @Title: save
     * @param feedbackDO
     * @return
     */
    Result<Long> saveForce(ApsFeedback feedbackDO);

    /**
     * Same as saveForce, but the caller names the product ids to save under.
     */
    Result<Long> saveForce(ApsFeedback feedbackDO, List<Integer> productIds);

    /**
     * 入库时保存所有productIds
     *
     * @param feedbackDO
     * @param productIds
     * @return
     */
    Result<Long> splitSave(ApsFeedback feedbackDO, List<Integer> productIds);

    /**
     * 一般保存
     *
     * @param apsFeedbackBase
     * @return
     */
    Result<Long> save(ApsFeedbackBase apsFeedbackBase);

    /**
     * 根据文件列表进行保存
     *
     * @param feedbackDO
     * @param fileList
     * @return
     */
    Result<Long> saveWithFileList(ApsFeedbackBase feedbackDO, Map<String, String> fileList);

    /**
     * 根据指定产品线进行存储反馈
     * 
     * @Title: save
     * @param feedbackDO
     * @param productIds
     * @return
     */
    Result<Long> save(ApsFeedback feedbackDO, List<Integer> productIds);

    /**
     * 目前只用于只有一个 Product 在单个 Feedback 下的情况
     * 所以返回 RowKey 不会有损失
     * 
     * @param productId
     * @param sourceFeedbackId
     * @param pubTime
     * @return
     */
    boolean sourceFeedbackIdExists(Integer productId, String sourceFeedbackId, Long pubTime);

    /**
     * 获取Feedback主题数据
     * 
     * @Title: getFeedbackById
     * @return Result<ApsFeedback>
     */
    Result<ApsFeedback> getFeedbackById(Integer productId, Long feedbackId);

    /**
     * productId comes first as Integer and feedbackId second as Long, the same as setReadStatus.
     */
    Result<Long> setValidStatus(Integer productId, Long feedbackId, Integer validStatus);

    /**
     * Unlike setValidStatus, productId is a Long and feedbackId an Integer here; callers holding
     * the other types must convert.
     */
    Result<Long> setEmotion(Long productId, Integer feedbackId, Integer emotion);

    /**
     * Same types as setEmotion: productId Long, feedbackId Integer.
     */
    Result<Long> setRisk(Long productId, Integer feedbackId, Integer risk);

    /**
     * Same argument order and types as setValidStatus.
     */
    Result<Long> setReadStatus(Integer productId, Long feedbackId, Integer readStatus);

    /**
     * 执行单条反馈的回收/颠覆
     * 即:
     * 有效 -> 新建&待处理
     * 未处理&无效 -> 无效 &已处理
     * 
     * @param feedbackId
     * @param flag 是否回收, 否的话就是颠覆
     * @return RowKey
     */
    Result<List<Long>> recovery(Integer productId, List<Long> feedbackId, Boolean flag, Integer warningStatus);

    /**
     * 执行批量反馈的回收/颠覆
     * 
     * @param query
     * @param flag 是否回收, 否的话就是颠覆
     * @return
     */
    Result<Long> batchRecovery(FeedbackQuery query, Boolean flag, Integer warningStatus);

    /**
     * 批量设置反馈有效性状态
     * 
     * @Title: batchSetValidStatus
     * @param productId
     * @param feedbackIds
     * @param validStatus
     * @return
     */
    Result<List<Long>> batchSetValidStatus(Integer productId, List<Long> feedbackIds, Integer validStatus);

    /**
     * 批量设置反馈为有效且处理中
     *
     * @param productId
     * @param feedbackIds
     * @return
     */
    Result<List<Long>> batchSetValidAndDoing(Integer productId, List<Long> feedbackIds);

    /**
     * 批量设置反馈有效性状态
     * 
     * @param query
     * @param validStatus
     * @return
     */
    Result<List<Long>> batchSetValidStatus2(FeedbackQuery query, Integer validStatus);

    /**
     * 批量设置反馈处理状态
     * 
     * @param query
     * @param procStatus
     * @return
     */
    Result<List<Long>> batchSetProcStatus(FeedbackQuery query, Integer procStatus);

    /**
     * 批量设置反馈读取状态
     * 
     * @param query
     * @param readStatus
     * @return
     */
    Result<List<Long>> batchSetReadStatus(FeedbackQuery query, Integer readStatus);

    /**
     * Selects feedbacks by query; the overload further down takes a productId and an explicit
     * feedbackId list instead.
     */
    Result<List<Long>> batchSetPriority(FeedbackQuery query, Integer priority);
    
    /**
     * Batch form of setEmotion, selecting feedbacks by query rather than by id.
     */
    Result<List<Long>> batchSetEmotion(FeedbackQuery query, Integer emotion);

    /**
     * 设置单条反馈处理状态
     * 
     * @param feedbackId
     * @param procStatus
     * @param productId
     * @return
     */
    Result<Long> setProcStatus(Long feedbackId, Integer procStatus, Integer productId);

    /**
     * feedbackId comes before productId, as in setProcStatus.
     */
    Result<Boolean> updateIssueAt(Long feedbackId, Integer productId);

    /**
     * 获取反馈原文链接
     * 
     * @param productId
     * @param feedbackId
     * @return
     */
    String getUrlById(Integer productId, Long feedbackId);

    /**
     * 批量设置反馈优先级
     * 
     * @param productId
     * @param feedbackIds
     * @param priority
     * @return
     */
    Result<List<Long>> batchSetPriority(Integer productId, List<Long> feedbackIds, Integer priority);

    /**
     * Takes a MiniFeedback, not an ApsFeedback or ApsFeedbackBase like the other save methods.
     */
    Result<Long> simpleSave(MiniFeedback miniFeedback);

    /**
     * The time bounds are Strings; page comes before pageSize here, and productId is last.
     */
    PagedResult<List<MiniFeedbackDetail>> getFeedbacksByNick(String nick, String startTime, String endTime, Integer page, Integer pageSize, Integer productId);

    /**
     * 只限一天的tsearch查询结果条数获取,用于接口周知
     * 
     * @param productId
     * @param pubTime
     * @param nick
     * @return
     */
    Result<Integer> queryUserFeedbackCount(Integer productId, Long pubTime, String nick);
    
    /**
     * 只限一天的tsearch查询结果条数获取,用于接口周知
     * 
     * @param productId
     * @param pubTime
     * @return
     */
    Result<Integer> queryUserFeedbackCount(Integer productId, Long pubTime);
    
    /**
     * 更新单条反馈 TSEARCH 索引
     * @param productId
     * @param rowkey
     * @return
     */
    Result<ApsFeedback> updateTSearchIndex(Integer productId, Long rowkey);
    
    /**
     * Overload of updateTSearchIndex that also passes a siteType.
     */
    Result<ApsFeedback> updateTSearchIndex(Integer productId, Long rowkey, Integer siteType);
    
    
    /**
     * 更新单条反馈 搜索 索引(无维度)
     * @param productId
     * @param rowkey,siteType
     * @return
     */
    Result<Integer> updateSearchIndex(Integer productId, Long rowkey, Integer siteType);
    
    /**
     * Names and URLs come as two separate lists; the result maps String to String.
     */
    Result<Map<String, String>> uploadFiles(List<String> fileNames, List<String> fileUrls);

    /**
     * The import methods all take opUserId first and productId last; only
     * importFeedbacksWithUserId also takes an authCode.
     */
    Result<Long> importSocietyFeedbacksWithUserId(Integer opUserId, Integer feedbackType, Integer productId);

    Result<Long> importConsultsWithUserId(Integer opUserId, Integer feedbackType, Integer productId);

    Result<Long> importFeedbacksWithUserId(Integer opUserId, Integer feedbackType, String authCode, Integer productId);
    
    /**
     * 往 commentIndexInfo 里添加单条评论
     *
     * @param productId
     * @param rowkey
     * @param comment
     * @return
     */
    Result<Long> addCommentIndexInfo(Integer productId, Long rowkey, Comment comment);

    /**
     * feedbackId comes first and productId last, as in setProcStatus.
     */
    Result<Long> modifyFeedbackTendency(Long feedbackId, Integer tendency, Integer productId);

    Result<Long> spiderSubmit(ApsFeedback feedback);

    /**
     * Takes the whole ApsFeedback and reports a Boolean through Result.
     */
    Result<Boolean> updateCfs(ApsFeedback feedback);

    Result<Boolean> updateReloadCfs(ApsFeedback feedback);

    /**
     * Returns the ApsFeedback directly, not a Result; updateTsearch is passed as a Boolean object.
     */
    ApsFeedback setTags(ApsFeedback feedback, Boolean updateTsearch);
    
    Result<ExportFields> getExportFields(Integer productId, Integer userId);

    Result<Long> ImprovedExportFeedbacksWithUserId(FeedbackQuery query, Integer opUserId, List<String> resultFields);
    
    /**
     * Identifies the caller by a String account instead of a user id.
     */
    Result<Long> exportFeedbacksForBaicuan(FeedbackQuery query, String account);

    /**
     * Takes no userId, unlike updateClaimedInfo.
     */
    Result<Boolean> saveClaimedInfo(ApsFeedback feedbackBase);

    /**
     * 更新证据提交状态
     * 
     * @param feedbackBase
     * @param userId
     * @return
     */
    Result<Boolean> updateClaimedInfo(ApsFeedback feedbackBase, Integer userId);

    /**
     * 批量认领任务
     * 
     * @param feedbackQuery
     * @param nick
     * @return
     */
    Result<List<Long>> batchClaimTasks(FeedbackQuery feedbackQuery, String nick);

    /**
     * 批量取消任务
     * 
     * @param feedbackQuery
     * @param nick
     * @return
     */
    Result<List<Long>> batchCancelTasks(FeedbackQuery feedbackQuery, String nick);

    /**
     * 批量修改工单状态
     * 
     * @param feedbackQuery
     * @param workProcStatus
     * @return
     */
    Result<List<Long>> batchSetWorkProcStatus(FeedbackQuery feedbackQuery, Integer workProcStatus);

    /**
     * 批量指派任务
     * 
     * @param feedbackQuery
     * @param nickA
     * @param nickB
     * @return
     */
    Result<List<Long>> batchAssignTasks(FeedbackQuery feedbackQuery, String nickA, String nickB);

    /**
     * 批量添加备注
     * 
     * @param query
     * @param note
     * @return
     */
    Result<Boolean> batchAddNote(FeedbackQuery query, String note);

    /**
     * 接口周知专用
     * 
     * @param productId
     * @param rowKey
     * @param tbNickName
     * @return
     */
    Result<Boolean> updateFeedbackTbNickName(Integer productId, Long rowKey, String tbNickName);

    Result<Boolean> updateFeedbackBaseInfo(ApsFeedback feedback);

    /**
     * Takes an Integer topicId within a product.
     */
    Result<List<ApsFeedback>> getRecentFeedbacksByTopicId(Integer productId, Integer topicId);

    /**
     * Row keys are Long; productId comes first.
     */
    Result<List<ApsFeedback>> getProductSimpleIds(Integer productId, List<Long> rowKeyList);

    /**
     * Argument order is rowKey then productId, the reverse of getFeedbackById.
     */
    Result<ApsFeedback> getSimpleById(Long rowKey, Integer productId);

    Result<Boolean> updateApsFeedback(ApsFeedback apsFeedback);

    /**
     * Returns void, so the caller gets no outcome.
     */
    void addAutoFillCustomFiledJob(ApsFeedback apsFeedback);

    /**
     * The user id here is a Long, while other user ids in this interface are Integer.
     */
    Result<Boolean> addWatcherOfTarget(Integer productId, Long rowKey, Long userId);
    
    /**
     * feedbackId comes before productId.
     */
    Result<Long> setDustbin(Long feedbackId, Integer productId);
    
    /**
     * Looks up a single feedback by its urlMd5 string within one product.
     */
    Result<ApsFeedback> getByUrlMd5(Integer productId, String urlMd5);

    /**
     * day is an Integer passed with the productId.
     */
    Result<Boolean> updatePubTimeByProductId(Integer productId, Integer day);

    /**
     * No separate ids are passed; all input comes from the ApsFeedback.
     */
    Result<Boolean> updatePubTimeByProductIdAndFeedbackId(ApsFeedback aps);

}
