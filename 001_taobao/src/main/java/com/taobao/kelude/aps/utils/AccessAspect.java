/*
 * Records which advised methods have been called at least once. After each execution of a method
 * in the listed feedback, kbm, umeng and weibo packages, a task goes to a thread pool. The task
 * skips names in HOT_METHOD_MAP, then checks the shared static logKeyMap, then the Tair key. Only
 * when both miss does it log the class and method, store the key in Tair with a 30-day expiry and
 * remember it locally. The local map is checked before Tair so that repeat calls never reach the
 * remote store.
 */
package com.taobao.kelude.aps.utils;

import com.taobao.kelude.aps.common.service.LdbTairService;
import com.taobao.kelude.aps.feedback.enums.TairKeyType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* @Title: AccessAspect.java
* @Description: 用来统计每一个方法的积累访问频率
*/
@Aspect
public class AccessAspect {
	private Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Five core threads, sixteen at most, 300-second keep-alive and a queue of 10000. Once that is
	 * full, CallerRunsPolicy runs the task on the advised method's own thread, so the call slows
	 * down instead of dropping the record.
	 */
	private ExecutorService threadPool = new ThreadPoolExecutor(5, 16, 300l, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(10000), new ThreadPoolExecutor.CallerRunsPolicy());

	@Resource
	private LdbTairService ldbTairService;

	/*** 30天 	*/
	private static Integer EXPIRE_TIME = 3600 * 24 * 30;

	/*** 热点方法配置，不做统计	 */
	private static final Map<String, Boolean> HOT_METHOD_MAP = new HashMap<String, Boolean>(){
		private static final long serialVersionUID = 1L;
		{
			//<---- fb
			put("queryFeedbackExtern", true);
			put("matchRules", true);
			put("addCustomValue", true);
			put("asyncInsert", true);
			put("addOrUpdateFeedbackExtern", true);
			put("matchCombiledRule", true);
			put("saveOrMigrateFeedback", true);
			//<---- kbm
			put("search", true);
		}
	};
    /**
     * 设置反馈统计切面，aop对象穿透 各个反馈本身层面
     */
    @Pointcut("execution(* com.taobao.kelude.aps.feedback.service..*.*(..)) || execution(* com.taobao.kelude.aps.feedback.manager..*.*(..)) "
    		+ "|| execution(* com.taobao.kelude.aps.kbm.service..*.*(..))"
    		+ "|| execution(* com.taobao.kelude.aps.umeng.service..*.*(..))"
    		+ "|| execution(* com.taobao.kelude.aps.weibo.service..*.*(..))"
    		+ "|| execution(* com.taobao.kelude.aps.weibo.manager..*.*(..))")
    public void xxMethod(){}
    
    /**
     * Static, so it is shared by every instance and pool thread; entries are only ever added, so
     * it grows with the number of distinct class/method pairs seen.
     */
    public static ConcurrentHashMap<String, Boolean> logKeyMap = new ConcurrentHashMap<String,Boolean>();
    
    @After("xxMethod()")
    public void doAfter(final JoinPoint jp) {
    	threadPool.execute(new Runnable() {			
			@Override
			public void run() {
		    	try {
		    		// If getTarget() returns null, as for a static method, getClass throws and the
		    		// catch below logs it.
		    		String targetClass = jp.getTarget().getClass().getName();
		    		String targetMethod = jp.getSignature().getName();
		    		
		    		// Matching is by simple method name only, so a listed name is skipped in every
		    		// advised class.
		    		if (HOT_METHOD_MAP.get(targetMethod) != null) {
		    			return;
		    		}
		    		String key = StringUtils.bufferString(targetClass, '_', targetMethod);
		        	if (logKeyMap.get(key) != null) {
		        		return;
		        	}
		        	//已经统计过， 不需要再统计
		        	String cacheResult = (String) ldbTairService.getValueFromTair(TairKeyType.fb_methodAccessLog.key, key);
		        	// A hit means the pair was already recorded by another process or earlier run;
		        	// caching it locally stops later calls at the map check.
		        	if (cacheResult != null) {
		        		logKeyMap.put(key, true);
		        		return;
		        	}
		        	// The output has the form "^com.x.Foo^bar", which carries the class and method
		        	// names.
		        	log.info("^" + targetClass + "^" + targetMethod);
		        	ldbTairService.putDataToTair(TairKeyType.fb_methodAccessLog.key, key, "true", 0, EXPIRE_TIME);
		        	logKeyMap.put(key, true);
				} catch (Exception e) {
					log.error("doAfter failed!", e);
				}
	    	}
    	});
    }
}
