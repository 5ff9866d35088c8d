/*
 * Collects feedback search conditions in a mutable bean built on FeedbackQueryBase and renders
 * them into one query string. getTsearchQueryString walks the fields in a fixed order. It hands
 * each one to a TSearchHelper append or insert method, and all of them write into one shared
 * StringBuilder, so the order of those calls is the order of clauses in the result. Several
 * single-value and list fields target the same index field; for example, productId and productIds
 * both write product_id. Two private helpers prepare values first: mergeFeedbackIds joins two id
 * lists, and mergeCrawlerKeywords folds crawlerKeywords into crawlerKeywordList, changing that
 * field as a side effect. When no condition produces text, the method returns *:* rather than an
 * empty string.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.aps.feedback.enums.AccountType;
import com.taobao.kelude.aps.feedback.enums.FacetSortType;
import com.taobao.kelude.aps.feedback.enums.FeedbackType;
import com.taobao.kelude.aps.feedback.enums.ValidStatus;
import com.taobao.kelude.aps.feedback.helper.TSearchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 反馈搜索的查询条件.
 * 
 */
public class FeedbackQuery extends FeedbackQueryBase {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Begin, end and duration for pub_time go together into one appendTimeField2QueryStr call. The
	 * same begin/end/duration triple pattern is used for first question time, newest message time,
	 * newest time, issue-at, created-at and updated-at.
	 */
	private String pubTimeBegin;
	private String pubTimeEnd;
	private Integer pubTimeDuration;
	
	private String firstQuestionTimeBegin;
	private String firstQuestionTimeEnd;
	private Integer firstQuestionTimeDuration;
	
	private String newestMessageTimeBegin;
	private String newestMessageTimeEnd;
	private Integer newestMessageTimeDuration;
	
	/**
	 * Written as an exact (flag false) condition on source_product.
	 */
	private String sourceProduct;
	private List<String> facetFields;
	
	public Integer getIssueAtDuration() {
		return IssueAtDuration;
	}

	public void setIssueAtDuration(Integer issueAtDuration) {
		IssueAtDuration = issueAtDuration;
	}

	public Long getSourceFeedbackId() {
		return sourceFeedbackId;
	}

	public void setSourceFeedbackId(Long sourceFeedbackId) {
		this.sourceFeedbackId = sourceFeedbackId;
	}

	public String getUrlMd5() {
		return urlMd5;
	}

	public void setUrlMd5(String urlMd5) {
		this.urlMd5 = urlMd5;
	}

	public String getIssueAtBegin() {
		return issueAtBegin;
	}

	public void setIssueAtBegin(String issueAtBegin) {
		this.issueAtBegin = issueAtBegin;
	}

	public String getIssueAtEnd() {
		return issueAtEnd;
	}

	public void setIssueAtEnd(String issueAtEnd) {
		this.issueAtEnd = issueAtEnd;
	}

	public String getRefererUrl() {
		return refererUrl;
	}

	public void setRefererUrl(String refererUrl) {
		this.refererUrl = refererUrl;
	}

	public Map<String, List<String>> getMulticfs() {
		return multicfs;
	}

	/**
	 * The map is stored by reference; each key later becomes a field name on its own, with no
	 * prefix added.
	 */
	public void setMulticfs(Map<String, List<String>> multicfs) {
		this.multicfs = multicfs;
	}

	public Long getDailyClusterId() {
		return dailyClusterId;
	}

	public void setDailyClusterId(Long dailyClusterId) {
		this.dailyClusterId = dailyClusterId;
	}

	public String getClusterFeedbackIds() {
		return clusterFeedbackIds;
	}

	/**
	 * A single string, not a list, although it is rendered through insertStringListAsMultiitem on
	 * the id field.
	 */
	public void setClusterFeedbackIds(String clusterFeedbackIds) {
		this.clusterFeedbackIds = clusterFeedbackIds;
	}

	public Integer getSpiderTopicId() {
		return spiderTopicId;
	}

	public void setSpiderTopicId(Integer spiderTopicId) {
		this.spiderTopicId = spiderTopicId;
	}

	public Integer getClusterReadStatus() {
		return clusterReadStatus;
	}

	public void setClusterReadStatus(Integer clusterReadStatus) {
		this.clusterReadStatus = clusterReadStatus;
	}

	/**
	 * Facet settings start at limit 100, COUNT sort key, offset 0 and minimum count 1 until a
	 * setter overrides them; getTsearchQueryString does not read them.
	 */
	private Integer facetLimit = 100;
	private Integer facetSort = FacetSortType.COUNT.key;
	private Integer facetOffset = 0;
	private Integer facetMincount = 1;
	
	private Long followerKUserId;
	/**
	 * Followed ids are merged with feedbackIds into one id condition; null entries in this list
	 * are dropped during the merge.
	 */
	private List<Long> followedFeedbackIds;
	private List<Long> feedbackIds;
	
	/**
	 * Checked only for null before rendering, so an empty string still reaches the helper.
	 */
	private String clusterFeedbackIds;
	
	private String dateFacetGroup;
	private Map<String, String> params;
	private Integer kbmKnowledgeId;
	private Integer kbmClassifyId;
	private String feedbackConfirmClassify;
	/**
	 * Tri-state flag: only Boolean.TRUE adds the not-null condition on feedback_confirm_classify,
	 * while null and false both add nothing.
	 */
	private Boolean notNullConfirmClassify;
	
	/**
	 * Confirmed tendencies go through appendIntListField2QueryStr, while emotionTendencys goes
	 * through appendNumber2QueryStr; both lists, plus the single emotionTendency, may target
	 * emotion tendency fields in the same query.
	 */
	protected List<Integer> emotionConfirmTendencys;
	protected List<Integer> emotionTendencys;
	
	/**
	 * Rendered with the field name -tags; the leading minus is the same exclusion form used for
	 * -source and -tag_ids.
	 */
	private List<String> notTags;
	
	private String keludeIds;
	
	/**
	 * sourceList is an exact multi-value condition on source, and sourceNotList is the same on
	 * -source; both are added alongside the single source and sourceNot values.
	 */
	private List<String> sourceList;
	private List<String> sourceNotList;
	/**
	 * Filled either wholesale by setValidStatusList or cumulatively by setValidStatusArray; it is
	 * rendered independently of the validStatus branch.
	 */
	private List<Integer> validStatusList;
	
