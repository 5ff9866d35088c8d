/*
 * Records feedback statistics for one knowledge entry or product at a point in time. Each record
 * carries per-period counts (page views, useless, useful) next to running totals of the same three
 * measures, plus the product and related ids, a product version and a title. createdAt is kept as
 * a String rather than a Date, so ordering or range checks on it compare text. The class itself
 * has no logic beyond accessors and toString.
 */
package com.taobao.kelude.aps.kbm.model;

import com.taobao.kelude.common.BaseModel;

public class History extends BaseModel {

	private static final long serialVersionUID = 6838696194465620822L;
	/**
	 * A primitive int, so it is 0 rather than null until set, unlike every other numeric field
	 * here, which is boxed and may be null; passing a null Integer to setId fails with a
	 * NullPointerException on unboxing.
	 */
	private int id;
    private String createdAt;
    private String productVersion;
    /**
     * Period counts; the matching *TotalCount fields below hold cumulative values, and the class
     * does not check that a total is at least its period count.
     */
    private Long pvCount;
    private Long uselessCount;
    private Long usefulCount;
    private Long pvTotalCount;
    private Long uselessTotalCount;
    private Long usefulTotalCount;
    private Integer productId;
    private Integer relateId;
    private String title;

	/**
	 * Type codes 0 for page views and 1 for useless feedback; they differ from FeedbackVersion's
	 * TYPE_* values (1, 2, 3) for the same ideas.
	 */
	public static final int TYPE_PV = 0;
	public static final int TYPE_UESLESS = 1;

    public History() {
    }

    /**
     * Fills every field except id, productVersion and title, which stay 0, null and null; any
     * count passed as null stays null.
     */
    public History(String createdAt, Long pvCount, Long uselessCount, Long usefulCount, Long pvTotalCount, Long uselessTotalCount, Long usefulTotalCount, Integer productId, Integer relateId) {
        this.createdAt = createdAt;
        this.pvCount = pvCount;
        this.uselessCount = uselessCount;
        this.usefulCount = usefulCount;
        this.pvTotalCount = pvTotalCount;
        this.uselessTotalCount = uselessTotalCount;
        this.usefulTotalCount = usefulTotalCount;
        this.productId = productId;
        this.relateId = relateId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public Long getPvCount() {
        return pvCount;
    }

    public void setPvCount(Long pvCount) {
        this.pvCount = pvCount;
    }

    public Long getUselessCount() {
        return uselessCount;
    }

    public void setUselessCount(Long uselessCount) {
        this.uselessCount = uselessCount;
    }

    public Long getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(Long usefulCount) {
        this.usefulCount = usefulCount;
    }

    public Long getPvTotalCount() {
        return pvTotalCount;
    }

    public void setPvTotalCount(Long pvTotalCount) {
        this.pvTotalCount = pvTotalCount;
    }

    public Long getUselessTotalCount() {
        return uselessTotalCount;
    }

    public void setUselessTotalCount(Long uselessTotalCount) {
        this.uselessTotalCount = uselessTotalCount;
    }

    public Long getUsefulTotalCount() {
        return usefulTotalCount;
    }

    public void setUsefulTotalCount(Long usefulTotalCount) {
        this.usefulTotalCount = usefulTotalCount;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getRelateId() {
        return relateId;
    }

    public void setRelateId(Integer relateId) {
        this.relateId = relateId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

	public String getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	/**
	 * Lists every field, including productVersion and title, which the full constructor leaves
	 * unset.
	 */
	@Override
	public String toString() {
		return "History [id=" + id + ", productVersion=" + productVersion + ", createdAt=" + createdAt + ", pvCount="
				+ pvCount + ", uselessCount=" + uselessCount + ", usefulCount=" + usefulCount + ", pvTotalCount="
				+ pvTotalCount + ", uselessTotalCount=" + uselessTotalCount + ", usefulTotalCount=" + usefulTotalCount
				+ ", productId=" + productId + ", relateId=" + relateId + ", title=" + title + "]";
	}
}
