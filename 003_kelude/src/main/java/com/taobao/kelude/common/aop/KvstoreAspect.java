/*
 * Wraps every public method of KVStoreManager in an EagleEye local trace and a Performance profile
 * keyed "kvstore". The before advice opens both and names the span after the declaring class and
 * method. A normal return closes both with result code "00". When an Exception is thrown, only the
 * trace is closed, with "01" and the exception message.
 */
package com.taobao.kelude.common.aop;

import com.taobao.eagleeye.EagleEye;
import com.taobao.kelude.common.performance.Performance;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class KvstoreAspect {
	
	public static final String TRACE_COMPONENT_KVSTORE = "KvStore";
	public static final String PERFORMANCE_KEY_KVSTORE = "kvstore";

	/**
	 * Matches only public methods declared on KVStoreManager; other cache classes are not traced.
	 */
	@Pointcut("execution(public * com.taobao.kelude.common.cache.client.KVStoreManager.*(..)) ")
	public void kvstoreAspect() {
	}

	@Before(value = "kvstoreAspect()")
	public void startEagleEyeLocalTrace(JoinPoint jp) {
		MethodSignature signature = (MethodSignature) jp.getSignature();
		Method method = signature.getMethod();
		EagleEye.startLocal(TRACE_COMPONENT_KVSTORE, method.getDeclaringClass().getName(), method.getName());
		// The trace starts before the profile, and a normal return ends them in the same order.
		Performance.profileStart(PERFORMANCE_KEY_KVSTORE);
	}

	@AfterReturning(pointcut = "kvstoreAspect()")
	public void finishEagleEyeLocalTrace(JoinPoint jp) {
		EagleEye.endLocal("00", null);
		Performance.profileEnd(PERFORMANCE_KEY_KVSTORE);
	}

	@AfterThrowing(pointcut = "kvstoreAspect()", throwing = "e")
	public void finishEagleEyeLocalTraceAfterExceptionOccurs(JoinPoint jp, Exception e) {
		EagleEye.endLocal("01", e.getMessage());
	}

}
