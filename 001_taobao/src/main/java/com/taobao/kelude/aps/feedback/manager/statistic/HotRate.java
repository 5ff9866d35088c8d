/*
 * Holds one hot cluster's feedback count, change amount and change rate, and orders such entries
 * so that sorting puts the strongest movers first. Instances are plain serializable beans filled
 * through constructors or setters, and compareTo reads all four fields.
 */
package com.taobao.kelude.aps.feedback.manager.statistic;

import java.io.Serializable;

/**
 * 热点数据封装对象
 *
 */
public class HotRate implements Comparable<HotRate>, Serializable {
  private static final long serialVersionUID = -1622334774725624864L;

  private String            cluster;

  private long              feedbackCount;

  private long              changeCount; // 变化量

  private double            rate;

  public HotRate() {
  }

  /**
   * Leaves changeCount at 0, so when rates tie this entry ranks after any entry with a nonzero
   * change.
   */
  public HotRate(String cluster, long feedbackCount, double rate) {
    this.cluster = cluster;
    this.feedbackCount = feedbackCount;
    this.rate = rate;
  }

  public HotRate(String cluster, long feedbackCount, long changeCount, double rate) {
    this.cluster = cluster;
    this.feedbackCount = feedbackCount;
    this.changeCount = changeCount;
    this.rate = rate;
  }

  public String getCluster() {
    return cluster;
  }

  public void setCluster(String cluster) {
    this.cluster = cluster;
  }

  public long getFeedbackCount() {
    return feedbackCount;
  }

  public void setFeedbackCount(long feedbackCount) {
    this.feedbackCount = feedbackCount;
  }

  public double getRate() {
    return rate;
  }

  public void setRate(double rate) {
    this.rate = rate;
  }

  public long getChangeCount() {
    return changeCount;
  }

  public void setChangeCount(long changeCount) {
    this.changeCount = changeCount;
  }

  @Override
  public String toString() {
    return "HotRate [cluster=" + cluster + ", feedbackCount=" + feedbackCount + ", changeCount=" + changeCount + ", rate=" + rate + "]";
  }

  @Override
  public int compareTo(HotRate o) {
    // Sorting is descending by magnitude with the sign ignored: rates -0.5 and 0.3 give 50 and 30,
    // so the -0.5 entry comes first.
    double thisRate = Math.abs(this.rate * 100.0d);
    double otherRate = Math.abs(o.rate * 100.0d);
    int result = Double.compare(otherRate, thisRate);
    if (result == 0) { // 比率相等的时候按照变化量排序
      // On a rate tie the larger absolute change comes first, then the larger feedbackCount, then
      // cluster names in reverse order, so cluster must be non-null once all earlier keys tie.
      result = (int) (Math.abs(o.changeCount) - Math.abs(this.changeCount));
      if (result == 0) { // 变化量也相等的话按照总量排序
        result = (int) (o.feedbackCount - this.feedbackCount);
        if (result == 0) { // 以上均相等时按热点名称排序
          return o.cluster.compareTo(this.cluster);
        }
      }
    }
    return result;
  }
}
