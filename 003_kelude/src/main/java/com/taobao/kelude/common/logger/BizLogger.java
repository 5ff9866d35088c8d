/*
 * Writes one comma-separated info line per business operation, holding the business code, region,
 * staff id, elapsed milliseconds and a one-letter result code. The three convenience methods
 * differ only in the result letter they pass to printLog.
 */
package com.taobao.kelude.common.logger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BizLogger {
    
    public static final String RESULT_SUCCESS = "Y";
    
    public static final String RESULT_FAIL = "N";
    
    public static final String RESULT_EXCEPTION = "E";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(BizLogger.class);
    
    
    public static void printLog(String bizCode, String region, String staffId, 
            Long time, String recultCode) {
        StringBuilder stringBuilder = new StringBuilder();
        // Example: ("create", "cn", "123", 45L, "Y") logs "create,cn,123,45ms,Y," with a trailing
        // comma, and any null argument is appended as "null".
        stringBuilder.append(bizCode).append(",").append(region).append(",").
                        append(staffId).append(",").append(time).append("ms,")
                        .append(recultCode).append(",");       
        LOGGER.info(stringBuilder.toString());
    }
    
    public static void printSuccessLog(String bizCode, String region, String staffId, 
            Long time) {
        printLog(bizCode, region, staffId, time, RESULT_SUCCESS);
    }
    
    public static void pringFailLog(String bizCode, String region, String staffId, 
            Long time) {
        printLog(bizCode, region, staffId, time, RESULT_FAIL);
    }
    
    public static void printExceptionLog(String bizCode, String region, String staffId, 
            Long time) {
        printLog(bizCode, region, staffId, time, RESULT_EXCEPTION);
    }
    
}
