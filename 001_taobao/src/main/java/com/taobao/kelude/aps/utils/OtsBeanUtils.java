/*
 * Copies feedback, feedback-extension and custom-value data field by field between the application
 * models (ApsFeedback, FeedbackExtern, CustomValue) and the matching *Ots models. The create
 * methods go toward the Ots side and the parse methods come back. createFeedback, parseFeedback,
 * createFeedbackExtern and parseFeedbackExtern swap nulls for defaults such as 0, a priority of 4,
 * a validity score of 50 or a language type of "ch". The createUpdate variants copy values
 * untouched, so unset fields stay null. Every method is static and returns a new object, and all
 * but the two confirm builders read their argument directly, so a null argument throws a
 * NullPointerException.
 */
package com.taobao.kelude.aps.utils;

import com.taobao.kelude.aps.feedback.model.ApsFeedback;
import com.taobao.kelude.aps.feedback.model.CustomValue;
import com.taobao.kelude.aps.feedback.model.FeedbackExtern;
import com.taobao.kelude.aps.ots.model.CustomValuesOts;
import com.taobao.kelude.aps.ots.model.FeedbackExternOts;
import com.taobao.kelude.aps.ots.model.FeedbackOts;

/**
 * Has no fields, so its converters share nothing and can be called in any order.
 */
public class OtsBeanUtils {
	
