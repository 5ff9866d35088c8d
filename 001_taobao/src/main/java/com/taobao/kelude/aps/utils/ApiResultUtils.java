package com.taobao.kelude.aps.utils;

import com.taobao.kelude.aps.feedback.enums.ApiErrType;
import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;

public class ApiResultUtils {
    
    /** 
    * @Title: setErr4Result 
    * @Description: 给Result填充错误信息
    * @param result
    * @param errType
    * @param args
    * @return Result 返回类型 
    */
    public static Result<?> setErr4Result(Result<?> result, ApiErrType errType, Object... args) {
        // errMsg is used as a String.format pattern only when args are given; with no args, any %
        // in it is kept as written.
        String errMsg = errType.errMsg;
        
        if(args.length > 0){
            result.addFailureMessage(String.format(errMsg, args));
        } else{
            result.addFailureMessage(errMsg);
        }
        result.setErrorCode(errType.errCode);
        return result;
    }
    
    /**
    * @Title: copyErr4Result
    * @Description:将srcResult的错误信息复制到destResult
    * @param srcResult
    * @param destResult
    * @return Result    返回类型
    */
    public static Result<?> copyErr4Result(Result<?> srcResult, Result<?> destResult) {
        if(!srcResult.isSuccess()){
            destResult.addFailureMessage(srcResult.getMessage());
            destResult.setErrorCode(srcResult.getErrorCode());
        }
        return destResult;
    }
    
    /**
    * @Title: copyPagedResult
    * @Description: 将srcResult的错误信息和分页信息复制到destResult
    * @param srcResult
    * @param destResult
    * @return PagedResult<?>    返回类型
    */
    public static PagedResult<?> copyPagedResult(PagedResult<?> srcResult, PagedResult<?> destResult){
    	// Errors are copied only when srcResult failed; paging fields are always copied.
    	copyErr4Result(srcResult, destResult);
        destResult.setTotalCount(srcResult.getTotalCount());
        destResult.setToPage(srcResult.getToPage());
        destResult.setPageSize(srcResult.getPageSize());
        return destResult;
    }
    
    
    /**
    * @Title: getMtopErrCode
    * @Description: 获取Mtop错误码
    * @param err
    * @param replacedPrefix
    * @return String    返回类型
    */
    public static String getMtopErrCode(ApiErrType err, String replacedPrefix) {
        if(null != err){
            String errName = err.name();
            // Every occurrence of replacedPrefix in the constant name becomes FAIL_BIZ. For
            // example, ERR_PARAM with prefix ERR gives FAIL_BIZ_PARAM.
            return errName.replace(replacedPrefix, "FAIL_BIZ");
        }else{
            return null;
        }
    }
    
     
	/**
     * 设置Mtop错误代码
     * 
     * @param result
     * @param replacedPrefix
     * @return
     */
    public static Result<?> setMtopErrInfo(Result<?> result, String replacedPrefix) {
        //result not success, and error number not null!
        if(!result.isSuccess() && null != result.getErrorCode()){
            //从预先声明的枚举对象中查找
            ApiErrType topErr = null;
            // Linear scan; the first constant with a matching errCode wins.
            for(ApiErrType err: ApiErrType.values()){
                if(err.errCode == result.getErrorCode()){
                    topErr = err;
                    break;
                }
            }
            if(topErr != null){
                String msgCode = getMtopErrCode(topErr, replacedPrefix);
                result.setMsgCode(msgCode);
                result.setMsgInfo(result.getMessage());
                return result;
            }
            // Returns null, not the result, when the failed result's code matches no ApiErrType,
            // so callers must check for null.
            return null;
        } else{
            // Successful results, and failures without an error code, pass through unchanged.
            return result;
        }
    }
}
