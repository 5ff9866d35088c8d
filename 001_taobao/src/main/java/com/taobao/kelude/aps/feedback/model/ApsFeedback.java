/*
 * Models one feedback record on top of ApsFeedbackBase. Annotations map it to the "feedbacks"
 * search entity. The constructor fills processing defaults, and clearUpdate and emptyValue null
 * them again. When the tags list is set, several string getters derive pipe-joined tag names or
 * ids from it instead of returning their stored strings. The toString and to...Hash methods each
 * turn the same state into a different field set and key style. equals and hashCode extend the
 * base-class comparison with id and workId.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.admin.model.Attachment;
import com.taobao.kelude.aps.feedback.enums.FeedbackType;
import com.taobao.kelude.aps.feedback.enums.ImportanceLevel;
import com.taobao.kelude.aps.feedback.enums.ProcStatus;
import com.taobao.kelude.aps.feedback.enums.SourceType;
import com.taobao.kelude.aps.feedback.enums.ValidStatus;
import com.taobao.kelude.aps.opensearch.annotations.FieldPlugin;
import com.taobao.kelude.aps.opensearch.annotations.SearchEntity;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta.SearchArrayIndexType;
import com.taobao.kelude.aps.opensearch.annotations.SearchFieldMeta.SearchFieldType;
import com.taobao.kelude.aps.opensearch.annotations.SearchMapping;
import com.taobao.kelude.aps.opensearch.plugins.SearchListFieldPlugin;
import com.taobao.kelude.aps.opensearch.plugins.SearchTagsFieldPlugin;
import com.taobao.kelude.aps.opensearch.plugins.SearchTagsIdsFieldPlugin;
import com.taobao.kelude.aps.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Each field annotated with SearchMapping becomes a field of the "feedbacks" entity. An explicit
 * value gives the index field name; fields such as province and city that have no value use the
 * annotation's default naming. Fields without the annotation, such as attachments, appKey and
 * filterFlag, take no part in the mapping.
 */
@SearchEntity(value = "feedbacks")
public class ApsFeedback extends ApsFeedbackBase {
    private static final long                 serialVersionUID = 1L;

    /**
     * Not mapped to the search index; it is only carried through getKqFlag and setKqFlag.
     */
    private Boolean kqFlag;
    //是否检查重复
    private Boolean kqNoCheckRepeat;
    
    /** 去重工具返回id*/
     private  Long                          preId;
    
    /**
     * Primary key of the search document. It is also one of the two fields that equals and
     * hashCode add on top of the base-class comparison.
     */
    @SearchMapping(value = "id", primaryKey = true)
    private Long                              id;

    /**
     * The constructor sets this to the current time, and clearUpdate refreshes it to now.
     * emptyValue sets it to null, but getUpdatedAt refills it on the next read.
     */
    @SearchMapping(value = "updated_at")
    private Date                              updatedAt;

    /**
     * getIssueAtStr formats this value and returns null rather than an empty string when it is
     * unset.
     */
    @SearchMapping(value = "issue_at")
    private Date                              issueAt;

    /** 省 */
    @SearchMapping
    private String                            province;

    /** 市 */
    @SearchMapping
    private String                            city;

    /**国家**/
    @SearchMapping
    private String                  country;
    
    /**
     * Also exported by toYuQingHash under the snake_case key "network_operator".
     */
    @SearchMapping(value = "network_operator")
    private String                            networkOperator;

    /**
     * The accessors are named getkUserId and setkUserId, with a lowercase k after get/set, so any
     * code that looks them up by name must use that spelling.
     */
    @SearchMapping(value = "k_user_id")
    private Long                              kUserId;

    /** 账户类型，如资深、vip等 */
    @SearchMapping(value = "account_type")
    private Integer                           accountType;
    /**
     * Holds an ImportanceLevel key. It starts at NORMAL in the constructor and is nulled by
     * clearUpdate and emptyValue.
     */
    @SearchMapping
    private Integer                           importance;
    @SearchMapping(value = "proc_status")
    private Integer                           procStatus;
    /**
     * When this list is non-null, six getters compute their value from it and ignore their own
     * stored strings: getTagsStr, getTagIdsStr, getEventsStr, getEventIdsStr, getFeedbackClassify
     * and getFeedbackClassifyIds. When it is null, they return whatever their setters stored. An
     * empty list still counts as set, so those getters then return an empty string.
     */
    @SearchMapping(readable=false)
    @FieldPlugin(SearchTagsFieldPlugin.class)
    private List<Tag>                         tags;

    /**
     * A plain stored flag; nothing in this class derives it from the tags list.
     */
    @SearchMapping(value = "tags_empty", writeable = false)
    private Boolean                           tagsEmpty;

    /**
     * getTagsStr returns the names of TYPE_NORMAL tags joined by "|" whenever tags is non-null.
     * The stored value is only returned when tags is null.
     */
    @SearchMapping(value = "tag_names", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY, writeable = false)
    @FieldPlugin(SearchTagsIdsFieldPlugin.class)
    private String                            tagsStr;

    /**
     * Same rule as tagsStr, but getTagIdsStr returns the ids of TYPE_NORMAL tags, for example
     * "3|9".
     */
    @SearchMapping(value = "tag_ids", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY, writeable = false)
    @FieldPlugin(SearchTagsIdsFieldPlugin.class)
    private String                            tagIdsStr;

    /**
     * Derived from the names of both TYPE_INTERNAL_EVENTS and TYPE_EXTERNAL_EVENTS tags when tags
     * is set.
     */
    @SearchMapping(value = "event_names", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY, writeable = false)
    @FieldPlugin(SearchTagsIdsFieldPlugin.class)
    private String                            eventsStr;

    /**
     * Derived by getEventIdsStr from tags of type TYPE_INTERNAL_EVENTS only. External event tags
     * appear in eventsStr but not here.
     */
    @SearchMapping(value = "event_ids", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY, writeable = false)
    @FieldPlugin(SearchTagsIdsFieldPlugin.class)
    private String                            eventIdsStr;

    /**
     * Starts false in the constructor. clearUpdate and emptyValue reset it to null.
     */
    @SearchMapping(value = "is_replied")
    private Boolean                           isReplied;

    /**
     * Not mapped to the index. getAttachmentUrls flattens this list into a comma-separated string
     * of URLs.
     */
    private List<Attachment>                  attachments;

    @SearchMapping(value = "kbm_knowledge_id")
    private Integer                           kbmKnowledgeId;

    @SearchMapping(value = "kbm_classify_id")
    private Integer                           kbmClassifyId;

    /**
     * getWbFansCount returns 0 instead of null, so the maps built by toYuQingHash always carry a
     * number here.
     */
    @SearchMapping(value = "wb_fans_count")
    private Long                              wbFansCount;

    /**
     * Like wbFansCount, the getter substitutes 0 for null.
     */
    @SearchMapping(value = "wb_repost_count")
    private Long                              wbRepostCount;

    /**
     * Like wbFansCount, the getter substitutes 0 for null.
     */
    @SearchMapping(value = "wb_comment_count")
    private Long                              wbCommentCount;

    /**
     * Unlike the other wb counters, getWbLikeCount returns the raw value, so callers can receive
     * null.
     */
    @SearchMapping(value = "wb_like_count")
    private Long                              wbLikeCount;

    /**
     * Mapped to the index field "wb_certificate". getWbVerifiedType returns 0 when it is null.
     */
    @SearchMapping(value = "wb_certificate")
    private Integer                           wbVerifiedType;

