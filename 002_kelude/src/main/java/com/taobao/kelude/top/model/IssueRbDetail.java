/*
 * Groups a review request id, the server string it belongs to and an IssueRbSubmitter, all private
 * and set only through plain setters with no checks.
 */
package com.taobao.kelude.top.model;

public class IssueRbDetail {
    private Integer reviewRequestId;
    private String  rbServer;
    /**
     * Held by reference, so the getter returns the same object that was set, not a copy.
     */
    private IssueRbSubmitter submitter;

    public Integer getReviewRequestId() {
        return reviewRequestId;
    }

    public void setReviewRequestId(Integer reviewRequestId) {
        this.reviewRequestId = reviewRequestId;
    }

    public String getRbServer() {
        return rbServer;
    }

    public void setRbServer(String rbServer) {
        this.rbServer = rbServer;
    }

    public IssueRbSubmitter getSubmitter() {
        return submitter;
    }

    public void setSubmitter(IssueRbSubmitter submitter) {
        this.submitter = submitter;
    }

}
