package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * @ClassName: WeiboReposts
 * @Description: 微博转发数据
 */
public class WeiboReposts extends BaseModel {

    /**
     * Fixed serial version, so objects serialized earlier still deserialize; changing it makes
     * them unreadable.
     */
    private static final long serialVersionUID = -3323299489339052949L;

    /**
     * DEL_STATUS:已删除
     */
    public static final int   DEL_STATUS    = 9;

    /**
     * NORMAL_STATUS:正常的
     */
    public static final int   NORMAL_STATUS = 0;

    /**
     * id
     */
    private Long              id;

    /**
     * 创建时间
     */
    private Date              createdAt;

    /**
     * 修改时间
     */
    private Date              updatedAt;

    /**
     * 所属用户ID
     */
    private Long              weiboUserId;

    /**
     * 所属微博ID
     */
    private Long              weiboId;

    /**
     * 所属微博Mid
     */
    private String            weiboMid;

    /**
     * 微博内容
     */
    private String            content;

    /**
     * 转发数
     */
    private Long              repostCount;

    /**
     * 发布时间
     */
    private Date              pubTime;

    /**
     * 转发人的信息
     */
    private String            userDetail;

    /**
     * 转发的微博的信息
     */
    private String            weiboDetail;

    /**
     * 转发的微博的主键
     */
    private Long              repostWeiboId;

    /**
     * 状态
     */
    private Integer           status;

    /**
     * 微博用户名称
     */
    private String            screenName;

    /**
     * 转发的微博信息
     */
    private String            weiboInfo;

    /**
     * 转发的用户信息
     */
    private String            userInfo;

    /**
     * Leaves every field null, including status, so instances built this way and filled by setters
     * carry no default state.
     */
    public WeiboReposts() {
    }

    /**
     * Sets every field except id, createdAt, updatedAt, userDetail and weiboDetail, which stay
     * null until their setters run. Only the weiboInfo and userInfo pair is filled here; the
     * userDetail and weiboDetail pair is a separate set of fields.
     */
    public WeiboReposts(Long weiboUserId, Long weiboId, String weiboMid,
                        String content, Long repostCount, Date pubTime,
                        Long repostWeiboId, Integer status, String screenName,
                        String weiboInfo, String userInfo) {
        this.weiboUserId = weiboUserId;
        this.weiboId = weiboId;
        this.weiboMid = weiboMid;
        this.content = content;
        this.repostCount = repostCount;
        this.pubTime = pubTime;
        this.repostWeiboId = repostWeiboId;
        // Stored as given with no check; NORMAL_STATUS (0) and DEL_STATUS (9) are the values this
        // class names, but any Integer or null is accepted.
        this.status = status;
        this.screenName = screenName;
        this.weiboInfo = weiboInfo;
        this.userInfo = userInfo;
    }

    /**
     * Getter method for property <tt>id</tt>.
     * 
     * @return property value of id
     */
    public Long getId() {
        // Nothing in this class assigns id, so it is null until setId is called.
        return id;
    }

    /**
     * Setter method for property <tt>id</tt>.
     * 
     * @param id value to be assigned to property id
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Getter method for property <tt>createdAt</tt>.
     * 
     * @return property value of createdAt
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Setter method for property <tt>createdAt</tt>.
     * 
     * @param createdAt value to be assigned to property createdAt
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Getter method for property <tt>updatedAt</tt>.
     * 
     * @return property value of updatedAt
     */
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Setter method for property <tt>updatedAt</tt>.
     * 
     * @param updatedAt value to be assigned to property updatedAt
     */
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Getter method for property <tt>weiboUserId</tt>.
     * 
     * @return property value of weiboUserId
     */
    public Long getWeiboUserId() {
        return weiboUserId;
    }

    /**
     * Setter method for property <tt>weiboUserId</tt>.
     * 
     * @param weiboUserId value to be assigned to property weiboUserId
     */
    public void setWeiboUserId(Long weiboUserId) {
        this.weiboUserId = weiboUserId;
    }

    /**
     * Getter method for property <tt>weiboId</tt>.
     * 
     * @return property value of weiboId
     */
    public Long getWeiboId() {
        return weiboId;
    }

    /**
     * Setter method for property <tt>weiboId</tt>.
     * 
     * @param weiboId value to be assigned to property weiboId
     */
    public void setWeiboId(Long weiboId) {
        this.weiboId = weiboId;
    }

    /**
     * Getter method for property <tt>weiboMid</tt>.
     * 
     * @return property value of weiboMid
     */
    public String getWeiboMid() {
        return weiboMid;
    }

    /**
     * Setter method for property <tt>weiboMid</tt>.
     * 
     * @param weiboMid value to be assigned to property weiboMid
     */
    public void setWeiboMid(String weiboMid) {
        this.weiboMid = weiboMid;
    }