    /**
     * Required to be non-empty by validDataFromSpier. toYuQingHash exports it under the key
     * "monitorKeywords".
     */
    @SearchMapping(value = "crawler_keywords")
    private String                            crawlerKeywords;

    /**
     * Not mapped to the search index; only the getter and setter use it.
     */
    private String                            appKey;
    @SearchMapping
    private String                            cluster;

    /**
     * getFeedbackClassify returns the names of TYPE_CLASSIFY tags when tags is set, and the stored
     * string otherwise.
     */
    @SearchMapping(value = "feedback_classify", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY, writeable = false)
    @FieldPlugin(SearchTagsIdsFieldPlugin.class)
    private String                            feedbackClassify;

    /**
     * getFeedbackClassifyIds returns the ids of TYPE_CLASSIFY tags, pipe-joined, when tags is set.
     */
    @SearchMapping(value = "feedback_classify_ids", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY, writeable = false)
    @FieldPlugin(SearchTagsIdsFieldPlugin.class)
    private String                            feedbackClassifyIds;

    @SearchMapping(value = "feedback_confirm_classify")
    private String                            feedbackConfirmClassify;

    /**
     * modifyFlagTendency writes the same value here and into emotionConfirmTendency.
     */
    @SearchMapping(value = "emotion_tendency")
    private Integer                           emotionTendency;

    /**
     * Its sign is kept in line with the tendency by modifyFlagTendency. A null score is treated as
     * 0 there.
     */
    @SearchMapping(value = "emotion_score")
    private Integer                           emotionScore;

    /**
     * modifyFlagTendency resets this to 0.
     */
    @SearchMapping(value = "emotion_category")
    private Integer                           emotionCategory;

    @SearchMapping(value = "emotion_confirm_tendency")
    private Integer                           emotionConfirmTendency;

    /**
     * Stored as a single string; this class never splits or parses it.
     */
    @SearchMapping(value = "kelude_ids")
    private String                            keludeIds;

    /**
     * validDataFromSpier requires this to be non-empty. getUmengFeedbackId reformats it into a
     * dashed identifier.
     */
    @SearchMapping(value = "url_md5")
    private String                            urlMD5;

    /**
     * getValidTime prefers this value and falls back to the base class's createdAt when it is
     * null.
     */
    @SearchMapping(value = "pub_time")
    private Date                              pubTime;

    // 第一次反馈时间
    @SearchMapping(value = "first_question_time")
    private Date               firstQuestionTime;

    /** 爬虫去重key */
    @SearchMapping(value = "keywords")
    private String                            keywords;

    /**
     * toYuQingHash and toHash export this as the monitor topic id under their own key styles.
     */
    @SearchMapping(value = "monitor_topic_id")
    private Integer                           monitorTopicId;

    /**
     * The accessors keep the lowercase k: getMonitorkeywordId and setMonitorkeywordId.
     */
    @SearchMapping(value = "monitor_keyword_id")
    private Integer                           monitorkeywordId;

    /**
     * toYuQingHash compares this string with SourceType keys to derive wbType. It also uses it as
     * the "from" value for external feedback that does not come from Weibo, WeiboV or WeiXin.
     */
    @SearchMapping(value = "parent_source")
    private String                            parentSource;

    @SearchMapping(value = "site_name")
    private String                            siteName;

    /**
     * validDataFromSpier requires it to be non-null, and toYuQingHash exports it as "sourceId".
     */
    @SearchMapping(value = "source_id")
    private Integer                           sourceId;

    /**
     * Exported with filterRule and validStatus by toYuQingHash.
     */
    @SearchMapping(value = "filter_type")
    private Integer                           filterType;

    /**
     * Not mapped to the index, unlike filterType and filterRule.
     */
    private Integer                           filterFlag;

    @SearchMapping(value = "filter_rule")
    private String                            filterRule;

    /**
     * Not mapped to the index; toString and toSocietyString print it.
     */
    private String                            spiderDataKey;

    private Integer                           spiderDataType;

    /**
     * A stored string kept apart from the attachments list. getAttachmentUrls does not read it.
     */
    private String                            spiderAttachmentUrls;

    @SearchMapping(value = "newest_time")
    private Date                              newestTime;

    // 增加区分是否为首条
    @SearchMapping(value = "cluster_flag")
    private Integer                           clusterFlag;

    /**
     * getPointsCount returns 0 when this is null.
     */
    @SearchMapping(value = "points_count")
    private Long                              pointsCount;

    /**
     * Exported by toYuQingHash as "clusterId".
     */
    @SearchMapping(value = "cluster_id")
    private Long                              clusterId;

    @SearchMapping(value = "cluster_priority")
    private Integer                           clusterPriority;

    /**
     * Not mapped to the index; toString prints it.
     */
    private String                            spiderTitleKey;

    /**
     * 标志优先级是否手动修改 0:未修改 1:修改
     */
    @SearchMapping(value = "priority_modified")
    private Integer                           priorityModified;

    /** 聚类字段 **/
    // 聚类状态
    @SearchMapping(value = "cluster_valid_status")
    private Integer                           clusterValidStatus;
    // 聚类处理状态
    @SearchMapping(value = "cluster_proc_status")
    private Integer                           clusterProcStatus;
    // 按聚类进行处理标志
    @SearchMapping(value = "cluster_proc_flag")
    private Integer                           clusterProcFlag;
    // 最新反馈id
    @SearchMapping(value = "newest_feedback_id")
    private Long                              newestFeedbackId;
    // 最新反馈主题
    @SearchMapping(value = "newest_feedback_subject")
    private String                            newestFeedbackSubject;
    // 聚类下所有反馈
    @SearchMapping(value = "cluster_points_ids")
    private String                            clusterPointsIds;

    // 聚类结束
    @SearchMapping(value = "lang_type")
    private String                            langType;

    /**
     * A stored value; nothing in this class computes it.
     */
    @SearchMapping(value = "validity_score")
    private Integer                           validityScore;

    // 摘要
    @SearchMapping(value = "summary_keywords", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY)
    @FieldPlugin(SearchListFieldPlugin.class)
    private List<String>           summaryKeywordList;

    // 事件聚类
    @SearchMapping(value = "event_cluster_ids", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.STRING_ARRAY)
    @FieldPlugin(SearchListFieldPlugin.class)
    private List<String>           eventClusterIds;

    /**
     * Not mapped. toYuQingHash uses it as "spiderTopicId" when spiderTopicId itself is null.
     */
    private Integer                           sourceTopicId;

    /**
     * When toYuQingHash truncates, this is cut to its first 100 characters.
     */
    @SearchMapping(value = "translate_subject")
    private String                            translateSubject;

    /**
     * Not mapped to the index, but toYuQingHash exports it and truncates it like the subject.
     */
    private String                            translateDescription;

    /**
     * Starts at 0 and is nulled by clearUpdate.
     */
    @SearchMapping(value = "read_status")
    private Integer                           readStatus             = 0;

    /**
     * Starts at 0 and is nulled by clearUpdate.
     */
    @SearchMapping(value = "cluster_read_status")
    private Integer                           clusterReadStatus      = 0;

    /**
     * Takes priority over sourceTopicId for the "spiderTopicId" key of toYuQingHash.
     */
    @SearchMapping(value = "spider_topic_id")
    private Integer                           spiderTopicId;

