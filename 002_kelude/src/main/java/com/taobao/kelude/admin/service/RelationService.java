/*
 * Declares lookups of Relation definitions, either for a whole client application or within a
 * stamp by one relation name or by a list of names.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.Relation;

import java.util.List;

public interface RelationService {

    Result<List<Relation>> getRelationList(ClientApp clientApp);

    Result<List<Relation>> getByStampAndName(String stamp, String relationName);

    Result<List<Relation>> getByStampAndNameList(String stamp, List<String> relations);
}
