/*
 * Implements DumpObserver by forwarding each notification to a MessageClient under a key derived
 * from the configured service type.
 */
package com.taobao.kelude.common.search.notify;

import com.taobao.kelude.common.message.MessageClient;

public class DumpWatchDog implements DumpObserver {

	private MessageClient messageClient;

	private String serviceType;

	@Override
	public void sendNotify(String title, String content) {
		if (messageClient != null) {
			// The key is serviceType, a dot, then title, so "search" and "dumpFail" give
			// "search.dumpFail". Without a client, nothing is sent.
			String key = this.serviceType + "." + title;
			messageClient.send(key, "", content);
		}
	}

	public MessageClient getMessageClient() {
		return messageClient;
	}

	public void setMessageClient(MessageClient messageClient) {
		this.messageClient = messageClient;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

}
