/*
 * Records and acknowledges integration of objects of type T, working as a Spring bean whose
 * setters must run before afterPropertiesSet. That callback builds an IntegrateDumper, gives it
 * this client plus the data processor, log service and cloudEnv, and starts it. asyncIntegrate
 * then feeds objects to that dumper, whose workers call back into log, while integrateDump runs
 * one object synchronously through the processor. log and logRecieved turn an object into a saved
 * IntegrateLog row, and integrateACK publishes a JSON acknowledgement through the notify
 * publisher.
 */
package com.taobao.kelude.integrate.client;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.util.StringUtils;
import com.taobao.kelude.integrate.util.IntegrateDataProcessor;
import com.taobao.kelude.issue.model.IntegrateLog;
import com.taobao.kelude.issue.service.IntegrateLogService;
import com.taobao.notify.message.StringMessage;
import com.taobao.notify.remotingclient.NotifyManagerBean;
import com.taobao.notify.remotingclient.SendResult;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

@SuppressWarnings("unchecked")
public class IntegrateClient<T> implements InitializingBean {
	private static final Logger logger = LoggerFactory.getLogger(IntegrateClient.class);

	// dumper
	private IntegrateDumper<T> integrateDumper;

	// loader
	private IntegrateDataProcessor<T> integrateDataProcessor;

	// IntegrateLog DAO
	private IntegrateLogService integrateLogService;

	// corp的发送端
	private NotifyManagerBean notifyManagerPublish;

	/**
	 * Compared with "corp" by the dumper; any other value, null included, starts no workers and
	 * makes asyncIntegrate return false.
	 */
	private String cloudEnv;
	// 判断服务是部署在 平安 还是 corp

	public void setCloudEnv(String cloudEnv) {
		this.cloudEnv = cloudEnv;
	}

	public IntegrateLogService getIntegrateLogService() {
		return integrateLogService;
	}

	public void setIntegrateLogService(IntegrateLogService integrateLogService) {
		this.integrateLogService = integrateLogService;
	}

	public IntegrateDataProcessor<T> getIntegrateDataProcessor() {
		return integrateDataProcessor;
	}

	public void setIntegrateDataProcessor(IntegrateDataProcessor<T> integrateDataProcessor) {
		this.integrateDataProcessor = integrateDataProcessor;
	}

	public Result<T> integrateDump(T obj) {
		return integrateDataProcessor.integrateDump(obj);
	}

	/**
	 * Returns false instead of queuing when cloudEnv is not "corp", when obj is null or when the
	 * dumper's queue already holds 1024 objects.
	 */
	public Boolean asyncIntegrate(T obj) {
		return integrateDumper.enqueue(obj);
	}

	public IntegrateDumper<T> getIntegrateDumper() {
		return integrateDumper;
	}

	/**
	 * A dumper set here is replaced when afterPropertiesSet builds its own.
	 */
	public void setIntegrateDumper(IntegrateDumper<T> integrateDumper) {
		this.integrateDumper = integrateDumper;
	}

	/**
	 * Alias of the data-processor accessors: both pairs read and write the same field.
	 */
	public IntegrateDataProcessor<T> getDataloader() {
		return integrateDataProcessor;
	}

	public void setDataloader(IntegrateDataProcessor<T> integrateDataProcessor) {
		this.integrateDataProcessor = integrateDataProcessor;
	}

	/**
	 * @return the notifyManagerPublish
	 */
	public NotifyManagerBean getNotifyManagerPublish() {
		return notifyManagerPublish;
	}

	/**
	 * @param notifyManagerPublish
	 *            the notifyManagerPublish to set
	 */
	public void setNotifyManagerPublish(NotifyManagerBean notifyManagerPublish) {
		this.notifyManagerPublish = notifyManagerPublish;
	}

