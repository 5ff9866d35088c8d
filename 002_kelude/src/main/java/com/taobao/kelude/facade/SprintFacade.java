/*
 * Declares the remote sprint operations: fetching one sprint by id, or sprints of a project
 * filtered by sprint ids or status values, plus archiving and saving. Every call wraps its data in
 * Result, and the save overload that also takes projectId is marked deprecated.
 */
package com.taobao.kelude.facade;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.project.model.Sprint;

import java.util.List;
import java.util.Map;

public interface SprintFacade {

    public Result<Map<String, Object>> getById(Integer id);

    public Result<List<Map<String, Object>>> getSprints(Integer akProjectId, List<Integer> sprintIds);


    public Result<List<Sprint>> getListByAkprojectId(Integer akProjectId);


    public Result<List<Sprint>> getListByAkProjectIdAndStatus(Integer akProjectId, List<Integer> status);

    /**
     * 冲刺归档
     *
     * @return
     */
    public Result<Boolean> archive(Integer akProjectId, String modifier, Integer id);

    public Result<Sprint> save(Integer id, String name, String desc, String moduleCode, Integer akProjectId, String closer, String modifier);

    @Deprecated
    public Result<Sprint> save(Integer id, String name, String desc, String moduleCode, Integer akProjectId, Integer projectId, String closer, String modifier);

    

}
