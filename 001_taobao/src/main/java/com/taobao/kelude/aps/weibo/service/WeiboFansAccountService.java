/*
 * Declares the storage operations for weibo fans accounts: listing per app or for all apps, lookup
 * by id, a fuller lookup that also takes a client app, and getDefalut for an app. It also covers
 * add, update, delete and an access-token update that takes a URL.
 */
package com.taobao.kelude.aps.weibo.service;

import com.taobao.kelude.aps.weibo.model.WeiboFansAccount;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface WeiboFansAccountService {

    Result<List<WeiboFansAccount>> queryWeiboFansAccounts(Integer appId);

    Result<List<WeiboFansAccount>> queryAllWeiboFansAccounts();

    Result<WeiboFansAccount> getById(Integer id);

    Result<WeiboFansAccount> getFullById(Integer id, ClientApp clientApp);

    Result<WeiboFansAccount> getDefalut(Integer appId);

    Result<Integer> update(WeiboFansAccount account);

    Result<Integer> add(WeiboFansAccount account);

    Result<Integer> delete(Integer id);

    Result<Boolean> updateAccessToken(String url, WeiboFansAccount account);

}
