package com.taobao.kelude.aps.feedback.service.fields;

import com.taobao.kelude.aps.feedback.model.CustomValue;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * Lookups and updates address a value by field ID plus feedback ID, but the add methods take no
 * field ID. The two update methods also differ: updateCustomValue yields an Integer, while
 * newUpdateCustomValue also needs productId and yields a Boolean.
 */
public interface CustomValuesService {

	/**
	 * 自定义字段值插入
	 * @param productName 业务线
	 * @param feedbackId 舆情ID
	 * @param value 值
	 * @return
	 */
	Result<Long> addCustomValue(String productName, Long feedbackId, String value);
	
	/**
	 * 自定义字段值插入
	 * @param productId 业务ID
	 * @param feedbackId 舆情ID
	 * @param value 值
	 * @return
	 */
	Result<Long> addCustomValue(Integer productId, Long feedbackId, String value);
	
	/**
	 * 自定义字段值查询，根据舆情ID
	 * @param feedbackId 舆情ID
	 * @return
	 */
	Result<List<CustomValue>> queryCustomValues(Long feedbackId);
	
	/**
	 * 自定义字段值查询，根据舆情ID和字段ID
	 * @param fieldId 字段ID
	 * @param feedbackId 舆情ID
	 * @return
	 */
	Result<CustomValue> queryCustomValue(Integer fieldId, Long feedbackId);

	/**
	 * 自定义字段值更新
	 * @param fieldId 字段ID
	 * @param feedbackId 舆情ID
	 * @return
	 */
	Result<Integer> updateCustomValue(Integer fieldId,  Long feedbackId, String value);
	
	
	/**
	 * 新自定义字段值更新
	 * @param fieldId 字段ID
	 * @param feedbackId 舆情ID
	 * @return
	 */
	Result<Boolean> newUpdateCustomValue(Integer productId, Integer fieldId, Long feedbackId, String value);
	
	/**
	 * 更新或者插入自定义字段值
	 * @param productId
	 * @param feedbackId
	 * @param values
	 * @return
	 */
	Result<Boolean> addOrUpdateCustomValues(Integer productId, Long feedbackId, List<CustomValue> values);
}
