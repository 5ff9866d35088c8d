/*
 * Holds one candidate set of extraction paths. For each extracted field (title, url, source,
 * publish time, author, ip, version, feedback id, fan count, device, browser, resolution and
 * network details) it keeps a path string beside a list of the values that path produced, and
 * publish time keeps both the raw strings and the parsed Dates. Candidates are ranked through
 * compareTo, which orders by scores and then by pathLength, so callers fill both before sorting;
 * they start at 0.0 and 0. cloneParts gives a shallow copy whose lists are shared with the
 * original.
 */
package com.taobao.kelude.aps.spider.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Comparable so that Collections.sort or a sorted collection puts the best candidate first; equals
 * is not overridden, so compareTo returning 0 does not make two beans equal objects.
 */
public class SitePathBean implements Serializable, Cloneable, Comparable<SitePathBean> {
    private static final long serialVersionUID = -1907686662702239663L;

    /**
     * Each field below comes as a pair: the Path string locates a value and the matching Deal list
     * holds what was extracted with it; nothing in this class keeps the two in step or checks that
     * a list is non-null.
     */
    private String titlePath;
    private List<String> titleDeal;

    private String urlPath;
    private List<String> urlDeal;

    private String sourcePath;
    private List<String> sourceDeal;

    private String pubTimePath;
    /**
     * Raw publish-time strings before parsing, beside pubTimeDeal which holds the Date results;
     * nothing here checks that the two lists have the same length.
     */
    private List<String> pubTimeOrigin;
    private List<Date> pubTimeDeal;

    private String authorPath;
    private List<String> authorDeal;

    private String ipPath;
    private List<String> ipDeal;

    private String versionPath;
    private List<String> versionDeal;

    private String sourceFeedbackIdPath;
    private List<String> sourceFeedbackIdDeal;
    /**
     * 微博粉丝数
     */
    private String wbFansCountPath;
    private List<String> wbFansCountDeal;


    /**
     * 设备型号
     */
    private String deviceModelPath;
    private List<String> deviceModelDeal;
    /**
     * 浏览器类型
     */
    private String browserTypePath;
    private List<String> browserTypeDeal;
    /**
     * 浏览器版本
     */
    private String browserVersionPath;
    private List<String> browserVersionDeal;


    /**
     * 分辨率
     */
    private String resolutionPath;
    private List<String> resolutionDeal;
    /**
     * 网络类型(wifi|4g)
     */
    private String networkTypePath;
    private List<String> networkTypeDeal;
    /**
     * 营运商
     */
    private String networkOperatorPath;
    private List<String> networkOperatorDeal;

    /**
     * 求得路径的MD5值
     */
    private String pathMd5;

    /**
     * Free-form extra text that this class neither parses nor checks.
     */
    private String other;

    /**
     * Ranking score, defaulting to 0.0 so a fresh bean can be compared at once; compareTo unboxes
     * it, so after setScores(null) any comparison involving this bean throws NullPointerException.
     */
    private Double scores = 0.0;

    /**
     * Tie-breaker for equal scores, defaulting to 0; a smaller value ranks earlier, and like
     * scores it must stay non-null for compareTo to work.
     */
    private Integer pathLength = 0;

    /**
     * 功能描述：错误信息描述
     */
    private String errorMsg;
    /**
     * 功能描述：错误码
     */
    private String errorCode;

    public String getDeviceModelPath() {
        return deviceModelPath;
    }

    public void setDeviceModelPath(String deviceModelPath) {
        this.deviceModelPath = deviceModelPath;
    }

    public List<String> getDeviceModelDeal() {
        return deviceModelDeal;
    }

    public void setDeviceModelDeal(List<String> deviceModelDeal) {
        this.deviceModelDeal = deviceModelDeal;
    }

    public String getBrowserTypePath() {
        return browserTypePath;
    }

    public void setBrowserTypePath(String browserTypePath) {
        this.browserTypePath = browserTypePath;
    }

    public List<String> getBrowserTypeDeal() {
        return browserTypeDeal;
    }

    public void setBrowserTypeDeal(List<String> browserTypeDeal) {
        this.browserTypeDeal = browserTypeDeal;
    }

    public String getBrowserVersionPath() {
        return browserVersionPath;
    }

    public void setBrowserVersionPath(String browserVersionPath) {
        this.browserVersionPath = browserVersionPath;
    }

    public List<String> getBrowserVersionDeal() {
        return browserVersionDeal;
    }

    public void setBrowserVersionDeal(List<String> browserVersionDeal) {
        this.browserVersionDeal = browserVersionDeal;
    }

    public String getResolutionPath() {
        return resolutionPath;
    }

    public void setResolutionPath(String resolutionPath) {
        this.resolutionPath = resolutionPath;
    }

    public List<String> getResolutionDeal() {
        return resolutionDeal;
    }

    public void setResolutionDeal(List<String> resolutionDeal) {
        this.resolutionDeal = resolutionDeal;
    }

    public String getNetworkTypePath() {
        return networkTypePath;
    }

    public void setNetworkTypePath(String networkTypePath) {
        this.networkTypePath = networkTypePath;
    }

    public List<String> getNetworkTypeDeal() {
        return networkTypeDeal;
    }

    public void setNetworkTypeDeal(List<String> networkTypeDeal) {
        this.networkTypeDeal = networkTypeDeal;
    }

    public String getNetworkOperatorPath() {
        return networkOperatorPath;
    }

