/*
 * Serializable value holder carrying a group text, a group count and a qid string, each readable
 * and replaceable through its getter and setter.
 */
package com.taobao.kelude.issue.dto;

import java.io.Serializable;

public class GroupInfoDTO implements Serializable {

    private static final long serialVersionUID = -4876286060964221145L;

    private String            groupText;                              

    private Integer           groupCount;                             

    private String            qid;                                    

    /**
     * The only constructor, so there is no no-argument form; none of the three values is checked,
     * and null is accepted for each.
     */
    public GroupInfoDTO(String groupText, Integer groupCount, String qid) {
        super();
        this.groupText = groupText;
        this.groupCount = groupCount;
        this.qid = qid;
    }

    public String getGroupText() {
        return groupText;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

}
