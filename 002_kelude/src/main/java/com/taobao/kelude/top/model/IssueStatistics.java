/*
 * Pairs a string key with a list of IssueStatisticsColumn values. The two-argument constructor
 * keeps the given list reference as is, and the setters replace fields without validation.
 */
package com.taobao.kelude.top.model;

import java.util.List;

public class IssueStatistics {

    private List<IssueStatisticsColumn> data;
    private String                      key;

    public IssueStatistics() {
    }

    public IssueStatistics(String key, List<IssueStatisticsColumn> data) {
        this.key = key;
        this.data = data;
    }

    public List<IssueStatisticsColumn> getData() {
        return data;
    }

    public void setData(List<IssueStatisticsColumn> data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
