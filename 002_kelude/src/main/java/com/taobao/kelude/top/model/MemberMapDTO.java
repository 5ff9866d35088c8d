/*
 * Pairs a target id with a list of MemberDTO entries. The fields are public, so callers can read
 * or write them without the getters and setters.
 */
package com.taobao.kelude.top.model;

import java.util.List;

public class MemberMapDTO {
    public Integer targetId;
    public List<MemberDTO> roleMemberList;
    
    public Integer getTargetId() {
        return targetId;
    }
    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }
    public List<MemberDTO> getRoleMemberList() {
        return roleMemberList;
    }
    public void setRoleMemberList(List<MemberDTO> roleMemberList) {
        this.roleMemberList = roleMemberList;
    }
    

}
