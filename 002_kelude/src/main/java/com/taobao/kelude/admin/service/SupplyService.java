/*
 * Declares operations on Service entries that are opened or closed for a target within a stamp,
 * and lookups of which services are open for an object and how many opens a service has. Every
 * method except getByIdentifier takes the calling ClientApp.
 */
package com.taobao.kelude.admin.service;

import com.taobao.kelude.admin.model.Service;
import com.taobao.kelude.common.ClientApp;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface SupplyService {

    /**
     * The only paged lookup here; it returns the stamp's services as a PagedResult and also takes
     * a target id and an Integer named superfluous.
     */
    PagedResult<List<Service>> getByStamp(String stamp, Integer targetId, Integer superfluous, ClientApp clientApp);

    Result<Boolean> openService(String stamp, Integer serviceId, Integer targetId, ClientApp clientApp);

    /**
     * Takes the same four arguments as openService.
     */
    Result<Boolean> closeService(String stamp, Integer serviceId, Integer targetId, ClientApp clientApp);

    Result<List<Integer>> getOpenServiceOfObject(String stamp, Integer targetId, ClientApp clientApp);

    /**
     * Returns a map keyed by Integer for the given service ids within one stamp.
     */
    Result<Map<Integer, Integer>> groupCountByServiceIds(List<Integer> serviceIds, String stamp, ClientApp clientApp);

    Result<List<Service>> getServiceByIds(List<Integer> superfluousInt, ClientApp clientApp);

    Result<Service> getById(Integer serviceId, ClientApp clientApp);

    Result<Integer> getServiceOpenCount(Integer serviceId, ClientApp clientApp);

    Result<Service> getByIdentifier(String oedaDomain);
}
