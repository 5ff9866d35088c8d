/* Stand-in for the Notify messaging client (com.taobao.notify.remotingclient.NotifyManagerBean): an in-memory message queue that keeps every sent message under a generated id. Written from this project's call sites. */
package com.taobao.notify.remotingclient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.taobao.notify.message.StringMessage;

public class NotifyManagerBean {

    private final Map<String, StringMessage> sentMessages = new LinkedHashMap<String, StringMessage>();

    /** Queues the message; fails (without an id) when it has no topic or message type. */
    public synchronized SendResult sendMessage(StringMessage message) {
        if (message == null || message.getTopic() == null || message.getMessageType() == null) {
            return new SendResult(false, null, "topic and message type are required");
        }
        String messageId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        sentMessages.put(messageId, message);
        return new SendResult(true, messageId, null);
    }

    /** The messages sent so far, oldest first. */
    public synchronized List<StringMessage> getSentMessages() {
        return new ArrayList<StringMessage>(sentMessages.values());
    }

    /** The message sent under the given id, or null. */
    public synchronized StringMessage getSentMessage(String messageId) {
        return sentMessages.get(messageId);
    }
}
