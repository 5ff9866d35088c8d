package com.taobao.kelude.integrate.util;

import com.taobao.kelude.common.Result;

/**
 * 集成数据处理器，由集成客户端（IntegrateClient）的使用方实现
 *
 * @param <T> 集成的数据类型
 */
public interface IntegrateDataProcessor<T> {

    /**
     * 数据是否需要集成
     */
    boolean needToBeIntegrated(T obj);

    /**
     * 集成一条数据，成功时result为集成后的数据，message为消息id
     */
    Result<T> integrateDump(T obj);

    /**
     * 数据来源的系统，例如 integrate.ko
     */
    String fetchObjSource(T obj);

    /**
     * 数据在来源系统中的id
     */
    Integer fetchObjSourceId(T obj);

    /**
     * 数据类型
     */
    String fetchObjType(T obj);

    /**
     * 数据id
     */
    Integer fetchObjId(T obj);

    /**
     * 从收到的消息中解析出远端数据的id
     */
    Integer fetchRemoteId(String message);
}
