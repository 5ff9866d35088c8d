/*
 * Names a stage that an issue status passes through, with a numeric id, a display name and a
 * companion nameI18N key. The string constants give the eight stage names plus NAME_NULL for
 * issues that have no stage. A caller can build an instance from one of them through the
 * single-argument constructor.
 */
package com.taobao.kelude.issue.model;

import com.alibaba.aone.framework.i18n.annotation.I18NLanguageField;
import com.alibaba.aone.framework.i18n.annotation.I18NLanguageModel;
import com.taobao.kelude.common.BaseModel;

/**
 * 问题状态的流转阶段
 */
@I18NLanguageModel
public class IssueStatusProcessStage extends BaseModel {

    private static final long serialVersionUID = 1L;

    /**
     * Declared without final, unlike the eight stage names below, so assigning to it changes the
     * value that every later reader sees.
     */
    public static String      NAME_NULL        = "无";                                    // 兼容 无阶段
    public static final String NAME_ANALYSE      = "分析阶段";                                 // 1
    public static final String NAME_DESIGN       = "设计阶段";                                 // 2
    public static final String NAME_REVIEW       = "评审阶段";                                 // 3
    public static final String NAME_SCHEDULE     = "排期阶段";                                 // 4
    public static final String NAME_DEV          = "开发阶段";                                 // 5
    public static final String NAME_TEST         = "测试阶段";                                 // 6
    public static final String NAME_PUBLISH      = "发布阶段";                                 // 7
    public static final String NAME_FINISH       = "终态阶段";                                 // 8

    private Integer           id;

    /**
     * The annotation names nameI18N as the field that holds the translation key for name.
     */
    @I18NLanguageField(i18NKeyField = "nameI18N")
    private String            name;
    private String            nameI18N;

    public IssueStatusProcessStage() {

    }

    public IssueStatusProcessStage(String name) {
        // Goes through setName, so any override of that setter also applies here.
        setName(name);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameI18N() {
        return nameI18N;
    }

    public void setNameI18N(String nameI18N) {
        this.nameI18N = nameI18N;
    }
}
