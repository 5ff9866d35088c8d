/*
 * Carries a short user profile on top of BaseModel: id, screen name, location, description,
 * profile image URL and gender. Every field, including the id, is a String. The accessors only
 * store and return values as given, without validation or conversion.
 */
package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

/**
 * 微博用户的简要信息.
 */
public class MiniWeiboUser extends BaseModel {

    private static final long serialVersionUID = 1L;

    /**
     * The id is kept as a String, not a number, so callers compare it as text.
     */
    private String id;

    private String screenName;

    private String location;

    private String description;

    private String profileImageUrl;

    /**
     * Gender is stored as free text; no set of allowed values is checked here.
     */
    private String gender;

    public void setId(String id) {
        this.id = id;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getGender() {
        return gender;
    }

}
