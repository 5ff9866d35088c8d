/*
 * Carries, for one issue id, a tally per issue status across eleven statuses such as closed,
 * fixed, open and wont_fix. Every tally field starts at 0, so an object that no one has filled in
 * reads as all-zero counts, while the issue id stays null until set. Each getter and setter only
 * reads or writes its one field, and nothing here adds up or checks the counts.
 */
package com.taobao.kelude.issue.model;

public class IssueStatusCount {
    /**
     * Stays null until setIssueId is called, since the implicit no-argument constructor is the
     * only way to build this object.
     */
    private Integer issueId;
    private Integer closed     = 0; // closed
    private Integer duplicate  = 0; // duplicate
    private Integer external   = 0; // external
    private Integer fixed      = 0; // fixed
    private Integer invalid    = 0; // invalid
    private Integer later      = 0; // later
    /**
     * Capitalised because new is a reserved word in Java; getNew and setNew are its accessors.
     */
    private Integer New        = 0; // new
    private Integer open       = 0; // open
    private Integer reopen     = 0; // reopen
    private Integer wontFix    = 0; // wont_fix
    private Integer worksForMe = 0; // works_for_me

    public Integer getIssueId() {
        return issueId;
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public Integer getClosed() {
        return closed;
    }

    public void setClosed(Integer closed) {
        this.closed = closed;
    }

    public Integer getDuplicate() {
        return duplicate;
    }

    public void setDuplicate(Integer duplicate) {
        this.duplicate = duplicate;
    }

    public Integer getExternal() {
        return external;
    }

    public void setExternal(Integer external) {
        this.external = external;
    }

    public Integer getFixed() {
        return fixed;
    }

    public void setFixed(Integer fixed) {
        this.fixed = fixed;
    }

    public Integer getInvalid() {
        return invalid;
    }

    public void setInvalid(Integer invalid) {
        this.invalid = invalid;
    }

    public Integer getLater() {
        return later;
    }

    public void setLater(Integer later) {
        this.later = later;
    }

    public Integer getNew() {
        return New;
    }

    public void setNew(Integer aNew) {
        // No this prefix is needed because the parameter is named aNew and does not shadow the
        // field.
        New = aNew;
    }

    public Integer getOpen() {
        return open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    public Integer getReopen() {
        return reopen;
    }

    public void setReopen(Integer reopen) {
        this.reopen = reopen;
    }

    public Integer getWontFix() {
        return wontFix;
    }

    public void setWontFix(Integer wontFix) {
        this.wontFix = wontFix;
    }

    public Integer getWorksForMe() {
        return worksForMe;
    }

    public void setWorksForMe(Integer worksForMe) {
        this.worksForMe = worksForMe;
    }
}
