package com.taobao.kelude.aps.feedback.service;

/** A feedback service bean for AccessAspect to advise (its pointcut covers aps.feedback.service..). */
public class AuditedFeedbackService {

    /**
     * Each method returns a distinct constant, so the result shows which one ran through the
     * proxy.
     */
    public int countFeedback() {
        return 1;
    }

    public int listTags() {
        return 2;
    }

    public int search() {
        return 3;
    }
}
