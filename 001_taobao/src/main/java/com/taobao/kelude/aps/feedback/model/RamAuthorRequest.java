/*
 * Carries the fields of one request: an action and a resource string, a source IP, two yes/no
 * flags for secure transport and MFA presence, and a parent uid with a sub-user id. It holds no
 * logic. Every field is a nullable wrapper read and written through plain accessors, and since the
 * fields have no access modifier, classes in this package can also reach them directly.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;

public class RamAuthorRequest implements Serializable {
    /**
     * The class implements Serializable itself rather than going through BaseModel. This fixed id
     * keeps earlier serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -6624110121065984734L;
    String                    action;
    String                    resource;
    String                    sourceIp;
    Boolean                   isSecureTransport;
    Boolean                   isMFAPresent;
    Long                      parentUid;
    Long                      subuserId;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public Boolean getIsSecureTransport() {
        return isSecureTransport;
    }

    public void setIsSecureTransport(Boolean isSecureTransport) {
        this.isSecureTransport = isSecureTransport;
    }

    public Boolean getIsMFAPresent() {
        return isMFAPresent;
    }

    public void setIsMFAPresent(Boolean isMFAPresent) {
        this.isMFAPresent = isMFAPresent;
    }

    public Long getParentUid() {
        return parentUid;
    }

    public void setParentUid(Long parentUid) {
        this.parentUid = parentUid;
    }

    public Long getSubuserId() {
        return subuserId;
    }

    public void setSubuserId(Long subuserId) {
        this.subuserId = subuserId;
    }

    @Override
    public String toString() {
        // Prints all seven fields, and a null field appears as the text null.
        return "RamAuthorRequest [action=" + action + ", resource=" + resource + ", sourceIp=" + sourceIp + ", isSecureTransport=" + isSecureTransport
                + ", isMFAPresent=" + isMFAPresent + ", parentUid=" + parentUid + ", subuserId=" + subuserId + "]";
    }

}
