/*
 * BaseModel subclass describing a directed relation from one typed object to another, plus the id
 * of the relation itself.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class RelationRecord extends BaseModel {

    private static final long serialVersionUID = -4266120954972133609L;

    /**
     * Each end is identified by an id and a type string together, so the same numeric id can
     * appear on both ends with different types.
     */
    private Integer fromId;
    private String fromType;
    private Integer toId;
    private String toType;
    /**
     * Id of the relation kind or record; this class sets no default and does not check it.
     */
    private Integer relationId;

    public Integer getFromId() {
        return fromId;
    }

    public void setFromId(Integer fromId) {
        this.fromId = fromId;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public Integer getToId() {
        return toId;
    }

    public void setToId(Integer toId) {
        this.toId = toId;
    }

    public String getToType() {
        return toType;
    }

    public void setToType(String toType) {
        this.toType = toType;
    }

    public Integer getRelationId() {
        return relationId;
    }

    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

}
