/*
 * Declares Enumeration lookups by type name or ID, plus adding, deleting and resetting entries.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Enumeration;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface EnumerationService {
    public Result<List<Enumeration>> getByTypeName(String typeName);

    public Result<Enumeration> getById(Integer id, ClientApp clientApp);

    /**
     * Returns a plain Map keyed by enumeration ID, not a Result.
     */
    public Map<Integer, Enumeration> getMapByIds(List<Integer> enumerationIdList);

    /**
     * 获取全局错误原因
     *
     * @return 所有的错误原因
     */
    public Result<List<Enumeration>> getGloabErrorType(String typeName);

    Result<Boolean> addByName(String productId, Integer userId);

    /**
     * Takes the ID as a String, although getById takes an Integer.
     */
    Result<Boolean> delErrorType(String id);

    Boolean resetId();
}