    public void setNetworkOperatorPath(String networkOperatorPath) {
        this.networkOperatorPath = networkOperatorPath;
    }

    public List<String> getNetworkOperatorDeal() {
        return networkOperatorDeal;
    }

    public void setNetworkOperatorDeal(List<String> networkOperatorDeal) {
        this.networkOperatorDeal = networkOperatorDeal;
    }

    /**
     * errorCode and errorMsg are plain strings set by callers; no method in this class fills,
     * clears or checks them.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Integer getPathLength() {
        return pathLength;
    }

    /**
     * Changing pathLength or scores after the bean sits in a sorted collection leaves that
     * collection's order stale, since the order is only worked out when sorting or inserting.
     */
    public void setPathLength(Integer pathLength) {
        this.pathLength = pathLength;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public List<String> getVersionDeal() {
        return versionDeal;
    }

    public void setVersionDeal(List<String> versionDeal) {
        this.versionDeal = versionDeal;
    }

    public String getSourceFeedbackIdPath() {
        return sourceFeedbackIdPath;
    }

    public void setSourceFeedbackIdPath(String sourceFeedbackIdPath) {
        this.sourceFeedbackIdPath = sourceFeedbackIdPath;
    }

    public List<String> getSourceFeedbackIdDeal() {
        return sourceFeedbackIdDeal;
    }

    public void setSourceFeedbackIdDeal(List<String> sourceFeedbackIdDeal) {
        this.sourceFeedbackIdDeal = sourceFeedbackIdDeal;
    }

    public String getWbFansCountPath() {
        return wbFansCountPath;
    }

    public void setWbFansCountPath(String wbFansCountPath) {
        this.wbFansCountPath = wbFansCountPath;
    }

    public List<String> getWbFansCountDeal() {
        return wbFansCountDeal;
    }

    public void setWbFansCountDeal(List<String> wbFansCountDeal) {
        this.wbFansCountDeal = wbFansCountDeal;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public List<String> getTitleDeal() {
        return titleDeal;
    }

    public void setTitleDeal(List<String> titleDeal) {
        this.titleDeal = titleDeal;
    }

    public List<String> getUrlDeal() {
        return urlDeal;
    }

    public void setUrlDeal(List<String> urlDeal) {
        this.urlDeal = urlDeal;
    }

    public List<String> getSourceDeal() {
        return sourceDeal;
    }

    public void setSourceDeal(List<String> sourceDeal) {
        this.sourceDeal = sourceDeal;
    }

    public List<String> getPubTimeOrigin() {
        return pubTimeOrigin;
    }

    public void setPubTimeOrigin(List<String> pubTimeOrigin) {
        this.pubTimeOrigin = pubTimeOrigin;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show in this bean and
     * in any clone made by cloneParts.
     */
    public List<Date> getPubTimeDeal() {
        return pubTimeDeal;
    }

    public void setPubTimeDeal(List<Date> pubTimeDeal) {
        this.pubTimeDeal = pubTimeDeal;
    }

    public List<String> getAuthorDeal() {
        return authorDeal;
    }

    public void setAuthorDeal(List<String> authorDeal) {
        this.authorDeal = authorDeal;
    }

    public List<String> getIpDeal() {
        return ipDeal;
    }

    public void setIpDeal(List<String> ipDeal) {
        this.ipDeal = ipDeal;
    }

    public Double getScores() {
        return scores;
    }

    public void setScores(Double scores) {
        this.scores = scores;
    }

    public String getPathMd5() {
        return pathMd5;
    }

    public void setPathMd5(String pathMd5) {
        this.pathMd5 = pathMd5;
    }

    public String getTitlePath() {
        return titlePath;
    }

    public void setTitlePath(String titlePath) {
        this.titlePath = titlePath;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getPubTimePath() {
        return pubTimePath;
    }

    public void setPubTimePath(String pubTimePath) {
        this.pubTimePath = pubTimePath;
    }

    public String getAuthorPath() {
        return authorPath;
    }

    public void setAuthorPath(String authorPath) {
        this.authorPath = authorPath;
    }

    public String getIpPath() {
        return ipPath;
    }

    public void setIpPath(String ipPath) {
        this.ipPath = ipPath;
    }

    /**
     * 分数高的排在前面，分数相同时路径短的排在前面
     */
    @Override
    public int compareTo(SitePathBean o) {
        // Higher score comes first: with this.scores 0.8 and o's 0.5 the method returns -1,
        // placing this bean ahead; with the scores swapped it returns 1.
        if (this.scores < o.getScores()) {
            return 1;
        } else if (this.scores > o.getScores()) {
            return -1;
        } else {
            // Scores are equal, so the shorter path wins, e.g. pathLength 3 against 5 returns -1;
            // equal scores and equal lengths return 0, so a TreeSet or TreeMap would keep only one
            // of the two beans.
            if (this.pathLength < o.getPathLength()) {
                return -1;
            } else if (this.pathLength > o.getPathLength()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Copies every field by reference through Object.clone, so the clone shares the original's
     * lists: adding to a shared list shows in both beans, while replacing a list with a setter
     * affects only the bean it is called on.
     */
    public SitePathBean cloneParts() {
        SitePathBean sitePath = null;
        try {
            // The class implements Cloneable, so super.clone is not expected to throw; if it did,
            // the catch leaves sitePath null and the caller receives null.
            sitePath = (SitePathBean) super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return sitePath;
    }
}
