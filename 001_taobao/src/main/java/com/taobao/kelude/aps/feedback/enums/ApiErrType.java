/*
 * Pairs each API error with a numeric code and a message template. The first two templates hold
 * one %s to fill through String.format, and the last takes no argument.
 */
package com.taobao.kelude.aps.feedback.enums;

/**
 * 对外接口错误类型, 名称去掉前缀后即 Mtop 错误码 (见 ApiResultUtils.getMtopErrCode)
 */
public enum ApiErrType {
	/**
	 * 参数不合法
	 */
	ERR_FULLSEARCH_INVALID_PARA(1001, "Some parameters may be invalid: %s"),
	/**
	 * 查询反馈失败
	 */
	ERR_FULLSEARCH_SEARCH_FAILED(1002, "Error occured while searching: %s"),
	/**
	 * 其他错误
	 */
	ERR_FULLSEARCH_OTHER(1999, "other error");

	public int errCode;
	public String errMsg;

	ApiErrType(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
}
