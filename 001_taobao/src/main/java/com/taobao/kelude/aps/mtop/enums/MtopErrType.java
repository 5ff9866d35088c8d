/*
 * Pairs each error kind with a short code and a message text, which MtopResultUtils copies into a
 * failed Result.
 */
package com.taobao.kelude.aps.mtop.enums;

public enum MtopErrType {
    /**
     * 参数不合法
     */
    ERR_FULLSEARCH_INVALID_PARA("FAIL_BIZ_INVALID_PARA", "Some parameters may be invalid."),
    /**
     * 查询反馈失败
     */
    ERR_FULLSEARCH_SEARCH_FAILED("FAIL_BIZ_SEARCH_FAILED", "Error occured while searching."),
    /**
     * 参数不合法
     */
    ERR_NULL_PARA("FAIL_NULL_PARA", "Some parameters may be invalid."),
    /**
     * 其他错误
     */
    ERR_END("FAIL_BIZ_OTHER", "other error");

    public String msgCode;
    /**
     * Used as a String.format pattern when arguments are passed, so a % in it is read as a format
     * specifier.
     */
    public String msgInfo;

    MtopErrType(String msgCode, String msgInfo) {
        this.msgCode = msgCode;
        this.msgInfo = msgInfo;
    }

}
