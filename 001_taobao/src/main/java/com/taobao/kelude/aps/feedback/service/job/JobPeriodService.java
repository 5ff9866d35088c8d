/*
 * Declares JobPeriod record operations keyed by job name: fetch, add, replace, or set a period
 * time and day count.
 */
package com.taobao.kelude.aps.feedback.service.job;

import com.taobao.kelude.aps.feedback.model.JobPeriod;

import java.util.Date;

public interface JobPeriodService {
    boolean updateJobPeriod(String jobName, Date periodTime, Integer days);
    
    JobPeriod getByJobName(String jobName);
    
    JobPeriod addJob(JobPeriod jobPeriod);
    
    JobPeriod updateJob(JobPeriod jobPeriod);
}
