/*
 * Holds one consultation record as a mutable bean, with a getter and setter for each field after
 * the serialization constant. There are two constructors. The no-argument one leaves every field
 * null except emailSendFlag. The six-argument one fills product, title, type, time window and
 * user, so an instance built that way carries only filter values. Tags are kept twice, as a
 * JSON-style string and as a list of Tag objects, and the class never converts one into the other.
 * The page styling and mail settings use the same field names as ConsultConfig.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;
import java.util.List;

public class Consult extends BaseModel{

	/**
	 * Explicit version number, so serialized instances stay readable after recompiling as long as
	 * this value is left unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;// 主键

	private String userId;// 创建者

	private Date createdAt;// 创建时间

	private Date updatedAt;// 更新时间

	private Integer productId; // 产品ID

	private String consultTitle;// 征询标题

	private Integer type;// 征询类别(设计，开发)

	/**
	 * Begin and end are Integer values, not Date like createdAt and updatedAt. The setters accept
	 * any pair, so a begin later than the end is stored as given.
	 */
	private Integer consultTimeBegin;// 征询开始时间

	private Integer consultTimeEnd;// 征询结束时间

	private String introduction; // 活动简介
	
	/**
	 * Independent of listTags: setting this string does not rebuild the list, and setting the list
	 * does not update this string.
	 */
	private String tagIdsStr;//征询标签，使用Json表示法

	
	private List<Tag> listTags;// 标签列表

	/**
	 * The only field with an initializer. A new instance reports 0 rather than null until a setter
	 * replaces it, and a setter may store null.
	 */
	private Integer emailSendFlag = 0;// 是否发送邮件

	private String  emailSendAbstract;// 邮件摘要

	private String url;// 征询所依赖的url

	private String businessSupporters;//征询业务负责人

	private String homeUrl;//征询Home页
	
	private String weekTime;//投票时间
	
	private String consultTop;// 登录前头图

	private String consultBottom;// 登录后头图

	private String consultColor;// 页面主色调
	
	private Integer consultTemplateFlag;//征询对应模板id
	
	private String talkUrl;//征询页面的talkUrl
	
	/**
	 * Stored as a string. The codes 1 and 2 in the note above are neither parsed nor checked here.
	 */
	private String orderInfo;//征询活动详情页中的排序方式  1-按时间（升序） 2-按赞（升序）


	/**
	 * Starts null. The getter hands out the stored list itself, so changes made through it show up
	 * in this object.
	 */
	private List<ConsultOrder> consultOrders;

	
	/*征询页面邮箱相关设置*/
	private Boolean consultEmailFlag;						//邮件配置开关
	/**
	 * The mail settings are plain strings stored as given. Nothing in this class reads or
	 * validates them.
	 */
	private String consultEmailName;						//邮件名
	private String consultEmailPassword;					//邮件密码
	private String consultEmailSender;						//邮件服务商
	/**
	 * Starts null like the other fields, and no source comment states its unit.
	 */
	private Integer pageSize;

	/**
	 * 征询查询构造方法
	 * 
	 * @param productId
	 * @param consultTitle
	 * @param type
	 * @param consultTimeBegin
	 * @param consultTimeEnd
	 * @param userId
	 */
	public Consult(Integer productId, String consultTitle, Integer type, Integer consultTimeBegin,
			Integer consultTimeEnd,String userId) {
		// After super() returns, field initializers run, so emailSendFlag is already 0 before the
		// six assignments below. The remaining fields stay null.
		super();
		this.productId = productId;
		this.consultTitle = consultTitle;
		this.type = type;
		this.consultTimeBegin = consultTimeBegin;
		this.consultTimeEnd = consultTimeEnd;
		this.userId=userId;
	}

	/**
	 * Leaves every field null except emailSendFlag, which is 0. Setters then fill the fields one
	 * by one.
	 */
	public Consult() {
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


	public String getConsultTitle() {
		return consultTitle;
	}


	public void setConsultTitle(String consultTitle) {
		this.consultTitle = consultTitle;
	}


	public Integer getType() {
		return type;
	}


	public void setType(Integer type) {
		this.type = type;
	}


	public Integer getConsultTimeBegin() {
		return consultTimeBegin;
	}


	public void setConsultTimeBegin(Integer consultTimeBegin) {
		this.consultTimeBegin = consultTimeBegin;
	}


	public Integer getConsultTimeEnd() {
		return consultTimeEnd;
	}


	public void setConsultTimeEnd(Integer consultTimeEnd) {
		this.consultTimeEnd = consultTimeEnd;
	}


	public String getIntroduction() {
		return introduction;
	}


	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}


	/**
	 * Returns the stored reference, not a copy, so adding to the returned list changes this
	 * object's tags.
	 */
	public List<Tag> getListTags() {
		return listTags;
	}


	public void setListTags(List<Tag> listTags) {
		this.listTags = listTags;
	}


	public Integer getEmailSendFlag() {
		return emailSendFlag;
	}


	/**
	 * Accepts null, which replaces the default 0, so callers reading this flag may see null.
	 */
	public void setEmailSendFlag(Integer emailSendFlag) {
		this.emailSendFlag = emailSendFlag;
	}


	public String getEmailSendAbstract() {
		return emailSendAbstract;
	}


	public void setEmailSendAbstract(String emailSendAbstract) {
		this.emailSendAbstract = emailSendAbstract;
	}


	public String getUrl() {
		return url;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	public String getBusinessSupporters() {
		return businessSupporters;
	}


	public void setBusinessSupporters(String businessSupporters) {
		this.businessSupporters = businessSupporters;
	}


	public String getHomeUrl() {
		return homeUrl;
	}


	public void setHomeUrl(String homeUrl) {
		this.homeUrl = homeUrl;
	}


	public String getWeekTime() {
		return weekTime;
	}

	public void setWeekTime(String weekTime) {
		this.weekTime = weekTime;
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


	public Integer getConsultTemplateFlag() {
		return consultTemplateFlag;
	}


	public void setConsultTemplateFlag(Integer consultTemplateFlag) {
		this.consultTemplateFlag = consultTemplateFlag;
	}


	public String getTalkUrl() {
		return talkUrl;
	}


	public void setTalkUrl(String talkUrl) {
		this.talkUrl = talkUrl;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	/**
	 * Returns the live list, or null if none was set.
	 */
	public List<ConsultOrder> getConsultOrders() {
		return consultOrders;
	}


	public void setConsultOrders(List<ConsultOrder> consultOrders) {
		this.consultOrders = consultOrders;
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


	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getTagIdsStr() {
		return tagIdsStr;
	}

	public void setTagIdsStr(String tagIdsStr) {
		this.tagIdsStr = tagIdsStr;
	}

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


}
