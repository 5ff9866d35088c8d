/*
 * Looks up custom field definitions by id, by name, by source type or by product, with product
 * lookups optionally narrowed by feedback type or product name, and creates, updates and deletes
 * them.
 */
package com.taobao.kelude.aps.feedback.manager.fields;

import com.taobao.kelude.aps.feedback.model.CustomField;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface CustomFieldsManager {

    Result<CustomField> queryCustomFieldById(Integer fieldId);

    Result<CustomField> queryCustomFieldByName(String fieldName);
    
    Result<List<CustomField>> querySourceTypeCustomFields(Integer sourceType);

    Result<List<CustomField>> queryProductCustomFields(Integer productId);
    
    Result<List<CustomField> > queryProductCustomFieldsWithFeedbackType(Integer productId, Integer feedbackType);

    Result<List<CustomField>> queryProductCustomFields(Integer productId, String productName);

    /**
     * Creation and update both take the ids of the products the field applies to and the
     * operator's id.
     */
    Result<Integer> newAddCustomField(CustomField field, List<Integer> productIds, Integer operatorId);

    Result<Integer> newUpdateCustomField(CustomField field, List<Integer> productIds, Integer operatorId);

    Result<Integer> deleteCustomField(Integer id);
}