	/**
	 * 在平安记录本地日志，如果exception不为NULL，则说明本条需要集团再次搜集
	 * 
	 * @param obj
	 *            需要搜集的对象
	 * @param messageId
	 *            notify发送时返回的id
	 * @param exception
	 *            异常信息，为空表示本条集成完成
	 */
	public void log(T obj, String messageId, String exception) {
		// All four identifiers come from the processor, so it must be injected before this runs.
		String source = integrateDataProcessor.fetchObjSource(obj);
		Integer sourceId = integrateDataProcessor.fetchObjSourceId(obj);
		String dataType = integrateDataProcessor.fetchObjType(obj);
		Integer dataId = integrateDataProcessor.fetchObjId(obj);

		IntegrateLog log = new IntegrateLog();

		log = new IntegrateLog();
		log.setSourceId(dataId);
		log.setSourceType(dataType);
		log.setSourceSystem("integrate.k3");
		log.setMessageId(messageId);
		// Only objects whose source is "integrate.ko" get target fields; for any other source the
		// target columns stay unset.
		if ("integrate.ko".equals(source)) {
			// ko征集过来的，在集成的时候需要给KO一个返回信息
			log.setTargetId(sourceId);
			log.setTargetType(dataType);
			log.setTargetSystem(source);
		}

		log.setRetryCount(0);
		log.setException(exception);
		if (obj != null) {
			log.setMessage(JSONObject.toJSONString(obj));
		} else {
			log.setMessage(null);
		}
		// A null, empty or whitespace exception gives status 1, a finished integration; any other
		// text gives status 0.
		if (StringUtils.isBlank(exception)) {
			// 如果没有异常，说明本条集成完成
			log.setStatus(1);
		} else {
			log.setStatus(0);
		}
		integrateLogService.save(log);
	}

	/**
	 * Records an object arriving from "integrate.ko" into "integrate.k3": the remote id is parsed
	 * from the raw message, and that raw message is stored as is rather than re-serialized from
	 * obj.
	 */
	public void logRecieved(T obj, String message, String messageId, String exception) {
		String dataType = integrateDataProcessor.fetchObjType(obj);
		Integer dataId = integrateDataProcessor.fetchObjId(obj);
		Integer remoteId = integrateDataProcessor.fetchRemoteId(message);

		IntegrateLog log = new IntegrateLog();
		log.setTargetId(dataId);
		log.setTargetType(dataType);
		log.setTargetSystem("integrate.k3");
		log.setSourceId(remoteId);
		log.setSourceSystem("integrate.ko");
		log.setSourceType(dataType);
		log.setRetryCount(0);
		// Status 2 is the default for a received record; it drops to 0 with the exception attached
		// only when the exception is non-blank, so a blank exception is never stored.
		log.setStatus(2);
		log.setMessageId(messageId);
		log.setMessage(message);

		if (StringUtils.isNotBlank(exception)) {
			log.setStatus(0);
			log.setException(exception);
		}

		integrateLogService.save(log);
	}

	/**
	 * 在集团记录并返回通知给平安
	 * 
	 * @param obj
	 * @param messageId
	 */
	public void integrateACK(T obj, String messageId) {
		// Sends the object's identifiers plus messageId as a JSON body of type
		// NM-kelude-integrate-ack on topic KELUDE.
		String source = integrateDataProcessor.fetchObjSource(obj);
		Integer sourceId = integrateDataProcessor.fetchObjSourceId(obj);
		String dataType = integrateDataProcessor.fetchObjType(obj);
		Integer dataId = integrateDataProcessor.fetchObjId(obj);
		Map<String, Object> content = new HashMap<String, Object>();
		content.put("source", source);
		content.put("sourceId", sourceId);
		content.put("dataType", dataType);
		content.put("dataId", dataId);
		content.put("messageId", messageId);

		StringMessage message = new StringMessage();
		message.setTopic("KELUDE");
		message.setMessageType("NM-kelude-integrate-ack");
		message.setBody(JSONObject.toJSONString(content));
		SendResult sendResult = notifyManagerPublish.sendMessage(message);
		// Only a successful send is logged; a failed result is neither retried nor reported here.
		if (sendResult.isSuccess()) {
			logger.info("send ack:" + sendResult.getMessageId() + ". dataType:" + dataType + ". dataId:" + dataId);
		}
	}

	@Override
	public void afterPropertiesSet() throws Exception {
		// Spring calls this after injecting the properties, so the dumper receives their final
		// values; initialize must come last because it reads cloudEnv to decide whether to start
		// workers.
		integrateDumper = new IntegrateDumper<>();
		integrateDumper.setIntegrateClient(this);
		integrateDumper.setIntegrateDataProcessor(integrateDataProcessor);
		integrateDumper.setIntegrateLogService(integrateLogService);
		integrateDumper.setCloudEnv(cloudEnv);
		integrateDumper.initialize();
	}
}
