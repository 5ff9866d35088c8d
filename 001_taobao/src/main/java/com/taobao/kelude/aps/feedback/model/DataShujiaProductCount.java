/*
 * Records an hourly count for one product on one log date, as a BaseModel bean. Several accessors
 * are named differently from their fields: getGmtCreate/setGmtCreate use createdAt,
 * getGmtModified/setGmtModified use updatedAt, and getLogDate/setLogDate use logdate.
 * Bean-property tools therefore see gmtCreate, gmtModified and logDate rather than the field
 * names.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class DataShujiaProductCount extends BaseModel {
	private static final long serialVersionUID = 1L;

	private Integer id;

    private String createdAt;  // 创建时间

    private String updatedAt;  // 修改时间

    private Integer logdate;  // 日志日期

    private Integer productId;  // 产品id

    private Integer hh;  // 小时

    /**
     * Long, unlike the Integer fields, so the count can go beyond the int range.
     */
    private Long total;  // 统计数量

    private Integer hour;  // 入库时间

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Reads createdAt; renaming the accessor alone changes the property name that mappers see.
     */
    public String getGmtCreate() {
        return createdAt;
    }

    public void setGmtCreate(String gmtCreate) {
        this.createdAt = gmtCreate;
    }

    public String getGmtModified() {
        return updatedAt;
    }

    public void setGmtModified(String gmtModified) {
        this.updatedAt = gmtModified;
    }

    public Integer getLogDate() {
        return logdate;
    }

    public void setLogDate(Integer logDate) {
        this.logdate = logDate;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getHh() {
        return hh;
    }

    public void setHh(Integer hh) {
        this.hh = hh;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public Integer getHour() {
        return hour;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }
}
