/*
 * Holds the per-product consultation settings: type, template, header and background images, main
 * colour, a mail switch with its account strings, and a page size. The four-argument constructor
 * sets product, type, template and mail switch and leaves every other field null. The no-argument
 * constructor leaves all fields null for the setters to fill. The styling and mail field names
 * match those in Consult, and each setter stores its value without any check.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

public class ConsultConfig extends BaseModel{

	/**
	 * Fixed serialization version. Changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer id;
	
	private Date createdAt;// 创建时间
	
	private Date updatedAt;// 更新时间

	private Integer productId; // 产品ID

	private Integer consultType;//征询类型
	
	/**
	 * The same name is used by Consult for the template id, so the two classes refer to the
	 * template the same way.
	 */
	private Integer consultTemplateFlag;//征询模板(设计,开发)

	private String consultTop;// 头图

	private String consultBottom;// 背景图

	private String consultColor;// 页面主色调
	
	/**
	 * A Boolean, so it can be true, false or null. Only the four-argument constructor sets it at
	 * creation.
	 */
	private Boolean consultEmailFlag;//邮件配置开关
	private String consultEmailName;//邮件名
	private String consultEmailPassword;//邮件密码
	private String consultEmailSender;//邮件服务商
	/**
	 * Null unless set through the setter, because neither constructor assigns it.
	 */
	private Integer pageSize;
	
	/**
	 * Sets the four values passed. The ids, timestamps, images, colour and mail account strings
	 * stay null until their setters run.
	 */
	public ConsultConfig(Integer productId, Integer consultType, Integer consultTemplateFlag, Boolean consultEmailFlag) {
		super();
		this.productId = productId;
		this.consultType = consultType;
		this.consultTemplateFlag = consultTemplateFlag;
		this.consultEmailFlag=consultEmailFlag;
	}

	/**
	 * Leaves all fields null, including consultEmailFlag.
	 */
	public ConsultConfig(){
		super();
	}
	
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public Date getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public Integer getConsultType() {
		return consultType;
	}

	public void setConsultType(Integer consultType) {
		this.consultType = consultType;
	}

	public Integer getConsultTemplateFlag() {
		return consultTemplateFlag;
	}

	/**
	 * The parameter name is spelled differently from the field, but the assignment still writes
	 * consultTemplateFlag.
	 */
	public void setConsultTemplateFlag(Integer consultTempletFlag) {
		this.consultTemplateFlag = consultTempletFlag;
	}

	public String getConsultTop() {
		return consultTop;
	}

	public void setConsultTop(String consultTop) {
		this.consultTop = consultTop;
	}

	public String getConsultBottom() {
		return consultBottom;
	}

	public void setConsultBottom(String consultBottom) {
		this.consultBottom = consultBottom;
	}

	public String getConsultColor() {
		return consultColor;
	}

	public void setConsultColor(String consultColor) {
		this.consultColor = consultColor;
	}

	public Boolean getConsultEmailFlag() {
		return consultEmailFlag;
	}

	public void setConsultEmailFlag(Boolean consultEmailFlag) {
		this.consultEmailFlag = consultEmailFlag;
	}

	public String getConsultEmailName() {
		return consultEmailName;
	}

	public void setConsultEmailName(String consultEmailName) {
		this.consultEmailName = consultEmailName;
	}

	public String getConsultEmailPassword() {
		return consultEmailPassword;
	}

	public void setConsultEmailPassword(String consultEmailPassword) {
		this.consultEmailPassword = consultEmailPassword;
	}

	public String getConsultEmailSender() {
		return consultEmailSender;
	}

	public void setConsultEmailSender(String consultEmailSender) {
		this.consultEmailSender = consultEmailSender;
	}

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
	
}
