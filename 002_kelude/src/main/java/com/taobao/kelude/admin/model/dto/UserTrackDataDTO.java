/*
 * Builds a flat view of one user's tracking record. The constructor copies the scalar columns from
 * a UserTrackData entity and turns its three JSON text columns into fastjson JSONObject trees. It
 * leaves the two User references and the closest-cooperator data null, so the caller must fill
 * them through setters. The usual order is to construct from the entity, then set the user-related
 * fields, then read or serialize the object.
 */
package com.taobao.kelude.admin.model.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.admin.model.User;
import com.taobao.kelude.admin.model.UserTrackData;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

public class UserTrackDataDTO {
    private Long          id;
    private Date          gmtCreate;
    private Date          gmtModified;

    /**
     * The entity constructor does not fill this; it stays null until setUser is called.
     */
    private User          user;

    private Date          firstVisitTime;
    private String        firstCreateTargetName;
    private String        firstCreateStamp;

    /**
     * Like user, this is only set through setFirstCooperator and is null after the entity
     * constructor runs.
     */
    private User          firstCooperator;
    private Date          firstCreateTargetTime;
    private Integer       relatedCooperatorCount;
    /**
     * This is the only JSON field the entity constructor never touches, so it stays null unless
     * setClosestCooperatorData supplies a tree.
     */
    private JSONObject    closestCooperatorData;

    /**
     * This and the next two fields are parsed from the entity's text columns when those are
     * non-blank and are null otherwise, so readers must null-check before calling get methods on
     * them.
     */
    private JSONObject    countStatisticData;
    private JSONObject    timeStatisticData;
    private JSONObject    featureData;

    /**
     * Leaves every field null, for code that fills the object only through setters.
     */
    public UserTrackDataDTO() {
    }
    /**
     * Throws NullPointerException if userTrackData is null. Malformed JSON in any of the three
     * text columns makes JSON.parseObject throw, so no DTO is produced for that record.
     */
    public UserTrackDataDTO(UserTrackData userTrackData){
        this.id = userTrackData.getId();
        this.gmtCreate = userTrackData.getGmtCreate();
        this.gmtModified = userTrackData.getGmtModified();
        this.firstVisitTime = userTrackData.getFirstVisitTime();
        this.firstCreateTargetName = userTrackData.getFirstCreateTargetName();
        this.firstCreateStamp = userTrackData.getFirstCreateStamp();
        this.firstCreateTargetTime = userTrackData.getFirstCreateTargetTime();
        this.relatedCooperatorCount = userTrackData.getRelatedCooperatorCount();

        // isNotBlank treats null, empty and whitespace-only text alike. A column holding only
        // spaces therefore yields a null field rather than a parse error, while a column holding
        // {"a":1} yields a JSONObject with key a mapped to 1.
        if(StringUtils.isNotBlank( userTrackData.getCountStatisticData())){
            this.countStatisticData = JSON.parseObject(userTrackData.getCountStatisticData());
        }

        if(StringUtils.isNotBlank(userTrackData.getTimeStatisticData())){
            this.timeStatisticData = JSON.parseObject(userTrackData.getTimeStatisticData());
        }
        if(StringUtils.isNotBlank(userTrackData.getFeatureData())){
            this.featureData = JSON.parseObject(userTrackData.getFeatureData());
        }

    }
    /**
     * Serializes through fastjson using the getters, so nested User objects and the JSON trees are
     * rendered inline. Fields that are null are left out under fastjson's default settings.
     */
    public String toString() {
        return JSON.toJSONString(this);
    }


    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtModified() {
        return gmtModified;
    }


    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public void setFirstVisitTime(Date firstVisitTime) {
        this.firstVisitTime = firstVisitTime;
    }

    public Date getFirstVisitTime() {
        return firstVisitTime;
    }

    public void setFirstCreateTargetName(String firstCreateTargetName) {
        this.firstCreateTargetName = firstCreateTargetName;
    }

    public String getFirstCreateTargetName() {
        return firstCreateTargetName;
    }

    public void setFirstCreateStamp(String firstCreateStamp) {
        this.firstCreateStamp = firstCreateStamp;
    }

    public String getFirstCreateStamp() {
        return firstCreateStamp;
    }

    public void setFirstCooperator(User firstCooperator) {
        this.firstCooperator = firstCooperator;
    }

    public User getFirstCooperator() {
        return firstCooperator;
    }

    public Date getFirstCreateTargetTime() {
        return firstCreateTargetTime;
    }

    public void setFirstCreateTargetTime(Date firstCreateTargetTime) {
        this.firstCreateTargetTime = firstCreateTargetTime;
    }

    public void setRelatedCooperatorCount(Integer relatedCooperatorCount) {
        this.relatedCooperatorCount = relatedCooperatorCount;
    }

    public Integer getRelatedCooperatorCount() {
        return relatedCooperatorCount;
    }

    public void setClosestCooperatorData(JSONObject closestCooperatorData) {
        this.closestCooperatorData = closestCooperatorData;
    }

    public JSONObject getClosestCooperatorData() {
        return closestCooperatorData;
    }

    public void setCountStatisticData(JSONObject countStatisticData) {
        this.countStatisticData = countStatisticData;
    }

    public JSONObject getCountStatisticData() {
        return countStatisticData;
    }

    public void setTimeStatisticData(JSONObject timeStatisticData) {
        this.timeStatisticData = timeStatisticData;
    }

    public JSONObject getTimeStatisticData() {
        return timeStatisticData;
    }

    public void setFeatureData(JSONObject featureData) {
        this.featureData = featureData;
    }

    public JSONObject getFeatureData() {
        return featureData;
    }
}
