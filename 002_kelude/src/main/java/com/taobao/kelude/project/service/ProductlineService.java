package com.taobao.kelude.project.service;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Productline;
import com.taobao.kelude.project.model.ProductlineQuery;

import java.util.List;

/**
 * insert, update and getById return the resulting Productline in a Result, while the list query
 * returns a PagedResult instead. Every method takes the calling ClientApp.
 */
public interface ProductlineService {
	/**
     * 新增产品线
     * @param productline
     * @param clientApp
     * @return
     */
    Result<Productline> insert(Productline productline, ClientApp clientApp);
    
    /**
     * 更新产品线
     * @param productline
     * @param clientApp
     * @return
     */
    Result<Productline> update(Productline productline, ClientApp clientApp);
	/**
     * 根据主键获取产品线
     * @param id
     * @param clientApp
     * @return
     */
    public Result<Productline> getById(Integer id, ClientApp clientApp);
    
    /**
     * 查询产品线列表
     * @param query
     * @param clientApp
     * @return
     */
    PagedResult<List<Productline>> getListByQuery(ProductlineQuery query, ClientApp clientApp);
}
