/*
 * Resolves localized messages from the injected Spring message source using ContextUtils' current
 * locale. The code is the prefix alone, or prefix plus "." plus value, so "status" with value 2
 * becomes "status.2". A blank prefix or a failed lookup returns an empty string.
 */
package com.taobao.kelude.common.util;

import com.alibaba.common.lang.StringUtil;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

/**
 * 国际化消息返回设置
 */
public class MessageSourceUtils {
	@Autowired
	private ReloadableResourceBundleMessageSource messageSource;
	
	public String getMessage(String prefix,Object value){
		String message = "";
		if(null != StringUtil.trimToNull(prefix)){
			try {
				Locale locale = ContextUtils.getLocale();
				String code = prefix;
				if(null != value){
					code = prefix + "."+ value;
				}
				message =  messageSource.getMessage(code,new Object[]{},locale);
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
		return message;
	}
}
