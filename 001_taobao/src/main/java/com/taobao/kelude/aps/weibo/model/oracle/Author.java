package com.taobao.kelude.aps.weibo.model.oracle;

import java.io.Serializable;

/**
 * Serializable but with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding or removing members changes it and breaks deserialization of older instances. Unlike the
 * other models here, it does not extend BaseModel.
 */
public class Author implements Serializable {

    private String name;
    private String authorImage;
    /**
     * Kept as a String rather than a number, so ids are compared as text.
     */
    private String authorExternalId;
    private String authorProfileUrl;
    /**
     * Boxed Long, null until set; callers must check before unboxing or doing arithmetic on it.
     */
    private Long authorFollowersCount;

    /**
     * Getter method for property <tt>name</tt>.
     *
     * @return property value of name
     */
    public String getName() {
        return name;
    }

    /**
     * Setter method for property <tt>name</tt>.
     *
     * @param name value to be assigned to property name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Getter method for property <tt>authorImage</tt>.
     *
     * @return property value of authorImage
     */
    public String getAuthorImage() {
        return authorImage;
    }

    /**
     * Setter method for property <tt>authorImage</tt>.
     *
     * @param authorImage value to be assigned to property authorImage
     */
    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    /**
     * Getter method for property <tt>authorExternalId</tt>.
     *
     * @return property value of authorExternalId
     */
    public String getAuthorExternalId() {
        return authorExternalId;
    }

    /**
     * Setter method for property <tt>authorExternalId</tt>.
     *
     * @param authorExternalId value to be assigned to property authorExternalId
     */
    public void setAuthorExternalId(String authorExternalId) {
        this.authorExternalId = authorExternalId;
    }

    /**
     * Getter method for property <tt>authorProfileUrl</tt>.
     *
     * @return property value of authorProfileUrl
     */
    public String getAuthorProfileUrl() {
        return authorProfileUrl;
    }

    /**
     * Setter method for property <tt>authorProfileUrl</tt>.
     *
     * @param authorProfileUrl value to be assigned to property authorProfileUrl
     */
    public void setAuthorProfileUrl(String authorProfileUrl) {
        this.authorProfileUrl = authorProfileUrl;
    }

    /**
     * Getter method for property <tt>authorFollowersCount</tt>.
     *
     * @return property value of authorFollowersCount
     */
    public Long getAuthorFollowersCount() {
        return authorFollowersCount;
    }

    /**
     * Setter method for property <tt>authorFollowersCount</tt>.
     *
     * @param authorFollowersCount value to be assigned to property authorFollowersCount
     */
    public void setAuthorFollowersCount(Long authorFollowersCount) {
        this.authorFollowersCount = authorFollowersCount;
    }
}
