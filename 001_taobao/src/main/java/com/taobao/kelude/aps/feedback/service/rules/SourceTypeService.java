/*
 * Declares the lookup and maintenance operations for source types and their links to products.
 * Lookups are keyed by product id, parent id, user id, identify name or Taobao UID and return
 * ProductSource or SourceType entries. Writes report success as a boolean, except addProductSource
 * and addSourceType, which return a value, and updateProductSourceType, which wraps its flag in a
 * Result.
 */
package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.feedback.model.ProductSource;
import com.taobao.kelude.aps.feedback.model.SourceType;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SourceTypeService {

	List<ProductSource> queryAllProductSource();
	
	/**
	 * 删除时，某些没用的渠道不展示出来，比如搜索
	 * @param productId
	 * @return
	 */
	List<ProductSource> queryProductSource(Integer productId);
	
	List<SourceType> queryDefaultSourceTypes();
	
	List<SourceType> queryPermSourceTypes(Integer userId);
	
	List<SourceType> queryProductSourceType(Integer productId);
	
	/**
	 * 可配告警规则的渠道
	 * 
	 * @param productId
	 * @return
	 */
	List<SourceType> queryAlarmSourceType(Integer productId);
	
	/**
	 * 配置资源包报警渠道范围
	 * 淘宝和天猫做特殊处理，如果想要添加其他渠道，在此添加即可
	 * 
	 * @param productId
	 * @return
	 */
	List<SourceType> queryClusterAlarmSourceType(Integer productId);

	/**
	 * 获取产品的一级平台渠道
	 * 
	 * @param productId
	 * @return
	 */
	List<SourceType> queryProductRootSourceType(Integer productId);

	/**
	 * This overloads querySourceType(Integer, String). Two Integer arguments pick this list form.
	 * A literal null second argument matches both overloads and will not compile without a cast.
	 */
	List<SourceType> querySourceType(Integer productId, Integer parentId);
	
	/**
	 * 查询所有渠道
	 * @param productId
	 * @param parentId
	 * @return
	 */
	List<SourceType> queryAllSourceType(Integer productId, Integer parentId);
	
	SourceType querySourceType(Integer id,String name);
	
	/**
	 * Same parameters as the Cache variant below; only the method name tells callers which one
	 * they are choosing.
	 */
	SourceType querySourceTypeByIdentifyName(Integer productId, String identifyName);
	
	SourceType querySourceTypeByIdentifyNameCache(Integer productId, String identifyName);
	
	SourceType getSourceType(Integer id);
	
	Integer addProductSource(Integer productId,String identifyName,String sourceNames);
	

	/**
	 * 配置产品的渠道，先清空，再新增
	 * 
	 * @param productId
	 * @param sourceType
	 * @return
	 */
	boolean configProductSource(Integer productId, Integer sourceType);
	
	/**
	 * The delete counterpart takes no relateId, so a removal is identified by product and source
	 * alone.
	 */
	boolean addSourceRelate(Integer productId, Integer sourceId, Integer relateId);
	
	boolean delSourceRelate(Integer productId, Integer sourceId);
	
	SourceType addSourceType(SourceType sourceType);
	
	boolean updateSourceType(SourceType sourceType);

	boolean deleteSourceType(Integer id);
	
	boolean modifyProductSourceType(Integer productId, List<String> identifyNames);
	
	List<SourceType> querySourceTags(Integer id, Integer productId);
	
	/**
	 * 刷TAIR数据
	 * 
	 * @param productId
	 * @return
	 */
	
	public Result<Boolean> updateProductSourceType(Integer productId, Integer sourceId, Integer type);
	
	/**
	 * Overloaded by arity: the two-argument form narrows the same UID lookup to one product.
	 */
	List<SourceType> querySourceTypesByTaobaoUID(String taobaoUid);
	
	List<SourceType> querySourceTypesByTaobaoUID(String taobaoUid, Integer productId);
	
	/**
	 * 百川聊天机器人的全网渠道灰度
	 * @return
	 */
	List<SourceType> queryBaiChuanDemo();
}
