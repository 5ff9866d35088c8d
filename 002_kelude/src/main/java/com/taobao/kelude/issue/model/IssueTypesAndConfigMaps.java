/*
 * Bundles a list of issue types with a map from an integer key to an IssueConfigRelationPlan, so
 * that both can be passed around together as one value.
 */
package com.taobao.kelude.issue.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * issue 需求类型互相交互
 * util-check         适配性 检查
 * kanban->issue     kanba 下需求类型问题
 * pc->issue         指定应用下需求类型问题 
 */
public class IssueTypesAndConfigMaps {
    private List<IssueType>                    issueTypeList;
    private Map<Integer, IssueConfigRelationPlan> typePlanMap;

    public IssueTypesAndConfigMaps() {
        
    }
    
    public IssueTypesAndConfigMaps(List<IssueType> issueTypeList,
                                   Map<Integer, IssueConfigRelationPlan> typePlanMap) {
        // Going through the setters means a null list passed here is replaced by an empty one.
        setIssueTypeList(issueTypeList);
        setTypePlanMap(typePlanMap);
    }
    
    
    
    public List<IssueType> getIssueTypeList() {
        return issueTypeList;
    }

    public void setIssueTypeList(List<IssueType> issueTypeList) {
        if (issueTypeList == null) {
            issueTypeList = new ArrayList<>();
        }
        this.issueTypeList = issueTypeList;
    }

    public Map<Integer, IssueConfigRelationPlan> getTypePlanMap() {
        // The map is created lazily, so this getter never returns null, even after
        // setTypePlanMap(null). The list getter, by contrast, returns null if the no-argument
        // constructor was used and setIssueTypeList was never called.
        if (typePlanMap == null) {
            typePlanMap = new HashMap<>();
        }
        return typePlanMap;
    }

    public void setTypePlanMap(Map<Integer, IssueConfigRelationPlan> typePlanMap) {
        this.typePlanMap = typePlanMap;
    }
}
