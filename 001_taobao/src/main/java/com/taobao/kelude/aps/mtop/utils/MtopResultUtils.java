/*
 * Marks a Result as failed with the generic error code plus the code and message of an
 * MtopErrType.
 */
package com.taobao.kelude.aps.mtop.utils;

import com.taobao.kelude.aps.mtop.enums.MtopErrType;
import com.taobao.kelude.common.Result;

public class MtopResultUtils {
    public static void setErr4Result(Result<?> result, MtopErrType err, Object... args) {
        // A null result or error type makes the call do nothing.
        if (null == result || null == err) {
            return;
        }
        result.setSuccess(false);
        result.setErrorCode(Result.ERROR_CODE);
        if (args.length > 0) {
            result.setMsgInfo(String.format(err.msgInfo, args));
        }else{
            result.setMsgInfo(err.msgInfo);
        }

        result.setMsgCode(err.msgCode);
    }
}
