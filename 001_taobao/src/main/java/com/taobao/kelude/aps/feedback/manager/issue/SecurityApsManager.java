/*
 * Prepares and creates SecurityThreaten records from feedback and fetches one by id. It also
 * supplies option lists: parameters for an operator, a list of targets, and the classifications
 * for a given target.
 */
package com.taobao.kelude.aps.feedback.manager.issue;

import com.taobao.kelude.aps.feedback.model.SecurityThreaten;
import com.taobao.kelude.common.Result;

import java.util.List;
import java.util.Map;

public interface SecurityApsManager {

    public Result<SecurityThreaten > initSecurityThreaten(List<Long> feedbackIds, Integer productId, Integer userId );

    public Result<Boolean > createSecurityThreaten(SecurityThreaten securityThreaten);

    public Result<Map<String,List<String> >> getSecurityParameter(String operator);

    public Result<SecurityThreaten > getSecurityThreatenById(Long id);

    public Result<List<String >> getTarget();

    public Result<List<String >> getClassification( String target );
}
