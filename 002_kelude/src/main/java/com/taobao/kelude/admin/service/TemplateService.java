/*
 * Declares create, update, delete and lookup operations on Template records, each taking the
 * calling ClientApp. Lookups go by id, list of ids, stamp, or name within a stamp, and a paged
 * search is driven by a TemplateQuery.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Template;
import com.taobao.kelude.admin.model.query.TemplateQuery;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;

public interface TemplateService {
    Result<Template> create(Template template, ClientApp clientApp);

    Result<Boolean> update(Template template, ClientApp clientApp);

    Result<Boolean> deleteById(Integer id, ClientApp clientApp);

    Result<Template> getById(Integer id, ClientApp clientApp);

    /**
     * Has the same parameters and result type as getById, so callers choose between the two by
     * name alone.
     */
    Result<Template> getByIdFromDB(Integer id, ClientApp clientApp);

    Result<List<Template>> getByIds(List<Integer> ids, ClientApp clientApp);

    Result<List<Template>> getByStamp(String stamp, ClientApp clientApp);

    /**
     * Returns only the Integer id for a name within a stamp, not the Template.
     */
    Result<Integer> getIdByName(String name, String stamp, ClientApp clientApp);

    PagedResult<List<Template>> searchTemplates(TemplateQuery templateQuery, ClientApp clientApp);
}
