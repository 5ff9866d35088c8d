/*
 * Every minute, drains a shared queue of TSearchException and counts the drained items by the
 * simple class name of their origin. It also keeps one stack trace per name. Names counted more
 * than 10 times in a round are sent through the MessageClient under MSG_KEY with the label in the
 * title; the rest are only logged as warnings. run() never returns, and the client must be set
 * before a round that sends.
 */
package com.taobao.kelude.common.search.notify;

import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.message.MessageClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang.mutable.MutableInt;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TSearchMonitorWorker implements Runnable {

	private static final Logger logger = LoggerFactory.getLogger(TSearchMonitorWorker.class);

	private static final String MSG_KEY = "search.terminator_exception";

	/**
	 * Filled by other code; run() copies and clears it once per round.
	 */
	private LinkedBlockingQueue<TSearchException> exceptions;

	private String lable;

	private MessageClient messageClient;

	/**
	 * One minute in milliseconds, slept after each round.
	 */
	private static final int MONITOR_DELAY = 60 * 1000;

	public TSearchMonitorWorker(String label, LinkedBlockingQueue<TSearchException> exceptions) {
		this.lable = label;
		this.exceptions = exceptions;
	}

	public MessageClient getMessageClient() {
		return messageClient;
	}

	public void setMessageClient(MessageClient messageClient) {
		this.messageClient = messageClient;
	}

	@Override
	public void run() {
		logger.info(this + " started");
		// 收集器
		while (true) {
			try {
				// Snapshot, then clear, so each round reports only what was queued since the
				// previous round.
				List<TSearchException> data = new ArrayList<TSearchException>(exceptions);
				exceptions.clear();
				Map<String, MutableInt> stats = new HashMap<String, MutableInt>();
				Map<String, String> messages = new HashMap<String, String>();
				MutableInt count;
				MutableInt oldValue;
				for (TSearchException exception : data) {
					Exception origin = exception.getOrigin();
					String classname = origin.getClass().getSimpleName();
					count = new MutableInt(1);
					// put returns the previous counter, and adding it to the fresh 1 keeps a
					// running total: the third IOException finds 2 and stores 3.
					oldValue = stats.put(classname, count);
					if (oldValue != null) {
						count.add(oldValue);
					}
					// getRootCause gives null when origin has no cause, and then the trace of
					// origin itself is used.
					Throwable rootCause = ExceptionUtils.getRootCause(origin);
					String message = null;
					if (rootCause != null) {
						message = ExceptionUtils.getStackTrace(rootCause);
					} else {
						message = ExceptionUtils.getStackTrace(origin);
					}
					if (exception.getOther() != null) {
						message += "<br />" + exception.getOther() + "<br />";
					}
					// Only the last message seen for each class name is kept.
					messages.put(classname, message);
				}
				if (!data.isEmpty()) {
					StringBuilder sb = new StringBuilder();
					String breakLine = "<br />\n";
					String tab = "\t";
					for (Map.Entry<String, MutableInt> stat : stats.entrySet()) {
						// Strictly more than 10: a count of 11 sends, while 10 is only logged.
						if (stat.getValue().intValue() > 10) {
							sb.append("<b>报错类型</b>：" + stat.getKey()).append(tab).append("<b>报警数</b>：").append(stat.getValue()).append(tab)
									.append("<b>报错信息</b>：").append(messages.get(stat.getKey()))
									.append(breakLine).append(breakLine);
							messageClient.send(MSG_KEY, "终搜异常提醒 - " + lable, sb.toString());
						} else {
							logger.warn("exception:" + stat.getKey() + ", count:" + stat.getValue());
						}
					}
				}
				// 监控频率
				Thread.sleep(MONITOR_DELAY);
			} catch (InterruptedException e) {
				logger.info(this + " has been interrupted");
			} catch (Exception e) {
				// Other failures are printed and the loop goes on to the next round.
				ExceptionLog.printStackTrace(e);
			}
		}
	}

	public String getLable() {
		return lable;
	}

	/**
	 * Gives e.g. "TSearchMonitorWorker[search]" for the start log line, or just the class name
	 * when the label is null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName());
		if (lable != null) {
			sb.append("[").append(lable).append("]");
		}
		return sb.toString();
	}

}
