/*
 * Holds one period's SNS workload figures for a product and type: the count for the period and its
 * change, both as a number and as a string for the client. It also holds average claim and
 * handling times as strings, a flag that controls whether those times are shown, and a list of
 * HomeStatisticDataDTO entries. The fields from id through workCount have getters only. Setters
 * exist only for the change values, the average times, timeFlag and listData.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

import java.util.List;

public class SnsDistribution extends BaseModel {

	private static final long serialVersionUID = 1L;

	private Integer id ;
	
	/**
	 * Both timestamps and the average times are kept as String, not Date. No format is enforced
	 * here.
	 */
	private String createdAt ;
	
	private String updatedAt ;
	
	private Integer logDate ;
	
	private Integer productId ;
	
	private Integer typeId ;
	
	private String typeName ;
	
	private Integer workCount ;  			//本期量
	
	/**
	 * numberChange holds the change as a number, and changeData holds the text form given to the
	 * client. The two are set separately, so either one can be out of step with the other.
	 */
	private Double numberChange ; 			//变化量
	
	private String changeData ; 			//变化量，客户端用
	
	private String avageGetTime ; 			//平均领取时长
	
	private String avageDealTime ; 			//平均处理时长
	
	/**
	 * Boxed, but it starts as false, so getTimeFlag returns null only after setTimeFlag(null) is
	 * called.
	 */
	private Boolean timeFlag = false ; 				//领取时长、处理时长上传/下线标记 上传 true 下线false
	
	
	private List<HomeStatisticDataDTO> listData ;



	public Integer getId() {
		return id;
	}



	public String getCreatedAt() {
		return createdAt;
	}



	public String getUpdatedAt() {
		return updatedAt;
	}



	public Integer getLogDate() {
		return logDate;
	}



	public Integer getProductId() {
		return productId;
	}



	public Integer getTypeId() {
		return typeId;
	}



	public String getTypeName() {
		return typeName;
	}



	public Integer getWorkCount() {
		return workCount;
	}



	public Double getNumberChange() {
		return numberChange;
	}



	/**
	 * The parameter name differs from the field name, but the value is stored in numberChange
	 * without any change.
	 */
	public void setNumberChange(Double increaseNumber) {
		this.numberChange = increaseNumber;
	}



	public String getChangeData() {
		return changeData;
	}



	public void setChangeData(String changeData) {
		this.changeData = changeData;
	}



	public List<HomeStatisticDataDTO> getListData() {
		return listData;
	}



	public void setListData(List<HomeStatisticDataDTO> listData) {
		this.listData = listData;
	}



	public String getAvageGetTime() {
		return avageGetTime;
	}



	public void setAvageGetTime(String avageGetTime) {
		this.avageGetTime = avageGetTime;
	}



	public String getAvageDealTime() {
		return avageDealTime;
	}



	public void setAvageDealTime(String avageDealTime) {
		this.avageDealTime = avageDealTime;
	}



	public Boolean getTimeFlag() {
		return timeFlag;
	}



	public void setTimeFlag(Boolean timeFlag) {
		this.timeFlag = timeFlag;
	}

}
