/*
 * Declares the operations on saved Query records: saving, updating and deleting them, and looking
 * them up by id, list of ids, name, user, model, stamp and target. Every method returns its value
 * wrapped in a Result, so callers unwrap one type whether they get a single Query, a list or a
 * count.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Query;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface QueryService {
    public Result<Query> saveQueryCondition(Query queryDO);

    /**
     * Deletes by both a user id and a record id and reports a Boolean, whereas deleteById below
     * takes only the id and reports an Integer.
     */
    public Result<Boolean> deleteQuery(Integer userId, Integer id);

    public Result<Query> getById(Integer id);

    public Result<List<Query>> getSystemDefaultQueries(String model);

    public Result<Query> getMyLastUsedQuery(Integer userId, String stamp);

    /**
     * Returns a single Query for a user, stamp, target name, target id and display type; the
     * list-returning method below puts a model in the second position instead of a stamp.
     */
    public Result<Query> getByUserIdAndModelAndTargetTypeAndTargetId(Integer userId, String stamp,
                                                                     String targetName, Integer targetId, String displayType);

    public Result<List<Query>> getByUserIdAndModelAndTargetAndStamp(Integer userId, String model, String target,
                                                                    Integer targetId, String displayType);

    public Result<List<Query>> getMyDefinedQueries(Integer userId, String stamp);

    public Result<Integer> updateQueryCondition(Query query);

    public Result<List<Query>> getUserIssueQueries(Integer userId);

    Result<List<Query>> getByIds(List<Integer> isseQueryIdIds);

    public Result<Query> getByName(Integer id, String name);

    public Result<Integer> updateUserDefinedQuery(Query query);

    public Result<Integer> updateQueryFilter(Query query);

    public Result<List<Query>> getShowTagFalse();

    public Result<List<Query>> listByModelAndStampAndTarget(String model, String stamp, Integer targetId, String targetType);

    public Result<List<Query>> listByNameAndModelAndStampAndTarget(String name, String model, String stamp, Integer targetId,
                                                                   String targetType);
    public Result<Integer> deleteById(Integer id);
}
