/*
 * Lists the two relative positions, before and after, each with a lowercase English code and a
 * Chinese label that the two getters return.
 */
package com.taobao.kelude.issue.model;

public enum KanbanColumnRelativePositionStr {
    BEFORE ("before","之前"),
    AFTER ("after","之后");
    
    
    private String position;
    private String positionChn;
    
    private KanbanColumnRelativePositionStr(String position,String positionChn) {
        this.position = position;
        this.positionChn = positionChn;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionChn() {
        return positionChn;
    }
}