	/**
	 * Builds a complete FeedbackOts for a new record: every mapped field is copied, and the
	 * Boolean, count, priority, status and language fields get defaults when null so the result
	 * holds concrete values. Tags, tag ids, events and event ids are taken in their string forms
	 * through the *Str getters.
	 */
	public static FeedbackOts createFeedback(ApsFeedback aps) {
		FeedbackOts data = new FeedbackOts();
		data.setId(aps.getId());
		data.setSubject(aps.getSubject());
		data.setDescription(aps.getDescription());
		data.setCreatedAt(aps.getCreatedAt());
		data.setUpdatedAt(aps.getUpdatedAt());
		data.setProductId(aps.getProductId());
		data.setProductType(aps.getProductType());
		data.setProductVersion(aps.getProductVersion());
		data.setOsType(aps.getOsType());
		data.setOsVersion(aps.getOsVersion());
		data.setDeviceModel(aps.getDeviceModel());
		
		// Boolean to 0/1: true gives 1, false gives 0, and null also gives 0.
		data.setIsJailbreak(aps.getIsJailbreak() == null ? 0 : (aps.getIsJailbreak() ? 1 : 0));
		
		data.setBrowserType(aps.getBrowserType());
		data.setBrowserVersion(aps.getBrowserVersion());
		data.setResolution(aps.getResolution());
		data.setRefererUrl(aps.getRefererUrl());
		data.setIp(aps.getIp());
		data.setCity(aps.getCity());
		data.setCountry(aps.getCountry());
		data.setNetworkType(aps.getNetworkType());
		data.setNetworkOperator(aps.getNetworkOperator());
		
		data.setkUserId(aps.getkUserId());
		data.setTbUserId(aps.getTbUserId());
		data.setTbNickname(aps.getTbNickname());
		data.setAccountType(aps.getAccountType());
		data.setImportance(aps.getImportance());
		// A missing priority is stored as 4; parseFeedback applies the same default on the way
		// back.
		data.setPriority(aps.getPriority() == null ? 4 : aps.getPriority());
		data.setProcStatus(aps.getProcStatus());
		data.setValidStatus(aps.getValidStatus());
		data.setSource(aps.getSource());
		data.setSourceFeedbackId(aps.getSourceFeedbackId());
		data.setTags(aps.getTagsStr());
		data.setProvince(aps.getProvince());
		data.setUserAgent(aps.getUserAgent());
		data.setSourceProduct(aps.getSourceProduct());
		data.setTagIds(aps.getTagIdsStr());
		// A null feedback type becomes 0, as in parseFeedback.
		data.setFeedbackType(aps.getFeedbackType() == null ? 0 : aps.getFeedbackType());
		data.setKbmKnowledgeId(aps.getKbmKnowledgeId());
		data.setKbmClassifyId(aps.getKbmClassifyId());
		//处理微博字段，null时取0
		data.setWbFansCount(aps.getWbFansCount()==null ? 0 :aps.getWbFansCount());
		data.setWbRepostCount(aps.getWbRepostCount()==null ? 0 :aps.getWbRepostCount());
		data.setWbCommentCount(aps.getWbCommentCount()==null ? 0 :aps.getWbCommentCount());
		data.setCrawlerKeywords(aps.getCrawlerKeywords());
		data.setCluster(aps.getCluster());
		// The getter spells the field urlMD5 while the Ots setter uses urlMd5; parseFeedback maps
		// it back the other way.
		data.setUrlMd5(aps.getUrlMD5());
		data.setPubTime(aps.getPubTime());
		data.setFirstQuestionTime(aps.getFirstQuestionTime());
		data.setNewestMessageTime(aps.getNewestMessageTime());
		data.setNewestMessageId(aps.getNewestMessageId());
		data.setKeywords(aps.getKeywords());
		// The getter is spelled getMonitorkeywordId; a null id becomes 0.
		data.setMonitorKeywordId(aps.getMonitorkeywordId() == null ? 0 : aps.getMonitorkeywordId());
		data.setParentSource(aps.getParentSource());
		data.setSiteName(aps.getSiteName());
		// A null source id becomes 0; otherwise the value is passed through intValue().
		data.setSourceId(aps.getSourceId() == null ? 0 : aps.getSourceId().intValue());
		
		data.setFilterType(aps.getFilterType());
		data.setFilterRule(aps.getFilterRule());
		
		data.setWbLikeCount(aps.getWbLikeCount()==null ? 0 :aps.getWbLikeCount());
		// The verified type on ApsFeedback is stored as wbCertificate on the Ots side, with 0 for
		// null.
		data.setWbCertificate(aps.getWbVerifiedType()==null ? 0 :aps.getWbVerifiedType());
		
		data.setEvents(aps.getEventsStr());
		data.setEventIds(aps.getEventIdsStr());
		
		data.setPriorityModified(aps.getPriorityModified() == null ? 0 :aps.getPriorityModified());
		
		// A language type that StringUtils.isBlank reports as blank is stored as "ch".
		data.setLangType(StringUtils.isBlank(aps.getLangType()) ? "ch" : aps.getLangType());
		
		//优先取sourceTopicId，为null时取spiderTopicId
		Integer spiderTopicId = aps.getSourceTopicId();
		if(spiderTopicId == null){
			spiderTopicId = aps.getSpiderTopicId();
		}
		// Example: sourceTopicId 12 and spiderTopicId 7 store 12; sourceTopicId null and
		// spiderTopicId 7 store 7; both null store null. parseFeedback later writes this one value
		// into both topic fields.
		data.setSpiderTopicId(spiderTopicId);
		
		data.setTranslateSubject(aps.getTranslateSubject());
		data.setTranslateDescription(aps.getTranslateDescription());
		data.setReadStatus(aps.getReadStatus()==null ? 0 :aps.getReadStatus());
		data.setVoneUserType(aps.getVoneUserType());
		
		// These three flags are copied without defaults, so nulls pass through.
		data.setFilterFlag(aps.getFilterFlag());
		data.setIsReplied(aps.getIsReplied());
		data.setHasAttachment(aps.getHasAttachment());

		return data;
	}
	
	/**
	 * Copies the seven custom-value fields one to one with no defaults; parseCustomValues performs
	 * the reverse copy.
	 */
	public static CustomValuesOts createCustomValues(CustomValue value){
		CustomValuesOts data = new CustomValuesOts();
		data.setCreatedAt(value.getCreatedAt());
		data.setCustomFieldId(value.getCustomFieldId());
		data.setFeedbackId(value.getFeedbackId());
		data.setId(value.getId());
		data.setProductId(value.getProductId());
		data.setUpdatedAt(value.getUpdatedAt());
		data.setValue(value.getValue());
		return data;
	}
	