    /**
     * Getter method for property <tt>content</tt>.
     * 
     * @return property value of content
     */
    public String getContent() {
        return content;
    }

    /**
     * Setter method for property <tt>content</tt>.
     * 
     * @param content value to be assigned to property content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Getter method for property <tt>repostCount</tt>.
     * 
     * @return property value of repostCount
     */
    public Long getRepostCount() {
        // Boxed Long, so it may be null; unboxing it without a check throws NullPointerException.
        return repostCount;
    }

    /**
     * Setter method for property <tt>repostCount</tt>.
     * 
     * @param repostCount value to be assigned to property repostCount
     */
    public void setRepostCount(Long repostCount) {
        this.repostCount = repostCount;
    }

    /**
     * Getter method for property <tt>pubTime</tt>.
     * 
     * @return property value of pubTime
     */
    public Date getPubTime() {
        return pubTime;
    }

    /**
     * Setter method for property <tt>pubTime</tt>.
     * 
     * @param pubTime value to be assigned to property pubTime
     */
    public void setPubTime(Date pubTime) {
        this.pubTime = pubTime;
    }

    /**
     * Getter method for property <tt>userDetail</tt>.
     * 
     * @return property value of userDetail
     */
    public String getUserDetail() {
        return userDetail;
    }

    /**
     * Setter method for property <tt>userDetail</tt>.
     * 
     * @param userDetail value to be assigned to property userDetail
     */
    public void setUserDetail(String userDetail) {
        this.userDetail = userDetail;
    }

    /**
     * Getter method for property <tt>weiboDetail</tt>.
     * 
     * @return property value of weiboDetail
     */
    public String getWeiboDetail() {
        return weiboDetail;
    }

    /**
     * Setter method for property <tt>weiboDetail</tt>.
     * 
     * @param weiboDetail value to be assigned to property weiboDetail
     */
    public void setWeiboDetail(String weiboDetail) {
        this.weiboDetail = weiboDetail;
    }

    /**
     * Getter method for property <tt>repostWeiboId</tt>.
     * 
     * @return property value of repostWeiboId
     */
    public Long getRepostWeiboId() {
        return repostWeiboId;
    }

    /**
     * Setter method for property <tt>repostWeiboId</tt>.
     * 
     * @param repostWeiboId value to be assigned to property repostWeiboId
     */
    public void setRepostWeiboId(Long repostWeiboId) {
        this.repostWeiboId = repostWeiboId;
    }

    /**
     * Getter method for property <tt>status</tt>.
     * 
     * @return property value of status
     */
    public Integer getStatus() {
        // Boxed Integer and may be null; compare with NORMAL_STATUS or DEL_STATUS through equals
        // or after a null check, not by unboxing blindly.
        return status;
    }

    /**
     * Setter method for property <tt>status</tt>.
     * 
     * @param status value to be assigned to property status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Getter method for property <tt>screenName</tt>.
     * 
     * @return property value of screenName
     */
    public String getScreenName() {
        return screenName;
    }

    /**
     * Setter method for property <tt>screenName</tt>.
     * 
     * @param screenName value to be assigned to property screenName
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Getter method for property <tt>weiboInfo</tt>.
     * 
     * @return property value of weiboInfo
     */
    public String getWeiboInfo() {
        return weiboInfo;
    }

    /**
     * Setter method for property <tt>weiboInfo</tt>.
     * 
     * @param weiboInfo value to be assigned to property weiboInfo
     */
    public void setWeiboInfo(String weiboInfo) {
        this.weiboInfo = weiboInfo;
    }

    /**
     * Getter method for property <tt>userInfo</tt>.
     * 
     * @return property value of userInfo
     */
    public String getUserInfo() {
        return userInfo;
    }

    /**
     * Setter method for property <tt>userInfo</tt>.
     * 
     * @param userInfo value to be assigned to property userInfo
     */
    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        // Prints every field, including the full content and detail strings, so the output grows
        // with them; null fields print as "null".
        return "WeiboReposts [id=" + id + ", createdAt=" + createdAt
               + ", updatedAt=" + updatedAt + ", weiboUserId=" + weiboUserId
               + ", weiboId=" + weiboId + ", weiboMid=" + weiboMid
               + ", content=" + content + ", repostCount=" + repostCount
               + ", pubTime=" + pubTime + ", userDetail=" + userDetail
               + ", weiboDetail=" + weiboDetail + ", repostWeiboId="
               + repostWeiboId + ", status=" + status + ", screenName="
               + screenName + ", weiboInfo=" + weiboInfo + ", userInfo="
               + userInfo + "]";
    }

}
