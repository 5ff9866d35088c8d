package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

/**
 * Every parameter here is a String, including page and hot, so numeric use requires parsing.
 */
public class RealOpenQuery extends BaseModel {

    private static final long serialVersionUID = -7629665951512946648L;
    private String            onlyKey;
    private String            currentUserId;
    /**
     * The filter words and site default to empty strings rather than null. A setter given null
     * replaces that default with null.
     */
    private String            word             = "";
    private String            containWord      = "";
    private String            excludeWord      = "";
    private String            site             = "";
    /**
     * beginTime and endTime have no default and stay null until set, as do onlyKey and
     * currentUserId.
     */
    private String            beginTime;
    private String            endTime;
    /**
     * These defaults hold for any instance whose setters are never called. page starts as the text
     * 1, not a number.
     */
    private String            keyType          = "newsdy";
    private String            hot              = "1";
    private String            page             = "1";

    /**
     * @return the onlyKey
     */
    public String getOnlyKey() {
        return onlyKey;
    }

    /**
     * @param onlyKey the onlyKey to set
     */
    public void setOnlyKey(String onlyKey) {
        this.onlyKey = onlyKey;
    }

    /**
     * @return the currentUserId
     */
    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * @param currentUserId the currentUserId to set
     */
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * @return the word
     */
    public String getWord() {
        return word;
    }

    /**
     * @param word the word to set
     */
    public void setWord(String word) {
        this.word = word;
    }

    /**
     * @return the containWord
     */
    public String getContainWord() {
        return containWord;
    }

    /**
     * @param containWord the containWord to set
     */
    public void setContainWord(String containWord) {
        this.containWord = containWord;
    }

    /**
     * @return the excludeWord
     */
    public String getExcludeWord() {
        return excludeWord;
    }

    /**
     * @param excludeWord the excludeWord to set
     */
    public void setExcludeWord(String excludeWord) {
        this.excludeWord = excludeWord;
    }

    /**
     * @return the site
     */
    public String getSite() {
        return site;
    }

    /**
     * @param site the site to set
     */
    public void setSite(String site) {
        this.site = site;
    }

    /**
     * @return the beginTime
     */
    public String getBeginTime() {
        return beginTime;
    }

    /**
     * @param beginTime the beginTime to set
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * @return the endTime
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * @param endTime the endTime to set
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the keyType
     */
    public String getKeyType() {
        return keyType;
    }

    /**
     * @param keyType the keyType to set
     */
    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    /**
     * @return the hot
     */
    public String getHot() {
        return hot;
    }

    /**
     * @param hot the hot to set
     */
    public void setHot(String hot) {
        this.hot = hot;
    }

    /**
     * @return the page
     */
    public String getPage() {
        return page;
    }

    /**
     * @param page the page to set
     */
    public void setPage(String page) {
        this.page = page;
    }
}