	private List<Integer> procStatusList;
	/**
	 * Shared with the single crawlerKeywords value: mergeCrawlerKeywords appends that value into
	 * this list, so the list can grow when a query string is built.
	 */
	private List<String> crawlerKeywordList;
	
	private Integer clusterFlag;
	private Long clusterId;
	private Integer clusterPriority;
	
	private Integer wordCut;
	/**
	 * Kept free of exact and opposite-direction duplicates only when entries arrive through
	 * addSortingMethod.
	 */
	private List<String> sortingMethods;
	
	private String newestTimeBegin;
	private String newestTimeEnd;
	private Integer newestTimeDuration;
	/**
	 * tagIds becomes a tag_ids condition and tagIdsNot an exclusion on -tag_ids.
	 */
	private List<Integer> tagIds;
	private List<Integer> tagIdsNot;
	private List<Integer> eventIds;
	
	private List<Integer> feedbackClassifyIds;
	
	private List<Integer> viewIds;
	private List<Integer> addressIds;
	private List<Integer> monitorkeywordIds;
	private List<Integer> productIds;
	
	/**
	 * Each cluster-level value here maps to its own single int or long condition on a matching
	 * cluster_ or newest_ field.
	 */
	private Integer priorityModified;
	private Integer clusterValidStatus;
	private Integer clusterProcStatus;
	private Integer clusterProcFlag;
	private Long newestFeedbackId;
	private String newestFeedbackSubject;
	private Long kUserId;
	private Boolean hasAttachment;
	private String langType;

	/**
	 * The only Boolean field with a non-null default; it is not part of the query string.
	 */
	private Boolean needAttachments=true;
	/**
	 * Sent in the same call as dailyClusterId, which pairs newest_feedback_id with cluster_id
	 * instead of adding two separate conditions.
	 */
	private Long newestOrClusterId;
	
	/**
	 * Only the STAFF and OTHER keys have an effect in the query; any other value adds no
	 * condition.
	 */
	private Integer accountType;
	
	private List<String> summaryKeywords;
	
	private List<String> eventClusterIds;
	
	/**
	 * Turned into exclusion clauses on description, and also on subject unless feedbackType is
	 * INTERNAL.
	 */
	private String contentNotContains;
	
	private Integer clusterReadStatus;
	private Long dailyClusterId;
	/**
	 * Written to the same priority field as the single priority value, so both conditions can
	 * appear at once.
	 */
	private List<Integer> priorityIds;
	
	/**
	 * The single URL uses the like form (flag true), while refererUrls is an exact list on the
	 * same referer_url field.
	 */
	private String refererUrl;
	private List<String> refererUrls;
	
	/**
	 * Written with the like flag set to true. parentSourceList is not read by
	 * getTsearchQueryString.
	 */
	private String parentSource;
	private List<String> parentSourceList;
	
	/**
	 * Consult begin, end and consultCf go to appendConsultTimeField2QueryStr with a null duration,
	 * so only explicit bounds can apply.
	 */
	private String consultTimeBegin;
	private String consultTimeEnd;
	private String consultCf;
	
	/**
	 * Exact long condition on source_feedback_id.
	 */
	private Long sourceFeedbackId;
	private String urlMd5;
	
	private String issueAtBegin;
	private String issueAtEnd;
	/**
	 * Duration for the issue_at range, read through getIssueAtDuration/setIssueAtDuration.
	 */
	private Integer IssueAtDuration;
	
	private List<Integer> watcherIds;

	private List<Long> workIds;
	
	/**
	 * Rendered through appendBinaryCfs2QueryStr with the same cf_ prefix used for cfs and
	 * emptyCfs.
	 */
	private Map<String,String> binaryCfs;
	
	private Integer spiderTopicId;
	/**
	 * Both spiderTopicId and this list target spider_topic_id.
	 */
	private List<Integer> spiderTopicIds;
	
	/**
	 * Each entry becomes its own multi-item clause, with the map key used directly as the field
	 * name, unlike cfs, which gets the cf_ prefix.
	 */
	private Map<String, List<String>> multicfs;
	
