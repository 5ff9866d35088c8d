/*
 * Three states for whether an issue type may be a child of another type: cannot, can, or must.
 * Each constant carries a numeric status from 0 to 2, an English key and a Chinese label.
 */
package com.taobao.kelude.issue.model;

/**
 * @desc 子工单类型状态，是否可做子工单类型枚举
 */
public enum ChildIssueTypeStatus {

    /**
     * 不能成为子类型的子工单类型
     */
    CANNOTBECHILD(0, "cannotBeChild", "不能成为其他类型的子类型"),
    /**
     * 可以成为子类型的子工单类型
     */
    CANBECHILD(1, "canBeChild", "可以成为其他类型的子类型"),
    /**
     * 必须成为子类型的子工单类型
     */
    MUSTBECHILD(2, "mustBeChild", "必须成为其他类型的子类型");

    private Integer status;
    private String  name;
    private String  nameCh;

    private ChildIssueTypeStatus(Integer status, String name, String nameCh) {
        this.status = status;
        this.name = name;
        this.nameCh = nameCh;
    }

    public Integer getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getNameCh() {
        return nameCh;
    }
}
