/*
 * Declares lookups and edits of custom field definitions by ID, ID list, region, identifier and
 * type, or source. It also covers reading and adding an extra JSON object per field. Every method
 * returns a Result except getCustomFields, which returns a PagedResult.
 */
package com.taobao.kelude.admin.service;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.admin.model.CustomField;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface CustomFieldService {

    Result<CustomField> getById(Integer customFieldId, ClientApp clientApp);

    /**
     * Region-scoped variant of getById; it takes no ClientApp.
     */
    Result<CustomField> getByIdAndRegionId(Integer customFieldId, Integer regionId);

    Result<List<CustomField>> getByIds(List<Integer> customFieldIds);

    Result<List<CustomField>> getByIdsAndRegionId(List<Integer> customFieldIds, Integer regionId);

    /**
     * Takes only a region ID and returns a Boolean result.
     */
    Result<Boolean> initSystemCustomFieldInRegion(Integer regionId);

    Result<CustomField> insert(CustomField customField, ClientApp clientApp);

    Result<Boolean> updateById(CustomField regionCustomField, ClientApp clientApp);

    /**
     * Unlike updateById, this is tied to a region ID and takes no ClientApp.
     */
    Result<Boolean> updateRegionCustomField(CustomField regionCustomField, Integer regionId);

    Result<CustomField> save(CustomField regionCustomField, ClientApp clientApp);

    Result<Boolean> deleteById(final Integer customFieldId, ClientApp clientApp);

    Result<List<CustomField>> getListByDo(CustomField customField, ClientApp clientApp);

    Result<List<CustomField>> getCustomFieldByIdList(List<Integer> ids, ClientApp clientApp);

    Result<List<CustomField>> getAllPublicCustomField(ClientApp clientApp);

    /**
     * Reads the extra JSON object kept for one field. addOtherField takes the same ID and a
     * JSONObject and returns a JSONObject.
     */
    Result<JSONObject> getOtherField(Integer id);

    Result<JSONObject> addOtherField(Integer id, JSONObject other);

    /**
     * 获取所有的默认字段以及自定义字段的id
     *
     * @return 所有的默认字段以及自定义字段的id
     */
    Result<List<Integer>> getAllCustomFieldIds();

    Result<CustomField> getByIdentifierAndType(String identifier, String type);

    Result<Integer> getIdByNameAndType(String name, String type);

    Result<List<CustomField>> getSpecialCustomFields();

    Result<List<CustomField>> getCustomFieldBySource(String source);

    Result<List<CustomField>> getAllIssueCustomFields(Integer projectId, Integer regionId);

    /**
     * Paged search where page and size are Integers, and projectId, search text and targetType
     * narrow the list.
     */
    PagedResult<List<CustomField>> getCustomFields(Integer page, Integer size, Integer projectId, String search, String targetType);
}
