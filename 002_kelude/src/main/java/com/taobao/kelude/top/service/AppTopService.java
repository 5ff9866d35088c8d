package com.taobao.kelude.top.service;

import com.taobao.kelude.app.model.App;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * top-业务-应用
 */
public interface AppTopService {
    // 获取应用详情
    public Result<App> get(Integer appId, String operator);
    // 获取应用列表
    public Result<List<App>> getList(List<Integer> appIds, String operator);
    // 获取应用id列表
    public Result<List<Integer>> getIds(String operator, Integer platformId, Integer status);
    // 获取绑定应用的域名
    public Result<String> getDomain(Integer appId);
    // 分页返回应用列表
    public PagedResult<List<App>> getByPagin(List<Integer> appIds, String operator, Integer page, Integer perPage);
    // 创建应用
    public Result<App> create(String name, String domain, Integer platformId, String description);
    // 获取应用列表
    public PagedResult<List<App>> getListByPlatform(String domain,
                                                    String name,
                                                    String talker,
                                                    List<Integer> ids,
                                                    Integer page,
                                                    Integer perPage,
                                                    String operator);
}
