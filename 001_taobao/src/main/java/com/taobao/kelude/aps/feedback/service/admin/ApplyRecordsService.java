/*
 * Declares operations over ApplyRecords: submitting, querying by example, fetching by id,
 * updating, handling and reminding. Each one returns its outcome inside a Result wrapper.
 */
package com.taobao.kelude.aps.feedback.service.admin;

import com.taobao.kelude.aps.feedback.model.ApplyRecords;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface ApplyRecordsService {

    Result<ApplyRecords> apply(ApplyRecords applyRecords);
    
    Result<List<ApplyRecords>> getAppliedInfo(ApplyRecords applyRecords);
    
    Result<ApplyRecords> getById(Integer id);
    
    Result<Boolean> updateApplyInfo(ApplyRecords applyRecords);
    
    Result<Boolean> handleApplyInfo(ApplyRecords applyRecords);
    
    Result<Boolean> remindOnesApply(Integer id);

}
