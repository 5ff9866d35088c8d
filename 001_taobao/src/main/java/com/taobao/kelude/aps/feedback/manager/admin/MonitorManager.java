/*
 * Adds nothing to MonitorService and re-exposes its operations as a manager type.
 */
package com.taobao.kelude.aps.feedback.manager.admin;

import com.taobao.kelude.aps.feedback.service.admin.MonitorService;

public interface MonitorManager extends MonitorService {

}
