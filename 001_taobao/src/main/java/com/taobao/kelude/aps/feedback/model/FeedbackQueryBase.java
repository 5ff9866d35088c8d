package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 反馈搜索查询条件的公共字段.
 */
public class FeedbackQueryBase implements Serializable, Cloneable {

    private static final long       serialVersionUID = 1L;

    protected Long                  id;
    protected String                subject;
    protected String                description;
    protected Integer               feedbackType;

    protected String                createdAtBegin;
    protected String                createdAtEnd;
    protected Integer               createdAtDuration;
    protected String                updatedAtBegin;
    protected String                updatedAtEnd;
    protected Integer               updatedAtDuration;

    protected Integer               productId;
    protected Integer               productType;
    protected String                productVersion;
    protected String                productVersionLike;

    protected Integer               osType;
    protected String                osVersion;
    protected String                deviceModel;
    protected Boolean               isJailbreak;
    protected Boolean               isReplied;
    protected String                userAgent;
    protected String                browserType;
    protected String                browserVersion;
    protected String                resolution;
    protected String                ip;
    protected String                city;
    protected String                country;
    protected String                province;
    protected String                networkType;
    protected String                networkOperator;

    protected Long                  tbUserId;
    protected String                tbNickname;
    protected List<String>          tbNicknames;
    protected String                tbPreciseNickname;

    protected Integer               importance;
    protected Integer               priority;
    protected Integer               procStatus;
    protected Integer               readStatus;
    protected Integer               validStatus;
    protected String                source;
    protected String                sourceNot;

    /** 自定义字段, 字段id -> 值 */
    protected Map<String, String>   cfs;
    /** 值为空的自定义字段id */
    protected List<String>          emptyCfs;

    protected List<String>          tags;
    protected List<String>          events;
    /** tags/events 多个值之间是否为 AND 关系, 默认 OR */
    protected boolean               tagsAnd;
    protected Boolean               tagsEmpty;

    protected String                crawlerKeywords;
    protected String                cluster;
    protected String                feedbackClassify;
    protected Integer               emotionTendency;
    protected Integer               filterType;
    protected Integer               monitorTopicId;

    protected Integer               pageIndex;
    protected Integer               pageSize;

}
