/*
 * Holds per-user tracking data on top of BaseModel: creation and modification times, first visit
 * and first creation details, a related-cooperator count and three free-text statistic fields.
 * Only id and countStatisticData have setters, so the other fields are read-only through this
 * class's methods.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

public class UserTrackData extends BaseModel {

    private static final long serialVersionUID = -6104126646672812599L;

    private Long id;
    private Date gmtCreate;
    private Date gmtModified;
    private Date firstVisitTime;
    private String firstCreateTargetName;
    private String firstCreateStamp;
    private Date firstCreateTargetTime;
    /**
     * A boxed Integer, so it is null rather than 0 when no value is present.
     */
    private Integer relatedCooperatorCount;
    /**
     * These three fields are opaque strings; this class neither parses nor checks their format.
     */
    private String countStatisticData;
    private String timeStatisticData;
    private String featureData;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public Date getFirstVisitTime() {
        return firstVisitTime;
    }

    public String getFirstCreateTargetName() {
        return firstCreateTargetName;
    }

    public String getFirstCreateStamp() {
        return firstCreateStamp;
    }

    public Date getFirstCreateTargetTime() {
        return firstCreateTargetTime;
    }

    public Integer getRelatedCooperatorCount() {
        return relatedCooperatorCount;
    }

    public String getCountStatisticData() {
        return countStatisticData;
    }

    public void setCountStatisticData(String countStatisticData) {
        this.countStatisticData = countStatisticData;
    }

    public String getTimeStatisticData() {
        return timeStatisticData;
    }

    public String getFeatureData() {
        return featureData;
    }

}
