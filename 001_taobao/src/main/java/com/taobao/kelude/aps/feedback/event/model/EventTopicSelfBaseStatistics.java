/*
 * Serializable statistics record for a self-owned event, keyed by product, event tag and event
 * topic. It carries two hot-keyword strings, a score, an emotion value, three emotion counts,
 * person, location and organization text, and score and emotion increments.
 * EventTopicSelfBaseStatisticsService returns lists or single instances of it from its emotion,
 * hotness, increment, distribution, keyword and entity queries.
 */
package com.taobao.kelude.aps.feedback.event.model;

import java.io.Serializable;
import java.util.Date;

public class EventTopicSelfBaseStatistics implements Serializable{

	private static final long serialVersionUID = -215577151588474431L;

	/**
	 * The id is a Long while productId and eventTagId are Integer, so the two kinds of id are not
	 * interchangeable without conversion.
	 */
	private Long id;

	private Date createdAt;

	private Date updatedAt;

	private Integer productId;

	private Integer eventTagId;

	private Long eventTopicId;

	/**
	 * The two keyword lists are kept as plain strings; no splitting or parsing happens in this
	 * class.
	 */
	private String eventYHotKeywords;

	private String eventNHotKeywords;

	private Integer eventScore;

	private Integer eventEmotion;

	/**
	 * These counts are Integer, while EventTopicStatistics holds the same counts as Long, so
	 * copying between the two records needs narrowing.
	 */
	private Integer yEmotionCount;

	private Integer nEmotionCount;

	private Integer tEmotionCount;

	/**
	 * Entity fields are opaque strings; any structure inside them is set by whoever writes them.
	 */
	private String personObject;

	private String locationObject;

	private String organizationObject;

	private Integer ds;

	/**
	 * The increment fields sit beside the absolute score and emotion, so one record can carry both
	 * the value and its change.
	 */
	private Integer eventScoreInc;

	private Integer eventEmotionInc;

	public Integer getEventScoreInc() {
		return eventScoreInc;
	}

	public void setEventScoreInc(Integer eventScoreInc) {
		this.eventScoreInc = eventScoreInc;
	}

	public Integer getEventEmotionInc() {
		return eventEmotionInc;
	}

	public void setEventEmotionInc(Integer eventEmotionInc) {
		this.eventEmotionInc = eventEmotionInc;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getEventTagId() {
		return eventTagId;
	}

	public void setEventTagId(Integer eventTagId) {
		this.eventTagId = eventTagId;
	}

	public Long getEventTopicId() {
		return eventTopicId;
	}

	public void setEventTopicId(Long eventTopicId) {
		this.eventTopicId = eventTopicId;
	}

	public String getEventYHotKeywords() {
		return eventYHotKeywords;
	}

	public void setEventYHotKeywords(String eventYHotKeywords) {
		this.eventYHotKeywords = eventYHotKeywords;
	}

	public String getEventNHotKeywords() {
		return eventNHotKeywords;
	}

	public void setEventNHotKeywords(String eventNHotKeywords) {
		this.eventNHotKeywords = eventNHotKeywords;
	}

	public Integer getEventScore() {
		return eventScore;
	}

	public void setEventScore(Integer eventScore) {
		this.eventScore = eventScore;
	}

	public Integer getEventEmotion() {
		return eventEmotion;
	}

	public void setEventEmotion(Integer eventEmotion) {
		this.eventEmotion = eventEmotion;
	}

	/**
	 * Because the letter after "get" is lowercase, bean introspection reports this property as
	 * yEmotionCount. Renaming the getter to getYEmotionCount would produce the property
	 * YEmotionCount, since a name whose first two letters are capitals is not decapitalized. That
	 * would break any property-based mapping.
	 */
	public Integer getyEmotionCount() {
		return yEmotionCount;
	}

	public void setyEmotionCount(Integer yEmotionCount) {
		this.yEmotionCount = yEmotionCount;
	}

	public Integer getnEmotionCount() {
		return nEmotionCount;
	}

	public void setnEmotionCount(Integer nEmotionCount) {
		this.nEmotionCount = nEmotionCount;
	}

	public Integer gettEmotionCount() {
		return tEmotionCount;
	}

	public void settEmotionCount(Integer tEmotionCount) {
		this.tEmotionCount = tEmotionCount;
	}

	public String getPersonObject() {
		return personObject;
	}

	public void setPersonObject(String personObject) {
		this.personObject = personObject;
	}

	public String getLocationObject() {
		return locationObject;
	}

	public void setLocationObject(String locationObject) {
		this.locationObject = locationObject;
	}

	public String getOrganizationObject() {
		return organizationObject;
	}

	public void setOrganizationObject(String organizationObject) {
		this.organizationObject = organizationObject;
	}

	public Integer getDs() {
		return ds;
	}

	public void setDs(Integer ds) {
		this.ds = ds;
	}
}