	/**
	 * Builds a FeedbackOts for updating a record: it maps the same fields as createFeedback but
	 * applies none of its defaults, so any field null on the source is null on the result.
	 * createdAt is always cleared, and the topic id is read from sourceTopicId alone.
	 */
	public static FeedbackOts createUpdateFeedback(ApsFeedback aps) {
		FeedbackOts data = new FeedbackOts();
		data.setId(aps.getId());
		data.setSubject(aps.getSubject());
		data.setDescription(aps.getDescription());
		// createdAt is set to null whatever the source holds, so this object never carries a
		// creation time.
		data.setCreatedAt(null);
		data.setUpdatedAt(aps.getUpdatedAt());
		data.setProductId(aps.getProductId());
		data.setProductType(aps.getProductType());
		data.setProductVersion(aps.getProductVersion());
		data.setOsType(aps.getOsType());
		data.setOsVersion(aps.getOsVersion());
		data.setDeviceModel(aps.getDeviceModel());
		
		// Unlike createFeedback, a null jailbreak flag stays null instead of becoming 0; true and
		// false still map to 1 and 0.
		data.setIsJailbreak(aps.getIsJailbreak() == null ? null : (aps.getIsJailbreak() ? 1 : 0));
		
		data.setBrowserType(aps.getBrowserType());
		data.setBrowserVersion(aps.getBrowserVersion());
		data.setResolution(aps.getResolution());
		data.setRefererUrl(aps.getRefererUrl());
		data.setIp(aps.getIp());
		data.setCity(aps.getCity());
		data.setCountry(aps.getCountry());
		data.setNetworkType(aps.getNetworkType());
		data.setNetworkOperator(aps.getNetworkOperator());

		data.setkUserId(aps.getkUserId());
		data.setTbUserId(aps.getTbUserId());
		data.setTbNickname(aps.getTbNickname());
		data.setAccountType(aps.getAccountType());
		
		data.setImportance(aps.getImportance());
		// No default of 4 here: a null priority stays null.
		data.setPriority(aps.getPriority());
		data.setProcStatus(aps.getProcStatus());
		data.setValidStatus(aps.getValidStatus());
		
		data.setSource(aps.getSource());
		data.setSourceFeedbackId(aps.getSourceFeedbackId());
		data.setTags(aps.getTagsStr());
		data.setProvince(aps.getProvince());
		data.setUserAgent(aps.getUserAgent());
		data.setSourceProduct(aps.getSourceProduct());
		data.setTagIds(aps.getTagIdsStr());
		data.setFeedbackType(aps.getFeedbackType());
		data.setKbmKnowledgeId(aps.getKbmKnowledgeId());
		data.setKbmClassifyId(aps.getKbmClassifyId());
		data.setWbFansCount(aps.getWbFansCount());
		data.setWbRepostCount(aps.getWbRepostCount());
		data.setWbCommentCount(aps.getWbCommentCount());
		data.setCrawlerKeywords(aps.getCrawlerKeywords());
		data.setCluster(aps.getCluster());
		data.setUrlMd5(aps.getUrlMD5());
		data.setPubTime(aps.getPubTime());
		data.setFirstQuestionTime(aps.getFirstQuestionTime());
		data.setNewestMessageTime(aps.getNewestMessageTime());
		data.setNewestMessageId(aps.getNewestMessageId());
		data.setKeywords(aps.getKeywords());
		data.setMonitorKeywordId(aps.getMonitorkeywordId());
		data.setParentSource(aps.getParentSource());
		data.setSiteName(aps.getSiteName());
		// The source id goes through as is, without the null-to-0 rule or the intValue() call of
		// createFeedback.
		data.setSourceId(aps.getSourceId());
		
		data.setFilterType(aps.getFilterType());
		data.setFilterRule(aps.getFilterRule());
		
		data.setWbLikeCount(aps.getWbLikeCount());
		data.setWbCertificate(aps.getWbVerifiedType());
		data.setEvents(aps.getEventsStr());
		data.setEventIds(aps.getEventIdsStr());
		data.setPriorityModified(aps.getPriorityModified());
		
		// A blank language type is kept as given rather than replaced by "ch".
		data.setLangType(aps.getLangType());
		// Only sourceTopicId is read and spiderTopicId on the source is ignored. So sourceTopicId
		// null with spiderTopicId 7 gives null here, whereas createFeedback would store 7.
		data.setSpiderTopicId(aps.getSourceTopicId());
		
		data.setTranslateSubject(aps.getTranslateSubject());
		data.setTranslateDescription(aps.getTranslateDescription());
		data.setReadStatus(aps.getReadStatus());
		data.setVoneUserType(aps.getVoneUserType());
		
		data.setFilterFlag(aps.getFilterFlag());
		data.setIsReplied(aps.getIsReplied());
		data.setHasAttachment(aps.getHasAttachment());
		return data;
	}
	
