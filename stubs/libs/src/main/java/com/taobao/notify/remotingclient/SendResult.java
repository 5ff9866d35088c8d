/* Stand-in for the Notify messaging client (com.taobao.notify.remotingclient.SendResult): the outcome of one send. Written from this project's call sites. */
package com.taobao.notify.remotingclient;

public class SendResult {

    private final boolean success;

    private final String messageId;

    private final String errorMessage;

    public SendResult(boolean success, String messageId, String errorMessage) {
        this.success = success;
        this.messageId = messageId;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
