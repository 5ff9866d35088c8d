/*
 * Declares notice operations: two list queries, fetch by id, and update, add and delete. Each
 * write returns an Integer inside a Result.
 */
package com.taobao.kelude.aps.feedback.service.admin;

import com.taobao.kelude.aps.feedback.model.SystemNotice;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface SystemNoticeService {
    
    public Result<List<SystemNotice>> queryAllSystemNotices();
    
    public Result<List<SystemNotice>> queryShowSystemNotices();
    
    public Result<SystemNotice> getSystemNotice(Integer id);
    
    public Result<Integer> update(SystemNotice notice);
    
    public Result<Integer> add(SystemNotice notice);
    
    public Result<Integer> delete(Integer id);
    
}
