/*
 * Brackets each handler call with Performance. preHandle starts the record and enables mapper
 * detail when the perf parameter is truthy. postHandle completes and logs it and, under the same
 * parameter, returns the summary in the aone_performance response header.
 */
package com.taobao.kelude.common.performance;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.BooleanUtils;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

public class PerformanceInterceptor implements HandlerInterceptor {

    private static final String HEADER_PERFORMANCE = "aone_performance";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        Performance.start();
        if(checkDetailParam(request)) {
            Performance.inDetail();
        }
        // Always lets the request continue.
        return true;
    }

    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView)
            throws Exception {
        // Spring calls postHandle only when the handler finished without throwing, so failed
        // requests produce no summary log.
        Performance.complete();
        if(checkDetailParam(request)) {
            response.setHeader(HEADER_PERFORMANCE, Performance.getStatsLog());
        }
    }

    /**
     * Left empty, so no statistics are logged for requests that end in an exception.
     */
    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
            throws Exception {

    }
    
    private boolean checkDetailParam(HttpServletRequest request) {
        String inDetail = request.getParameter("perf");
        // BooleanUtils treats values such as "true", "yes" or "on" in any case as true, and a
        // missing parameter as false.
        return BooleanUtils.toBoolean(inDetail);
    }

}
