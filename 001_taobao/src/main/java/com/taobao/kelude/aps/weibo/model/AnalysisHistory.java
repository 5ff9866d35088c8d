/*
 * Record of one past analysis: the analysed account's id, name, image, gender and location, the
 * post URL and text, the analyzer's id and nick, and the analysis time and progress text. Only the
 * analysis time goes beyond plain get and set: it defaults to the current time on first read.
 */
package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

public class AnalysisHistory extends BaseModel {
    
    private static final long serialVersionUID = 1L;
    
	private Integer id;
    private String accountId;
    private String accountName;
    private String accountImageUrl;
    private String accountGender;
	private String accountLocation;
    private String weiboUrl;
    private String weiboContent;
    private Integer analyzerId;
    private String analyzerNick;
    private Date analyzingTime;
    private String progressInfo;
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public String getWeiboUrl() {
        return weiboUrl;
    }
    public void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }
    public String getWeiboContent() {
        return weiboContent;
    }
    public void setWeiboContent(String weiboContent) {
        this.weiboContent = weiboContent;
    }
    public String getAnalyzerNick() {
        return analyzerNick;
    }
    public void setAnalyzerNick(String analyzerNick) {
        this.analyzerNick = analyzerNick;
    }
    /**
     * The first read of an unset time stores the current instant and returns it. Later reads then
     * see that same instant rather than a new one each time. A getter call therefore changes the
     * object, and toString called before any read prints null.
     */
    public Date getAnalyzingTime() {

    	if(null == this.analyzingTime) {
    		this.analyzingTime = new Date();
    	}
    	
        return analyzingTime;
    }
    /**
     * Passing null here re-arms the default, so the next getAnalyzingTime call stamps a fresh
     * current time.
     */
    public void setAnalyzingTime(Date analyzingTime) {
        this.analyzingTime = analyzingTime;
    }
	public String getAccountId() {
		return accountId;
	}
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public String getAccountGender() {
		return accountGender;
	}
	public void setAccountGender(String accountGender) {
		this.accountGender = accountGender;
	}
	public Integer getAnalyzerId() {
		return analyzerId;
	}
	public void setAnalyzerId(Integer analyzerId) {
		this.analyzerId = analyzerId;
	}
	public String getAccountImageUrl() {
		return accountImageUrl;
	}
	public void setAccountImageUrl(String accountImageUrl) {
		this.accountImageUrl = accountImageUrl;
	}
	public String getAccountLocation() {
		return accountLocation;
	}
	public void setAccountLocation(String accountLocation) {
		this.accountLocation = accountLocation;
	}
	public String getProgressInfo() {
	    return progressInfo;
	}
	public void setProgressInfo(String progressInfo) {
	    this.progressInfo = progressInfo;
	}
    @Override
    public String toString() {
        // Reads the analyzingTime field directly, not through the getter, so it does not trigger
        // the default.
        return "AnalysisHistory [id=" + id + ", accountId=" + accountId + ", accountName=" + accountName
                + ", accountImageUrl=" + accountImageUrl + ", accountGender=" + accountGender + ", accountLocation="
                + accountLocation + ", weiboUrl=" + weiboUrl + ", weiboContent=" + weiboContent + ", analyzerId="
                + analyzerId + ", analyzerNick=" + analyzerNick + ", analyzingTime=" + analyzingTime + ", progressInfo="
                + progressInfo + "]";
    }

	
}