    /**
     * Builds the query by appending every set condition to qStr, one TSearchHelper call per field
     * in the order written below. The result depends on mutable state, and calling it can add
     * crawlerKeywords into crawlerKeywordList.
     */
    public String getTsearchQueryString() {
        StringBuilder qStr = new StringBuilder();

        // id
        TSearchHelper.appendLongField2QueryStr(qStr, this.id, "id");
        // subject
        TSearchHelper.appendStrField2QueryStr(qStr, this.subject, "subject", false);
        // description
        if (StringUtils.isNotBlank(description)) {
            // Wraps the text search in parentheses so that its OR applies only to the subject and
            // description clauses, not to the conditions that follow.
            qStr.append("(");
            // Unless feedbackType is INTERNAL, the text is also searched in subject. For
            // description "crash", a null type yields a parenthesised subject OR description
            // group, while INTERNAL yields only the description clause inside the parentheses.
            if (null == feedbackType
                || feedbackType.intValue() != FeedbackType.INTERNAL.getKey()) {
                TSearchHelper.appendStrField2QueryStr(qStr, description, "subject", false);
                qStr.append(" OR ");
            }
            TSearchHelper.appendStrField2QueryStr(qStr, description, "description", false);
            qStr.append(") ");
        }

        // Mirrors the description rule: for INTERNAL feedback, only -description is added;
        // otherwise both -subject and -description are added.
        if (StringUtils.isNotBlank(contentNotContains)) {
            if (null == this.feedbackType
                || this.feedbackType.intValue() != FeedbackType.INTERNAL.getKey()) {
                TSearchHelper
                    .appendStrField2QueryStr(qStr, this.contentNotContains, "-subject", false);
            }
            
            TSearchHelper.appendStrField2QueryStr(qStr, this.contentNotContains, "-description",
                false);
        }

        // Duration is passed as null here, unlike the other time fields, so consult time is
        // limited only by its explicit begin and end values.
        TSearchHelper.appendConsultTimeField2QueryStr(qStr, this.consultTimeBegin,
            this.consultTimeEnd, null, this.consultCf);
        // createdAt
        TSearchHelper.appendTimeField2QueryStr(qStr, this.createdAtBegin, this.createdAtEnd,
            this.createdAtDuration, "created_at");
        // updatedAt
        TSearchHelper.appendTimeField2QueryStr(qStr, this.updatedAtBegin, this.updatedAtEnd,
            this.updatedAtDuration, "updated_at");
        // pubTime
        TSearchHelper.appendTimeField2QueryStr(qStr, this.pubTimeBegin, this.pubTimeEnd,
            this.pubTimeDuration, "pub_time");

        // firstQuestionTime
        TSearchHelper.appendTimeField2QueryStr(qStr, this.firstQuestionTimeBegin,
            this.firstQuestionTimeEnd, this.firstQuestionTimeDuration, "first_question_time");

        // newestMessageTime
        TSearchHelper.appendTimeField2QueryStr(qStr, this.newestMessageTimeBegin,
            this.newestMessageTimeEnd, this.newestMessageTimeDuration, "newest_message_time");

        // productId
        TSearchHelper.appendIntField2QueryStr(qStr, this.productId, "product_id");
        // The list is added after the single productId, so both product_id conditions can be
        // present together.
        TSearchHelper.appendIntListField2QueryStr(qStr, this.productIds, "product_id");
        // productType
        TSearchHelper.appendIntField2QueryStr(qStr, this.productType, "product_type");
        // productVersion
        if (StringUtils.isNotEmpty(this.productVersion)) {
            // An exact productVersion takes precedence; productVersionLike is used only when
            // productVersion is null or empty, and it goes with the flag set to true.
            TSearchHelper.appendStrField2QueryStr(qStr, this.productVersion, "product_version",
                false);
        } else {
            TSearchHelper.appendStrField2QueryStr(qStr, this.productVersionLike, "product_version",
                true);
        }

        // osType
        TSearchHelper.appendIntField2QueryStr(qStr, this.osType, "os_type");
        // feedbackType
        TSearchHelper.appendIntField2QueryStr(qStr, this.feedbackType, "feedback_type");
        // osVersion
        TSearchHelper.appendStrField2QueryStr(qStr, this.osVersion, "os_version", false);
        // deviceModel
        TSearchHelper.appendStrFieldAsOne2QueryStr(qStr, this.deviceModel, "device_model");
        // isJailbreak
        TSearchHelper.appendBoolField2QueryStr(qStr, this.isJailbreak, "is_jailbreak");
        // isReplied
        TSearchHelper.appendBoolField2QueryStr(qStr, this.isReplied, "is_replied");

        // browser
        TSearchHelper.appendStrField2QueryStr(qStr, this.browserType, "browser_type", true);
        TSearchHelper.appendStrField2QueryStr(qStr, this.browserVersion, "browser_version", true);
        // resolution
        TSearchHelper.appendStrField2QueryStr(qStr, this.resolution, "resolution", true);

        // ip
        TSearchHelper.appendStrField2QueryStr(qStr, this.ip, "ip", true);
        // city
        TSearchHelper.appendStrField2QueryStr(qStr, this.city, "city", true);
        // country
        TSearchHelper.appendStrField2QueryStr(qStr, this.country, "country", true);
        // province
        TSearchHelper.appendStrField2QueryStr(qStr, this.province, "province", true);

        // networkType
        TSearchHelper.appendStrField2QueryStr(qStr, this.networkType, "network_type", true);
        // networkOperator
        TSearchHelper.appendStrField2QueryStr(qStr, this.networkOperator, "network_operator", true);

        // sourceFeedbackId
        TSearchHelper.appendLongField2QueryStr(qStr, this.sourceFeedbackId, "source_feedback_id");
        
        // urlMd5
        TSearchHelper.appendStrField2QueryStr(qStr, this.urlMd5, "url_md5", false);
        
        // issueat
        TSearchHelper.appendTimeField2QueryStr(qStr, this.issueAtBegin, this.issueAtEnd, this.IssueAtDuration , "issue_at");

        // 旺旺昵称 模糊搜索
        TSearchHelper.appendTbNickNameStrField2QueryStr(qStr, this.tbNickname, "tb_nickname", true);
        
        //发送人精确昵称长
        TSearchHelper.appendStrListField2QueryStr(qStr, tbNicknames, "tb_nickname", false);
        
        // Exact list on referer_url, rendered through the dedicated refer helper rather than the
        // generic list helper.
        TSearchHelper.appendReferStrListField2QueryStr(qStr, refererUrls, "referer_url", false);
        
        // Single referer URL with the like flag set to true; it can be combined with the exact
        // list above.
        TSearchHelper.appendReferStrField2QueryStr(qStr, refererUrl, "referer_url", true);

        // Third condition on tb_nickname: tbNickname uses the like flag, tbNicknames is an exact
        // list, and this precise value uses the flag set to false.
        TSearchHelper.appendTbNickNameStrField2QueryStr(qStr, this.tbPreciseNickname, "tb_nickname", false);

        // tbUserId
        TSearchHelper.appendLongField2QueryStr(qStr, this.tbUserId, "tb_user_id");

        // importance
        TSearchHelper.appendIntField2QueryStr(qStr, this.importance, "importance");

        // priority
        TSearchHelper.appendIntField2QueryStr(qStr, this.priority, "priority");
        
        //parentSouce
        TSearchHelper.appendStrField2QueryStr(qStr, this.parentSource, "parent_source", true);

        // Adds a multi-value condition on priority in addition to the single priority value above.
        TSearchHelper.appendIntListField2QueryStr(qStr, priorityIds, "priority");
        
        // procStatus
        TSearchHelper.appendIntField2QueryStr(qStr, this.procStatus, "proc_status");
        
        // readStatus
        TSearchHelper.appendIntField2QueryStr(qStr, this.readStatus, "read_status");

        // clusterReadStatus
        TSearchHelper.appendIntField2QueryStr(qStr, this.clusterReadStatus, "cluster_read_status");
        
        // Multi-value condition on proc_status, added after the single procStatus.
        TSearchHelper.appendIntListField2QueryStr(qStr, procStatusList, "proc_status");
        
        // spiderTopidId

        TSearchHelper.appendIntField2QueryStr(qStr, this.spiderTopicId, "spider_topic_id");
        
        // validStatus
        if (null != validStatus) {
            // When validStatus equals the NULL key, no valid_status condition is added at all. For
            // example, with validStatus set to the NULL key, the builder gets nothing here, while
            // any other value becomes an exact valid_status condition.
            if(ValidStatus.NULL.getKey() != validStatus){
                TSearchHelper.appendIntField2QueryStr(qStr, this.validStatus, "valid_status");
     
            }
            
        } else {
            // With validStatus unset, records whose valid_status is the FILTER key are excluded by
            // default; setting validStatus to the NULL key is the way to lift every status
            // restriction.
            TSearchHelper.appendIntFieldNotExpr2QueryStr(qStr,
                ValidStatus.FILTER.getKey(), "valid_status");
        }

        // source
        TSearchHelper.appendStrField2QueryStr(qStr, this.source, "source", false);
        // The -source field name excludes the sourceNot value.
        TSearchHelper.appendStrField2QueryStr(qStr, this.sourceNot, "-source", false);
        TSearchHelper.appendStrField2QueryStr(qStr, this.sourceProduct, "source_product", false);

        // tags
        TSearchHelper.appendStrListField2QueryStr(qStr, this.tags, "tags", this.tagsAnd);
        // events
        TSearchHelper.appendStrListField2QueryStr(qStr, this.events, "events", this.tagsAnd);

        // tagsEmpty
        TSearchHelper.appendBoolField2QueryStr(qStr, this.tagsEmpty, "tags_empty");

        // kbmKnowledge
        TSearchHelper.appendIntField2QueryStr(qStr, this.kbmKnowledgeId, "kbm_knowledge_id");
        TSearchHelper.appendIntField2QueryStr(qStr, this.kbmClassifyId, "kbm_classify_id");

        // crawlerKeywords
        TSearchHelper.appendStrListField2QueryStr(qStr, mergeCrawlerKeywords(), "crawler_keywords",
            false);

        // cluster
        TSearchHelper.appendStrFieldAsOne2QueryStr(qStr, this.cluster, "cluster");

        TSearchHelper.appendStrFieldAsOne2QueryStr(qStr, this.feedbackClassify, "feedback_classify");
        TSearchHelper.appendStrFieldAsOne2QueryStr(qStr, this.feedbackConfirmClassify,
            "feedback_confirm_classify");

        // custom fields
        TSearchHelper.appendCustFields2QueryStr(qStr, this.cfs, "cf_");
        
        //empty custom fields
        TSearchHelper.appendEmptyCustFields2QueryStr(qStr, this.emptyCfs, "cf_");
        
        // binary custom field
        TSearchHelper.appendBinaryCfs2QueryStr(qStr, this.binaryCfs, "cf_");
        
        // 把不属于该标签的语料去掉[公开特征]
        TSearchHelper.appendStrListField2QueryStr(qStr, notTags, "-tags", false);
        // 情感分析
        TSearchHelper.appendIntField2QueryStr(qStr, this.emotionTendency, "emotion_tendency");

        // The confirmed tendency list uses the int-list helper, while emotionTendencys below goes
        // through appendNumber2QueryStr.
        TSearchHelper.appendIntListField2QueryStr(qStr, emotionConfirmTendencys,
            "emotion_confirm_tendency");
        // 情感分析
        TSearchHelper.appendNumber2QueryStr(qStr, this.emotionTendencys, "emotion_tendency");

        // filterType
        TSearchHelper.appendIntField2QueryStr(qStr, this.filterType, "filter_type");
        // 以多个source值为精确查询
        TSearchHelper.appendStrListField2QueryStr(qStr, sourceList, "source", false);
        
        // Multi-value spider_topic_id condition, in addition to the single spiderTopicId added
        // earlier.
        TSearchHelper.appendIntListField2QueryStr(qStr, spiderTopicIds, "spider_topic_id");
        // Added even when the validStatus branch above already wrote a valid_status condition, so
        // both can apply together.
        TSearchHelper.appendIntListField2QueryStr(qStr, this.validStatusList, "valid_status");
        
        // Cluster flag, id and priority are each rendered as a separate exact condition.
        TSearchHelper.appendIntField2QueryStr(qStr, clusterFlag, "cluster_flag");
        TSearchHelper.appendLongField2QueryStr(qStr, clusterId, "cluster_id");
        TSearchHelper.appendIntField2QueryStr(qStr, this.clusterPriority, "cluster_priority");

        TSearchHelper.appendIntListField2QueryStr(qStr, tagIds, "tag_ids");
        // Excludes the listed tag ids through the -tag_ids field name.
        TSearchHelper.appendIntListField2QueryStr(qStr, tagIdsNot, "-tag_ids");

        // Exact exclusion list on -source, added after the single sourceNot exclusion.
        TSearchHelper.appendStrListField2QueryStr(qStr, sourceNotList, "-source", false);

        TSearchHelper.appendIntListField2QueryStr(qStr, watcherIds, "watcher_ids");
        
        TSearchHelper.appendIntListField2QueryStr(qStr, eventIds, "event_ids");
        
        TSearchHelper.appendIntListField2QueryStr(qStr, feedbackClassifyIds, "feedback_classify_ids");

        TSearchHelper.appendIntListField2QueryStr(qStr, viewIds, "view_ids");

        TSearchHelper.appendIntListField2QueryStr(qStr, addressIds, "address_ids");

        // monitorTopicId is a single value on monitor_topic_id, while monitorkeywordIds is a list
        // on monitor_keyword_id.
        TSearchHelper.appendIntField2QueryStr(qStr, monitorTopicId, "monitor_topic_id");
        TSearchHelper.appendIntListField2QueryStr(qStr, monitorkeywordIds, "monitor_keyword_id");

        TSearchHelper.appendTimeField2QueryStr(qStr, newestTimeBegin, newestTimeEnd,
            newestTimeDuration, "newest_time");
        TSearchHelper.appendIntField2QueryStr(qStr, priorityModified, "priority_modified");
        TSearchHelper.appendIntField2QueryStr(qStr, clusterValidStatus, "cluster_valid_status");
        TSearchHelper.appendIntField2QueryStr(qStr, clusterProcStatus, "cluster_proc_status");
        TSearchHelper.appendIntField2QueryStr(qStr, clusterProcFlag, "cluster_proc_flag");
        TSearchHelper.appendLongField2QueryStr(qStr, newestFeedbackId, "newest_feedback_id");
        TSearchHelper.appendStrField2QueryStr(qStr, newestFeedbackSubject, "newest_feedback_subject", true);
        // Written this way so that a null Boolean is not unboxed; only TRUE reaches the not-null
        // helper.
        if (null != notNullConfirmClassify && notNullConfirmClassify) {
            TSearchHelper.appendStringNotNullField2QueryStr(qStr, "feedback_confirm_classify");
        }
        
        TSearchHelper.appendBoolField2QueryStr(qStr, hasAttachment, "has_attachment");
        TSearchHelper.appendStrFieldAsOne2QueryStr(qStr, langType, "lang_type");
        
        // Both ids go into one helper call, which receives the two field names newest_feedback_id
        // and cluster_id together.
        TSearchHelper.appendLongOrFields2QueryStr(qStr, newestOrClusterId, dailyClusterId, "newest_feedback_id", "cluster_id");
        
        // accountType: STAFF matches staff accounts only, OTHER excludes staff accounts
        if(null!=accountType){
        	if(AccountType.STAFF.getKey()==accountType){
        		TSearchHelper.appendIntField2QueryStr(qStr, accountType, "account_type");
        	}else if(AccountType.OTHER.getKey()==accountType){
        		// For OTHER, the value written is the STAFF key under -account_type, not the OTHER
        		// key itself.
        		TSearchHelper.appendIntField2QueryStr(qStr, AccountType.STAFF.getKey(), "-account_type");
        	}
        }
        	
        
        // Summary keywords and event cluster ids are exact string lists (flag false).
        TSearchHelper.appendStrListField2QueryStr(qStr, summaryKeywords, "summary_keywords", false);
        
        TSearchHelper.appendStrListField2QueryStr(qStr, eventClusterIds, "event_cluster_ids", false);

        // Combines followed and explicit ids; mergeFeedbackIds returns null when both are empty,
        // so this guard skips the id clause in that case.
        List<Long> ids = mergeFeedbackIds();
        if (null != ids && !ids.isEmpty()) {
            TSearchHelper.insertLongListAsMultiitem(qStr, mergeFeedbackIds(), "id");
        }

        // Non-null cluster ids become a further multi-item clause on the same id field as the
        // merged feedback ids.
        if (null != this.clusterFeedbackIds) {
            TSearchHelper.insertStringListAsMultiitem(qStr, this.clusterFeedbackIds, "id");
        }

        // The map is iterated in its own entry order, so the clause order follows the map
        // implementation the caller supplied.
        if (null != multicfs && !multicfs.isEmpty()) {
            for (Map.Entry<String, List<String>> entry : this.multicfs.entrySet()) {
                TSearchHelper.insertStringListAsMultiitem(qStr, entry.getValue(), entry.getKey());
            }
        }

        // An empty builder means no condition was set, and *:* is returned so that callers do not
        // receive an empty string.
        if (qStr.length() > 0) {
            return qStr.toString();
        } else {
            return "*:*";
        }
    }