	/**
	 * Rebuilds an ApsFeedback from a stored FeedbackOts with the same null defaults as
	 * createFeedback (priority 4, counts and statuses 0, language "ch"). It turns the string forms
	 * of tags and events back into the model through the *Str setters.
	 */
	public static ApsFeedback parseFeedback(FeedbackOts aps) {
		ApsFeedback data = new ApsFeedback();
		data.setId(aps.getId());
		data.setSubject(aps.getSubject());
		data.setDescription(aps.getDescription());
		data.setCreatedAt(aps.getCreatedAt());
		data.setUpdatedAt(aps.getUpdatedAt());
		data.setProductId(aps.getProductId());
		data.setProductType(aps.getProductType());
		data.setProductVersion(aps.getProductVersion());
		data.setOsType(aps.getOsType());
		data.setOsVersion(aps.getOsVersion());
		data.setDeviceModel(aps.getDeviceModel());
		
		// Integer to Boolean: only 1 gives true; 0, null and any other number such as 2 give
		// false.
		data.setIsJailbreak(aps.getIsJailbreak() == null ? false : (aps.getIsJailbreak() == 1 ? true : false));
		
		data.setBrowserType(aps.getBrowserType());
		data.setBrowserVersion(aps.getBrowserVersion());
		data.setResolution(aps.getResolution());
		data.setRefererUrl(aps.getRefererUrl());
		data.setIp(aps.getIp());
		data.setCity(aps.getCity());
		data.setCountry(aps.getCountry());
		data.setNetworkType(aps.getNetworkType());
		data.setNetworkOperator(aps.getNetworkOperator());
		
		data.setkUserId(aps.getkUserId());
		data.setTbUserId(aps.getTbUserId());
		data.setTbNickname(aps.getTbNickname());
		data.setAccountType(aps.getAccountType());
		data.setImportance(aps.getImportance());
		data.setPriority(aps.getPriority() == null ? 4 : aps.getPriority());
		data.setProcStatus(aps.getProcStatus());
		data.setValidStatus(aps.getValidStatus());
		data.setSource(aps.getSource());
		data.setSourceFeedbackId(aps.getSourceFeedbackId());
		data.setTagsStr(aps.getTags());
		data.setProvince(aps.getProvince());
		data.setUserAgent(aps.getUserAgent());
		data.setSourceProduct(aps.getSourceProduct());
		data.setTagIdsStr(aps.getTagIds());
		data.setFeedbackType(aps.getFeedbackType() == null ? 0 : aps.getFeedbackType());
		data.setKbmKnowledgeId(aps.getKbmKnowledgeId());
		data.setKbmClassifyId(aps.getKbmClassifyId());
		//处理微博字段，null时取0
		data.setWbFansCount(aps.getWbFansCount()==null ? 0 :aps.getWbFansCount());
		data.setWbRepostCount(aps.getWbRepostCount()==null ? 0 :aps.getWbRepostCount());
		data.setWbCommentCount(aps.getWbCommentCount()==null ? 0 :aps.getWbCommentCount());
		data.setCrawlerKeywords(aps.getCrawlerKeywords());
		data.setCluster(aps.getCluster());
		// urlMd5 on the Ots side goes back through the urlMD5 setter.
		data.setUrlMD5(aps.getUrlMd5());
		data.setPubTime(aps.getPubTime());
		data.setFirstQuestionTime(aps.getFirstQuestionTime());
		data.setNewestMessageTime(aps.getNewestMessageTime());
		data.setNewestMessageId(aps.getNewestMessageId());
		data.setKeywords(aps.getKeywords());
		// A null monitor keyword id becomes 0, written through the setMonitorkeywordId spelling.
		data.setMonitorkeywordId(aps.getMonitorKeywordId() == null ? 0 : aps.getMonitorKeywordId());
		data.setParentSource(aps.getParentSource());
		data.setSiteName(aps.getSiteName());
		data.setSourceId(aps.getSourceId() == null ? 0 : aps.getSourceId().intValue());
		
		data.setFilterType(aps.getFilterType());
		data.setFilterRule(aps.getFilterRule());
		
		data.setWbLikeCount(aps.getWbLikeCount()==null ? 0 :aps.getWbLikeCount());
		// wbCertificate is the Ots name for the verified type; null becomes 0.
		data.setWbVerifiedType(aps.getWbCertificate()==null ? 0 : aps.getWbCertificate());
		
		data.setEventsStr(aps.getEvents());
		data.setEventIdsStr(aps.getEventIds());
		
		data.setPriorityModified(aps.getPriorityModified() == null ? 0 : aps.getPriorityModified());
		
		data.setLangType(StringUtils.isBlank(aps.getLangType()) ? "ch" : aps.getLangType());
		
		// The single stored topic id fills both spiderTopicId and sourceTopicId. After a round
		// trip through createFeedback the two fields therefore hold the same value, the one
		// createFeedback preferred.
		data.setSpiderTopicId(aps.getSpiderTopicId());//如果没有值，为null
		data.setSourceTopicId(aps.getSpiderTopicId());//如果没有值，为null
		
		data.setTranslateSubject(aps.getTranslateSubject());
		data.setTranslateDescription(aps.getTranslateDescription());
		data.setReadStatus(aps.getReadStatus()==null ? 0 :aps.getReadStatus());
		data.setVoneUserType(aps.getVoneUserType());
		
		data.setFilterFlag(aps.getFilterFlag());
		data.setIsReplied(aps.getIsReplied());
		data.setHasAttachment(aps.getHasAttachment());
		return data;
	}
	
	
	
