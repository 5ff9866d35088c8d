/*
 * Holds a single error code, 501, for null or invalid parameters, with its message in public
 * fields.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum ResultErrorType {
	ERR_PARAMETER_NULL(501, "参数不正确或某些参数传了null");
	
	public int errCode;
	public String errMsg;
	
	private ResultErrorType(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}
}
