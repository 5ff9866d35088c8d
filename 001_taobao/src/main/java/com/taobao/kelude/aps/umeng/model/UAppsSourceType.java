/*
 * Serializable bean linking an app, keyed by uAppkey, to a source identifier, a source type and a
 * product, alongside app details such as name, platform, language and package. Fields prefixed
 * with u hold the app's own values; createdAt and updatedAt are separate Date fields kept next to
 * uCreatedAt. It holds no logic: every member is a plain getter or setter, and boxed fields stay
 * null until set.
 */
package com.taobao.kelude.aps.umeng.model;

import com.taobao.kelude.aps.umeng.enums.UPlatformType;

import java.io.Serializable;
import java.util.Date;

public class UAppsSourceType implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it reads as null until set.
	 */
	private Integer id;
	
	private String uAppkey;
	
	private String sourceIdentifier;
	
	private Integer sourceTypeId;
	
	private Integer productId;
	
	/**
	 * A plain Integer with no enum attached, so the bean does not check its values.
	 */
	private Integer status;
	
	private String uAppname;
	
	private Date uCreatedAt;
	
	private Date createdAt;
	
	private Date updatedAt;
	
	/**
	 * Typed as UPlatformType, so text from elsewhere has to go through UPlatformType.getByName
	 * first, which yields null for unmatched names.
	 */
	private UPlatformType uPlatform;
	
	/**
	 * A primitive boolean, so an unset value reads as false, never null.
	 */
	private boolean uHasFeedbackSdk;
	
	private String uLanguage;
	
	private String uPackgeName;
	
	/**
	 * Held as a Long, unlike the Date fields above.
	 */
	private Long startDate;
	
	/**
	 * Also a Long, null until set.
	 */
	private Long migratePage;
	
	private String uIosId;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Accessors keep the field's lowercase u right after get, set or is, as in getuAppkey for
	 * uAppkey.
	 */
	public String getuAppkey() {
		return uAppkey;
	}

	public void setuAppkey(String uAppkey) {
		this.uAppkey = uAppkey;
	}

	public String getSourceIdentifier() {
		return sourceIdentifier;
	}

	public void setSourceIdentifier(String sourceIdentifier) {
		this.sourceIdentifier = sourceIdentifier;
	}

	public Integer getSourceTypeId() {
		return sourceTypeId;
	}

	public void setSourceTypeId(Integer sourceTypeId) {
		this.sourceTypeId = sourceTypeId;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getuAppname() {
		return uAppname;
	}

	public void setuAppname(String uAppname) {
		this.uAppname = uAppname;
	}

	public Date getuCreatedAt() {
		return uCreatedAt;
	}

	public void setuCreatedAt(Date uCreatedAt) {
		this.uCreatedAt = uCreatedAt;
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

	public UPlatformType getuPlatform() {
		return uPlatform;
	}

	public void setuPlatform(UPlatformType uPlatform) {
		this.uPlatform = uPlatform;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean.
	 */
	public boolean isuHasFeedbackSdk() {
		return uHasFeedbackSdk;
	}

	public void setuHasFeedbackSdk(boolean uHasFeedbackSdk) {
		this.uHasFeedbackSdk = uHasFeedbackSdk;
	}

	public String getuLanguage() {
		return uLanguage;
	}

	public void setuLanguage(String uLanguage) {
		this.uLanguage = uLanguage;
	}

	public String getuPackgeName() {
		return uPackgeName;
	}

	public void setuPackgeName(String uPackgeName) {
		this.uPackgeName = uPackgeName;
	}

	public String getuIosId() {
		return uIosId;
	}

	public void setuIosId(String uIosId) {
		this.uIosId = uIosId;
	}

	public Long getStartDate() {
		return startDate;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public Long getMigratePage() {
		return migratePage;
	}

	public void setMigratePage(Long migratePage) {
		this.migratePage = migratePage;
	}
	
}
