/*
 * Record tracking one weibo post through repost analysis. It holds the ids of the post and its
 * author, cached post and user detail text, paging state for fetched reposts, a status, a version
 * number, and the linked analysis id. The status field is meant to hold one of the four constants
 * declared here. compareAnalysisTime is the only logic, comparing when the post was last analysed
 * against a caller-supplied time.
 */
package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

public class WeiboAnalysisIndex extends BaseModel {
    private static final long serialVersionUID = 6722110590992868484L;

	/**
	 * Values for status. The field is a boxed Integer that a new record leaves null, so compare it
	 * against these with equals or after a null check.
	 */
	public static final int NORMAL_STATUS = 0;
    public static final int RUNNING_STATUS = 1;
    public static final int FAILED_STATUS = 2;
    public static final int DEL_STATUS = 9;

    /**
     * Fields have package access, so other classes in this model package can read and write them
     * without the accessors.
     */
    Long id;
    Date createdAt;
    Date updatedAt;
    Date analyzedAt;

    String weiboUrl;
    Long weiboUserId;
    Long weiboId;
    String weiboMid;
    String weiboDetail;
    String userDetail;
    Long repostCount;
    /**
     * curPage, pageCount and lastPageCount are plain counters here; no method of this class keeps
     * them consistent with each other.
     */
    Integer curPage;
    Integer pageCount;
    Integer lastPageCount;
    /**
     * failedPages and successPages are stored as single strings; whatever list format they carry
     * is built and read outside this class.
     */
    String failedPages;
    Integer status;// 0 - normal; 1 - running, 2 - failed, 9 - delete
    String progressInfo;
    Integer analysisId;
    /**
     * Held as data only; this class never compares or increments it.
     */
    Long version;
    String successPages; //分析成功的页

    Long lastRepostCount;

    /**
     * Leaves every field null, including status and analyzedAt.
     */
    public WeiboAnalysisIndex() {
    }

    public WeiboAnalysisIndex(Long id) {
        this.id = id;
    }

    /**
     * Sets only the author and post ids, leaving id, status and the rest null.
     */
    public WeiboAnalysisIndex(Long weiboUserId, Long weiboId) {
        this.weiboUserId = weiboUserId;
        this.weiboId = weiboId;
    }

    /**
     * Returns a positive value when the post was analysed after targetTime, a negative one when
     * before, and 0 at the same millisecond. A record never analysed returns 1, so it counts as
     * later than any target. targetTime is in epoch milliseconds, matching analyzedAt.getTime().
     */
    public int compareAnalysisTime(long targetTime) {

        if (analyzedAt == null) {
            return 1;
        }

        long time = analyzedAt.getTime();

        // clamp to int range so large differences keep their sign
        long diff = time - targetTime;
        // Example: an analyzedAt 30 days after the target gives a diff of 2,592,000,000, above the
        // int maximum of 2,147,483,647, so that maximum is returned; a bare cast would have
        // wrapped to -1,702,967,296. Differences under about 24.8 days pass through unchanged.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, diff));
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

    public Date getAnalyzedAt() {
        return analyzedAt;
    }

    public void setAnalyzedAt(Date analyzedAt) {
        this.analyzedAt = analyzedAt;
    }

    public String getWeiboUrl() {
        return weiboUrl;
    }

    public void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }

    public Long getWeiboUserId() {
        return weiboUserId;
    }

    public void setWeiboUserId(Long weiboUserId) {
        this.weiboUserId = weiboUserId;
    }


    public Long getWeiboId() {
        return weiboId;
    }


    public void setWeiboId(Long weiboId) {
        this.weiboId = weiboId;
    }

    public String getWeiboMid() {
        return weiboMid;
    }

    public void setWeiboMid(String weiboMid) {
        this.weiboMid = weiboMid;
    }

    public String getWeiboDetail() {
        return weiboDetail;
    }

    public void setWeiboDetail(String weiboDetail) {
        this.weiboDetail = weiboDetail;
    }

    public String getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }

    public Long getRepostCount() {
        return repostCount;
    }

    public void setRepostCount(Long repostCount) {
        this.repostCount = repostCount;
    }

    public Integer getCurPage() {
        return curPage;
    }

    public void setCurPage(Integer curPage) {
        this.curPage = curPage;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getLastPageCount() {
        return lastPageCount;
    }

    public void setLastPageCount(Integer lastPageCount) {
        this.lastPageCount = lastPageCount;
    }

    public String getFailedPages() {
        return failedPages;
    }

    public void setFailedPages(String failedPages) {
        this.failedPages = failedPages;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getProgressInfo() {
        return progressInfo;
    }

    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }

    public Integer getAnalysisId() {
        return analysisId;
    }

    public void setAnalysisId(Integer analysisId) {
        this.analysisId = analysisId;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public String getSuccessPages() {
        return successPages;
    }

    public void setSuccessPages(String successPages) {
        this.successPages = successPages;
    }

    public Long getLastRepostCount() {
        return lastRepostCount;
    }

    public void setLastRepostCount(Long lastRepostCount) {
        this.lastRepostCount = lastRepostCount;
    }
	@Override
	public String toString() {
		// Includes the full weiboDetail and userDetail text, so the string can be long.
		return "WeiboAnalysisIndex [id=" + id + ", createdAt=" + createdAt
				+ ", updatedAt=" + updatedAt + ", analyzedAt=" + analyzedAt
				+ ", weiboUrl=" + weiboUrl + ", weiboUserId=" + weiboUserId
				+ ", weiboId=" + weiboId + ", weiboMid=" + weiboMid
				+ ", weiboDetail=" + weiboDetail + ", userDetail=" + userDetail
				+ ", repostCount=" + repostCount + ", curPage=" + curPage
				+ ", pageCount=" + pageCount + ", lastPageCount="
				+ lastPageCount + ", failedPages=" + failedPages + ", status="
				+ status + ", progressInfo=" + progressInfo + ", analysisId="
				+ analysisId + ", version=" + version + ", successPages="
				+ successPages + ", lastRepostCount=" + lastRepostCount + "]";
	}
    

}