	/**
	 * Builds a complete FeedbackExternOts. When null, the emotion tendency, score and category,
	 * the cluster flag and the points count default to 0, and the validity score defaults to 50;
	 * every other field is copied as is.
	 */
	public static FeedbackExternOts createFeedbackExtern(FeedbackExtern aps){
		FeedbackExternOts data = new FeedbackExternOts();
		data.setId(aps.getId());
		data.setCreatedAt(aps.getCreatedAt());
		data.setUpdatedAt(aps.getUpdatedAt());
		data.setProductId(aps.getProductId());
		data.setFeedbackId(aps.getFeedbackId());
		data.setCluster(aps.getCluster());
		data.setFeedbackClassify(aps.getFeedbackClassify());
		data.setFeedbackConfirmClassify(aps.getFeedbackConfirmClassify());
		data.setSource(aps.getSource());
		data.setFeedbackType(aps.getFeedbackType());
		data.setEmotionTendency(aps.getEmotionTendency() == null ? 0 : aps.getEmotionTendency());
		data.setEmotionScore(aps.getEmotionScore() == null ? 0 : aps.getEmotionScore());
		data.setEmotionCategory(aps.getEmotionCategory() == null ? 0 : aps.getEmotionCategory());
		// The confirmed tendency has no default and may stay null.
		data.setEmotionConfirmTendency(aps.getEmotionConfirmTendency());
		data.setNewestTime(aps.getNewestTime());
		data.setClusterFlag(aps.getClusterFlag() == null ? 0 : aps.getClusterFlag());
		data.setPointsCount(aps.getPointsCount() == null ? 0 : aps.getPointsCount());
		data.setClusterId(aps.getClusterId());
		data.setClusterPriority(aps.getClusterPriority());
		data.setClusterValidStatus(aps.getClusterValidStatus());
		data.setClusterProcStatus(aps.getClusterProcStatus());
		data.setClusterProcFlag(aps.getClusterProcFlag());
		data.setNewestFeedbackId(aps.getNewestFeedbackId());
		data.setNewestFeedbackSubject(aps.getNewestFeedbackSubject());
		data.setClusterPointsIds(aps.getClusterPointsIds());
		// Example: a null validity score is stored as 50, while a score of 0 stays 0.
		data.setValidityScore(aps.getValidityScore() == null ? 50 : aps.getValidityScore());
		data.setSummaryKeywords(aps.getSummaryKeywords());
		data.setClusterReadStatus(aps.getClusterReadStatus());
		data.setEventClusterIds(aps.getEventClusterIds());
		return data;
	}
	