    /**
     * Starts false. Neither clearUpdate nor emptyValue touches it.
     */
    private Boolean                           weiboAccountFilter     = false;

    private String                            weiboPriMessageType;

    /**
     * Not mapped to the index; only the getter and setter use it.
     */
    private String                            xzUrl;

    /** 非数据库字段，用于标识今日新增页面过滤标签 **/
    private Integer                           todayFlag              = 0;

    // 非数据库字段,聚类内最新反馈咨询时间
    @SearchMapping(value = "consult_time")
    private String                            consultTime;

    // 非数据库字段,聚类内未读消息数
    @SearchMapping(value = "consult_read_count")
    private Integer                           consultReadCount;

    /**
     * The second field, after id, that equals and hashCode add to the base-class comparison.
     */
    @SearchMapping(value = "work_id")
    private Long                              workId;

    // 所有分类标签key.
    @SearchMapping(value = "bc_classify_tags")
    private String                            bcClassifyTags;
    
    /**
     * A plain string, not derived from the tags list like the other tag strings.
     */
    private String                            secondTags;
    
    // 聚类下原始聚类标志.
    private Boolean                           clusterOriginFlag;

    // 星值
    private Integer                           starValue;
    
    // 1:最新信息标志
    private Integer                           newestInfoFlag;
    //aone通知标志
    private Boolean aoneNotifyFlag;
    
 // 最新聊天信息id
    @SearchMapping(value = "newest_message_id")
    private Long                newestMessageId;

    // 最新聊天消息时间
    @SearchMapping(value = "newest_message_time")
    private Date                newestMessageTime;
    
    /**
     * Not mapped to the index.
     */
    private String issueStatus;
    
    /**
     * Not mapped to the index.
     */
    private Boolean remindFlag;
    
    //开发者群组
    @SearchMapping(value = "vone_user_type")
    private Integer            voneUserType;
    
    // 关注人
    @SearchMapping(value = "watcher_ids", fieldType = SearchFieldType.ARRAY, arrayIndexType = SearchArrayIndexType.INT32_ARRAY)
    @FieldPlugin(value = SearchListFieldPlugin.class)
    private List<Integer>      watcherIds;
    
    /**
     * Fills the processing defaults that new records start with. clearUpdate and emptyValue later
     * null these same fields when a record should carry only explicitly set values.
     */
    public ApsFeedback() {
        this.procStatus = ProcStatus.TODO.key;
        this.clusterProcStatus = ProcStatus.TODO.key;
        this.clusterProcFlag = 0;
        // clusterValidStatus is read through getKey() from ValidStatus, while procStatus reads
        // ProcStatus.key directly.
        this.clusterValidStatus = ValidStatus.INVALID.getKey();
        this.importance = ImportanceLevel.NORMAL.getKey();
        this.isReplied = false;
        // Records start with the construction time. getUpdatedAt keeps this non-null for readers
        // even after a setter clears it.
        this.updatedAt = new Date();
    }
    
    /**
     * 清除为更新的字段,在同步数据库操作中使用
     */
    public void clearUpdate(){
    	// Nulls each default the constructor set, plus todayFlag, both read statuses and the
    	// base-class validStatus, productType, priority and feedbackType. After this call, only
    	// fields the caller sets again hold values.
    	this.procStatus = null;
        this.clusterProcStatus = null;
        this.clusterProcFlag = null;
        this.clusterValidStatus = null;
        this.importance = null;
        this.isReplied = null;
        // updatedAt is refreshed to now instead of being cleared, so every sync carries a current
        // timestamp.
        this.updatedAt = new Date();
        this.todayFlag = null;
        this.clusterReadStatus = null;
        this.readStatus = null;
        // validStatus is assigned directly as an inherited field, while productType, priority and
        // feedbackType go through the base-class setters.
        this.validStatus = null;
        this.setProductType(null);
        this.setPriority(null);
        this.setFeedbackType(null);
    }
    
    public Integer getStarValue() {
		return starValue;
	}
    
    public Long getPreId() {
		return preId;
	}

	public void setPreId(Long preId) {
		this.preId = preId;
	}

	public void setStarValue(Integer starValue) {
		this.starValue = starValue;
	}
	
	public Boolean getWeiboAccountFilter() {
		return weiboAccountFilter;
	}

	public void setWeiboAccountFilter(Boolean weiboAccountFilter) {
		this.weiboAccountFilter = weiboAccountFilter;
	}
	
	public Integer getSpiderTopicId() {
		return spiderTopicId;
	}

	public void setSpiderTopicId(Integer spiderTopicId) {
		this.spiderTopicId = spiderTopicId;
	}

	public Integer getReadStatus() {
		return readStatus;
	}

	public void setReadStatus(Integer readStatus) {
		this.readStatus = readStatus;
	}

	public Integer getClusterReadStatus() {
		return clusterReadStatus;
	}

	public void setClusterReadStatus(Integer clusterReadStatus) {
		this.clusterReadStatus = clusterReadStatus;
	}

	/**
	 * True only when productId and productType are non-null and description is non-empty.
	 * isNotEmpty rejects null and "", but accepts a description made only of spaces.
	 */
	public boolean valid() {
		return null != this.getProductId() && null != this.getProductType() && StringUtils.isNotEmpty(this.getDescription());
	}

	/**
	 * Adds the crawler requirements on top of valid(): urlMD5, tbNickname, crawlerKeywords and
	 * source must be non-empty, and sourceId non-null. The && chain stops at the first failing
	 * check.
	 */
	public boolean validDataFromSpier() {
		return valid() && StringUtils.isNotEmpty(this.getUrlMD5()) && null != this.getSourceId()
				&& StringUtils.isNotEmpty(this.getTbNickname()) && StringUtils.isNotEmpty(this.getCrawlerKeywords())
				&& StringUtils.isNotEmpty(this.getSource());
	}

	/**
	 * Builds a probe object whose processing fields hold no values. It starts from the constructor
	 * defaults and nulls most of them. clusterProcStatus, clusterProcFlag and clusterValidStatus
	 * keep their constructor values here, unlike in clearUpdate.
	 */
	public static ApsFeedback emptyValue() {
		ApsFeedback fb = new ApsFeedback();
		fb.setProcStatus(null);
		fb.setImportance(null);
		fb.setIsReplied(null);
		// The field becomes null, but any later getUpdatedAt call will fill it with the current
		// time.
		fb.setUpdatedAt(null);
		fb.setValidStatus(null);
		fb.setPriority(null);
		fb.setFeedbackType(null);
		return fb;
	}

	/**
	 * Forces the emotion data to match a chosen tendency. Tendency and confirmed tendency take the
	 * argument and the category becomes 0. The score is then adjusted by its sign. A zero score
	 * becomes 20 for a positive tendency and -20 for a negative one. An opposite-signed score is
	 * negated: score 35 with tendency -1 gives -35. A matching score stays, and a tendency of 0
	 * leaves it alone. The tendency must be non-null because the comparisons unbox it.
	 */
	public void modifyFlagTendency(Integer tendency) {
		this.emotionTendency = tendency;
		this.emotionConfirmTendency = tendency;
		// Category is reset regardless of the incoming tendency.
		this.emotionCategory = 0;
		// A null score is treated as 0 so the sign checks below can unbox it.
		if (null == emotionScore) {
			emotionScore = 0;
		}
		// Example: score null, tendency 2. The score becomes 0 above and then 20 here.
		if (emotionScore == 0 && tendency > 0) {
			emotionScore = 20;
		} else if (emotionScore == 0 && tendency < 0) {
			emotionScore = -20;
		} else if (emotionScore < 0 && tendency > 0 || emotionScore > 0 && tendency < 0) {
			emotionScore = -emotionScore;
		}
	}

