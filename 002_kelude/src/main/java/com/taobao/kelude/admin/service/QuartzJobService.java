/*
 * Declares one lookup that returns, in a Result, the list of IPs found for a named job.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface QuartzJobService {

    Result<List<String>> findIpsByJobName(String name, ClientApp clientApp);
}
