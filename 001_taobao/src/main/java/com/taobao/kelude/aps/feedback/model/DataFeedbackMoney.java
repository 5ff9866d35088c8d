/*
 * Holds one day's feedback volume figures for one named product, split into user-voice counts and
 * social (weibo) counts, each given as a total, a valid amount and a trash amount. It is a plain
 * Serializable bean: each field is a nullable Integer that is read and written only through its
 * own getter and setter. Nothing sets defaults, so unset counts stay null rather than zero. The
 * class does not tie the counts together; whether valid plus trash matches the total is left to
 * whoever fills the object.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;

public class DataFeedbackMoney implements Serializable  {
    
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across rebuilds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -5075825428296769764L;

	private Integer logdate;  // 日期

    private String name;  // 名称

    private Integer productId;  // 商品id

    private Integer allCount;  // 用户声音总量

    private Integer validCount;  // 用户声音有效量

    private Integer trashCount;  // 用户声音垃圾量

    private Integer weiboAllCount;  // 社会声音总量

    private Integer weiboTrashCount;  // 社会声音垃圾量

    private Integer weiboValidCount;  // 社会声音有效量

    public Integer getLogdate() {
        return logdate;
    }

    public void setLogdate(Integer logdate) {
        this.logdate = logdate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getAllCount() {
        return allCount;
    }

    public void setAllCount(Integer allCount) {
        this.allCount = allCount;
    }

    public Integer getValidCount() {
        return validCount;
    }

    public void setValidCount(Integer validCount) {
        this.validCount = validCount;
    }

    public Integer getTrashCount() {
        return trashCount;
    }

    public void setTrashCount(Integer trashCount) {
        this.trashCount = trashCount;
    }

    public Integer getWeiboAllCount() {
        return weiboAllCount;
    }

    public void setWeiboAllCount(Integer weiboAllCount) {
        this.weiboAllCount = weiboAllCount;
    }

    public Integer getWeiboTrashCount() {
        return weiboTrashCount;
    }

    public void setWeiboTrashCount(Integer weiboTrashCount) {
        this.weiboTrashCount = weiboTrashCount;
    }

    public Integer getWeiboValidCount() {
        return weiboValidCount;
    }

    public void setWeiboValidCount(Integer weiboValidCount) {
        this.weiboValidCount = weiboValidCount;
    }
}
