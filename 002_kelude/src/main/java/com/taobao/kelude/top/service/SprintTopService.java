/*
 * Declares one sprint search within a project id, narrowed by keyword, returning a Result-wrapped
 * list.
 */
package com.taobao.kelude.top.service;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Sprint;

import java.util.List;

public interface SprintTopService {

    Result<List<Sprint>> search(Integer projectId, String keyword);

}
