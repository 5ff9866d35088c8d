/*
 * Lists the two states of a feedback-tag link, each with a numeric key and a label.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum FeedbackTagStatus {

    New(0, "建立关系"),
    Delete(9, "解除关系");

    public int key;
    public String description;

    FeedbackTagStatus(int key, String description) {
        this.key = key;
        this.description = description;
    }
}
