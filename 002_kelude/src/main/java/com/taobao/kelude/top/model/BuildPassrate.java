/*
 * Holds the fail, skip and total counts of one build's tests and derives a success count and a
 * percentage pass rate from them. Counts can be set directly or accumulated with the add methods.
 * getSuccessCount and getPassrate recompute from the current counts on each call, so they follow
 * later changes.
 */
package com.taobao.kelude.top.model;

import java.math.BigDecimal;

public class BuildPassrate {
    private Integer testlabId;
    private Integer buildId;
    private Integer buildNumber;
    private Integer labsuiteId;
    private Integer failCount;
    private Integer totalCount;
    private Integer skipCount;
    /**
     * Last computed rate; stays null until getPassrate reaches its division.
     */
    private Float passrate;
    /**
     * Starts at 0 so an unset difference reads as 0 rather than null.
     */
    private Float passrateDiff = 0f;
    private Integer successCount;
    
    public BuildPassrate() {}

    public BuildPassrate(Integer testlabId, Integer buildId, Integer buildNumber, Integer labsuiteId, Integer failCount,
                         Integer totalCount, Integer skipCount) {
        this.testlabId = testlabId;
        this.buildId = buildId;
        this.buildNumber = buildNumber;
        this.labsuiteId = labsuiteId;
        this.failCount = failCount;
        this.totalCount = totalCount;
        this.skipCount = skipCount;
        // The three counts are unboxed here, so none of them may be null.
        this.successCount = this.totalCount - this.failCount - this.skipCount;
        // Called only to fill the passrate field; the returned value is discarded.
        getPassrate();
    }

    public Float getPassrate() {
        float passrateValue;
        // The zero-total case and the all-skipped case below return 0 without writing the passrate
        // field.
        if (this.totalCount==0) {
            passrateValue = 0f;
            return passrateValue;
        }
        if (this.totalCount-this.skipCount==0) {
            passrateValue = 0f;
            return passrateValue;
        }
        // Share of non-skipped tests that passed: total 10, fail 2, skip 2 gives 6/8 = 0.75, which
        // becomes 75.0 after the next line.
        passrateValue = (this.totalCount-this.failCount-this.skipCount)*1f/(this.totalCount-this.skipCount);
        passrateValue *= 100;
        BigDecimal b = new BigDecimal(passrateValue);
        // Rounds half up to one decimal: total 7, fail 1, skip 1 gives 83.333, stored as 83.3.
        passrate = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        
        return passrate;
    }

    public Integer getBuildId() {
        return buildId;
    }

    public void setBuildId(Integer buildId) {
        this.buildId = buildId;
    }

    public Integer getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(Integer buildNumber) {
        this.buildNumber = buildNumber;
    }

    public Integer getLabsuiteId() {
        return labsuiteId;
    }

    public void setLabsuiteId(Integer labsuiteId) {
        this.labsuiteId = labsuiteId;
    }

    public Integer getFailCount() {
        return failCount;
    }

    /**
     * A null count takes the first value as is, and later calls add to it; the total and skip
     * adders follow the same rule.
     */
    public void addFailCount(Integer value) {
        if (failCount == null) {
            failCount = value;
        } else {
            this.failCount = this.failCount + value;
        }
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void addTotalCount(Integer value) {
        if (totalCount == null) {
            totalCount = value;
        } else {
            this.totalCount = this.totalCount +  value;
        }
    }

    public Integer getSkipCount() {
        return skipCount;
    }

    public void addSkipCount(Integer value) {
        if (skipCount == null) {
            skipCount = value;
        } else {
            this.skipCount = this.skipCount +  value;
        }
    }

    public Integer getTestlabId() {
        return testlabId;
    }

    public void setTestlabId(Integer testlabId) {
        this.testlabId = testlabId;
    }

    public void setFailCount(Integer failCount) {
        this.failCount = failCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setSkipCount(Integer skipCount) {
        this.skipCount = skipCount;
    }

    public Integer getSuccessCount(){
        // Recomputed from the current counts on every call, overwriting anything set through
        // setSuccessCount.
        successCount = this.totalCount - this.failCount - this.skipCount;
        return successCount;
    }

    public void setSuccessCount(Integer successCount){
        this.successCount = successCount;
    }

	public Float getPassrateDiff() {
		return passrateDiff;
	}

	public void setPassrateDiff(Float passrateDiff) {
		// Rounds half up to one decimal; the argument is unboxed, so null is not accepted.
		BigDecimal b = new BigDecimal(passrateDiff);
		this.passrateDiff = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
	}
}
