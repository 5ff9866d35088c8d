package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

import weibo4j.model.Status;

public class WeiboWaterArmy extends BaseModel {

	/**
	 * Fixed serial version; changing it breaks deserialization of earlier instances.
	 */
	private static final long serialVersionUID = 543277031315355795L;
	/**
	 * These fields have no access modifier, so classes in the same package can read and write them
	 * without going through the setters.
	 */
	String bizId;
	Status status;
	String weiboUrl;
	String callback;
	/**
	 * proportion, repostCount and userCount are primitives that start at 0. Neither constructor
	 * sets them, so a 0 cannot be told apart from a value that was never filled in.
	 */
	float proportion;
	int repostCount;
	int userCount;

	public WeiboWaterArmy() {
	}

	/**
	 * Sets only the request fields; the result fields keep their 0 defaults until the setters run.
	 */
	public WeiboWaterArmy(String bizId, Status status, String weiboUrl,
			String callback) {
		this.bizId = bizId;
		this.status = status;
		this.weiboUrl = weiboUrl;
		this.callback = callback;
	}

	/**
	 * Getter method for property <tt>bizId</tt>.
	 * 
	 * @return property value of bizId
	 */
	public String getBizId() {
		return bizId;
	}

	/**
	 * Setter method for property <tt>bizId</tt>.
	 * 
	 * @param bizId
	 *            value to be assigned to property bizId
	 */
	public void setBizId(String bizId) {
		this.bizId = bizId;
	}

	/**
	 * Getter method for property <tt>status</tt>.
	 * 
	 * @return property value of status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * Setter method for property <tt>status</tt>.
	 * 
	 * @param status
	 *            value to be assigned to property status
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * Getter method for property <tt>weiboUrl</tt>.
	 * 
	 * @return property value of weiboUrl
	 */
	public String getWeiboUrl() {
		return weiboUrl;
	}

	/**
	 * Setter method for property <tt>weiboUrl</tt>.
	 * 
	 * @param weiboUrl
	 *            value to be assigned to property weiboUrl
	 */
	public void setWeiboUrl(String weiboUrl) {
		this.weiboUrl = weiboUrl;
	}

	/**
	 * Getter method for property <tt>proportion</tt>.
	 * 
	 * @return property value of proportion
	 */
	public float getProportion() {
		return proportion;
	}

	/**
	 * Setter method for property <tt>proportion</tt>.
	 * 
	 * @param proportion
	 *            value to be assigned to property proportion
	 */
	public void setProportion(float proportion) {
		this.proportion = proportion;
	}

	/**
	 * Getter method for property <tt>repostCount</tt>.
	 * 
	 * @return property value of repostCount
	 */
	public int getRepostCount() {
		return repostCount;
	}

	/**
	 * Setter method for property <tt>repostCount</tt>.
	 * 
	 * @param repostCount
	 *            value to be assigned to property repostCount
	 */
	public void setRepostCount(int repostCount) {
		this.repostCount = repostCount;
	}

	/**
	 * Getter method for property <tt>userCount</tt>.
	 * 
	 * @return property value of userCount
	 */
	public int getUserCount() {
		return userCount;
	}

	/**
	 * Setter method for property <tt>userCount</tt>.
	 * 
	 * @param userCount
	 *            value to be assigned to property userCount
	 */
	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}

	/**
	 * Getter method for property <tt>callback</tt>.
	 * 
	 * @return property value of callback
	 */
	public String getCallback() {
		return callback;
	}

	/**
	 * Setter method for property <tt>callback</tt>.
	 * 
	 * @param callback
	 *            value to be assigned to property callback
	 */
	public void setCallback(String callback) {
		this.callback = callback;
	}

	@Override
	public String toString() {
		// status is printed through its own toString, so the output depends on that class.
		return "WeiboWaterArmy [bizId=" + bizId + ", status=" + status
				+ ", weiboUrl=" + weiboUrl + ", callback=" + callback
				+ ", proportion=" + proportion + ", repostCount="
				+ repostCount + ", userCount=" + userCount + "]";
	}

}