	/**
	 * Maps the same fields as createFeedbackExtern but with no defaults, so nulls pass through,
	 * including a null validity score. Unlike createUpdateFeedback, createdAt is copied rather
	 * than cleared.
	 */
	public static FeedbackExternOts createUpdateFeedbackExtern(FeedbackExtern aps){
		FeedbackExternOts data = new FeedbackExternOts();
		data.setId(aps.getId());
		data.setCreatedAt(aps.getCreatedAt());
		data.setUpdatedAt(aps.getUpdatedAt());
		data.setProductId(aps.getProductId());
		data.setFeedbackId(aps.getFeedbackId());
		data.setCluster(aps.getCluster());
		data.setFeedbackClassify(aps.getFeedbackClassify());
		data.setFeedbackConfirmClassify(aps.getFeedbackConfirmClassify());
		data.setSource(aps.getSource());
		data.setFeedbackType(aps.getFeedbackType());
		data.setEmotionTendency(aps.getEmotionTendency());
		data.setEmotionScore(aps.getEmotionScore());
		data.setEmotionCategory(aps.getEmotionCategory());
		data.setEmotionConfirmTendency(aps.getEmotionConfirmTendency());
		data.setNewestTime(aps.getNewestTime());
		data.setClusterFlag(aps.getClusterFlag());
		data.setPointsCount(aps.getPointsCount());
		data.setClusterId(aps.getClusterId());
		data.setClusterPriority(aps.getClusterPriority());
		data.setClusterValidStatus(aps.getClusterValidStatus());
		data.setClusterProcStatus(aps.getClusterProcStatus());
		data.setClusterProcFlag(aps.getClusterProcFlag());
		data.setNewestFeedbackId(aps.getNewestFeedbackId());
		data.setNewestFeedbackSubject(aps.getNewestFeedbackSubject());
		data.setClusterPointsIds(aps.getClusterPointsIds());
		data.setValidityScore(aps.getValidityScore());
		data.setSummaryKeywords(aps.getSummaryKeywords());
		data.setClusterReadStatus(aps.getClusterReadStatus());
		data.setEventClusterIds(aps.getEventClusterIds());
		return data;
	}
	