    /**
     * Concatenates followedFeedbackIds and then feedbackIds into a new LinkedList. It returns
     * null, not an empty list, when both inputs are null or empty. For example, followed [1, null,
     * 2] and feedbackIds [3] give [1, 2, 3].
     */
    private List<Long> mergeFeedbackIds() {
        List<Long> result = null;
        if (null != followedFeedbackIds && !followedFeedbackIds.isEmpty()) {
            if (null == result) {
                result = new LinkedList<Long>();
            }

            Iterator<Long> idIter = followedFeedbackIds.iterator();
            while (idIter.hasNext()) {
                Long id = idIter.next();
                // Null entries in the followed list are skipped one by one.
                if (null == id) {
                    continue;
                }

                result.add(id.longValue());
            }
        }

        if (null != feedbackIds && !feedbackIds.isEmpty()) {
            if (null == result) {
                result = new LinkedList<Long>();
            }

            // Entries of feedbackIds are copied as they are, without the null filtering applied to
            // the followed list.
            result.addAll(feedbackIds);
        }

        // The result is built fresh on each call, so repeated calls do not accumulate ids.
        return result;
    }

    /**
     * Merges the single crawlerKeywords value into crawlerKeywordList and returns that same field,
     * not a copy, so the list keeps the value after the call.
     */
    private List<String> mergeCrawlerKeywords() {
        if (null != crawlerKeywords && !"".equals(crawlerKeywords)) {
            if (null == crawlerKeywordList) {
                // A LinkedList is created here only when the list is null and there is a keyword
                // to add; if crawlerKeywords is null or empty, the method returns the field
                // unchanged, which may be null.
                crawlerKeywordList = new LinkedList<String>();
            }

            // The presence check stops repeated query builds from adding the same keyword again;
            // for example, "phone" already in the list leaves it at one entry.
            if (crawlerKeywordList.indexOf(crawlerKeywords) < 0) {
                crawlerKeywordList.add(crawlerKeywords);
            }
        }
        return this.crawlerKeywordList;
    }

