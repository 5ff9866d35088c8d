/*
 * Before each public method in the issue service implementation packages whose last argument is a
 * ClientApp, logs at info level one line with the current time, the calling app key and the
 * invoked type and method.
 */
package com.taobao.kelude.common.aop;

import com.taobao.kelude.common.ClientApp;

import java.text.MessageFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Handle service invocation logging.
 */
@Aspect
@Component
public class LoggingServiceInvocationAspect {

	private Logger logger = LoggerFactory.getLogger(getClass());
	
	// pointcut on real service implemented classes.
	@Pointcut("execution(public * com.taobao.kelude.issue.service.impl..*.*(..)) && args(..,clientApp)")
	private void serviceInvocationPointcut(ClientApp clientApp) { }
	
	/**
	 * The args(.., clientApp) form matches only calls whose last argument is a ClientApp, and
	 * binds that argument by name for the advice.
	 */
	@Pointcut(value = "args(.., clientApp)", argNames="clientApp")
	private void clientAppPointcut(ClientApp clientApp) { }
	
	/**
	 * The ClientApp bound by the pointcut arrives as the second parameter; the advice runs before
	 * the service method and cannot change its arguments.
	 */
	@Before("serviceInvocationPointcut(clientApp)")
	public void doBeforeAdvice(JoinPoint joinPoint, ClientApp clientApp) {
		Signature sig = joinPoint.getSignature();
		Object[] objs = new Object[3];
		objs[0] = new Date();
		// A null ClientApp or a null app key is logged as "unknown client app" rather than as
		// null.
		if (clientApp != null && clientApp.getAppKey() != null) {
			objs[1] = clientApp.getAppKey();
		} else {
			objs[1] = "unknown client app";
		}
		objs[2] = (sig.getDeclaringTypeName() + "." + sig.getName());
		
		// The date pattern gives day/month/year with 24-hour time. It is followed by the app key,
		// then the fully qualified type name and method name joined by a dot.
		String msg = MessageFormat.format("{0,date,dd/MM/yyyy HH:mm:ss} - {1} invocates {2}", objs);
		logger.info(msg);
	}
	
	public void doAfterRunning(JoinPoint joinPoint, Object ret) {
		
	}
	
	public void doAfterThrowing(JoinPoint joinPoint, Throwable error) {
		joinPoint.getSignature().getName();
	}
	
	public void doAfter() {}
	
}
