package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class RelationRecord extends BaseModel {

    private static final long serialVersionUID = -4266120954972133609L;

    private Integer fromId;
    private String fromType;
    private Integer toId;
    private String toType;
    private Integer relationId;

    public Integer getFromId() {
        return fromId;
    }

    public String getFromType() {
        return fromType;
    }

    public Integer getToId() {
        return toId;
    }

    public String getToType() {
        return toType;
    }

    public Integer getRelationId() {
        return relationId;
    }

}
