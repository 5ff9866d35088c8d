package com.taobao.kelude.issue.service;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.IssueAssociate;

import java.util.List;

/**
 * issue关联对象服务
 *
 */
public interface IssueAssociateService {

    /**
     * 新增issueAssociate
     * 
     */
    public Result<IssueAssociate> insert(IssueAssociate issueAssociate, ClientApp clientApp);

    /**
     * 根据主键更新
     * 
     */
    public Result<Boolean> updateByDO(IssueAssociate issueAssociate, ClientApp clientApp);

    /**
     * 根据查询条件获取满足条件的关联任务的ID
     * 
     * @param issueAssociate
     * @param clientApp
     * @return
     */
    public Result<List<Integer>> getTargetIdListByDo(IssueAssociate issueAssociate, ClientApp clientApp);

    /**
     * 根据目标id和targetType获取关联的issue id
     * 
     * @param targetId
     * @param targetType
     * @param clientApp
     * @return
     */
    public Result<List<Integer>> getIssueIdsByTarget(Integer targetId, String targetType, ClientApp clientApp);
}
