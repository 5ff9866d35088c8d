/*
 * Serializable holder for one visit record: the visited id, the visitor id, the visit time as a
 * Long, an Integer score and a tab string. The fields are package-private, so classes in this
 * package can also access them directly without the accessors.
 */
package com.taobao.kelude.project.model;

import java.io.Serializable;

public class RecentVisit implements Serializable {
    
    private static final long serialVersionUID = 1L;
    Integer visitedId;
    Integer visitorId;
    Long visitTime; 
    Integer score;
    String tab;
	public Integer getVisitedId() {
		return visitedId;
	}
	public void setVisitedId(Integer visitedId) {
		this.visitedId = visitedId;
	}
	public Integer getVisitorId() {
		return visitorId;
	}
	public void setVisitorId(Integer visitorId) {
		this.visitorId = visitorId;
	}
	public Long getVisitTime() {
		return visitTime;
	}
	public void setVisitTime(Long visitTime) {
		this.visitTime = visitTime;
	}
	public Integer getScore() {
		return score;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public String getTab() {
		return tab;
	}
	public void setTab(String tab) {
		this.tab = tab;
	}

    
}