	/**
	 * Appends the given statuses to validStatusList instead of replacing it, creating an ArrayList
	 * if none exists. Calling setValidStatusArray(1, 2) twice yields [1, 2, 1, 2].
	 */
	public void setValidStatusArray(Integer ... statuses){
		if(statuses!=null){
			if(this.validStatusList==null){
				this.validStatusList=new ArrayList<Integer>();
			}
			// A call with no arguments passes an empty array, so the list is created but stays
			// empty; null elements inside the array are kept.
			this.validStatusList.addAll(Arrays.asList(statuses));
		}
	}
	
	public String getKeludeIds() {
		return keludeIds;
	}

	public void setKeludeIds(String keludeIds) {
		this.keludeIds = keludeIds;
	}

	public List<String> getNotTags() {
		return notTags;
	}

	public void setNotTags(List<String> notTags) {
		this.notTags = notTags;
	}

	public String getPubTimeBegin() {
		return pubTimeBegin;
	}

	public void setPubTimeBegin(String pubTimeBegin) {
		this.pubTimeBegin = pubTimeBegin;
	}

	public String getPubTimeEnd() {
		return pubTimeEnd;
	}

	public void setPubTimeEnd(String pubTimeEnd) {
		this.pubTimeEnd = pubTimeEnd;
	}

	public List<String> getFacetFields() {
		return facetFields;
	}

	public void setFacetFields(List<String> facetFields) {
		this.facetFields = facetFields;
	}

	public Long getFollowerKUserId() {
		return followerKUserId;
	}

	public void setFollowerKUserId(Long followerKUserId) {
		this.followerKUserId = followerKUserId;
	}

	public List<Long> getFollowedFeedbackIds() {
		return followedFeedbackIds;
	}

