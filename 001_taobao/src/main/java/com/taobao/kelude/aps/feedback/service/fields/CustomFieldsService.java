package com.taobao.kelude.aps.feedback.service.fields;

import com.taobao.kelude.aps.feedback.model.CustomField;

import java.util.List;

/**
 * <pre>
 * Description:自定义字段 Service
 * </pre>
 */
public interface CustomFieldsService {

	/**
	 * 查询所有自定义字段列表
	 * 
	 * @return
	 */
	public List<CustomField> queryAllCustomFields();

	/**
	 * 查询所有自定义字段id列表
	 * 
	 * @return
	 */
	public List<Integer> queryAllCustomFieldIds();

	/**
	 * 分页查询自定义字段列表
	 * 
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	List<CustomField> queryCustomFieldsPage(int pageNo, int pageSize);

	/**
	 * 查询自定义字段总数
	 * 
	 * @return
	 */
	Integer queryTotalCount();

	/**
	 * 通过ID查询自定义字段
	 * 
	 * @param id
	 * @return
	 */
	CustomField queryCustomFieldById(int id);

	/**
	 * 通过字段名称获取自定义字段定义
	 * 
	 * @param fieldName
	 * @return
	 */
	CustomField queryCustomFieldByName(String fieldName);

	/**
	 * 通过字段名称获取字段ID
	 * 
	 * @param fieldName
	 * @return
	 */
	Integer queryCustomFieldIdByName(String fieldName);

	/**
	 * 通过字段名称获取字段对象
	 * 
	 * @param productId
	 * @param queryType
	 * @param fieldName
	 * @return
	 */
    CustomField queryCustomFieldByFieldName(Integer productId, Integer queryType, String fieldName);

	/**
	 * 获取业务下所有的自定义字段
	 * 
	 * @param productId
	 * @return
	 */
	List<CustomField> queryProductCustomFields(Integer productId);
	
	/**
	 * 查询产品属性的自定义属性，允许指定查询类型
	 * @param productId
	 * @param queryType
	 * @return
	 */
	List<CustomField> queryProductCustomFieldsWithFeedbackType(Integer productId, Integer queryType);
	
	/**
	 * 根据来源类型查询自定义字段
	 * @param productId
	 * @param type
	 * @return
	 */
	List<CustomField> queryProductCustomFields(Integer productId, String type);
	
	/**
	 * 根据来源类型查询自定义字段
	 * @param productId
	 * @return
	 */
	List<CustomField> querySourceTypeCustomFields(Integer productId);

	/**
	 * 新增字段
	 *
	 * @param customField
	 * @return
	 */
	Integer addCustomField(CustomField customField);

	/**
	 * 简单定义字段
	 * @param name
	 * @param remark
	 * @return
	 */
    Integer simpleAddCustomField(Integer productId, Integer queryType, Integer sourceType, String name, Integer valueType, String remark);

	/**
	 * 简单定义字段
	 * @param name
	 * @param remark
	 * @return
	 */
    Integer simpleAddCustomField(Integer productId, String name, String remark);

	/**
	 * 修改字段
	 *
	 * @param customField
	 * @return
	 */
	boolean updateCustomField(CustomField customField);

	/**
	 * 删除字段
	 * 
	 * @param id
	 * @return
	 */
	boolean deleteCustomField(int id);
	
	/**
	 * 更新舆情和自定义字段的关系
	 * @param productId
	 * @param fields
	 * @return
	 */
    boolean updateCustomFieldsRelate(Integer productId, List<Integer> fields) throws Exception;

}
