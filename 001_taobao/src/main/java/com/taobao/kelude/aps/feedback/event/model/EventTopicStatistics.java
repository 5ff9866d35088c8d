/*
 * Serializable statistics record for an event topic within a product, carrying the topic name, one
 * hot-keyword string, a score, an emotion value, emotion counts and score and emotion increments.
 * EventTopicStatisticsService returns it from its emotion, hotness, increment, distribution and
 * keyword queries, either as lists or as single instances.
 */
package com.taobao.kelude.aps.feedback.event.model;

import java.io.Serializable;
import java.util.Date;

public class EventTopicStatistics implements Serializable{
	
	private static final long serialVersionUID = -3645679906078299874L;

	private Long id;

    private Date createdAt;

    private Date updatedAt;

    private Integer productId;

    private Long eventTopicId;
    
    /**
     * Unlike the self-event record, this record holds the topic name and has no event tag id.
     */
    private String eventTopicName;

    /**
     * Keywords are a single string here rather than the Y/N pair in the self-event record, and
     * there are no person, location or organization fields.
     */
    private String eventHotKeywords;

    private Integer eventScore;

    private Integer eventEmotion;
    
    /**
     * Emotion counts are Long here but Integer in EventTopicSelfBaseStatistics, so values moving
     * from here into that record must fit in an int.
     */
    private Long yEmotionCount;
    
    private Long nEmotionCount;
    
    private Long tEmotionCount;

    private Integer ds;
    
    /**
     * The increments are Integer, like the score and emotion they accompany.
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
	
	

    public String getEventTopicName() {
		return eventTopicName;
	}

	public void setEventTopicName(String eventTopicName) {
		this.eventTopicName = eventTopicName;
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

    
    public Long getEventTopicId() {
        return eventTopicId;
    }

    public void setEventTopicId(Long eventTopicId) {
        this.eventTopicId = eventTopicId;
    }

    
    public String getEventHotKeywords() {
        return eventHotKeywords;
    }

    public void setEventHotKeywords(String eventHotKeywords) {
        this.eventHotKeywords = eventHotKeywords;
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
     * The lowercase letter after "get" makes bean introspection name this property yEmotionCount;
     * an uppercase Y would rename it to YEmotionCount for property-based mappers.
     */
    public Long getyEmotionCount() {
		return yEmotionCount;
	}

	public void setyEmotionCount(Long yEmotionCount) {
		this.yEmotionCount = yEmotionCount;
	}

	public Long getnEmotionCount() {
		return nEmotionCount;
	}

	public void setnEmotionCount(Long nEmotionCount) {
		this.nEmotionCount = nEmotionCount;
	}

	public Long gettEmotionCount() {
		return tEmotionCount;
	}

	public void settEmotionCount(Long tEmotionCount) {
		this.tEmotionCount = tEmotionCount;
	}

	public Integer getDs() {
        return ds;
    }

    public void setDs(Integer ds) {
        this.ds = ds;
    }

}
