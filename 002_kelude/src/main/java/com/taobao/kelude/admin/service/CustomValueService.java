package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.CustomValue;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * Values of custom fields stored per target.
 */
public interface CustomValueService {
    /**
     * 新增一个自定义字段值
     * <p/>
     * 如果一个对象的某个字段值存在，直接覆盖
     *
     * @param customValue
     * @param clientApp
     * @return
     */
    Result<CustomValue> insert(CustomValue customValue, ClientApp clientApp);

    /**
     * 获取 customValue 列表
     *
     * @param customValue
     * @param clientApp
     * @return
     */
    Result<List<CustomValue>> getListByDo(CustomValue customValue, ClientApp clientApp);

    /**
     * 保存 customValue 列表
     *
     * @param customValues
     * @param clientApp
     * @return
     */
    Result<Boolean> save(List<CustomValue> customValues, ClientApp clientApp);

    Result<List<CustomValue>> getByIssueIds(final List<Integer> issueIds, ClientApp clientApp);

    /**
     * 判断某个自定义属性是否存在
     *
     * @param id
     * @return
     */
    boolean checkExist(Integer id);

    /**
     * Returns a plain int rather than a Result.
     */
    int physicalDeleteCustomValueByTarget(String targetType, List<Integer> targetIds);

    /**
     * Overload of save that takes an extra boolean flag.
     */
    Result<Boolean> save(List<CustomValue> customValue, ClientApp clientApp, boolean ingore);


    /**
     * Applies one calculateHour value to every listed target on behalf of userId.
     */
    Result<Boolean> updateLaborHourByTargetIds(List<Integer> targetIds, Float calculateHour, Integer userId);

}
