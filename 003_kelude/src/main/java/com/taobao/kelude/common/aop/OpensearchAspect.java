/*
 * Instruments OpenSearchClient at two levels. The public query*, dump, asyncDump and delete calls
 * get an EagleEye local trace and a Performance profile keyed "opensearch". The lower doQuery,
 * doScroll, preprocessBeforeDump, doDump and doRemove calls get per-operation lines through
 * SearchLogger. Dump advice reads the index name from the target client and gets the object id
 * from the first argument through the client's DataLoader. When the index matches the injected
 * issueIndexCorrector, dumps are offered to it before they run, and removals only after one
 * succeeds.
 */
package com.taobao.kelude.common.aop;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.opensearch.OpensearchSearch;
import com.taobao.eagleeye.EagleEye;
import com.taobao.kelude.common.logger.SearchLogger;
import com.taobao.kelude.common.performance.Performance;
import com.taobao.kelude.common.search.OpenSearchClient;
import com.taobao.kelude.common.search.corrector.BaseIndexCorrector;
import com.taobao.kelude.common.search.dataloader.DataLoader;
import com.taobao.kelude.issue.model.Issue;

import java.lang.reflect.Method;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class OpensearchAspect {
	
	public static final String TRACE_COMPONENT_OPENSEARCH = "Opensearch";
	public static final String PERFORMANCE_KEY_OPENSEARCH = "opensearch";
	
	/**
	 * Consulted only when a client's index name equals this corrector's index name; objects of
	 * other indexes are never offered to it.
	 */
	@Resource
	private BaseIndexCorrector<Issue> issueIndexCorrector;

	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.query*(..)) ")
	public void queryPointcut() {
	}
	
	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.dump(..)) ")
	public void syncDumpPointcut() {
	}
	
	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.asyncDump(..)) ")
	public void asyncDumpPointcut() {
	}
	
	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.delete(..)) ")
	public void deletePointcut() {
	}
	
	/**
	 * This combined pointcut drives only the trace and profile advice; the do* and preprocess
	 * pointcuts below feed the SearchLogger advice.
	 */
	@Pointcut("queryPointcut() || syncDumpPointcut() || asyncDumpPointcut() || deletePointcut()")
	public void clientInvockPointCut() {
	}
	
	
	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.doQuery(..)) ")
	public void doQueryPointcut() {
	}
	
	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.doScroll(..)) ")
	public void doScrollPointcut() {
	}
	
	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.preprocessBeforeDump(..))")
	public void preprocessPointCut() {
	}
	
	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.doDump(..)) ")
	public void doDumpPointcut() {
	}
	
	@Pointcut("execution(* com.taobao.kelude.common.search.OpenSearchClient.doRemove(..)) ")
	public void doRemovePointcut() {
	}
	
	
	@Before(value = "clientInvockPointCut()")
	public void startEagleEyeLocalTrace(JoinPoint jp) {
		MethodSignature signature = (MethodSignature) jp.getSignature();
		Method method = signature.getMethod();
		// The span is named after the declaring class and method, so query, dump, asyncDump and
		// delete show up as separate entries.
		EagleEye.startLocal(TRACE_COMPONENT_OPENSEARCH, method.getDeclaringClass().getName(), method.getName());
		Performance.profileStart(PERFORMANCE_KEY_OPENSEARCH);
	}
	
	@AfterReturning(pointcut = "clientInvockPointCut()")
	public void finishEagleEyeLocalTrace(JoinPoint jp) {
		EagleEye.endLocal("00", null);
		// The profile is ended only on a normal return; the throwing advice below closes just the
		// trace.
		Performance.profileEnd(PERFORMANCE_KEY_OPENSEARCH);
	}

	@AfterThrowing(pointcut = "clientInvockPointCut()", throwing = "e")
	public void finishEagleEyeLocalTraceAfterExceptionOccurs(JoinPoint jp, Exception e) {
		// "01" marks a failed span, and the exception message is recorded with it.
		EagleEye.endLocal("01", e.getMessage());
	}
	

	/**
	 * Runs only when the returned value fits JSONObject; the first argument is taken as the
	 * OpensearchSearch request and logged with the result under "QUERY".
	 */
	@AfterReturning(pointcut = "doQueryPointcut()", returning = "searchResult")
	public void doQueryAdvice(JoinPoint jp, JSONObject searchResult) {
		// print search logs
		OpensearchSearch search = (OpensearchSearch) jp.getArgs()[0];
		SearchLogger.printLog("QUERY", search, searchResult);
	}

	@AfterThrowing(pointcut = "doQueryPointcut()", throwing = "e")
	public void doQueryThrowAdvice(JoinPoint jp, Exception e) {
		OpensearchSearch search = (OpensearchSearch) jp.getArgs()[0];
		SearchLogger.printErrorLog("QUERY", search, e);
	}
	
	/**
	 * Same as the query advice but tagged "SCROLL", for doScroll calls.
	 */
	@AfterReturning(pointcut = "doScrollPointcut()", returning = "searchResult")
	public void doScorllAdvaice(JoinPoint jp, JSONObject searchResult) {
		OpensearchSearch search = (OpensearchSearch) jp.getArgs()[0];
		SearchLogger.printLog("SCROLL", search, searchResult);
	}
	
	@AfterThrowing(pointcut = "doScrollPointcut()", throwing = "e")
	public void doScrollThrowAdvice(JoinPoint jp, Exception e) {
		OpensearchSearch search = (OpensearchSearch) jp.getArgs()[0];
		SearchLogger.printErrorLog("SCROLL", search, e);
	}

	
	@AfterReturning(pointcut = "syncDumpPointcut()", returning = "result")
	public void syncDumpAdvice(JoinPoint jp, boolean result) {
		OpenSearchClient<?> client = (OpenSearchClient<?>) jp.getTarget();
		String indexName = client.getIndexName();
		String status = result ? "OK" : "FAIL";
		Object pojo = jp.getArgs()[0];
		DataLoader dataLoader = client.getDataLoader();
		Integer id = dataLoader.fetchObjectId(pojo);
		SearchLogger.printLog("SYNC", indexName, status, "id="+id);
	}
	
	@Before("syncDumpPointcut()")
	public void syncDumpThrowAdvice(JoinPoint jp) {
		OpenSearchClient<?> client = (OpenSearchClient<?>) jp.getTarget();
		String indexName = client.getIndexName();
		Object pojo = jp.getArgs()[0];
		DataLoader dataLoader = client.getDataLoader();
		Integer id = dataLoader.fetchObjectId(pojo);
		if(indexName.equals(issueIndexCorrector.getIndexName())) {
			issueIndexCorrector.offer(id);
		}
		
	}
	@AfterThrowing(pointcut = "syncDumpPointcut()", throwing = "e")
	public void syncDumpThrowAdvice(JoinPoint jp, Exception e) {
		OpenSearchClient<?> client = (OpenSearchClient<?>) jp.getTarget();
		String indexName = client.getIndexName();
		Object pojo = jp.getArgs()[0];
		DataLoader dataLoader = client.getDataLoader();
		Integer id = dataLoader.fetchObjectId(pojo);
		// Only the id and exception message are logged here; the exception itself keeps
		// propagating, because AfterThrowing advice does not swallow it.
		SearchLogger.printErrorLog("SYNC", indexName, "id="+id+", e="+e.getMessage());
	}
	
	/**
	 * Mirrors the sync before advice: issue objects are offered to the corrector before the
	 * asynchronous dump is submitted.
	 */
	@Before("asyncDumpPointcut()")
	public void asyncDumpAdvice(JoinPoint jp) {
		OpenSearchClient<?> client = (OpenSearchClient<?>) jp.getTarget();
		String indexName = client.getIndexName();
		Object pojo = jp.getArgs()[0];
		DataLoader dataLoader = client.getDataLoader();
		Integer id = dataLoader.fetchObjectId(pojo);
		if(indexName.equals(issueIndexCorrector.getIndexName())) {
			issueIndexCorrector.offer(id);
		}
	}
	@AfterReturning(pointcut = "asyncDumpPointcut()", returning = "result")
	public void asyncDumpAdvice(JoinPoint jp, boolean result) {
		OpenSearchClient<?> client = (OpenSearchClient<?>) jp.getTarget();
		String indexName = client.getIndexName();
		String status = result ? "OK" : "FAIL";
		Object pojo = jp.getArgs()[0];
		DataLoader dataLoader = client.getDataLoader();
		Integer id = dataLoader.fetchObjectId(pojo);
		// Logged under "ASYNC"; OK here reflects only the boolean that asyncDump returned.
		SearchLogger.printLog("ASYNC", indexName, status, "id="+id);
	}
	
	@AfterThrowing(pointcut = "asyncDumpPointcut()", throwing = "e")
	public void asyncDumpThrowAdvice(JoinPoint jp, Exception e) {
		OpenSearchClient<?> client = (OpenSearchClient<?>) jp.getTarget();
		String indexName = client.getIndexName();
		Object pojo = jp.getArgs()[0];
		DataLoader dataLoader = client.getDataLoader();
		Integer id = dataLoader.fetchObjectId(pojo);
		SearchLogger.printErrorLog("ASYNC", indexName, "id="+id+", e="+e.getMessage());
	}
	
	@AfterReturning(pointcut = "preprocessPointCut()" , returning="result")
	public void preprocessAdvice(JoinPoint jp, boolean result) {
		// preprocessBeforeDump takes the index name first and the data map second.
		// MapUtils.getInteger gives a null id when the map or its "id" entry is absent, so the
		// line then reads id=null.
		String indexName = (String) jp.getArgs()[0];
		@SuppressWarnings("unchecked")
		Map<String, Object> datamap = (Map<String, Object>) jp.getArgs()[1];
		Integer id = MapUtils.getInteger(datamap, "id");
		String status = result ? "OK" : "FAIL";
		SearchLogger.printLog("PRE", indexName, status, "id="+id);
	}
	
	@Around("doDumpPointcut()")
	public Object doDumpAdvice(ProceedingJoinPoint pjp) throws Throwable {
		String indexName = (String) pjp.getArgs()[0];
		@SuppressWarnings("unchecked")
		Map<String, Object> datamap = (Map<String, Object>) pjp.getArgs()[2];
		Integer id = MapUtils.getInteger(datamap, "id");
		try {
			long start = System.currentTimeMillis();
			Object ret = pjp.proceed();
			long searchTime = System.currentTimeMillis() - start;
			JSONObject result = (JSONObject)ret;
			SearchLogger.printLog("DUMP", indexName, Long.valueOf(searchTime), result);
			return ret;
		} catch (Throwable e) {
			SearchLogger.printErrorLog("DUMP", indexName, "id="+id+", e="+e.getMessage());
			// The throwable is rethrown after logging, so the client's own error handling still
			// sees it.
			throw e;
		}
	}
	
	@Around("doRemovePointcut()")
	public Object deleteAdvice(ProceedingJoinPoint pjp) throws Throwable {
		String indexName = (String) pjp.getArgs()[0];
		// doRemove takes the index name and an Integer id as its first two arguments.
		Integer id = (Integer) pjp.getArgs()[1];
		try {
			long start = System.currentTimeMillis();
			Object ret = pjp.proceed();
			long searchTime = System.currentTimeMillis() - start;
			JSONObject result = (JSONObject)ret;
			String status = result.getString("status");
			String requestId = result.getString("request_id");
			// Logs the response's status and request_id with elapsed milliseconds and a document
			// count of 1.
			SearchLogger.printLog("DELETE", indexName, status, searchTime, 1, requestId, "id="+id);
			// Issue removals reach offerToDelete only after doRemove returns and its response is
			// logged; a thrown error skips this step, is logged under "DELETE", and is rethrown.
			if(indexName.equals(issueIndexCorrector.getIndexName())) {
				issueIndexCorrector.offerToDelete(id);
			}
			return ret;
		} catch (Throwable e) {
			SearchLogger.printErrorLog("DELETE", indexName, "id="+id+", e="+e.getMessage());
			throw e;
		}
	}
	

}
