/*
 * Spring MVC exception resolver that decides whether a handler's exception is worth reporting.
 * Reportable exceptions are logged with full request details through ExceptionLog, and the user is
 * sent to the "500" view. Filtered exceptions, and those raised on a host named in the ignore
 * property, get a null return, which leaves Spring free to try other resolvers.
 */
package com.taobao.kelude.common.exception;

import com.taobao.kelude.common.util.PropertyUtils;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

public class ExceptionHandler implements HandlerExceptionResolver{

    private static String ignore = "exception.ignore.hostname";
    /**
     * Simple class names of root causes that are never reported. The match is exact, so subclasses
     * with other names are still reported.
     */
    private static List<String>excepts = new ArrayList<String>();
	
	protected Logger logger = LoggerFactory.getLogger(this.getClass());
	
	static{
		excepts.add("NoAccessException");
		excepts.add("TemplateNotFoundException");
		excepts.add("BusinessException");
		excepts.add("IOException");
	}
	
	public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler,
			Exception ex) {
		if(this.needReport(ex)) {
			String hostname= request.getServerName();
			String ignorehost = "";
	        // The ignore list is read from /config.properties first. The default property source
	        // is used only when that lookup gives null or an empty string.
	        ignorehost = PropertyUtils.getProperty(ignore, "/config.properties");
	        if(null == ignorehost || "".equals(ignorehost)){
	        	ignorehost = PropertyUtils.getProperty(ignore);
	        }
	        
			// This is a substring match: a server name is ignored when it appears anywhere in the
			// property value, so one value can list several hosts.
			if(ignorehost.indexOf(hostname) == -1) {
				try{
					ModelAndView modelAndView=new ModelAndView();
					modelAndView.setViewName("500");
					ExceptionLog.printStackTrace(ex, request);
					return modelAndView;
				}catch(Exception e){
					e.printStackTrace();
				}
				}
			}
			return null;
	}
	
	  private boolean needReport(Exception exception) {
			Throwable e = exception;
			if(e != null && e.getClass().getSimpleName().contains("ClientAbortException")) {
				return false;
			}
			StackTraceElement[] stackElements = e.getStackTrace();
			if(stackElements != null && stackElements.length > 0) {
			    for (StackTraceElement ele : stackElements) {
			    	if(ele.getClassName() != null && ele.getClassName().contains("InternalAprOutputBuffer")) {
			    		return false;
			    	}
			    }
			    
			    // Reporting is decided by the innermost cause, so a wrapped IOException is still
			    // filtered out.
			    while (null != e.getCause()) {
			        e = e.getCause();
			    }
			    if(e != null) {
			    	if(!excepts.contains(e.getClass().getSimpleName())) {
			    	return true;
			    	}else {
			    		return false;
			    	}
			    }
			} else {
				return false;
			}
			return false;
	   }

}
