package com.taobao.kelude.aps.feedback.service.job;

import com.taobao.kelude.aps.feedback.model.JobDescriptor;
import com.taobao.kelude.aps.feedback.model.QuartzJob;

import java.util.List;

/**
 * <pre>
 * Description:任务调度 Service
 * </pre>
 */
public interface JobSchedulerService {
	/**
	 * 获取所有Job
	 * 
	 * @return
	 */
	public List<QuartzJob> getAllJobs();

	/**
	 * 是否存在作业
	 * 
	 * @param jobName
	 * @param groupName
	 * @return
	 */
	boolean exists(String jobName, String groupName);
	
	/**
	 * 添加JOB描述
	 * 
	 * @param jd
	 */
	void addJob(JobDescriptor jd);
	
	/**
	 * 删除Job
	 * @param jobName
	 * @param groupName
	 * @return
	 */
	boolean delJob(String jobName, String groupName);
	
	/**
	 * 暂停Job
	 * 
	 * @param jobName
	 */
	void pauseJob(String jobName);
	
	/**
	 * 重新运行Job
	 * 
	 * @param jobName
	 */
	void resumeJob(String jobName);
	
	/**
	 * 获取当前调度名称
	 * @return
	 */
	String getSchedulerName();

	/**
	 * 修改Trigger
	 * @param jobName
	 * @param groupName
	 * @param cron
	 * @return
	 */
	boolean modifyTrigger(String jobName, String groupName, String cron);
}
