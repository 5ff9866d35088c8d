/*
 * Marks methods whose calls get one business log line, read at runtime by reflection; bizCode
 * names the operation, and the constants list the codes in use.
 */
package com.taobao.kelude.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 业务日志记录
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BizLog {
	
	String BIZ_ISSUE_BUG_NEW 	= "ISSUE_BUG_NEW";
	String BIZ_ISSUE_BUG_UPDATE = "ISSUE_BUG_UPDATE";
	String BIZ_ISSUE_BUG_LIST 	= "ISSUE_BUG_LIST";
	String BIZ_ISSUE_BUG_DETAIL = "ISSUE_BUG_DETAIL";
	
	String BIZ_ISSUE_TASK_NEW 	= "ISSUE_TASK_NEW";
	String BIZ_ISSUE_TASK_UPDATE= "ISSUE_TASK_UPDATE";
	String BIZ_ISSUE_TASK_DETAIL= "ISSUE_TASK_DETAIL";
	String BIZ_ISSUE_TASK_LIST 	= "ISSUE_TASK_LIST";
	
	String BIZ_ISSUE_REQ_NEW 	= "ISSUE_REQ_NEW";
	String BIZ_ISSUE_REQ_UPDATE = "ISSUE_REQ_UPDATE";
	String BIZ_ISSUE_REQ_DETAIL = "ISSUE_REQ_DETAIL";
	String BIZ_ISSUE_REQ_LIST 	= "ISSUE_REQ_LIST";
	String BIZ_ISSUE_REQ_TREE 	= "ISSUE_REQ_TREE";
	
	/**
	 * In the web.akissue package the aspect replaces #{STAMP} with the upper-cased first String
	 * argument, so a stamp of "bug" turns ISSUE_#{STAMP}_NEW into ISSUE_BUG_NEW.
	 */
	String BIZ_ISSUE_NEW 		= "ISSUE_#{STAMP}_NEW";
	String BIZ_ISSUE_UPDATE 	= "ISSUE_#{STAMP}_UPDATE";
	String BIZ_ISSUE_DETAIL 	= "ISSUE_#{STAMP}_DETAIL";
	String BIZ_ISSUE_LIST 		= "ISSUE_#{STAMP}_LIST";
	String BIZ_ISSUE_TREE 		= "ISSUE_#{STAMP}_TREE";
	
	/**
	 * The aspect falls back to this value when the method carries no BizLog.
	 */
	String BIZ_UNKNOEWN			= "UNKNOWN";
	
	/**
	 * Required: there is no default, so each annotated method must name its code.
	 */
	String bizCode();
	
}
