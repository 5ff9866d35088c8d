/*
 * Declares reads of change records for a target type and list of ids, and inserts of single
 * records.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.admin.model.ChangeLog;
import com.taobao.kelude.common.Result;

import java.util.List;

/**
 * top-业务-操作记录
 */
public interface ChangeLogTopService {
    //获取变更记录
    public Result<List<ChangeLog>> get(String targetType, List<Integer> targetIds);
    /**
     * Records one field change for a target, with its value, old and new values and user; returns
     * a Boolean.
     */
    public Result<Boolean> insert(String targetType, String field, Integer targetId, String value, String oldValue, String newValue, String user);
}
