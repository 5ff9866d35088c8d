/*
 * Bundles what registering a Quartz job with a cron trigger needs: job and trigger names and
 * descriptions, a cron expression, the Job class and an arbitrary data object. The only
 * constructor takes all seven values, and setters allow later changes. getDataKey derives a key
 * from the job class instead of storing one.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import org.quartz.Job;

public class JobDescriptor extends BaseModel {

    private static final long serialVersionUID = -649561947329508502L;

    private String            jobName;

    private String            triggerName;

    private String            jobDescription;

    private String            triggerDescription;
    // TODO 校验cron表达式
    private String            cronExpr;

    private Class<? extends Job> jobClass;

    /**
     * Typed Object, so any payload can travel with the descriptor.
     */
    private Object            data;
    
    public JobDescriptor(String jobName, String triggerName, String jobDescription, String triggerDescription,
            String cronExpr, Class<? extends Job> jobClass, Object data){
        this.jobName = jobName;

        this.triggerName = triggerName;

        this.jobDescription = jobDescription;

        this.triggerDescription = triggerDescription;

        this.cronExpr = cronExpr;

        this.jobClass = jobClass;

        this.data = data;
    }

    /**
     * Returns the class's simple name, so a class declared as ReportJob gives "ReportJob" whatever
     * its package. With no class set it returns an empty string.
     */
    public String getDataKey() {
        if(null != jobClass){
            return jobClass.getSimpleName();
        }
        return "";
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getTriggerName() {
        return triggerName;
    }

    public void setTriggerName(String triggerName) {
        this.triggerName = triggerName;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getTriggerDescription() {
        return triggerDescription;
    }

    public void setTriggerDescription(String triggerDescription) {
        this.triggerDescription = triggerDescription;
    }

    public String getCronExpr() {
        return cronExpr;
    }

    public void setCronExpr(String cronExpr) {
        this.cronExpr = cronExpr;
    }

    public Class<? extends Job> getJobClass() {
        return jobClass;
    }

    /**
     * Accepts exactly Class<Job>, which is narrower than the field type, so a subclass literal
     * such as ReportJob.class can be set only through the constructor.
     */
    public void setJobClass(Class<Job> jobClass) {
        this.jobClass = jobClass;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
