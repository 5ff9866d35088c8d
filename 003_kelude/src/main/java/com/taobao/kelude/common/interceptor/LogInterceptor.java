/*
 * Times each intercepted method call in wall-clock milliseconds and logs the method name with the
 * elapsed time at info level once the call returns.
 */
package com.taobao.kelude.common.interceptor;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志监控打印
 */
public class LogInterceptor implements MethodInterceptor{

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        Logger logger = LoggerFactory.getLogger(invocation.getClass());  
        // 方法名  
        String targetMethodName = invocation.getMethod().getName();  
          
        // 方法执行前的时间戳  
        long beginTime = System.currentTimeMillis();  
          
        // 驱动原有方法执行  
        Object obj = invocation.proceed();  
          
        //方法执行后的时间戳  
        long endTime = System.currentTimeMillis();  
          
        //执行时间  
        long time = endTime - beginTime;  
          
        // No separators are added, so a 12 ms call to save logs "saveSpending time:12Millisecond".
        String logInfoText = targetMethodName + "Spending time:" + time + "Millisecond";  
                
        logger.info(logInfoText);  
          
        return obj;  
    }
}
