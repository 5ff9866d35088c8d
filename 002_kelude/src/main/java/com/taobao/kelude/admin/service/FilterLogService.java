/*
 * Declares one operation that inserts a FilterLog and returns it wrapped in a Result.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.FilterLog;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

public interface FilterLogService {
    Result<FilterLog> insert(FilterLog filterLog, ClientApp clientApp);
}
