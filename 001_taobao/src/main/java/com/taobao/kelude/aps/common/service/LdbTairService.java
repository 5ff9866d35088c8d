package com.taobao.kelude.aps.common.service;

import java.io.Serializable;

/**
 * LDB Tair 缓存服务
 */
public interface LdbTairService {

    /**
     * 读取缓存值
     * 
     * @param keyType key 的类别, 见 TairKeyType.key
     * @param key
     * @return 缓存值, 不存在时为 null
     */
    public Object getValueFromTair(String keyType, String key);

    /**
     * 写入缓存值
     * 
     * @param keyType key 的类别, 见 TairKeyType.key
     * @param key
     * @param value
     * @param version 版本号, 0 表示不校验版本
     * @param expireTime 过期时间(秒), 0 表示不过期
     * @return 是否写入成功
     */
    public boolean putDataToTair(String keyType, String key, Serializable value, int version, int expireTime);

}
