/* Stand-in for the Notify messaging client (com.taobao.notify.message.StringMessage): a text message on a topic. Written from this project's call sites. */
package com.taobao.notify.message;

import java.io.Serializable;

public class StringMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String topic;

    private String messageType;

    private String body;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