	/**
	 * Reverse of createCustomValues: the same seven fields are copied back with no defaults.
	 */
	public static CustomValue parseCustomValues(CustomValuesOts value){
		CustomValue data = new CustomValue();
		data.setCreatedAt(value.getCreatedAt());
		data.setCustomFieldId(value.getCustomFieldId());
		data.setFeedbackId(value.getFeedbackId());
		data.setId(value.getId());
		data.setProductId(value.getProductId());
		data.setUpdatedAt(value.getUpdatedAt());
		data.setValue(value.getValue());
		
		return data;
	}
	
	/**
	 * Reverse of createFeedbackExtern, with the same defaults: 0 for the emotion fields, cluster
	 * flag and points count, and 50 for a null validity score.
	 */
	public static FeedbackExtern parseFeedbackExtern(FeedbackExternOts aps) {
		FeedbackExtern data = new FeedbackExtern();
		data.setId(aps.getId());
		data.setCreatedAt(aps.getCreatedAt());
		data.setUpdatedAt(aps.getUpdatedAt());
		data.setProductId(aps.getProductId());
		data.setFeedbackId(aps.getFeedbackId());
		data.setCluster(aps.getCluster());
		data.setFeedbackClassify(aps.getFeedbackClassify());
		data.setFeedbackConfirmClassify(aps.getFeedbackConfirmClassify());
		data.setSource(aps.getSource());
		data.setFeedbackType(aps.getFeedbackType());
		data.setEmotionTendency(aps.getEmotionTendency() == null ? 0 : aps.getEmotionTendency());
		data.setEmotionScore(aps.getEmotionScore() == null ? 0 : aps.getEmotionScore());
		data.setEmotionCategory(aps.getEmotionCategory() == null ? 0 : aps.getEmotionCategory());
		data.setEmotionConfirmTendency(aps.getEmotionConfirmTendency());
		data.setNewestTime(aps.getNewestTime());
		data.setClusterFlag(aps.getClusterFlag() == null ? 0 : aps.getClusterFlag());
		data.setPointsCount(aps.getPointsCount() == null ? 0 : aps.getPointsCount());
		data.setClusterId(aps.getClusterId());
		data.setClusterPriority(aps.getClusterPriority());
		data.setClusterValidStatus(aps.getClusterValidStatus());
		data.setClusterProcStatus(aps.getClusterProcStatus());
		data.setClusterProcFlag(aps.getClusterProcFlag());
		data.setNewestFeedbackId(aps.getNewestFeedbackId());
		data.setNewestFeedbackSubject(aps.getNewestFeedbackSubject());
		data.setClusterPointsIds(aps.getClusterPointsIds());
		data.setValidityScore(aps.getValidityScore() == null ? 50 : aps.getValidityScore());
		data.setSummaryKeywords(aps.getSummaryKeywords());
		data.setClusterReadStatus(aps.getClusterReadStatus());
		data.setEventClusterIds(aps.getEventClusterIds());
		return data;
	}
	
	/**
	 * Builds a sparse FeedbackExternOts that carries only the product id, the feedback id and the
	 * confirmed classify. No other field, id or timestamp is set here, and null arguments are
	 * stored as null.
	 */
	public static FeedbackExternOts createFeedbackExternConfirmClassify(Integer productId, Long feedbackId,
			String classify) {
		FeedbackExternOts data = new FeedbackExternOts();
		data.setProductId(productId);
		data.setFeedbackId(feedbackId);
		data.setFeedbackConfirmClassify(classify);
		return data;
	}

	/**
	 * Same sparse pattern for the emotion result: product id, feedback id, tendency, score and
	 * category. Unlike createFeedbackExtern, null emotion values are not replaced by 0.
	 */
	public static FeedbackExternOts createFeedbackExternConfirmEmotion(Integer productId, Long feedbackId,
			Integer tendency, Integer score, Integer category) {
		FeedbackExternOts data = new FeedbackExternOts();
		data.setProductId(productId);
		data.setFeedbackId(feedbackId);
		data.setEmotionTendency(tendency);
		data.setEmotionScore(score);
		data.setEmotionCategory(category);
		return data;
	}

}
