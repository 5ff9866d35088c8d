/*
 * Declares the operations on classify records scoped by a kbmId: filtered and paged listing,
 * lookup by one id (optionally with its path) or by a list of ids, adding, updating, deleting and
 * topping. Results come back in the Result wrapper, and the paged query in PagedResult.
 */
package com.taobao.kelude.aps.kbm.service;

import com.taobao.kelude.aps.kbm.model.Classify;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface ClassifyService {

    Result<List<Classify>> queryProductClassifies(Integer kbmId, String classifyName, Integer page, Boolean count, Integer pageSize);

    PagedResult<List<Classify>> queryClassifiesPage(Integer kbmId, String name, Integer parentId, Integer status, Integer pageNo, Integer pageSize);

    Result<List<Classify>> queryClassifies(Integer kbmId, String name, Integer parentId, Integer status, Integer type);

    /**
     * Unlike updateClassify, this variant takes an operator id and reports a Boolean rather than
     * an Integer.
     */
    Result<Boolean> updateClassifyWithParentId(Integer id, String name, Integer parentId, String remark, Integer opeatorId, Integer status, Integer type);

    Result<Classify> queryClassifyById(Integer id, Boolean needPath);

    Result<List<Classify>> queryClassifyByIds(List<Integer> ids);

    Result<Classify> addClassify(Integer kbmId, String name, Integer parentId, String remark, Long operatorId, Integer status, Integer type);

    /**
     * Overload that takes isSystem in place of the status and type pair.
     */
    Result<Classify> addClassify(Integer kbmId, String name, Integer parentId, String remark, Long operatorId, Integer isSystem);

    Result<Integer> updateClassify(Integer id, String name, Integer parentId, String remark, Integer type, Integer status);

    Result<Integer> deleteClassify(Integer id);

    Result<Integer> topClassify(Integer classifyId);
}
