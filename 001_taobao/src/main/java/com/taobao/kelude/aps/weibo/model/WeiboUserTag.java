/*
 * Holds one weibo user's tag record for storage: a screen name, an integer tag, an analysis count,
 * an avatar image address and two timestamps. Both timestamp getters fill in the current time when
 * none was set, so an instance never reports a null time.
 */
package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * ClassName: WeiboUserTag <br/>
 * Description: 微博用户标签.
 */
public class WeiboUserTag extends BaseModel {

    private static final long serialVersionUID = 1L;

    private String screenName;

    /**
     * 微博用户名称
     */
    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    private Integer tag;

    /**
     * 标签类型
     */
    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    private Date gmtCreated;

    /**
     * 创建时间
     */
    public Date getGmtCreated() {
        // Lazy default: the first read of a null creation time stores the current time. The getter
        // therefore changes the object, and later reads return that same instant until the setter
        // replaces it.
        if (null == this.gmtCreated) {
            this.gmtCreated = new Date();
        }
        return gmtCreated;
    }

    public void setGmtCreated(Date gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    private Date gmtModified;

    /**
     * 修改时间
     */
    public Date getGmtModified() {
        // Same lazy default as the creation time.
        if (null == this.gmtModified) {
            this.gmtModified = new Date();
        }
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    private Integer analysisCount;

    /**
     * 微博剖析数
     */
    public Integer getAnalysisCount() {
        return this.analysisCount;
    }

    public void setAnalysisCount(Integer analysisCount) {
        this.analysisCount = analysisCount;
    }
    
    private String accountImageUrl;

    /**
     * 微博账户头像
     */
	public String getAccountImageUrl() {
		return accountImageUrl;
	}

	public void setAccountImageUrl(String accountImageUrl) {
		this.accountImageUrl = accountImageUrl;
	}

}
