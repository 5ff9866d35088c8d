package com.taobao.kelude.aps.feedback.service.rules;

import com.taobao.kelude.aps.feedback.model.Product;

import java.util.List;

/**
 * 
 * <p>Title: 产品动作</p>
 */
public interface ProductsService {

	/**
	 * The three lookups below all take the same int product id and return one Product.
	 */
	public Product queryProductById(int id);
	
	public Product queryProductByIdFromTair(int id);
	
	public Product unCachedQueryProductById(int id);
	
	/**
	 * The parameter is a kProductId even though it is named id.
	 */
	public Product queryProductBykProductId(int id);
	
	/**
	 * The parameter is a kVersionId even though it is named id.
	 */
	public Product queryProductBykVersionId(int id);
	
	public Product queryProductByName(String name);

	public List<Product> queryProducts();
	
	public List<Product> queryAllProducts();

	/**
	 * pid holds several ids despite its singular name.
	 */
	public List<Product> queryProductsByIds(List<Integer> pid);

	public List<Product> queryPubProducts();
	/**
	 * 查询需要设置拨测的产品
	 * 
	 * @return List<Product>
	 */
	List<Product> queryMonitorProducts();

	/**
	 * 
	 * @param name
	 * @param type
	 * @param status
	 * @param topCount
	 * @param onSaleCount
	 * @return
	 */
	public Integer addProduct(String name, Integer type, Integer status,
			Integer topCount, Integer onSaleCount,Integer validStockAlert,Long licenseId);
	
	/**
	 * This overload takes a whole Product instead of separate fields.
	 */
	public Integer addProduct(Product product);

	/**
	 * 
	 * @param id
	 * @param name
	 * @param type
	 * @param status
	 * @param topCount
	 * @param onSaleCount
	 * @param menu
	 * @return
	 */
	public boolean updateProduct(Integer id, String name, Integer type,
			Integer status, Integer topCount, Integer onSaleCount,Integer validStockAlert, List<Integer> menu);
	
	/**
	 * This overload takes a whole Product; the field-by-field form also carries the menu list.
	 */
	public boolean updateProduct(Product product);

	/**
	 * Takes no product id, so it applies to every product at once.
	 */
	public boolean updateAllGrayType(Integer type);
	
	public boolean delProduct(int id);
	
	/**
	 * A second delete call alongside delProduct, with the same int id.
	 */
	public boolean delProductForever(int id);
	
	/**
	 * 我的产品列表
	 * @param userId
	 * @return
	 */
	public List<Product> queryMyProducts(Integer userId);
	
	public List<Product> queryMtlProducts();
	
	public Product queryHeadlineProduct();
	
	public void markHeadlineProduct(Integer id);

	/**
	 * The action string selects what to mark; the other mark methods take only the id.
	 */
	public Boolean markIsTopOpen(Integer id,String action);
	
	public Boolean markIsAliyunOpen(Integer id);
	/**
	 * 
	 * @方法说明:是否支持闲鱼
	 * @参数说明:
	 * @param id
	 * @return
	 * @返回值类型:Boolean
	 */
	public Boolean markIsConsultOpen(Integer id);
	/**
	 * 
	 * @方法说明:查找stampid和productId是否匹配指定的MetaQ
	 * @参数说明:
	 * @param stampId
	 * @param productId
	 * @return
	 * @返回值类型:Boolean
	 */
	public Boolean IsMetaqByStampAndProductId(Integer stampId,Integer productId);
	/**
	 * 
	 * @方法说明:根据产品id拿到stampId
	 * @参数说明:
	 * @param productId
	 * @return
	 * @返回值类型:Integer
	 */
	public Integer getStampByProductId(Integer productId);
}