	public void setFollowedFeedbackIds(List<Long> followedFeedbackIds) {
		this.followedFeedbackIds = followedFeedbackIds;
	}

	public String getSourceProduct() {
		return sourceProduct;
	}

	public Integer getFacetSort() {
		return facetSort;
	}

	public void setFacetSort(Integer facetSort) {
		this.facetSort = facetSort;
	}

	public void setSourceProduct(String sourceProduct) {
		this.sourceProduct = sourceProduct;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public String getDateFacetGroup() {
		return dateFacetGroup;
	}

	public void setDateFacetGroup(String dateFacetGroup) {
		this.dateFacetGroup = dateFacetGroup;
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

	public Integer getFacetLimit() {
		return facetLimit;
	}

	public void setFacetLimit(Integer facetLimit) {
		this.facetLimit = facetLimit;
	}

	public Integer getFacetOffset() {
		return facetOffset;
	}

	public void setFacetOffset(Integer facetOffset) {
		this.facetOffset = facetOffset;
	}

	public String getFeedbackConfirmClassify() {
		return feedbackConfirmClassify;
	}

	public void setFeedbackConfirmClassify(String feedbackConfirmClassify) {
		this.feedbackConfirmClassify = feedbackConfirmClassify;
	}

	public List<String> getSourceList() {
		return sourceList;
	}

	public void setSourceList(List<String> sourceList) {
		this.sourceList = sourceList;
	}

	public List<Integer> getValidStatusList() {
		return validStatusList;
	}

	/**
	 * Replaces any values accumulated through setValidStatusArray.
	 */
	public void setValidStatusList(List<Integer> validStatusList) {
		this.validStatusList = validStatusList;
	}

	/**
	 * May include the crawlerKeywords value once a query string has been built, since
	 * mergeCrawlerKeywords writes into this list.
	 */
	public List<String> getCrawlerKeywordList() {
		return crawlerKeywordList;
	}

	/**
	 * The list is stored by reference, so a later mergeCrawlerKeywords call adds to the caller's
	 * own list object.
	 */
	public void setCrawlerKeywordList(List<String> crawlerKeywordList) {
		this.crawlerKeywordList = crawlerKeywordList;
	}
	
	/**
	 * Adds every given keyword to the current list, creating an ArrayList even when the argument
	 * is null or empty. Unlike mergeCrawlerKeywords, it does no duplicate check.
	 */
	public void appendCrawlerKeywordList(List<String> crawlerKeywordList) {
		if(null == this.crawlerKeywordList) {
			this.crawlerKeywordList = new ArrayList<String>();
		}
		if(null!=crawlerKeywordList && !crawlerKeywordList.isEmpty()){
			this.crawlerKeywordList.addAll(crawlerKeywordList);
		}
	}

	public Integer getClusterFlag() {
		return clusterFlag;
	}

	public void setClusterFlag(Integer clusterFlag) {
		this.clusterFlag = clusterFlag;
	}

	public Long getClusterId() {
		return clusterId;
	}

	public void setClusterId(Long clusterId) {
		this.clusterId = clusterId;
	}

	public Integer getClusterPriority() {
		return clusterPriority;
	}

	public void setClusterPriority(Integer clusterPriority) {
		this.clusterPriority = clusterPriority;
	}

	public Integer getWordCut() {
		return wordCut;
	}

	public void setWordCut(Integer wordCut) {
		this.wordCut = wordCut;
	}

	public List<Integer> getEmotionConfirmTendencys() {
		return emotionConfirmTendencys;
	}

	public void setEmotionConfirmTendencys(List<Integer> emotionConfirmTendencys) {
		this.emotionConfirmTendencys = emotionConfirmTendencys;
	}

	public List<Long> getFeedbackIds() {
		return feedbackIds;
	}

	public void setFeedbackIds(List<Long> feedbackIds) {
		this.feedbackIds = feedbackIds;
	}

	public List<String> getSortingMethods() {
		return sortingMethods;
	}

	/**
	 * Assigns the list directly, bypassing the duplicate and opposite-direction checks of
	 * addSortingMethod.
	 */
	public void setSortingMethods(List<String> sortingMethods) {
		this.sortingMethods = sortingMethods;
	}
	/**
	 * Adds a sort expression unless it, or the same expression with the opposite direction, is
	 * already present, so the first direction given for a field wins. Blank input is ignored.
	 */
	public void addSortingMethod(String method) {
	    if(StringUtils.isBlank(method)){
	        return;
	    }
	    if (null == this.sortingMethods) {
            this.sortingMethods = new ArrayList<String>();
        }
	    String oppsiteMethod = "";
	    // Requires the " asc" or " desc" marker after position 0. replace swaps every occurrence,
	    // so "a asc, b asc" is checked against "a desc, b desc".
	    if(method.indexOf(" asc") > 0) {
	        oppsiteMethod = method.replace(" asc", " desc");
	    } else if(method.indexOf(" desc") > 0) {
	        oppsiteMethod = method.replace(" desc", " asc");
	    }

	    // For example, with "pub_time asc" stored, adding "pub_time desc" finds its opposite and
	    // is skipped. A method with neither marker leaves oppsiteMethod empty, so only exact
	    // duplicates block it.
	    if(this.sortingMethods.indexOf(method) < 0 && this.sortingMethods.indexOf(oppsiteMethod) < 0){
            this.sortingMethods.add(method);
        }
	}

	public String getNewestTimeEnd() {
		return newestTimeEnd;
	}

	public void setNewestTimeEnd(String newestTimeEnd) {
		this.newestTimeEnd = newestTimeEnd;
	}

	public List<Integer> getTagIds() {
		return tagIds;
	}

	public void setTagIds(List<Integer> tagIds) {
		this.tagIds = tagIds;
	}

	public List<Integer> getEventIds() {
		return eventIds;
	}

	public void setEventIds(List<Integer> eventIds) {
		this.eventIds = eventIds;
	}

	public List<Integer> getMonitorkeywordIds() {
		return monitorkeywordIds;
	}

	public void setMonitorkeywordIds(List<Integer> monitorkeywordIds) {
		this.monitorkeywordIds = monitorkeywordIds;
	}

	public Integer getPriorityModified() {
		return priorityModified;
	}

	public void setPriorityModified(Integer priorityModified) {
		this.priorityModified = priorityModified;
	}

	public Long getkUserId() {
		return kUserId;
	}

	public void setkUserId(Long kUserId) {
		this.kUserId = kUserId;
	}

	public String getNewestTimeBegin() {
		return newestTimeBegin;
	}

	public void setNewestTimeBegin(String newestTimeBegin) {
		this.newestTimeBegin = newestTimeBegin;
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

	public Boolean getNotNullConfirmClassify() {
		return notNullConfirmClassify;
	}

	/**
	 * Only TRUE has an effect on the query; setting false behaves the same as leaving it null.
	 */
	public void setNotNullConfirmClassify(Boolean notNullConfirmClassify) {
		this.notNullConfirmClassify = notNullConfirmClassify;
	}

	public List<Integer> getFeedbackClassifyIds() {
		return feedbackClassifyIds;
	}

	public void setFeedbackClassifyIds(List<Integer> feedbackClassifyIds) {
		this.feedbackClassifyIds = feedbackClassifyIds;
	}

	public Boolean getHasAttachment() {
		return hasAttachment;
	}

	public void setHasAttachment(Boolean hasAttachment) {
		this.hasAttachment = hasAttachment;
	}

	public String getLangType() {
		return langType;
	}

	public void setLangType(String langType) {
		this.langType = langType;
	}

	public List<Integer> getProcStatusList() {
		return procStatusList;
	}

	public void setProcStatusList(List<Integer> procStatusList) {
		this.procStatusList = procStatusList;
	}

	public Boolean getNeedAttachments() {
		return needAttachments;
	}

	public void setNeedAttachments(Boolean needAttachments) {
		this.needAttachments = needAttachments;
	}

	public Long getNewestOrClusterId() {
		return newestOrClusterId;
	}

	public void setNewestOrClusterId(Long newestOrClusterId) {
		this.newestOrClusterId = newestOrClusterId;
	}

	public List<Integer> getProductIds() {
		return productIds;
	}

	public void setProductIds(List<Integer> productIds) {
		this.productIds = productIds;
	}

	public Integer getAccountType() {
		return accountType;
	}

	/**
	 * Expects the key of AccountType.STAFF or AccountType.OTHER; other values are carried but
	 * ignored when the query is built.
	 */
	public void setAccountType(Integer accountType) {
		this.accountType = accountType;
	}

	public List<String> getSummaryKeywords() {
		return summaryKeywords;
	}

	public void setSummaryKeywords(List<String> summaryKeywords) {
		this.summaryKeywords = summaryKeywords;
	}

	public String getContentNotContains() {
		return contentNotContains;
	}

	public void setContentNotContains(String contentNotContains) {
		this.contentNotContains = contentNotContains;
	}

	public Integer getFacetMincount() {
		return facetMincount;
	}

	public void setFacetMincount(Integer facetMincount) {
		this.facetMincount = facetMincount;
	}

	public List<Integer> getViewIds() {
		return viewIds;
	}

	public void setViewIds(List<Integer> viewIds) {
		this.viewIds = viewIds;
	}

	public List<Integer> getAddressIds() {
		return addressIds;
	}

	public void setAddressIds(List<Integer> addressIds) {
		this.addressIds = addressIds;
	}

	public Integer getPubTimeDuration() {
		return pubTimeDuration;
	}

	public void setPubTimeDuration(Integer pubTimeDuration) {
		this.pubTimeDuration = pubTimeDuration;
	}

	public Integer getNewestTimeDuration() {
		return newestTimeDuration;
	}

	public void setNewestTimeDuration(Integer newestTimeDuration) {
		this.newestTimeDuration = newestTimeDuration;
	}

	public List<Integer> getPriorityIds() {
		return priorityIds;
	}

	public void setPriorityIds(List<Integer> priorityIds) {
		this.priorityIds = priorityIds;
	}

	public String getParentSource() {
		return parentSource;
	}

	public void setParentSource(String parentSource) {
		this.parentSource = parentSource;
	}

	public List<String> getRefererUrls() {
		return refererUrls;
	}

	public void setRefererUrls(List<String> refererUrls) {
		this.refererUrls = refererUrls;
	}

	public String getConsultTimeBegin() {
		return consultTimeBegin;
	}

	public void setConsultTimeBegin(String consultTimeBegin) {
		this.consultTimeBegin = consultTimeBegin;
	}

	public String getConsultTimeEnd() {
		return consultTimeEnd;
	}

	public void setConsultTimeEnd(String consultTimeEnd) {
		this.consultTimeEnd = consultTimeEnd;
	}

	public String getConsultCf() {
		return consultCf;
	}

	public void setConsultCf(String consultCf) {
		this.consultCf = consultCf;
	}

	public Map<String, String> getBinaryCfs() {
		return binaryCfs;
	}

	/**
	 * Keys are rendered with the cf_ prefix by the binary custom field helper.
	 */
	public void setBinaryCfs(Map<String, String> binaryCfs) {
		this.binaryCfs = binaryCfs;
	}

	public List<Integer> getSpiderTopicIds() {
		return spiderTopicIds;
	}

	public void setSpiderTopicIds(List<Integer> spiderTopicIds) {
		this.spiderTopicIds = spiderTopicIds;
	}

	public List<Integer> getEmotionTendencys() {
		return emotionTendencys;
	}

	public void setEmotionTendencys(List<Integer> emotionTendencys) {
		this.emotionTendencys = emotionTendencys;
	}

	public List<Integer> getWatcherIds() {
		return watcherIds;
	}

	public void setWatcherIds(List<Integer> watcherIds) {
		this.watcherIds = watcherIds;
	}

	public String getFirstQuestionTimeBegin() {
		return firstQuestionTimeBegin;
	}

	public void setFirstQuestionTimeBegin(String firstQuestionTimeBegin) {
		this.firstQuestionTimeBegin = firstQuestionTimeBegin;
	}

	public String getFirstQuestionTimeEnd() {
		return firstQuestionTimeEnd;
	}

	public void setFirstQuestionTimeEnd(String firstQuestionTimeEnd) {
		this.firstQuestionTimeEnd = firstQuestionTimeEnd;
	}

	public Integer getFirstQuestionTimeDuration() {
		return firstQuestionTimeDuration;
	}

	public void setFirstQuestionTimeDuration(Integer firstQuestionTimeDuration) {
		this.firstQuestionTimeDuration = firstQuestionTimeDuration;
	}

	public List<Integer> getTagIdsNot() {
		return tagIdsNot;
	}

	/**
	 * Values listed here are excluded through the -tag_ids field.
	 */
	public void setTagIdsNot(List<Integer> tagIdsNot) {
		this.tagIdsNot = tagIdsNot;
	}

	public String getNewestMessageTimeBegin() {
		return newestMessageTimeBegin;
	}

	public void setNewestMessageTimeBegin(String newestMessageTimeBegin) {
		this.newestMessageTimeBegin = newestMessageTimeBegin;
	}

	public String getNewestMessageTimeEnd() {
		return newestMessageTimeEnd;
	}

	public void setNewestMessageTimeEnd(String newestMessageTimeEnd) {
		this.newestMessageTimeEnd = newestMessageTimeEnd;
	}

	public Integer getNewestMessageTimeDuration() {
		return newestMessageTimeDuration;
	}

	public void setNewestMessageTimeDuration(Integer newestMessageTimeDuration) {
		this.newestMessageTimeDuration = newestMessageTimeDuration;
	}

	public List<String> getEventClusterIds() {
		return eventClusterIds;
	}

	public void setEventClusterIds(List<String> eventClusterIds) {
		this.eventClusterIds = eventClusterIds;
	}

	public List<Long> getWorkIds() {
		return workIds;
	}

	public void setWorkIds(List<Long> workIds) {
		this.workIds = workIds;
	}

	public List<String> getSourceNotList() {
		return sourceNotList;
	}

	public void setSourceNotList(List<String> sourceNotList) {
		this.sourceNotList = sourceNotList;
	}

	public List<String> getParentSourceList() {
		return parentSourceList;
	}

	public void setParentSourceList(List<String> parentSourceList) {
		this.parentSourceList = parentSourceList;
	}

	@Override
	public String toString() {
		// Lists fields of this class and of the base class, such as id, pageIndex and pageSize.
		// Fields not named here, for example tagIdsNot, multicfs or the time durations, do not
		// appear in the output.
		return "FeedbackQuery [pubTimeBegin=" + pubTimeBegin + ", pubTimeEnd=" + pubTimeEnd + ", sourceProduct="
				+ sourceProduct + ", facetFields=" + facetFields + ", facetLimit=" + facetLimit + ", facetSort="
				+ facetSort + ", facetOffset=" + facetOffset + ", followerKUserId=" + followerKUserId
				+ ", followedFeedbackIds=" + followedFeedbackIds + ", feedbackIds=" + feedbackIds + ", dateFacetGroup="
				+ dateFacetGroup + ", params=" + params + ", kbmKnowledgeId=" + kbmKnowledgeId + ", kbmClassifyId="
				+ kbmClassifyId + ", feedbackConfirmClassify=" + feedbackConfirmClassify + ", emotionConfirmTendencys="
				+ emotionConfirmTendencys + ", notTags=" + notTags + ", keludeIds=" + keludeIds + ", sourceList="
				+ sourceList + ", validStatusList=" + validStatusList + ", monitorTopicId=" + monitorTopicId
				+ ", crawlerKeywordList=" + crawlerKeywordList + ", clusterFlag=" + clusterFlag + ", clusterId="
				+ clusterId + ", clusterPriority=" + clusterPriority + ", wordCut=" + wordCut + ", sortingMethods="
				+ sortingMethods + ", newestTimeBegin=" + newestTimeBegin + ", newestTimeEnd=" + newestTimeEnd
				+ ", tagIds=" + tagIds + ", eventIds=" + eventIds + ", monitorkeywordIds=" + monitorkeywordIds
				+ ", priorityModified=" + priorityModified + ", clusterValidStatus=" + clusterValidStatus
				+ ", clusterProcStatus=" + clusterProcStatus + ", clusterProcFlag=" + clusterProcFlag
				+ ", newestFeedbackId=" + newestFeedbackId + ", newestFeedbackSubject=" + newestFeedbackSubject
				+ ", kUserId=" + kUserId + ", id=" + id + ", subject=" + subject + ", description=" + description
				+ ", createdAtBegin=" + createdAtBegin + ", createdAtEnd=" + createdAtEnd + ", updatedAtBegin="
				+ updatedAtBegin + ", updatedAtEnd=" + updatedAtEnd + ", productId=" + productId + ", productType="
				+ productType + ", productVersion=" + productVersion + ", osType=" + osType + ", osVersion=" + osVersion
				+ ", deviceModel=" + deviceModel + ", isJailbreak=" + isJailbreak + ", isReplied=" + isReplied
				+ ", userAgent=" + userAgent + ", browserType=" + browserType + ", browserVersion=" + browserVersion
				+ ", resolution=" + resolution + ", ip=" + ip + ", city=" + city + ", country=" + country
				+ ", province=" + province + ", networkType=" + networkType + ", networkOperator=" + networkOperator
				+ ", tbUserId=" + tbUserId + ", tbNickname=" + tbNickname + ", importance=" + importance + ", priority="
				+ priority + ", procStatus=" + procStatus + ", validStatus=" + validStatus + ", source=" + source
				+ ", cfs=" + cfs + ", tags=" + tags + ", events=" + events + ", tagsAnd=" + tagsAnd + ", tagsEmpty="
				+ tagsEmpty + ", feedbackType=" + feedbackType + ", crawlerKeywords=" + crawlerKeywords + ", cluster="
				+ cluster + ", feedbackClassify=" + feedbackClassify + ", emotionTendency=" + emotionTendency
				+ ", filterType=" + filterType + ", feedbackClassifyIds=" + feedbackClassifyIds + ", hasAttachment="
				+ hasAttachment + ", langType=" + langType + ", needAttachments=" + needAttachments + ", accountType="
				+ accountType + ", readStatus=" + readStatus + ", spiderTopicId=" + spiderTopicId
				+ ", clusterReadStatus=" + clusterReadStatus + ", facetMincount=" + facetMincount + ", viewIds="
				+ viewIds + ", addressIds=" + addressIds + ", pageIndex=" + pageIndex + ", pageSize=" + pageSize + "]";
	}

	/**
	 * Synchronized on this instance while Object.clone makes a shallow copy, so the lists and maps
	 * of the copy are the same objects as in the source query, and mergeCrawlerKeywords on either
	 * one changes both.
	 */
	@Override
	public synchronized Object clone() {
	    try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // If cloning is refused, the stack trace is printed and null is returned, so callers
            // must check the result for null.
            return null;
        }
	}
	
}
