/*
 * Declares storage of RelationRecord links, each joining a from side and a to side identified by
 * an id and a type string, as getByRelation shows. Records can be inserted singly or in batch,
 * listed or deleted through a RelationRecordQuery or an example record, and removed by either end.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.query.RelationRecordQuery;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.RelationRecord;

import java.util.List;

public interface RelationRecordService {

    public Result<RelationRecord> insert(RelationRecord relationRecord);

    /**
     * Takes a class name string, an id, a new parent id, a stamp and a list of ids, and reports an
     * Integer result.
     */
    public Result<Integer> resetRelation(String clazz, Integer id, Integer newParentId, String stamp, List<Integer> ids);

    public Result<List<RelationRecord>> getListByQuery(RelationRecordQuery relationRecordQuery);

    public Result<Integer> deleteByQuery(RelationRecordQuery relationRecordQuery);

    public Result<List<RelationRecord>> getByRelationRecord(RelationRecord relationRecord);

    public Result<Boolean> deleteByRelationRecord(RelationRecord relationRecord);

    public Result<Boolean> deleteByFrom(RelationRecord relationRecord);

    public Result<Boolean> deleteByTo(RelationRecord relationRecord);


    public Result<Boolean> batchInsert(List<RelationRecord> relationRecordList);

    public Result<Boolean> deleteById(Integer id);

    public Result<RelationRecord> getByRelation(Integer fromId, String fromType, Integer toId, String toType);

    /**
     * Returns a bare int rather than a Result, and works on a from type with a list of from ids.
     */
    int physicalDeleteByFrom(String fromType,List<Integer> fromIds);
}
