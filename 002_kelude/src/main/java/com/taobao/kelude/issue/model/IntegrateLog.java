/*
 * BaseModel subclass that records one integration attempt between a source and a target object.
 * Each side is described by an id, a type and a system name. Alongside these it holds a message
 * id, message text, exception text, retry count and a status code, and the three constants give
 * the status values for the stages. Plain getters and setters only, with no checks.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IntegrateLog extends BaseModel {

    private static final long serialVersionUID = -8121832122710058211L;

    /** 抽取阶段出错 */
    public static final Integer EXTRACT_STATUS   = 3;
    /** 转换阶段出错 */
    public static final Integer TRANSFORM_STATUS = 4;
    /** 加载阶段（加载完成或加载出错） */
    public static final Integer LOAD_STATUS      = 5;

    /**
     * Source and target each need id, type and system together to identify an object, since ids
     * alone may repeat across types or systems.
     */
    private Integer sourceId;
    private String sourceType;
    private String sourceSystem;
    private Integer targetId;
    private String targetType;
    private String targetSystem;
    /**
     * Identifier of the message handled in this attempt, kept apart from the free-text message
     * below.
     */
    private String messageId;
    private String message;
    /**
     * Stored as text rather than as a Throwable, so a stack trace must be turned into a string
     * before it is set.
     */
    private String exception;
    /**
     * Boxed, so it is null until set; nothing here increments it.
     */
    private Integer retryCount;
    /**
     * Expected to hold one of the stage constants above (3, 4 or 5), but the setter accepts any
     * Integer, including null.
     */
    private Integer status;

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetSystem() {
        return targetSystem;
    }

    public void setTargetSystem(String targetSystem) {
        this.targetSystem = targetSystem;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
