/*
 * Times each BizLog-annotated method and writes one business log line through BizLogger, with the
 * operation code, region, login staff id and elapsed milliseconds. Two around advices split the
 * methods on whether the target is in the web.akissue package. Only that branch fills the code's
 * #{STAMP} from the call's first argument. Both branches then go through invokeAndLog. That method
 * logs an exception line and rethrows on failure, and for Map results logs success or failure from
 * the "code" entry.
 */
package com.taobao.kelude.common.aop;

import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.common.annotation.BizLog;
import com.taobao.kelude.common.logger.BizLogger;
import com.taobao.kelude.common.util.ContextUtils;

import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class BizLogAspect {

	private static final Logger LOGGER = LoggerFactory.getLogger(BizLogAspect.class);

	@Pointcut("@annotation(com.taobao.kelude.common.annotation.BizLog)")
	private void bizLogAnnoPointcut() {
	}
	
	@Pointcut("within(com.taobao.kelude.web.akissue..*)")
	private void akIssuePackagePointcut(){
	}

	@Around("bizLogAnnoPointcut() && !akIssuePackagePointcut()")
	public Object oldApiBizlog(ProceedingJoinPoint pjp) throws Throwable{
		
		// Region and staff id are read before proceeding, from the calling thread's context; with
		// no logged-in user the staff id stays null.
		String region = ContextUtils.getRegion();
		
		String staffId = null;
		User user = (User) ContextUtils.getLoginUser();
		if(user != null){
			staffId = user.getStaffId();
		}
		
		String bizCode = getBizCode(pjp, null);
		
		return invokeAndLog(pjp, bizCode, region, staffId);
	}
	
	@Around("bizLogAnnoPointcut() && akIssuePackagePointcut()")
	public Object akIssuePackageBizLog(ProceedingJoinPoint pjp) throws Throwable{
		
		String region = ContextUtils.getRegion();
		
		String staffId = null;
		User user = (User) ContextUtils.getLoginUser();
		if(user != null){
			staffId = user.getStaffId();
		}
		
		String stamp = null;
		// A null or non-String first argument leaves stamp null, so the code keeps its literal
		// #{STAMP}.
		Object stampObj = pjp.getArgs()[0];
		if(stampObj != null && stampObj instanceof String){
			stamp = String.valueOf(stampObj);
		}
		
		String bizCode = getBizCode(pjp, stamp);
		
		return invokeAndLog(pjp, bizCode, region, staffId);		
	}
	
	private Object invokeAndLog(ProceedingJoinPoint pjp, String bizCode, String region, String staffId) throws Throwable{
		Long startTime = System.currentTimeMillis();
		Object resultObj = null;
		try {
			resultObj = pjp.proceed();
		} catch (Throwable e) {
			// Elapsed time is still measured on failure, so the exception line carries how long
			// the call ran before throwing.
			Long consumedTime = System.currentTimeMillis() - startTime;
			BizLogger.printExceptionLog(bizCode, region, staffId, consumedTime);
			// The original throwable is rethrown unchanged, so callers see the same exception as
			// without the aspect.
			throw e;
		}
		
		Long consumedTime = System.currentTimeMillis() - startTime;
		
		// Non-Map results are returned with no success or failure line. The code is compared as a
		// string, so both Integer 200 and "200" count as success, while a missing code becomes
		// "null" and is logged as failure.
		if(resultObj instanceof Map){
			try {
				@SuppressWarnings("unchecked")
				Map<String, Object> resultMap = (Map<String, Object>) resultObj;
				if("200".equals(String.valueOf(resultMap.get("code")))){
					BizLogger.printSuccessLog(bizCode, region, staffId, consumedTime);
				} else {
					BizLogger.pringFailLog(bizCode, region, staffId, consumedTime);
				}
			} catch (Exception e) {
				LOGGER.error(e.toString());
			}
		}
		
		return resultObj;
	}
	
	private String getBizCode(ProceedingJoinPoint pjp, String stamp){
		String bizCode = BizLog.BIZ_UNKNOEWN;
		// The annotation is looked up on the Method taken from the join point signature; if it
		// carries no BizLog, UNKNOWN stays.
		MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
		BizLog bizLog = methodSignature.getMethod().getAnnotation(BizLog.class);
		if(bizLog != null){
			bizCode = bizLog.bizCode();
		}
		
		if(stamp != null){
			bizCode = bizCode.replace("#{STAMP}", stamp.toUpperCase());
		}
		
		return bizCode;
	}
	
}
