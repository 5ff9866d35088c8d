package com.taobao.kelude.aps.kbm.service;

import com.taobao.kelude.aps.feedback.model.KbmSearchResult;
import com.taobao.kelude.aps.kbm.model.History;
import com.taobao.kelude.aps.kbm.model.Knowledge;
import com.taobao.kelude.aps.kbm.model.KnowledgeQuery;
import com.taobao.kelude.aps.kbm.model.KnowledgeWithClassifyId;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

/**
 * Ids are mostly Integer, but userId is Long wherever it appears, so it cannot be passed where
 * operatorId is expected.
 */
public interface KnowledgeService {

    Result<List<Knowledge>> queryHotKnowledges(Integer kbmId, Integer knowledgeLimit, Integer keyId);

    /**
     * Paging arrives as pageNo and pageSize; the result is a PagedResult, not a plain list.
     */
    PagedResult<List<Knowledge>> queryKnowledgesPage(Integer kbmId, Integer classifyId, String title, Integer logicStatus, Integer logicManual,
            Integer pageNo, Integer pageSize, Integer order, Integer operatorId);

    /**
     * @Description : 添加知识
     * @Method_Name : addKnowledge
     **/
    Result<Knowledge> addKnowledge(Integer kbmId, Integer classifyId, String title, String content, String remark, Integer operatorId, Integer status,
            List<String> label);

    //增加系统映射属性和tag数组
    Result<Knowledge> addKnowledge(Knowledge know, List<String> tags, Map<String, String> referMaps);

    /**
     * @Description : 更新知识
     * @Method_Name : updateKnowledge
     **/
    Result<Integer> updateKnowledge(Integer kbmId, Integer knowledgeId, Integer classifyId, String title, String content, String remark,
            Integer operatorId,
            Integer status, Integer isLogic, List<String> addLabels, List<String> deleteLabels, List<Integer> classifyIds);

    //增加系统映射属性和tag数组
    Result<Integer> updateKnowledge(Knowledge know, Map<String, String> referMaps, List<String> tags, List<String> remTags, List<Integer> classifyIds);

    /**
     * @Description : 删除知识
     * @Method_Name : deleteKnowledge
     **/
    Result<Integer> deleteKnowledge(Integer kbmId, Integer knowledgeId);

    /**
     * 根据反馈更新统计值
     *
     * @param knowledgeId 知识id
     * @param kbmId
     * @param feedbackId  反馈id
     * @param type        修改类型
     * @param operator
     * @param remark
     * @return
     */
    Result<Integer> markKnowledgeCount(Integer kbmId, Integer knowledgeId, Integer feedbackId, String type, Integer operator, Long userId, String remark);

    /**
     * 根据ID 查询单行数据
     *
     * @param knowledgeId
     * @return
     */
    Result<Knowledge> queryKnowledgeById(Integer knowledgeId);

    /**
     * Kept beside queryKnowledgeById as a separate single-row lookup that returns the same
     * Knowledge type.
     */
    Result<Knowledge> querySimpleKnowledgeById(Integer knowledgeId);

    /**
     * 根据分类ID 查询知识ID列表
     *
     * @param ids
     * @return
     */
    Result<List<Integer>> queryKnowledgeIdsByClassifyIds(List<Integer> ids);

    /**
     * 多id查询知识列表
     *
     * @param knowledgeIds 知识ID
     * @return
     */
    Result<List<Knowledge>> queryKnowledgeByIds(List<Integer> knowledgeIds);

    /**
     * 多id查询知识列表
     *
     * @param knowledgeIds 知识ID
     * @return
     */
    Result<List<Knowledge>> queryKnowledgeWithVersionByIds(String versionId, List<Integer> knowledgeIds);

    /**
     * 根据query_txt和isLogic匹配知识
     *
     * @param kbmId
     * @param queryTxt
     * @param isLogic
     * @return
     */
    Result<List<Knowledge>> matchKnowledges(Integer kbmId, String queryTxt, Integer isLogic, Long userId);

    /**
     * @param kbmId
     * @param classifyId
     * @param logicManual
     * @param logicStatus
     * @param name
     * @param pageNo
     * @param pageSize
     * @param userId
     * @param order
     * @return
     */
    Result<List<Knowledge>> querySimpleKnowledges(Integer kbmId, Integer classifyId, Integer logicManual, Integer logicStatus, String name, Integer pageNo,
            Integer pageSize, Long userId, Integer order);

    /**
     * Same filters as querySimpleKnowledges, but it takes a list of classify ids and each row
     * carries its classify id.
     */
    Result<List<KnowledgeWithClassifyId>> querySimpleKnowledgesWithClassifyIds(Integer kbmId, List<Integer> classifyIds, Integer logicManual,
            Integer logicStatus, String name, Integer pageNo, Integer pageSize, Long userId, Integer order);

    Result<List<History>> queryKnowledgeHistory(Integer kbmId, Integer knowledgeId, Integer pageNo, Integer pageSize);

    Result<Integer> topKnowledge(Integer knowledgeId);

    /**
     * 指定ID获取相关检索的建议列表
     */
    Result<List<String>> getSuggestions(Integer kbmId, String key, Integer limit);

    /**
     * Returns a single KbmSearchResult page rather than a list of Knowledge.
     */
    PagedResult<KbmSearchResult> searchKnowledges(KnowledgeQuery query);

}
