/*
 * Extends BaseModel with three ids: userId, groupId and targetId. All three are boxed Integers, so
 * each stays null until it is set. The accessors store and return them unchanged, with no
 * cross-check between them.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Grouping extends BaseModel {

    private static final long serialVersionUID = -5839686846564789081L;

    private Integer userId;
    private Integer groupId;
    private Integer targetId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

}
