package com.taobao.kelude.aps.feedback.service.auth;

import com.taobao.kelude.common.Result;

import java.util.Map;

public interface SecurityService {

    /**
     * Takes the same userId, productId and date as buildToken, plus the auth string to check.
     */
    Result<Boolean> checkAuth(Long userId, Integer productId, String date, String auth);

    /**
     * 当有错误码更新的时候, 需要把对应权限码设置为不可用, 现阶段是清除db里面的权限码
     * 
     * @param userId
     * @param productId
     * @param date
     * @param clear
     * @return
     */
    String buildToken(Long userId, Integer productId, String date, Boolean clear);
    
    Map<Integer, String> buildKeyMap();
    
}
