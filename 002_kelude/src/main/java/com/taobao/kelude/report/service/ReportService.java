/*
 * Declares a single operation that copies a report template into a target report and returns a
 * boolean Result.
 */
package com.taobao.kelude.report.service;

import com.taobao.kelude.common.Result;

public interface ReportService {

    public Result<Boolean> copyReportTemplate(String temp_reportId,Integer chartPosition,String staffId,Integer target_reportId,Integer indexPosition);

}
