/*
 * Describes one feedback tag: an Integer id, a name, a tagsType code and an emotion tendency. The
 * type codes 0 to 6 are defined as int constants.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

/**
 * 反馈标签: 普通标签、分类、事件、观点、地域.
 */
public class Tag extends BaseModel {

    private static final long serialVersionUID = 1L;

    public static final int   TYPE_NORMAL          = 0; // 标签类型：普通标签

    public static final int   TYPE_CLASSIFY        = 1; // 标签类型：反馈分类

    public static final int   TYPE_INTERNAL_EVENTS = 2; // 标签类型：内部事件

    public static final int   TYPE_EXTERNAL_EVENTS = 3; // 标签类型：外部事件

    public static final int   TYPE_INTERNAL_VIEW   = 4; // 标签类型：内部观点

    public static final int   TYPE_EXTERNAL_VIEW   = 5; // 标签类型：外部观点

    public static final int   TYPE_ADDRESS         = 6; // 标签类型：地域

    private Integer           id;

    private String            name;

    /**
     * Boxed, while the TYPE_ constants are int, so tag.getTagsType() == Tag.TYPE_CLASSIFY unboxes
     * and throws NullPointerException when tagsType is null. The setter accepts any value, 7
     * included.
     */
    private Integer           tagsType;

    /** 标签的情感倾向 */
    private Integer           emotionTendency;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getTagsType() {
        return tagsType;
    }

    public Integer getEmotionTendency() {
        return emotionTendency;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagsType(Integer tagsType) {
        this.tagsType = tagsType;
    }

    public void setEmotionTendency(Integer emotionTendency) {
        this.emotionTendency = emotionTendency;
    }

}
