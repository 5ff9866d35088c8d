/*
 * Carries an app id and a user skey string as a BaseModel subclass, with plain getters and setters
 * and no validation.
 */
package com.taobao.kelude.aps.security.model;

import com.taobao.kelude.common.BaseModel;

public class SecurityBean extends BaseModel{

	private static final long serialVersionUID = 6658952753230967164L;
	
	private Integer appId;
	
	private String userSkey;

	public Integer getAppId() {
		return appId;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public String getUserSkey() {
		return userSkey;
	}

	public void setUserSkey(String userSkey) {
		this.userSkey = userSkey;
	}

}