	/**
	 * The effective time of the feedback: the publish time when known, otherwise the base-class
	 * creation time.
	 */
	public Date getValidTime() {
		return pubTime == null ? this.getCreatedAt() : pubTime;
	}

	public String getKeludeIds() {
		return keludeIds;
	}

	public void setKeludeIds(String keludeIds) {
		this.keludeIds = keludeIds;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Boolean getKqFlag() {
		return kqFlag;
	}

	public void setKqFlag(Boolean kqFlag) {
		this.kqFlag = kqFlag;
	}

	/**
	 * Lazily fills a missing timestamp with now and stores it. Reading therefore changes state,
	 * and repeated reads return the same instant.
	 */
	public Date getUpdatedAt() {
		if (null == this.updatedAt) {
			this.updatedAt = new Date();
		}
		return updatedAt;
	}

	/**
	 * Formats the value from getUpdatedAt, so it never formats a null.
	 */
	public String getUpdatedAtStr() {
		return DateUtils.dateTimeToString(getUpdatedAt());
	}

	/**
	 * Relative-time rendering by DateUtils, also based on the non-null getUpdatedAt.
	 */
	public String getUpdatedAtAboutTimeFormat() {
		return DateUtils.aboutTimeFormat(getUpdatedAt());
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCountry() {
		return country;
	}


	public void setCountry(String country) {
		this.country = country;
	}


    public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getNetworkOperator() {
        return networkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    /**
     * The lowercase k in the name matches the setter setkUserId.
     */
    public Long getkUserId() {
		return kUserId;
	}

	public void setkUserId(Long kUserId) {
		this.kUserId = kUserId;
	}

	public Integer getAccountType() {
		return accountType;
	}

	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}

	public Integer getImportance() {
		return importance;
	}

	public void setImportance(Integer importance) {
		this.importance = importance;
	}

	public Integer getProcStatus() {
		return procStatus;
	}

	public void setProcStatus(Integer procStatus) {
		this.procStatus = procStatus;
	}


	public List<Tag> getTags() {
		return tags;
	}

	public Integer getConsultReadCount() {
		return consultReadCount;
	}

	public Boolean getKqNoCheckRepeat() {
		return kqNoCheckRepeat;
	}

	public void setKqNoCheckRepeat(Boolean kqNoCheckRepeat) {
		this.kqNoCheckRepeat = kqNoCheckRepeat;
	}

	public void setConsultReadCount(Integer consultReadCount) {
		this.consultReadCount = consultReadCount;
	}

	public String getIssueStatus() {
		return issueStatus;
	}

	public void setIssueStatus(String issueStatus) {
		this.issueStatus = issueStatus;
	}

	public Boolean getRemindFlag() {
		return remindFlag;
	}

	public void setRemindFlag(Boolean remindFlag) {
		this.remindFlag = remindFlag;
	}

	/**
	 * Collects the ids of tags whose tagsType equals the given type, joined by "|". A null or
	 * empty list gives "", and so does a list with no matching tags. tagsType must be non-null
	 * because equals is called on it. Example: ids 3 (normal), 7 (classify), 9 (normal) with the
	 * normal type give "3|9".
	 */
	public static String appendTagIds(List<Tag> tags, Integer tagsType) {
		if (null != tags && !tags.isEmpty()) {
			List<Integer> tagIds = new ArrayList<Integer>();
			for (Tag tag : tags) {
				if (tagsType.equals(tag.getTagsType())) {
					tagIds.add(tag.getId());
				}
			}
			return StringUtils.join(tagIds, "|");
		}
		return StringUtils.EMPTY;
	}

	/**
	 * Same as the single-type version, but a tag is kept when its type appears in the given list.
	 * A null list of types would fail on contains.
	 */
	public static String appendTagIds(List<Tag> tags, List<Integer> tagsTypes) {
		if (null != tags && !tags.isEmpty()) {
			List<Integer> tagIds = new ArrayList<Integer>();
			for (Tag tag : tags) {
				if (tagsTypes.contains(tag.getTagsType())) {
					tagIds.add(tag.getId());
				}
			}
			return StringUtils.join(tagIds, "|");
		}
		return StringUtils.EMPTY;
	}

	/**
	 * Emits "id_emotion" for each tag whose type is listed, using 0 when the tag has no emotion
	 * tendency. Example: tag 5 with tendency -1 and tag 8 with none give "5_-1|8_0". Tags without
	 * an id fail on toString.
	 */
	public static String appendTagIdAndEmotions(List<Tag> tags, List<Integer> tagsTypes) {
		if (null != tags && !tags.isEmpty()) {
			List<String> tagIdAndEmotions = new ArrayList<String>();
			for (Tag tag : tags) {
				if (tagsTypes.contains(tag.getTagsType())) {
					tagIdAndEmotions.add(
							tag.getId().toString() + "_" + (tag.getEmotionTendency() != null ? tag.getEmotionTendency().toString() : "0"));
				}
			}
			return StringUtils.join(tagIdAndEmotions, "|");
		}
		return StringUtils.EMPTY;
	}

	/**
	 * Name counterpart of appendTagIds. Commons join renders a null name as an empty segment, so
	 * two tags named "a" and null give "a|".
	 */
	public static String appendTagNames(List<Tag> tags, Integer tagsType) {
		if (null != tags && !tags.isEmpty()) {
			List<String> tagNames = new ArrayList<String>();
			for (Tag tag : tags) {
				if (tagsType.equals(tag.getTagsType())) {
					tagNames.add(tag.getName());
				}
			}
			return StringUtils.join(tagNames, "|");
		}
		return StringUtils.EMPTY;
	}

	/**
	 * List-of-types counterpart of appendTagNames, selecting with contains.
	 */
	public static String appendTagNames(List<Tag> tags, List<Integer> tagsTypes) {
		if (null != tags && !tags.isEmpty()) {
			List<String> tagNames = new ArrayList<String>();
			for (Tag tag : tags) {
				if (tagsTypes.contains(tag.getTagsType())) {
					tagNames.add(tag.getName());
				}
			}
			return StringUtils.join(tagNames, "|");
		}
		return StringUtils.EMPTY;
	}

	/**
	 * Derived whenever tags is non-null, so setTagsStr has no visible effect until tags is null
	 * again.
	 */
	public String getTagsStr() {
        if (null == this.tags) {
            return this.tagsStr;
        }
        return appendTagNames(tags, Tag.TYPE_NORMAL);
    }

    public void setTagsStr(String tagsStr) {
        this.tagsStr = tagsStr;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    /**
     * Derived from TYPE_NORMAL tag ids when tags is set; the stored value is returned only when
     * tags is null.
     */
    public String getTagIdsStr() {
        if (null == this.tags) {
            return this.tagIdsStr;
        }
        return appendTagIds(tags, Tag.TYPE_NORMAL);
    }

    public void setTagIdsStr(String tagIdsStr) {
        this.tagIdsStr = tagIdsStr;
    }

    /**
     * Names of internal and external event tags together, in the list's original order.
     */
    public String getEventsStr() {
        if (null == this.tags) {
            return this.eventsStr;
        }
        // The Integer array is wrapped with Arrays.asList because appendTagNames takes a list of
        // types.
        return appendTagNames(tags, Arrays.asList(new Integer[] { Tag.TYPE_INTERNAL_EVENTS, Tag.TYPE_EXTERNAL_EVENTS }));
    }

    public void setEventsStr(String eventsStr) {
        this.eventsStr = eventsStr;
    }

    /**
     * Unlike getEventsStr, this selects only TYPE_INTERNAL_EVENTS, so an external event tag adds
     * its name but not its id.
     */
    public String getEventIdsStr() {
        if (null == this.tags) {
            return this.eventIdsStr;
        }
        return appendTagIds(tags, Tag.TYPE_INTERNAL_EVENTS);

    }

    public void setEventIdsStr(String eventIdsStr) {
        this.eventIdsStr = eventIdsStr;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * A null list gives null, while an empty list gives "". Each attachment contributes its URL,
     * and commas separate them. A null element in the list would fail on getUrl.
     */
    public String getAttachmentUrls() {
        if (null == this.attachments) {
            return null;
        }
        List<String> urls = new ArrayList<String>();
        for (Attachment att : this.attachments) {
            urls.add(att.getUrl());
        }
        return StringUtils.join(urls, ",");
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public Date getIssueAt() {
        return issueAt;
    }

    /**
     * Returns null for an unset issueAt; getPubTimeStr returns "" in the same case.
     */
    public String getIssueAtStr() {
        if (null != this.issueAt) {
            return DateUtils.dateTimeToString(this.issueAt);
        }
        return null;
    }

    public void setIssueAt(Date issueAt) {
        this.issueAt = issueAt;
    }

    public Boolean getTagsEmpty() {
        return tagsEmpty;
    }

    public void setTagsEmpty(Boolean tagsEmpty) {
        this.tagsEmpty = tagsEmpty;
    }

    public Boolean getIsReplied() {
        return isReplied;
    }

    public void setIsReplied(Boolean isReplied) {
        this.isReplied = isReplied;
    }

    public Integer getKbmKnowledgeId() {
        return kbmKnowledgeId;
    }

    public void setKbmKnowledgeId(Integer kbmKnowledgeId) {
        this.kbmKnowledgeId = kbmKnowledgeId;
    }

    public Integer getKbmClassifyId() {
        return kbmClassifyId;
    }

    public void setKbmClassifyId(Integer kbmClassifyId) {
        this.kbmClassifyId = kbmClassifyId;
    }

    /**
     * Substitutes 0 for null, so this getter never returns null.
     */
    public Long getWbFansCount() {
        return wbFansCount == null ? 0L : wbFansCount;
    }

    public void setWbFansCount(Long wbFansCount) {
        this.wbFansCount = wbFansCount;
    }

    public Long getWbRepostCount() {
        return wbRepostCount == null ? 0L : wbRepostCount;
    }

    public void setWbRepostCount(Long wbRepostCount) {
        this.wbRepostCount = wbRepostCount;
    }

    public Long getWbCommentCount() {
        return wbCommentCount == null ? 0L : wbCommentCount;
    }

    public void setWbCommentCount(Long wbCommentCount) {
        this.wbCommentCount = wbCommentCount;
    }

    public String getCrawlerKeywords() {
        return crawlerKeywords;
    }

    public void setCrawlerKeywords(String crawlerKeywords) {
        this.crawlerKeywords = crawlerKeywords;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getCluster() {
        return cluster;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    /**
     * Falls back to the stored string only when tags is null.
     */
    public String getFeedbackClassify() {
        if (null == this.tags) {
            return this.feedbackClassify;
        }
        return appendTagNames(tags, Tag.TYPE_CLASSIFY);
    }

    public void setFeedbackClassify(String feedbackClassify) {
        this.feedbackClassify = feedbackClassify;
    }

    public String getFeedbackConfirmClassify() {
        return feedbackConfirmClassify;
    }

    public void setFeedbackConfirmClassify(String feedbackConfirmClassify) {
        this.feedbackConfirmClassify = feedbackConfirmClassify;
    }

    public Integer getEmotionTendency() {
        return emotionTendency;
    }

    public void setEmotionTendency(Integer emotionTendency) {
        this.emotionTendency = emotionTendency;
    }

    public Integer getEmotionScore() {
        return emotionScore;
    }

    public void setEmotionScore(Integer emotionScore) {
        this.emotionScore = emotionScore;
    }

    public Integer getEmotionCategory() {
        return emotionCategory;
    }

    public void setEmotionCategory(Integer emotionCategory) {
        this.emotionCategory = emotionCategory;
    }

    public Integer getEmotionConfirmTendency() {
        return emotionConfirmTendency;
    }

    public void setEmotionConfirmTendency(Integer emotionConfirmTendency) {
        this.emotionConfirmTendency = emotionConfirmTendency;
    }

    public String getUrlMD5() {
        return urlMD5;
    }
    /**
     * Turns a hash-like key of up to 32 characters into a dashed id with the prefix "C", split
     * 8-4-4-4-rest. Example: "0123456789abcdef0123456789abcdef" becomes
     * "C01234567-89ab-cdef-0123-456789abcdef". Values longer than 32 characters, or values that
     * fail the emptiness check, are returned unchanged. A non-empty value shorter than 20
     * characters makes substring throw StringIndexOutOfBoundsException.
     */
    public String getUmengFeedbackId() {
        String result = this.urlMD5;
        if(!com.taobao.kelude.aps.utils.StringUtils.isEmpty(urlMD5) && urlMD5.length()<=32) {
            result = "C"+urlMD5.substring(0, 8)+"-"+urlMD5.substring(8, 12)+"-"+urlMD5.substring(12, 16)+"-"+urlMD5.substring(16, 20)+"-"+urlMD5.substring(20);
        }
        return result;
    }

    public void setUrlMD5(String urlMD5) {
        this.urlMD5 = urlMD5;
    }

    public Date getPubTime() {
        return pubTime;
    }

    /**
     * Returns an empty string rather than null when pubTime is unset, so the result can be printed
     * directly.
     */
    public String getPubTimeStr() {
        if (null == pubTime) {
            return "";
        }
        return DateUtils.dateTimeToString(getPubTime());
    }

    public void setPubTime(Date pubTime) {
        this.pubTime = pubTime;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Integer getMonitorTopicId() {
        return monitorTopicId;
    }

    public void setMonitorTopicId(Integer monitorTopicId) {
        this.monitorTopicId = monitorTopicId;
    }

    public Integer getMonitorkeywordId() {
        return monitorkeywordId;
    }

    public void setMonitorkeywordId(Integer monitorkeywordId) {
        this.monitorkeywordId = monitorkeywordId;
    }

    public String getParentSource() {
        return parentSource;
    }

    public void setParentSource(String parentSource) {
        this.parentSource = parentSource;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public String getFilterRule() {
        return filterRule;
    }

    public void setFilterRule(String filterRule) {
        this.filterRule = filterRule;
    }

    /**
     * Substitutes 0 for null; toYuQingHash reads it through this getter.
     */
    public Integer getWbVerifiedType() {
        return wbVerifiedType == null ? 0 : wbVerifiedType;
    }

    public void setWbVerifiedType(Integer wbVerifiedType) {
        this.wbVerifiedType = wbVerifiedType;
    }

    /**
     * Returns the raw value, unlike the other wb counter getters, so null can pass through.
     */
    public Long getWbLikeCount() {
        return wbLikeCount;
    }

    public void setWbLikeCount(Long wbLikeCount) {
        this.wbLikeCount = wbLikeCount;
    }

    public String getSpiderDataKey() {
        return spiderDataKey;
    }

    public void setSpiderDataKey(String spiderDataKey) {
        this.spiderDataKey = spiderDataKey;
    }

    public Integer getSpiderDataType() {
        return spiderDataType;
    }

    public void setSpiderDataType(Integer spiderDataType) {
        this.spiderDataType = spiderDataType;
    }

    public Date getNewestTime() {
        return newestTime;
    }

    public void setNewestTime(Date newestTime) {
        this.newestTime = newestTime;
    }

    public Integer getClusterFlag() {
        return clusterFlag;
    }

    public void setClusterFlag(Integer clusterFlag) {
        this.clusterFlag = clusterFlag;
    }

    /**
     * Substitutes 0 for null.
     */
    public Long getPointsCount() {
        return pointsCount == null ? 0L : pointsCount;
    }

    public void setPointsCount(Long pointsCount) {
        this.pointsCount = pointsCount;
    }

    public Long getClusterId() {
        return clusterId;
    }

    public void setClusterId(Long clusterId) {
        this.clusterId = clusterId;
    }

    public String getSpiderTitleKey() {
        return spiderTitleKey;
    }

    public void setSpiderTitleKey(String spiderTitleKey) {
        this.spiderTitleKey = spiderTitleKey;
    }

    public Integer getClusterPriority() {
        return clusterPriority;
    }

    public void setClusterPriority(Integer clusterPriority) {
        this.clusterPriority = clusterPriority;
    }

    /**
     * Writes the 0 default back into the field, so after one read the field itself is no longer
     * null.
     */
    public Integer getPriorityModified() {
        priorityModified = priorityModified == null ? 0 : priorityModified;
        return priorityModified;
    }

    public void setPriorityModified(Integer priorityModified) {
        this.priorityModified = priorityModified;
    }

    public Integer getClusterValidStatus() {
        return clusterValidStatus;
    }

    public void setClusterValidStatus(Integer clusterValidStatus) {
        this.clusterValidStatus = clusterValidStatus;
    }

    public Integer getClusterProcStatus() {
        return clusterProcStatus;
    }

    public void setClusterProcStatus(Integer clusterProcStatus) {
        this.clusterProcStatus = clusterProcStatus;
    }

    public Integer getClusterProcFlag() {
        return clusterProcFlag;
    }

    public void setClusterProcFlag(Integer clusterProcFlag) {
        this.clusterProcFlag = clusterProcFlag;
    }

    public Long getNewestFeedbackId() {
        return newestFeedbackId;
    }

    public void setNewestFeedbackId(Long newestFeedbackId) {
        this.newestFeedbackId = newestFeedbackId;
    }

    public String getNewestFeedbackSubject() {
        return newestFeedbackSubject;
    }

    public void setNewestFeedbackSubject(String newestFeedbackSubject) {
        this.newestFeedbackSubject = newestFeedbackSubject;
    }

    public String getClusterPointsIds() {
        return clusterPointsIds;
    }

    public void setClusterPointsIds(String clusterPointsIds) {
        this.clusterPointsIds = clusterPointsIds;
    }

    public String getSpiderAttachmentUrls() {
        return spiderAttachmentUrls;
    }

    public void setSpiderAttachmentUrls(String spiderAttachmentUrls) {
        this.spiderAttachmentUrls = spiderAttachmentUrls;
    }

    /**
     * Ids of TYPE_CLASSIFY tags when tags is set; the stored string otherwise.
     */
    public String getFeedbackClassifyIds() {
        if (null == this.tags) {
            return this.feedbackClassifyIds;
        }
        return appendTagIds(tags, Tag.TYPE_CLASSIFY);
    }

    public void setFeedbackClassifyIds(String feedbackClassifyIds) {
        this.feedbackClassifyIds = feedbackClassifyIds;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public Integer getValidityScore() {
        return validityScore;
    }

    public void setValidityScore(Integer validityScore) {
        this.validityScore = validityScore;
    }

    public List<String> getSummaryKeywordList() {
        return summaryKeywordList;
    }

    public void setSummaryKeywordList(List<String> summaryKeywordList) {
        this.summaryKeywordList = summaryKeywordList;
    }

    public Integer getSourceTopicId() {
        return sourceTopicId;
    }

    public void setSourceTopicId(Integer sourceTopicId) {
        this.sourceTopicId = sourceTopicId;
    }

    public String getTranslateSubject() {
        return translateSubject;
    }

    public void setTranslateSubject(String translateSubject) {
        this.translateSubject = translateSubject;
    }

    public String getTranslateDescription() {
        return translateDescription;
    }

    public void setTranslateDescription(String translateDescription) {
        this.translateDescription = translateDescription;
    }

    public String getWeiboPriMessageType() {
        return weiboPriMessageType;
    }

    public void setWeiboPriMessageType(String weiboPriMessageType) {
        this.weiboPriMessageType = weiboPriMessageType;
    }

    public String getXzUrl() {
        return xzUrl;
    }

    public void setXzUrl(String xzUrl) {
        this.xzUrl = xzUrl;
    }

    public Integer getTodayFlag() {
        return todayFlag;
    }

    public void setTodayFlag(Integer todayFlag) {
        this.todayFlag = todayFlag;
    }

    public String getConsultTime() {
        return consultTime;
    }

    public void setConsultTime(String consultTime) {
        this.consultTime = consultTime;
    }

    public String getSecondTags() {
        return secondTags;
    }

    public void setSecondTags(String secondTags) {
        this.secondTags = secondTags;
    }

    public Boolean getClusterOriginFlag() {
        return clusterOriginFlag;
    }

    public void setClusterOriginFlag(Boolean clusterOriginFlag) {
        this.clusterOriginFlag = clusterOriginFlag;
    }


	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public Integer getNewestInfoFlag() {
		return newestInfoFlag;
	}

	public void setNewestInfoFlag(Integer newestInfoFlag) {
		this.newestInfoFlag = newestInfoFlag;
	}

    public Date getFirstQuestionTime() {
        return firstQuestionTime;
    }

    public void setFirstQuestionTime(Date firstQuestionTime) {
        this.firstQuestionTime = firstQuestionTime;
    }
    
    public Long getNewestMessageId() {
        return newestMessageId;
    }

    public void setNewestMessageId(Long newestMessageId) {
        this.newestMessageId = newestMessageId;
    }

    public Date getNewestMessageTime() {
        return newestMessageTime;
    }

    public void setNewestMessageTime(Date newestMessageTime) {
        this.newestMessageTime = newestMessageTime;
    }
	
	public Integer getFilterFlag() {
		return filterFlag;
	}

	public void setFilterFlag(Integer filterFlag) {
		this.filterFlag = filterFlag;
	}

	public Boolean getAoneNotifyFlag() {
		return aoneNotifyFlag;
	}

	public void setAoneNotifyFlag(Boolean aoneNotifyFlag) {
		this.aoneNotifyFlag = aoneNotifyFlag;
	}
	
	public List<String> getEventClusterIds() {
		return eventClusterIds;
	}

	public void setEventClusterIds(List<String> eventClusterIds) {
		this.eventClusterIds = eventClusterIds;
	}
	
    public Long getWorkId() {
        return workId;
    }

    public void setWorkId(Long workId) {
        this.workId = workId;
    }
    
    public String getBcClassifyTags() {
        return bcClassifyTags;
    }

    public void setBcClassifyTags(String bcClassifyTags) {
        this.bcClassifyTags = bcClassifyTags;
    }

    public Integer getVoneUserType() {
        return voneUserType;
    }

    public void setVoneUserType(Integer voneUserType) {
        this.voneUserType = voneUserType;
    }

    public List<Integer> getWatcherIds() {
		return watcherIds;
	}

	public void setWatcherIds(List<Integer> watcherIds) {
		this.watcherIds = watcherIds;
	}


	/**
	 * Reads fields directly rather than through the getters. Derived tag strings therefore show
	 * their stored values even when tags is set, and null wb counters print as null instead of 0.
	 * The base-class text is appended at the end.
	 */
	@Override
    public String toString() {
        return "ApsFeedback [id=" + id + ", updatedAt=" + updatedAt + ", issueAt=" + issueAt + ", province=" + province + ", city=" + city
                + ", networkOperator=" + networkOperator + ", kUserId=" + kUserId + ", accountType=" + accountType + ", importance=" + importance
                + ", procStatus=" + procStatus + ", tags=" + tags + ", tagsEmpty=" + tagsEmpty + ", tagsStr=" + tagsStr + ", tagIdsStr=" + tagIdsStr
                + ", eventsStr=" + eventsStr + ", eventIdsStr=" + eventIdsStr + ", isReplied=" + isReplied + ", attachments=" + attachments
                + ", kbmKnowledgeId=" + kbmKnowledgeId + ", kbmClassifyId=" + kbmClassifyId + ", wbFansCount=" + wbFansCount + ", wbRepostCount="
                + wbRepostCount + ", wbCommentCount=" + wbCommentCount + ", wbLikeCount=" + wbLikeCount + ", wbVerifiedType=" + wbVerifiedType
                + ", crawlerKeywords=" + crawlerKeywords + ", appKey=" + appKey + ", cluster=" + cluster + ", feedbackClassify=" + feedbackClassify
                + ", feedbackConfirmClassify=" + feedbackConfirmClassify + ", emotionTendency=" + emotionTendency + ", emotionScore=" + emotionScore
                + ", emotionCategory=" + emotionCategory + ", emotionConfirmTendency=" + emotionConfirmTendency + ", keludeIds=" + keludeIds
                + ", urlMD5=" + urlMD5 + ", pubTime=" + pubTime + ", keywords=" + keywords + ", monitorkeywordId=" + monitorkeywordId
                + ", parentSource=" + parentSource + ", sourceId=" + sourceId + ", filterType=" + filterType + ", filterRule=" + filterRule
                + ", spiderDataKey=" + spiderDataKey + ", spiderDataType=" + spiderDataType + ", newestTime=" + newestTime + ", clusterFlag="
                + clusterFlag + ", pointsCount=" + pointsCount + ", clusterId=" + clusterId + ", clusterPriority=" + clusterPriority
                + ", spiderTitleKey=" + spiderTitleKey + ", priorityModified=" + priorityModified + ", clusterValidStatus=" + clusterValidStatus
                + ", clusterProcStatus=" + clusterProcStatus + ", clusterProcFlag=" + clusterProcFlag + ", newestFeedbackId=" + newestFeedbackId
                + ", newestFeedbackSubject=" + newestFeedbackSubject + ", clusterPointsIds=" + clusterPointsIds + ", spiderAttachmentUrls="
                + spiderAttachmentUrls + ", feedbackClassifyIds=" + feedbackClassifyIds + ", monitorTopicId=" + monitorTopicId + ", sourceTopicId="
                + sourceTopicId + ", toString()=" + super.toString() + "]";
    }

    /**
     * A shorter dump of the crawler-related fields. It adds country, langType and the
     * translations, leaves out the base-class text, and reads fields directly like toString.
     */
    public String toSocietyString() {
        return "ApsFeedback [id=" + id + ", city=" + city + ", country=" + country + ", procStatus=" + procStatus + ", tags=" + tags + ", tagsEmpty="
                + tagsEmpty + ", tagsStr=" + tagsStr + ", tagIdsStr=" + tagIdsStr + ", eventsStr=" + eventsStr + ", eventIdsStr=" + eventIdsStr
                + ", attachments=" + attachments + ", wbFansCount=" + wbFansCount + ", wbRepostCount=" + wbRepostCount + ", wbCommentCount="
                + wbCommentCount + ", wbLikeCount=" + wbLikeCount + ", wbVerifiedType=" + wbVerifiedType + ", crawlerKeywords=" + crawlerKeywords
                + ", urlMD5=" + urlMD5 + ", pubTime=" + pubTime + ", keywords=" + keywords + ", monitorTopicId=" + monitorTopicId
                + ", monitorkeywordId=" + monitorkeywordId + ", parentSource=" + parentSource + ", sourceId=" + sourceId + ", filterType="
                + filterType + ", filterRule=" + filterRule + ", spiderDataKey=" + spiderDataKey + ", spiderDataType=" + spiderDataType
                + ", spiderAttachmentUrls=" + spiderAttachmentUrls + ", priorityModified=" + priorityModified + ", langType=" + langType
                + ", sourceTopicId=" + sourceTopicId + ", translateSubject=" + translateSubject + ", translateDescription=" + translateDescription
                + "]";
    }

	/**
	 * Builds a snake_case map of identity, source and timing fields for one consumer. updated_at
	 * comes from getUpdatedAt, so it is never null in the map.
	 */
	public Map<String, Object> toHash() {
		// 组装data
		Map<String, Object> feedbackData = new HashMap<String, Object>();
		feedbackData.put("id", this.getId());
		feedbackData.put("subject", this.getSubject());
		feedbackData.put("product_id", this.getProductId());
		feedbackData.put("source", this.getSource());
		feedbackData.put("monitor_keyword_id", this.getMonitorkeywordId());
		feedbackData.put("monitor_topic_id", this.getMonitorTopicId());
		feedbackData.put("valid_status", this.getValidStatus());
		feedbackData.put("user_id", this.getTbUserId());
		feedbackData.put("nickname", this.getTbNickname());
		feedbackData.put("cfs", this.getCfs());
		feedbackData.put("pub_time", this.getPubTime());
		feedbackData.put("created_at", this.getCreatedAt());
		feedbackData.put("updated_at", this.getUpdatedAt());
		feedbackData.put("referer_url", this.getRefererUrl());

		return feedbackData;
	}

	/**
	 * Builds the camelCase map used for public-opinion results. trancateDesc must be non-null
	 * because it is unboxed, and when it is true, subject, description and both translations are
	 * cut to 100 characters. The createdAt key is written twice, and the later write replaces the
	 * Date with epoch milliseconds, or null when there is no creation time.
	 */
	public Map<String, Object> toYuQingHash(Boolean trancateDesc) {
		int maxDescription = 100;
		Map<String, Object> feedbackData = new HashMap<String, Object>();
		feedbackData.put("id", this.getId());
		feedbackData.put("productId", this.getProductId());
		String source = this.getSource();
		feedbackData.put("source", source);
		feedbackData.put("monitorKeywordId", this.getMonitorkeywordId());
		feedbackData.put("monitorKeywords", this.getCrawlerKeywords());
		feedbackData.put("monitorTopicId", this.getMonitorTopicId());
		// Prefers spiderTopicId and falls back to sourceTopicId when it is null.
		feedbackData.put("spiderTopicId", this.getSpiderTopicId() == null ? this.getSourceTopicId() : this.getSpiderTopicId());

		// For external feedback, Weibo, WeiboV and WeiXin sources report the nickname and any
		// other source reports parentSource. Internal feedback, and feedback with no type, always
		// reports the nickname.
		if (this.getFeedbackType() != null && this.getFeedbackType().equals(FeedbackType.EXTERNAL.getKey())) {// 外部反馈
			feedbackData.put("from", ("Weibo".equals(source) || "WeiboV".equals(source) || "WeiXin".equals(source)) ? this.getTbNickname()
					: this.getParentSource());
		} else {// 内部反馈
			feedbackData.put("from", this.getTbNickname());
		}
		feedbackData.put("feedbackType", this.getFeedbackType());
		feedbackData.put("url", this.getRefererUrl());
		feedbackData.put("filterStatus", this.getValidStatus());
		feedbackData.put("filterType", this.getFilterType());
		feedbackData.put("filterRule", this.getFilterRule());
		feedbackData.put("cfs", this.getCfs());

		feedbackData.put("createdAt", this.getCreatedAt());
		feedbackData.put("pubTime", this.getPubTime());
		// The base-class source feedback id is exported as "wbId", and tbUserId as "wbUserId".
		feedbackData.put("wbId", this.getSourceFeedbackId());
		feedbackData.put("wbUserId", this.getTbUserId());
		feedbackData.put("wbFansCount", this.getWbFansCount());
		feedbackData.put("wbRepostCount", this.getWbRepostCount());
		feedbackData.put("wbCommentCount", this.getWbCommentCount());
		feedbackData.put("wbLikeCount", this.getWbLikeCount());
		feedbackData.put("wbVerifiedType", this.getWbVerifiedType());
		// wbType is derived from parentSource, compared as a string with the SourceType keys.
		// Either comment key gives 2 and either repost key gives 1. Any other non-null value gives
		// 0, and a null parentSource gives null.
		String parentSource = this.getParentSource();
		// 0原创，1转发，2评论
		if (null != parentSource) {
			if (String.valueOf(SourceType.WEIBO_COMMENT.getKey()).equals(parentSource)
					|| String.valueOf(SourceType.ALIPAY_WEIBO_COMMENT.getKey()).equals(parentSource)) {
				feedbackData.put("wbType", 2);
			} else if (String.valueOf(SourceType.ALIPAY_REPOST_WEIBO_STATUS.getKey()).equals(parentSource)
					|| String.valueOf(SourceType.WEIBO_REPOST_STATUS.getKey()).equals(parentSource)) {
				feedbackData.put("wbType", 1);
			} else {
				feedbackData.put("wbType", 0);
			}
		} else {
			feedbackData.put("wbType", null);
		}
		// 情感数据
		feedbackData.put("emotionTendency", this.getEmotionTendency());
		feedbackData.put("emotionScore", this.getEmotionScore());

		feedbackData.put("clusterId", this.getClusterId());
		feedbackData.put("urlMD5", this.getUrlMD5());
		feedbackData.put("tags", this.getTags());

		// 加入权重因子
		feedbackData.put("langType", this.getLangType());
		feedbackData.put("osType", this.getOsType());

		// Overwrites the Date stored under createdAt earlier with its getTime() value.
		feedbackData.put("createdAt", this.getCreatedAt() != null ? this.getCreatedAt().getTime() : null);

		if (trancateDesc) {
			// A text of 250 characters keeps only its first 100; null or shorter text is passed
			// through as is.
			feedbackData.put("subject", null == this.getSubject() || this.getSubject().length() <= maxDescription ? this.getSubject()
					: this.getSubject().substring(0, maxDescription));
			feedbackData.put("translateSubject",
					null == this.getTranslateSubject() || this.getTranslateSubject().length() <= maxDescription ? this.getTranslateSubject()
							: this.getTranslateSubject().substring(0, maxDescription));
			feedbackData.put("description", null == this.getDescription() || this.getDescription().length() <= maxDescription ? this.getDescription()
					: this.getDescription().substring(0, maxDescription));
			feedbackData.put("translateDescription",
					null == this.getTranslateDescription() || this.getTranslateDescription().length() <= maxDescription ? this.getTranslateDescription()
							: this.getTranslateDescription().substring(0, maxDescription));
		} else {
			// Without truncation, the four texts are exported exactly as stored.
			feedbackData.put("subject", this.getSubject());
			feedbackData.put("translateSubject", this.getTranslateSubject());
			feedbackData.put("description", this.getDescription());
			feedbackData.put("translateDescription", this.getTranslateDescription());
		}

		feedbackData.put("summaryKeywordList", this.getSummaryKeywordList());

		// 加入聚类返回字段所需字段
		feedbackData.put("city", this.getCity());
		feedbackData.put("province", this.getProvince());
		feedbackData.put("sourceId", this.getSourceId());

		// 加入不能手动修改所需裸字段
		feedbackData.put("productVersion", this.getProductVersion());
		feedbackData.put("ip", this.getIp());
		feedbackData.put("device_model", this.getDeviceModel());
		feedbackData.put("browser_type", this.getBrowserType());
		feedbackData.put("browser_version", this.getBrowserVersion());
		feedbackData.put("resolution", this.getResolution());
		feedbackData.put("network_type", this.getNetworkType());
		feedbackData.put("network_operator", this.getNetworkOperator());
		// 增加优先级返回
		feedbackData.put("priority", this.getPriority());

		return feedbackData;
	}
	
	/**
	 * Builds a three-key snake_case map. The base-class ip value is placed under
	 * "market_content_id", next to the emotion tendency and score.
	 */
	public Map<String, Object> toKQHash() {
		Map<String, Object> feedbackData = new HashMap<String, Object>();
		feedbackData.put("market_content_id", this.getIp());
		feedbackData.put("emotion_tendency", this.getEmotionTendency());
		feedbackData.put("emotion_score", this.getEmotionScore());
		return feedbackData;
	}
	/**
	 * A minimal four-field map with the id, description, nickname and referer URL under camelCase
	 * keys.
	 */
	public Map<String, Object> toAliweiHash() {
		Map<String, Object> feedbackData = new HashMap<String, Object>();
		feedbackData.put("id", this.getId());
		feedbackData.put("description", this.getDescription());
		feedbackData.put("tbNickName", this.getTbNickname());
		feedbackData.put("url", this.getRefererUrl());
		return feedbackData;
	}
	/**
	 * Extends the base-class hash with id and then workId, treating null as 0. Example: with base
	 * hash h, id 5 and no workId, the result is 31*(31*h+5).
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((workId == null) ? 0 : workId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base-class comparison runs first, so two records must already match there before id
		// and workId are checked.
		if (!super.equals(obj))
			return false;
		// Requires the exact same runtime class, so an instance of a subclass never equals a plain
		// ApsFeedback.
		if (getClass() != obj.getClass())
			return false;
		ApsFeedback other = (ApsFeedback) obj;
		// Two null ids count as equal, and so do two null workIds. A record that has never been
		// given an id therefore equals another unsaved record that matches on the base fields and
		// workId.
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (workId == null) {
			if (other.workId != null)
				return false;
		} else if (!workId.equals(other.workId))
			return false;
		return true;
	}
	
}
