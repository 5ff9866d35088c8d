/*
 * Spring throws-advice. After an advised method throws, it either only logs the exception or mails
 * a report of the method, its arguments and the stack trace to configured recipients. Spring still
 * rethrows the exception after this advice runs.
 */
package com.taobao.kelude.aps.helper;

import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.util.EmailUtils;
import com.taobao.kelude.common.util.PropertyUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.aop.ThrowsAdvice;

/**
 * 
 * @功能描述: 邮件异常输出类
 */
public class MonitorThrowsAdvice implements ThrowsAdvice{
	private static Logger log = LoggerFactory
			.getLogger(MonitorThrowsAdvice.class);

	
    /**
     * Property key that holds the comma-separated recipient list.
     */
    private static final  String MAIL_DUTY = "exception.mail";
	/**
	 * afterThrowing
	 * 
	 * @param m
	 * @param args
	 * @param target
	 * @param tnt
	 */
	public void afterThrowing(Method m, Object args, Object target, Throwable tnt) {
		/*
		 * 预处理参数,处理参数
		 */
		Class<?> retClass = m.getReturnType();
		// The check runs from the return type's side, so a method declared to return Object also
		// takes the mail path. Methods returning void or String are only logged.
		if (!retClass.isAssignableFrom(Result.class) && !retClass.isAssignableFrom(PagedResult.class)) {
			log.error(tnt.getMessage(), tnt);
			return;
		}

		StringWriter writer = new StringWriter(512);
		PrintWriter out = new PrintWriter(writer);

		out.write("<p>");
		{
			/*
			 * 写入方法
			 */
			out.write("Method:" + m + "<br>\r\n");
			/*
			 * 写入参数
			 */
			if(args instanceof Object[]){
				
				// Spring hands over the argument array. The instanceof guard leaves out the
				// parameter line for anything else.
				Object[] objs = (Object[])args;
				out.write("parameters:" + Arrays.toString(objs) + "\r\n");
			}

		}
		out.write("</p>");
		out.write("<p>");
		{
			tnt.printStackTrace(out);
		}
		out.write("</p>");
		// Flushed before reading so that everything written ends up in content.
		out.flush();
		String content = writer.toString();
		out.close();

		String[] dutyPersons = getDutyPersion();
		log.info("send error email content:" + content);
		log.info("send error email target:" + Arrays.toString(dutyPersons));
		StringBuilder subject = new StringBuilder("舆情异常提醒");
		// The subject gets a [host/address] suffix. If the lookup fails, the mail is still sent
		// under the bare subject.
		try {
			
			InetAddress ia = InetAddress.getLocalHost();
			String host = ia.getHostName();
			String IP = ia.getHostAddress();
			
			subject.append('[').append(host).append('/').append(IP).append(']');
		} catch (UnknownHostException e) {
			log.error(e.getMessage(), e);
		}
		EmailUtils.sendSimpleMailMessage(dutyPersons, subject.toString(), content);
	}

	/**
	 * Reads the key from /config.properties, then from the default property lookup, and falls back
	 * to one fixed recipient when both are null or empty. The split on commas does not trim, so
	 * "a, b" keeps a leading space.
	 */
	private static String[] getDutyPersion() {
		String emails = "";
		 
			emails = PropertyUtils.getProperty(MAIL_DUTY,"/config.properties");
			if(null == emails || "".equals(emails)){
				 
				emails = PropertyUtils.getProperty(MAIL_DUTY);
			}
		
		if (null == emails || "".equals(emails))
			return new String[] { "duty@mail.example"};
		return emails.split(",");
	}

}
